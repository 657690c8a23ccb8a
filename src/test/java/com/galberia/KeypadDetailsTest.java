/*
 * Exercises the home screen's keypad and the contact details screen under Robolectric. Keypad
 * tests build HomeActivity and press its digit buttons through type(), then check one of three
 * results: the number field, the details activity that search starts, or the invalid-number
 * dialog. Details tests build ContactDetailsActivity from an intent carrying a Contact, sometimes
 * after starting a DatawayServer. They then poll the phones grid with row() until a given text
 * shows, because carrier answers arrive from background work. setUp stores a default area code and
 * the keypad start tab before each test, and stopServer stops any server the test started.
 */
package com.galberia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galberia.activities.ContactDetailsActivity;
import com.galberia.activities.HomeActivity;
import com.galberia.api.mobile.model.DatawayCarrierSearchResponse;
import com.galberia.libs.ui.RemoteImageView;
import com.galberia.models.Contact;
import com.galberia.models.Phone;
import com.google.api.client.util.DateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import dataway.DatawayServer;
import unnamed.PhoneCarrierAdapter;
import unnamed.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The keypad, and the carrier lookup of the details screen against the Dataway server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadDetailsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DatawayServer server;

    @Before
    public void setUp() {
        // Phone.fromNumber uses this default area code for numbers without one, as
        // numbersBecomePhonesByBrazilianRules in ListsTest shows.
        PreferenceUtils.putString(context, R.string.pref_ddd, "11");
        // Makes HomeActivity open on the keypad page, so keypad() can find edit_number.
        PreferenceUtils.putString(context, R.string.pref_start_tab, context.getString(R.string.start_tab_keypad));
    }

    @After
    public void stopServer() {
        // Tests that never call startServer leave the field null.
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        server = DatawayServer.start(8089, Paths.get("stubs/dataway/dataway.txt"));
    }

    private HomeActivity keypad() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The keypad view may be attached after setup returns, so this polls the main looper until
        // edit_number exists.
        TestSupport.waitUntil(() -> home.findViewById(R.id.edit_number) != null);
        return home;
    }

    private static void type(HomeActivity home, String digits) {
        for (char digit : digits.toCharArray()) {
            // Zero has its own id; the other digits are found as offsets from button_1, so this
            // relies on button_1 to button_9 having consecutive ids. For example, '4' gives
            // button_1 + 3.
            home.findViewById(digit == '0' ? R.id.button_0 : R.id.button_1 + digit - '1').performClick();
        }
    }

    private ContactDetailsActivity details(String... numbers) {
        ArrayList<Phone> phones = new ArrayList<>();
        for (String number : numbers) {
            // Only pass numbers that fromNumber accepts, because it returns null for numbers it
            // rejects.
            phones.add(Phone.fromNumber(number, context));
        }
        // The "contact" extra is the same key that keypad search fills in, as the search test
        // reads it back.
        Intent intent = new Intent(context, ContactDetailsActivity.class).putExtra("contact", new Contact(7, "Maria", phones, null, 1));
        return Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();
    }

    private static View row(ContactDetailsActivity activity, int position, int textId, String expected) throws InterruptedException {
        // The text check runs only once the grid has a child at the position, so a row still being
        // laid out or still waiting for its carrier answer just makes waitUntil poll again.
        // waitUntil fails after 500 rounds of 20 ms.
        TestSupport.waitUntil(() -> {
            GridView grid = activity.findViewById(R.id.grid_phones);
            return grid != null && grid.getChildCount() > position
                    && expected.equals(((TextView) grid.getChildAt(position).findViewById(textId)).getText().toString());
        });
        return ((GridView) activity.findViewById(R.id.grid_phones)).getChildAt(position);
    }

    @Test
    public void keypadKeysEditTheNumber() throws Exception {
        HomeActivity home = keypad();
        EditText number = home.findViewById(R.id.edit_number);
        type(home, "1198765");
        assertEquals("1198765", number.getText().toString());

        // The selection covers "98" in "1198765", so the typed key replaces that selection rather
        // than being inserted after it.
        number.setSelection(2, 4);
        type(home, "0");
        // "11" + "0" + "765" gives "110765", and the cursor ends after the new digit, at 3.
        assertEquals("110765", number.getText().toString());
        assertEquals(3, number.getSelectionStart());
        // Delete removes the character before the cursor at 3, so "110765" becomes "11765" and the
        // cursor moves to 2.
        home.findViewById(R.id.button_delete).performClick();
        assertEquals("11765", number.getText().toString());

        // digits go in at the cursor, up to 11
        type(home, "1234567");
        // Inserting "1234567" at position 2 of "11765" would make 12 digits. The last typed digit
        // is refused, giving "11" + "123456" + "765".
        assertEquals("11123456765", number.getText().toString());
        // A long press clears the whole field, however long it is.
        home.findViewById(R.id.button_delete).performLongClick();
        assertEquals("", number.getText().toString());
    }

    @Test
    public void keypadSearchOpensDetailsOfValidNumberAndWarnsOfInvalidOne() throws Exception {
        // The "+55 11 ..." address-book number must normalise to the typed 11987654321 for the
        // search to pick up this name.
        TestSupport.TableProvider.register(ContactsContract.AUTHORITY).add("contact_id", 5, "display_name", "João Silva",
                "data1", "+55 11 98765-4321", "mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        HomeActivity home = keypad();
        type(home, "11987654321");
        home.findViewById(R.id.button_search).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // next search's intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Contact contact = intent.getParcelableExtra("contact");
        assertEquals("João Silva", contact.getName());
        assertEquals("11987654321", contact.getPhones().get(0).getNumber());

        // Digits go in at the cursor, so the field is cleared before each new number.
        home.findViewById(R.id.button_delete).performLongClick();
        type(home, "11912345678");
        home.findViewById(R.id.button_search).performClick();
        // A number with no address-book match still opens details, with the formatted number as
        // the contact's name.
        assertEquals("(11) 91234-5678", ((Contact) shadowOf(home).getNextStartedActivity().getParcelableExtra("contact")).getName());

        home.findViewById(R.id.button_delete).performLongClick();
        type(home, "2098765");
        home.findViewById(R.id.button_search).performClick();
        // A number the search rejects starts no activity and shows this dialog instead.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.invalid_number_title), shadowOf(dialog).getTitle().toString());
        assertEquals(context.getString(R.string.invalid_number_message), shadowOf(dialog).getMessage().toString());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void detailsShowEachPhonesCarrierFromTheServer() throws Exception {
        startServer();
        // The same digits are given in three formats, and each one is parsed by Phone.fromNumber.
        ContactDetailsActivity activity = details("11987654321", "11 94123-4567", "11 91234-5678");
        assertEquals("Maria", activity.getTitle().toString());

        View ported = row(activity, 0, R.id.text_phone, "(11) 98765-4321");
        TestSupport.waitUntil(() -> ((TextView) ported.findViewById(R.id.text_message)).getText().toString().startsWith("Portado para Claro em"));
        // The ported message includes the portability date from the server's answer, shown here by
        // its year.
        assertTrue(((TextView) ported.findViewById(R.id.text_message)).getText().toString().contains("2015"));
        assertEquals("São Paulo\nSão Paulo", ((TextView) ported.findViewById(R.id.text_description)).getText().toString());
        // The carrier image loads on its own after the text, so the test waits until a drawable is
        // set.
        TestSupport.waitUntil(() -> ((RemoteImageView) ported.findViewById(R.id.image_carrier)).getImageView().getDrawable() != null);

        row(activity, 1, R.id.text_message, "Vivo, operadora de origem");
        View uncovered = row(activity, 2, R.id.text_message, context.getString(R.string.no_reception));
        // The out-of-service status appears alongside the no-reception message.
        assertEquals(context.getString(R.string.out_of_service), ((TextView) uncovered.findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void reusedRowShowsItsOwnStatusAndDateOnlyOrCarrierlessAnswersShow() throws Exception {
        startServer();
        ContactDetailsActivity activity = details("11 94123-4567", "11 91234-5678");
        row(activity, 0, R.id.text_message, "Vivo, operadora de origem");
        View uncovered = row(activity, 1, R.id.text_message, context.getString(R.string.no_reception));
        GridView grid = activity.findViewById(R.id.grid_phones);
        PhoneCarrierAdapter adapter = (PhoneCarrierAdapter) grid.getAdapter();
        // Binding position 0 into the view that showed the uncovered phone checks that the adapter
        // resets the status view. Otherwise the reused row would keep the status of the phone it
        // showed before.
        View reused = adapter.getView(0, uncovered, grid);
        assertEquals(View.INVISIBLE, reused.findViewById(R.id.text_status).getVisibility());

        DatawayCarrierSearchResponse found = adapter.getPhoneItem(0).getCarrierResponse();
        // Feeds the adapter an answer for phone 1 directly. The answer copies phone 0's carrier
        // and status and adds a portability date, so phone 1 now reads as ported without a server
        // call.
        adapter.onCarrierResult(adapter.getPhoneItem(1).getPhone(), new DatawayCarrierSearchResponse()
                .setCarrier(found.getCarrier()).setPortabilityDate(new DateTime("2015-03-10")).setStatus(found.getStatus()));
        // A null convertView makes the adapter inflate a fresh row.
        String message = ((TextView) adapter.getView(1, null, grid).findViewById(R.id.text_message)).getText().toString();
        assertTrue(message, message.startsWith("Portado para Vivo em") && message.contains("2015"));
        // An answer that carries a status but no carrier must still leave the row showing its
        // number.
        adapter.onCarrierResult(adapter.getPhoneItem(0).getPhone(), new DatawayCarrierSearchResponse().setStatus(found.getStatus()));
        assertEquals("(11) 94123-4567", ((TextView) row(activity, 0, R.id.text_phone, "(11) 94123-4567").findViewById(R.id.text_phone)).getText().toString());
    }

    @Test
    public void failedLookupShowsErrorAndTapRetries() throws Exception {
        // No server runs yet, so the lookup fails and the row shows the error text with its status
        // visible.
        ContactDetailsActivity activity = details("11 94123-4567");
        View failed = row(activity, 0, R.id.text_message, context.getString(R.string.carrier_info_error));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.text_status).getVisibility());

        startServer();
        // After the failure, a tap on the row repeats the lookup, which now reaches the started
        // server.
        failed.performClick();
        row(activity, 0, R.id.text_message, "Vivo, operadora de origem");
    }

    @Test
    public void rowActionCallsOrTextsThePhone() throws Exception {
        ContactDetailsActivity activity = details("11987654321");
        View row = row(activity, 0, R.id.text_phone, "(11) 98765-4321");
        List<Intent> intents = new ArrayList<>();
        for (int item : new int[]{R.id.menu_call, R.id.menu_sms}) {
            // The popup is opened again on every pass, because choosing an item is expected to
            // close it.
            row.findViewById(R.id.text_action).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            assertNotNull(popup);
            // Calls the menu's listener directly with the item, in place of a click inside the
            // popup.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
            intents.add(shadowOf(activity).getNextStartedActivity());
        }
        assertEquals(Intent.ACTION_DIAL, intents.get(0).getAction());
        // Both intents carry the bare digits, not the formatted number.
        assertEquals("tel:11987654321", intents.get(0).getDataString());
        assertEquals(Intent.ACTION_SENDTO, intents.get(1).getAction());
        assertEquals("smsto:11987654321", intents.get(1).getDataString());
    }
}
