/*
 * Builds a list of recent phone calls from the Android call log, each enriched with the address
 * book contact that shares its number. loadCalls first loads every contact through
 * Contact.loadContacts, then reads up to 200 call log rows, turns each number into a Phone and
 * skips rows where that gives null. A Call reuses the Contact fields for id, name, phones, photo
 * and source, and adds call type, duration and date. Its ordering replaces the by-name ordering of
 * Contact with newest first.
 */
package com.galberia.models;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class Call extends Contact {

	public static ArrayList<Call> loadCalls(Context c) {
		ArrayList<Contact> contacts = Contact.loadContacts(c);
		ArrayList<Call> calls = new ArrayList<Call>(0);
		
		Uri uri = android.provider.CallLog.Calls.CONTENT_URI;
		String[] projection = new String[] {
				android.provider.CallLog.Calls._ID, 
				android.provider.CallLog.Calls.NUMBER,
				android.provider.CallLog.Calls.CACHED_NAME,
				android.provider.CallLog.Calls.TYPE,
				android.provider.CallLog.Calls.DURATION,
				android.provider.CallLog.Calls.DATE,
			};
		
		// The row cap rides on the sort clause: appending LIMIT 200 after DATE DESC keeps only the
		// 200 most recent log entries.
		String sortOrder = android.provider.CallLog.Calls.DATE + " DESC LIMIT " + 200;

		Cursor cursor;
		try {
			cursor = c.getContentResolver().query(
					uri, projection, null, null, sortOrder);

			if (cursor != null && cursor.getCount() > 0) {
				int phoneIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER);
				int nameIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME);
				int typeIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.TYPE);
				int durationIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.DURATION);
				int dateIndex = cursor.getColumnIndex(android.provider.CallLog.Calls.DATE);
				
				while (cursor.moveToNext()) {
					String number = cursor.getString(phoneIndex);
					Phone phone = Phone.fromNumber(number, c); //Pega um objeto Phone pelo número vindo da busca. Null se não existe.

					if (null != phone) {
						//1. Procura todos os contatos por correspondência de números.
						//2. Caso encontre, atualiza variaveis.
						int id = 0;
						// Defaults for a number that matches no contact: id 0, source 1, no photo,
						// and the cached log name or else the raw number as name.
						int source = 1;
						String name = null;
						Uri photo = null;

						name = cursor.getString(nameIndex);

						if (null == name || name.trim().equals("")) {
							name = number;
						}

						// Compares every phone of every contact with the call's number as returned
						// by Phone.getNumber. A match overwrites id, name, source and photo with
						// that contact's values.
						for (Contact contact : contacts)
							for (Phone p : contact.getPhones())
								if (p.getNumber().equals(phone.getNumber())) {
									id = contact.getId();
									name = contact.getName();
									source = contact.getSource();
									photo = contact.getPhotoUri();
									break;
								}

						ArrayList<Phone> phones = new ArrayList<Phone>();
						phones.add(phone);

						int type = cursor.getInt(typeIndex);
						long duration = cursor.getLong(durationIndex);
						// The log stores the date as epoch milliseconds. Any exception while
						// reading a row ends the whole scan, but the calls already collected are
						// still sorted and returned.
						Date date = new Date(Long.parseLong(cursor.getString(dateIndex)));

						calls.add(new Call(id, name, phones, photo, source, type, duration, date));
					}
				}
			}
			
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Collections.sort(calls);
		
		return calls;
	}
	
	private int callType;
	private long duration;
	private Date date;
	
	protected Call(int id, String name, ArrayList<Phone> phones, Uri photoUri, int source, int callType, long duration, Date date) {
		super(id, name, phones, photoUri, source);
		
		this.callType = callType;
		this.duration = duration;
		this.date = date;
	}
	
	public int getCallType() {
		return this.callType;
	}
	
	public Date getDate() {
		return this.date;
	}
	
	@Override
	public int compareTo(Object other) {
		return this.compareOrder( (Contact) other);
	}
	
	@Override
	public int compareOrder(Contact other) {
		// The operands are swapped so the list sorts newest first. With this call at 10:00 and the
		// other at 11:00 the result is positive, so this call comes after the other. Both sides
		// must be Call instances or the cast throws.
		return ( (Call) other).date.compareTo(this.date);
	}
}
