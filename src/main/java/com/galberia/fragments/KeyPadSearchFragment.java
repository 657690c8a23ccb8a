/*
 * Dial pad that edits a phone number field and looks the number up. Digit keys insert at the
 * cursor or replace the selection, and delete removes the selection or the character before the
 * cursor. A long press on delete clears the field. Search passes the text to Phone.findByNumber; a
 * match opens the details screen with a one-phone contact, and no match shows an alert.
 */
package com.galberia.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galberia.R;
import com.galberia.activities.ContactDetailsActivity;
import com.galberia.models.Contact;
import com.galberia.models.Phone;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;

public class KeyPadSearchFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    EditText numberField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "Keypad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keypad, container, false);
        this.numberField = view.findViewById(R.id.edit_number);
        bindDigitButtons(view);
        return view;
    }

    private void bindDigitButtons(View v) {
        // All ten digit buttons share onClick, which maps the view id back to its digit through
        // digitForButton.
        for (View button : new View[]{v.findViewById(R.id.button_1), v.findViewById(R.id.button_2), v.findViewById(R.id.button_3), v.findViewById(R.id.button_4), v.findViewById(R.id.button_5), v.findViewById(R.id.button_6), v.findViewById(R.id.button_7), v.findViewById(R.id.button_8), v.findViewById(R.id.button_9), v.findViewById(R.id.button_0)}) {
            button.setOnClickListener(this);
        }
        v.findViewById(R.id.button_delete).setOnClickListener(this);
        v.findViewById(R.id.button_delete).setOnLongClickListener(this);
        v.findViewById(R.id.button_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Delete and search yield an empty string here; the value is only used on the digit path.
        String digit = digitForButton(v.getId());
        if (v.getId() == R.id.button_search) {
            searchPhone(this.numberField.getText().toString());
            return;
        }
        boolean noSelection = true;
        int cursor = this.numberField.getSelectionStart();
        String phoneNumber = this.numberField.getText().toString();
        // Splits the text at the selection start; e.g. "12345" with the cursor at 2 gives prefix
        // "12" and suffix "345".
        String prefix = phoneNumber.substring(0, cursor);
        String sufix = phoneNumber.substring(cursor, phoneNumber.length());
        if (cursor < this.numberField.getSelectionEnd()) {
            // drop the selected text so the key replaces it
            sufix = sufix.substring(this.numberField.getSelectionEnd() - cursor, sufix.length());
            cursor = prefix.length();
            // With a selection, delete removes just the selected text and a digit replaces it even
            // when the field is full. E.g. "12345" with 1 to 3 selected gives prefix "1" and
            // suffix "45", so delete leaves "145" and 9 gives "1945".
            noSelection = false;
        }
        if (v.getId() == R.id.button_delete) {
            // Without a selection, delete drops one character before the cursor; at the start of
            // the field it changes nothing.
            if (noSelection && prefix.length() > 0) {
                prefix = prefix.substring(0, prefix.length() - 1);
                if (cursor - 1 >= 0) {
                    cursor--;
                }
            }
            this.numberField.setText(prefix + sufix);
            this.numberField.setSelection(cursor);
        } else if (phoneNumber.length() < 11 || !noSelection) {
            this.numberField.setText(prefix + digit + sufix);
            // The cursor goes right after the inserted digit, never past position 11.
            this.numberField.setSelection(cursor + 1 <= 11 ? cursor + 1 : cursor);
        }
    }

    private void searchPhone(String number) {
        Context context = getActivity().getApplicationContext();
        // A null result means no phone matched, and control falls through to the alert.
        Phone phone = Phone.findByNumber(number, context);
        if (phone != null) {
            ArrayList<Phone> phones = new ArrayList<>();
            phones.add(phone);
            // Wraps the found phone in a contact named from that phone, so the existing details
            // screen can show it.
            Contact contact = new Contact(0, phone.getContactName(context), phones, null, 1);
            Intent detailIntent = new Intent(getActivity(), ContactDetailsActivity.class);
            detailIntent.putExtra("contact", contact);
            startActivity(detailIntent);
            return;
        }
        new AlertDialog.Builder(getActivity()).setTitle(R.string.invalid_number_title).setMessage(R.string.invalid_number_message).setNeutralButton(R.string.dialog_ok, null).show();
    }

    @Override
    public boolean onLongClick(View v) {
        // Clears the whole number; returning false leaves the long press unconsumed.
        this.numberField.setText("");
        return false;
    }

    private String digitForButton(int viewId) {
        switch (viewId) {
            case R.id.button_1:
                return "1";
            case R.id.button_2:
                return "2";
            case R.id.button_3:
                return "3";
            case R.id.button_4:
                return "4";
            case R.id.button_5:
                return "5";
            case R.id.button_6:
                return "6";
            case R.id.button_7:
                return "7";
            case R.id.button_8:
                return "8";
            case R.id.button_9:
                return "9";
            case R.id.button_0:
                return "0";
            default:
                return "";
        }
    }
}
