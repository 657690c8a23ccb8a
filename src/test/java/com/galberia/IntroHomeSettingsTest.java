/*
 * Launches the app through TestSupport and checks several screens: the intro list of area codes,
 * the jump to HomeActivity once a code is stored, the home's start tab and menu, and the settings
 * screen's lists and stored choices. Tests read and write preferences with PreferenceUtils and
 * AppPreferences, and they follow started activities through the shadow's next started intent.
 */
package com.galberia;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.galberia.activities.HomeActivity;
import com.galberia.activities.IntroActivity;
import com.galberia.activities.SettingsActivity;
import com.galberia.fragments.SettingsFragment;
import com.galberia.models.DDD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.PreferenceUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * First run, home tabs and settings, from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroHomeSettingsTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunPicksAreaCodeAndOpensHome() throws Exception {
        // No area code is stored in this test, so the launcher lands on IntroActivity.
        Activity intro = TestSupport.launch();
        assertTrue(intro instanceof IntroActivity);
        ListView list = intro.findViewById(R.id.list_ddd);
        List<String> rows = TestSupport.texts(list);
        // texts gathers every text in the list, so each row adds two strings, its "code - name"
        // line and then a second line; row 1 therefore starts at index 2.
        assertEquals("11 - São Paulo", rows.get(0));
        assertEquals("São Paulo", rows.get(1));
        assertEquals("12 - São Paulo", rows.get(2));

        int position = 0;
        // Scans by position for code "21". The loop has no end check, so that code must be
        // present.
        while (!((DDD) list.getItemAtPosition(position)).getCode().equals("21")) {
            position++;
        }
        shadowOf(list).performItemClick(position);

        // One click stores the code, starts HomeActivity and finishes the intro.
        assertEquals("21", PreferenceUtils.getString(context, R.string.pref_ddd));
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void storedAreaCodeSkipsIntro() throws Exception {
        PreferenceUtils.putString(context, R.string.pref_ddd, "11");
        Activity intro = TestSupport.launch();
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // With a code already stored, the intro moves on without showing its list, so the view is
        // absent.
        assertNull(intro.findViewById(R.id.list_ddd));
    }

    @Test
    public void homeOpensOnTabChosenInSettingsAndMenuOpensSettings() throws Exception {
        PreferenceUtils.putString(context, R.string.pref_ddd, "11");
        PreferenceUtils.putString(context, R.string.pref_start_tab, context.getString(R.string.start_tab_keypad));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitUntil(() -> home.findViewById(R.id.pager) != null);
        ViewPager pager = home.findViewById(R.id.pager);
        // Keypad is the third of the tabs Contatos, Chamadas and Teclado, hence index 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(TestSupport.texts(home.findViewById(R.id.tabs)).containsAll(List.of("Contatos", "Chamadas", "Teclado")));
        TestSupport.waitUntil(() -> home.findViewById(R.id.edit_number) != null);
        // only the current page adds to the menu: the keypad has no search
        home.invalidateOptionsMenu();
        shadowOf(home.getMainLooper()).idle();
        assertNull(shadowOf(home).getOptionsMenu().findItem(R.id.action_search));

        // The settings menu item opens SettingsActivity, seen through the next started intent.
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void settingsListSortedAreaCodesAndStoreChoices() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListPreference ddd = (ListPreference) fragment.findPreference(context.getString(R.string.pref_ddd));
        CharSequence[] entries = ddd.getEntries();
        CharSequence[] values = ddd.getEntryValues();
        // There are 67 area codes in ascending order: 11 first, 21 at index 9 and 99 last.
        assertEquals(67, entries.length);
        assertEquals("11 - São Paulo", entries[0]);
        assertEquals("21 - Rio de Janeiro", entries[9]);
        assertEquals("99 - Maranhão", entries[66]);
        for (int i = 0; i < values.length; i++) {
            // Each entry begins with its own value and " - ", and values rise strictly in string
            // order, so the list has no duplicates.
            assertTrue(entries[i].toString().startsWith(values[i] + " - "));
            assertTrue(i == 0 || values[i - 1].toString().compareTo(values[i].toString()) < 0);
        }

        ddd.setValue("31");
        // setValue persists the choice to the same key that PreferenceUtils reads, with no extra
        // save step.
        assertEquals("31", PreferenceUtils.getString(context, R.string.pref_ddd));
        ListPreference tab = (ListPreference) fragment.findPreference(context.getString(R.string.pref_start_tab));
        assertArrayEquals(new CharSequence[]{"contacts", "calls", "keypad"}, tab.getEntryValues());
        CheckBoxPreference sim = (CheckBoxPreference) fragment.findPreference(context.getString(R.string.SCA));
        // Checking the box stores a boolean that AppPreferences.getBoolean reads back as true.
        sim.setChecked(true);
        assertTrue(AppPreferences.getBoolean(context, R.string.SCA));
    }
}
