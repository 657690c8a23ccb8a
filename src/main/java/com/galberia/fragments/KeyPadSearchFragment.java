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

import com.galberia.activities.ContactDetailsActivity;
import com.galberia.models.Contact;
import com.galberia.models.Phone;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;

/**
 * Keypad that edits a number field of up to 11 digits and looks it up among known phones.
 */
public class KeyPadSearchFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    EditText numberField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "Keypad");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903072, container, false);
        this.numberField = (EditText) view.findViewById(2131624048);
        bindDigitButtons(view);
        return view;
    }

    private void bindDigitButtons(View v) {
        // These ten ids must match the cases in digitForButton. Any other id yields an empty
        // digit.
        for (View button : new View[]{v.findViewById(2131624069), v.findViewById(2131624070), v.findViewById(2131624071), v.findViewById(2131624072), v.findViewById(2131624073), v.findViewById(2131624074), v.findViewById(2131624075), v.findViewById(2131624076), v.findViewById(2131624077), v.findViewById(2131624078)}) {
            button.setOnClickListener(this);
        }
        // Same button for both actions: a tap deletes one character, and a long press clears the
        // field.
        v.findViewById(2131624049).setOnClickListener(this);
        v.findViewById(2131624049).setOnLongClickListener(this);
        v.findViewById(2131624011).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Computed for every button. It is empty for the delete and search buttons.
        String digit = digitForButton(v.getId());
        if (v.getId() == 2131624011) {
            searchPhone(this.numberField.getText().toString());
            return;
        }
        // The text is split at the cursor. For example, "1234" with the cursor at 2 gives prefix
        // "12" and suffix "34".
        boolean noSelection = true;
        int cursor = this.numberField.getSelectionStart();
        String phoneNumber = this.numberField.getText().toString();
        String prefix = phoneNumber.substring(0, cursor);
        String sufix = phoneNumber.substring(cursor, phoneNumber.length());
        if (cursor < this.numberField.getSelectionEnd()) {
            // drop the selected text so the key replaces it
            sufix = sufix.substring(this.numberField.getSelectionEnd() - cursor, sufix.length());
            cursor = prefix.length();
            noSelection = false;
        }
        if (v.getId() == 2131624049) {
            // Without a selection, one character before the cursor is removed. With a selection,
            // dropping the selected text is the whole delete.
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
            // The cursor moves past the new digit but never past position 11.
            this.numberField.setSelection(cursor + 1 <= 11 ? cursor + 1 : cursor);
        }
    }

    private void searchPhone(String number) {
        Context context = getActivity().getApplicationContext();
        Phone phone = Phone.findByNumber(number, context);
        if (phone != null) {
            ArrayList<Phone> phones = new ArrayList<>();
            phones.add(phone);
            // Builds a contact that holds only the matched phone, for the details screen.
            Contact contact = new Contact(0, phone.getContactName(context), phones, null, 1);
            Intent detailIntent = new Intent(getActivity(), ContactDetailsActivity.class);
            detailIntent.putExtra("contact", contact);
            startActivity(detailIntent);
            return;
        }
        // No match: shows a dialog with a single button that only dismisses it.
        new AlertDialog.Builder(getActivity()).setTitle(2131166672).setMessage(2131165316).setNeutralButton(2131165242, null).show();
    }

    @Override
    public boolean onLongClick(View v) {
        this.numberField.setText("");
        // Returning false leaves the long press unconsumed, so the click listener may run as well.
        return false;
    }

    private String digitForButton(int viewId) {
        switch (viewId) {
            case 2131624069:
                return "1";
            case 2131624070:
                return "2";
            case 2131624071:
                return "3";
            case 2131624072:
                return "4";
            case 2131624073:
                return "5";
            case 2131624074:
                return "6";
            case 2131624075:
                return "7";
            case 2131624076:
                return "8";
            case 2131624077:
                return "9";
            case 2131624078:
                return "0";
            default:
                return "";
        }
    }
}
