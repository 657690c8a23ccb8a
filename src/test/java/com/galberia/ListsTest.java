/*
 * Checks the contacts and calls tabs of HomeActivity, plus Phone.fromNumber's parsing, against
 * TableProvider instances registered for the contacts, call log and "icc" authorities.
 * TableProvider answers every query with all of its rows and ignores selection and sort order, so
 * any matching, filtering, merging and sorting seen here happens in the app's own code. page()
 * waits until a fragment of the wanted type is attached. loadedList() then waits until both the
 * adapter and the RecyclerView hold the expected number of rows before texts are read.
 */
package com.galberia;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galberia.activities.ContactDetailsActivity;
import com.galberia.activities.HomeActivity;
import com.galberia.fragments.CallsListFragment;
import com.galberia.fragments.ContactsListFragment;
import com.galberia.libs.fragments.ListFragment;
import com.galberia.models.Contact;
import com.galberia.models.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts and calls tabs over the device's address book, SIM and call log, given to the app
 * as content providers.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Rows with this mimetype are phone numbers; the photo row in addAddressBook uses a different
     * one.
     */
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private final Context context = RuntimeEnvironment.getApplication();
    private TestSupport.TableProvider contacts;

    @Before
    public void setUp() {
        PreferenceUtils.putString(context, R.string.pref_ddd, "11");
        // A fresh, empty contacts provider is registered before each test, so a test sees only the
        // rows it adds.
        contacts = TestSupport.TableProvider.register(ContactsContract.AUTHORITY);
    }

    private void addAddressBook() throws Exception {
        // The photo URI is answered with the real avatar PNG bytes, so loading it yields an actual
        // image.
        byte[] photo = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/default_avatar.png"));
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(android.net.Uri.parse("content://photos/2"),
                () -> new java.io.ByteArrayInputStream(photo));
        // Three contacts give four phone rows. Contact 1 has two numbers, contact 2 has one, and
        // contact 3 has only "123", which fromNumber rejects. The last row joins a photo to
        // contact 2 through contact_id.
        contacts.add("contact_id", 1, "display_name", "João Silva", "data1", "+55 11 98765-4321", "mimetype", PHONE)
                .add("contact_id", 1, "display_name", "João Silva", "data1", "(11) 3456-7890", "mimetype", PHONE)
                .add("contact_id", 2, "display_name", "Ana Souza", "data1", "99876-5432", "mimetype", PHONE)
                .add("contact_id", 3, "display_name", "Bruno", "data1", "123", "mimetype", PHONE)
                .add("contact_id", 2, "photo_uri", "content://photos/2", "mimetype", ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
    }

    private static <T extends Fragment> T page(HomeActivity home, Class<T> type) throws InterruptedException {
        TestSupport.waitUntil(() -> home.getFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // get() is safe here because the wait above already found a matching fragment.
        return home.getFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static RecyclerView loadedList(ListFragment fragment, int rows) throws InterruptedException {
        // Both the adapter count and the laid-out child count must match, so rows are bound before
        // their texts are read.
        TestSupport.waitUntil(() -> fragment.getAdapter() != null && fragment.getAdapter().getItemCount() == rows
                && fragment.getRecyclerView().getChildCount() == rows);
        return fragment.getRecyclerView();
    }

    @Test
    public void contactsTabListsMergedContactsSortedByName() throws Exception {
        addAddressBook();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Only two rows appear, because contact 3's only number is rejected and its contact is
        // dropped.
        RecyclerView list = loadedList(page(home, ContactsListFragment.class), 2);

        // Contacts are sorted by name. The nine-digit "99876-5432" takes the default area code 11
        // when formatted.
        assertEquals(List.of("Ana Souza", "(11) 99876-5432"), TestSupport.texts(list.getChildAt(0)));
        // The two rows of contact 1 merge into one entry that shows the first number and a count
        // of the others.
        assertEquals(List.of("João Silva", "(11) 98765-4321 e mais 1 telefone"), TestSupport.texts(list.getChildAt(1)));
        assertEquals("content://photos/2", ((unnamed.ContactListAdapter) list.getAdapter()).getContact(0).getPhotoUri().toString());
    }

    @Test
    public void callsTabListsNewestCallsMatchedToContacts() throws Exception {
        contacts.add("contact_id", 2, "display_name", "Ana Souza", "data1", "99876-5432", "mimetype", PHONE);
        // Four calls are stored out of date order. The one with the number "unknown" has the
        // newest date, yet only three rows are listed.
        TestSupport.TableProvider.register(CallLog.AUTHORITY)
                .add("number", "+5511998765432", "type", 1, "duration", 30L, "date", 1000L)
                .add("number", "11 3333-4444", "name", "Padaria", "type", 2, "duration", 60L, "date", 3000L)
                .add("number", "1199999999", "name", "", "type", 3, "duration", 0L, "date", 2000L)
                .add("number", "unknown", "type", 3, "duration", 0L, "date", 4000L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = loadedList(page(home, CallsListFragment.class), 3);

        // A call's own name is shown when the log gives one. Rows run newest first: dates 3000,
        // 2000, then 1000.
        assertEquals(List.of("Padaria", "(11) 3333-4444"), TestSupport.texts(list.getChildAt(0)).subList(0, 2));
        // An empty name falls back to the raw number as stored, followed by the formatted number.
        assertEquals(List.of("1199999999", "(11) 99999-9999"), TestSupport.texts(list.getChildAt(1)).subList(0, 2));
        // An unnamed call gets its name from the contact whose number matches. Both
        // "+5511998765432" and "99876-5432" with default area 11 become 11998765432.
        assertEquals(List.of("Ana Souza", "(11) 99876-5432"), TestSupport.texts(list.getChildAt(2)).subList(0, 2));
        // The rows have log types 2, 3 and 1, which are outgoing, missed and incoming, each with
        // its own icon and colour.
        int[][] iconsAndColours = {{R.string.ic_call_made, R.color.accent_color_4}, {R.string.ic_call_missed, R.color.accent_color_3},
                {R.string.ic_call_received, R.color.accent_color_2}};
        for (int i = 0; i < 3; i++) {
            TextView icon = list.getChildAt(i).findViewById(R.id.icon_call_status);
            assertEquals(context.getString(iconsAndColours[i][0]), icon.getText().toString());
            assertEquals(context.getColor(iconsAndColours[i][1]), icon.getCurrentTextColor());
        }
    }

    @Test
    public void numbersBecomePhonesByBrazilianRules() {
        PreferenceUtils.putString(context, R.string.pref_ddd, "21");
        assertEquals("11987654321", Phone.fromNumber("+55 (11) 98765-4321", context).getNumber());
        // The leading "0 21" is dropped, and the eight-digit 8765-4321 in area 11 gains a leading
        // 9.
        assertEquals("11987654321", Phone.fromNumber("0 21 11 8765-4321", context).getNumber());
        assertEquals("(21) 3456-7890", Phone.fromNumber("3456-7890", context).getFormattedNumber(context));
        assertEquals("21987654321", Phone.fromNumber("8765-4321", context).getNumber());
        // In area 31 the eight digits stay as they are, so whether a 9 is added depends on the
        // area code.
        assertEquals("(31) 8765-4321", Phone.fromNumber("31 8765-4321", context).getFormattedNumber(context));
        // With eight digits following, "55" is read as an area code, not as a country prefix.
        assertEquals("5599998888", Phone.fromNumber("55 9999-8888", context).getNumber());
        // Area code 20 is rejected, as are the too-short "123" and the twelve-digit number.
        assertNull(Phone.fromNumber("20 98765-4321", context));
        assertNull(Phone.fromNumber("123", context));
        assertNull(Phone.fromNumber("119876543210", context));
        PreferenceUtils.putString(context, R.string.pref_ddd, null);
        // With no default area code stored, a number without an area code cannot be completed and
        // is rejected.
        assertNull(Phone.fromNumber("8765-4321", context));
    }

    @Test
    public void searchFiltersByNameWithoutAccentsOrByNumberAndClosingReloads() throws Exception {
        addAddressBook();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContactsListFragment fragment = page(home, ContactsListFragment.class);
        loadedList(fragment, 2);

        // The query without an accent still matches the accented name.
        fragment.onQueryTextChange("joao");
        assertEquals(List.of("João Silva"), TestSupport.texts(loadedList(fragment, 1).getChildAt(0)).subList(0, 1));
        SystemClock.sleep(2);
        // A digit query matches a substring of a contact's number.
        fragment.onQueryTextChange("99876");
        assertEquals(List.of("Ana Souza"), TestSupport.texts(loadedList(fragment, 1).getChildAt(0)).subList(0, 1));

        // The row is added before the search closes, so the reload that follows closing includes
        // it. By name it falls between the other two, at index 1.
        contacts.add("contact_id", 4, "display_name", "Carla", "data1", "97777-1111", "mimetype", PHONE);
        fragment.onClose();
        assertNull(fragment.getQuery());
        assertEquals(List.of("Carla"), TestSupport.texts(loadedList(fragment, 3).getChildAt(1)).subList(0, 1));
    }

    @Test
    public void emptyListShowsItsTextAndSwipeRefreshReloads() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContactsListFragment fragment = page(home, ContactsListFragment.class);
        // With no rows, the list loads empty and shows the empty text.
        loadedList(fragment, 0);
        assertEquals(View.VISIBLE, fragment.getEmptyView().getVisibility());
        assertEquals(context.getString(R.string.empty_contacts), fragment.getEmptyView().getText().toString());

        addAddressBook();
        // The spinner is set first, so the final assert proves that the reload turns it off.
        fragment.getSwipeRefresh().setRefreshing(true);
        fragment.onRefresh();
        loadedList(fragment, 2);
        assertEquals(View.GONE, fragment.getEmptyView().getVisibility());
        assertFalse(fragment.getSwipeRefresh().isRefreshing());
    }

    @Test
    public void simEntriesAreListedOnlyWithTheSetting() throws Exception {
        addAddressBook();
        // SIM entries come from the "icc" authority. They are listed only after the SCA preference
        // is switched on and the list refreshes.
        TestSupport.TableProvider.register("icc").add("name", "Chip Tio", "number", "+55 11 97777-6666");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContactsListFragment fragment = page(home, ContactsListFragment.class);
        loadedList(fragment, 2);

        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.SCA), true).commit();
        fragment.onRefresh();
        RecyclerView list = loadedList(fragment, 3);
        assertEquals("Chip Tio", TestSupport.texts(list.getChildAt(1)).get(0));
        // The SIM row shows the icon_ported view, while the address-book row keeps it gone.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.icon_ported).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.icon_ported).getVisibility());
    }

    @Test
    public void tappingRowOpensDetailsWithThatContact() throws Exception {
        addAddressBook();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = loadedList(page(home, ContactsListFragment.class), 2);

        View row = list.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // The down and up events at one point, 50 ms apart, send the tap through the list's own
        // touch handling instead of performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 5, row.getTop() + 5, 0));

        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Writing the contact to a Parcel and reading it back checks that the phones and their
        // area-code data survive parceling.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(details.getParcelableExtra("contact"), 0);
        parcel.setDataPosition(0);
        Contact contact = parcel.readParcelable(Contact.class.getClassLoader());
        assertEquals("João Silva", contact.getName());
        assertEquals(2, contact.getPhones().size());
        // Index 1 holds the landline, which keeps eight digits with its area code.
        assertEquals("(11) 3456-7890", contact.getPhones().get(1).getFormattedNumber(context));
        assertEquals("São Paulo", contact.getPhones().get(0).getDdd().getState().getName());
        // The mobile's area code 11 belongs to São Paulo state and uses the ninth digit.
        assertTrue(contact.getPhones().get(0).getDdd().hasNinthDigit());
    }
}
