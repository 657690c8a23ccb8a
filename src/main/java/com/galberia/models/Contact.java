/*
 * Merges phone contacts from the device address book, and from the SIM card when a preference
 * allows it, into one name-sorted list. Rows are grouped in a SparseArray keyed by contact id, so
 * several phone rows of one address book contact become a single Contact with several Phone
 * entries, and photo rows attach a photo to a contact already grouped. Contacts are Parcelable,
 * written and read field by field in a fixed order, and compare by name. Call extends this class
 * and reuses these fields.
 */
package com.galberia.models;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;

import com.galberia.R;

import unnamed.AppPreferences;
import unnamed.ContactCreator;

public class Contact implements Parcelable, Comparable {
	
	private int id;
	private String name;
	public ArrayList<Phone> phones;
	Uri photoUri;
	private int source;
	
	public Contact(int id, String name, ArrayList<Phone> phones, Uri photoUri, int source) {
		this.id = id;
		this.name = name;
		this.phones = phones;
		this.photoUri = photoUri;
		this.source = source;
	}
	
	/**
	 * The field order must mirror writeToParcel: id, name, phone array, photo, source.
	 */
	public Contact(Parcel parcel) {
		this.id = parcel.readInt();
		this.name = parcel.readString();
		
		Parcelable[] parcelables = parcel.readParcelableArray(Phone.class.getClassLoader());
		this.phones = new ArrayList<Phone>();
		
		for (int i = 0; i < parcelables.length; i++) {
			this.phones.add( (Phone) parcelables[i]);
		}
		
		this.photoUri = parcel.readParcelable(Uri.class.getClassLoader());
		this.source = parcel.readInt();
	}
	
	public int getId() {
		return this.id;
	}
	
	public String getName() {
		return this.name;
	}
	
	/**
	 * Returns the live list, not a copy. loadContacts relies on this to add later phone rows of
	 * the same contact through it.
	 */
	public ArrayList<Phone> getPhones() {
		return this.phones;
	}
	
	public int getSource() {
		return this.source;
	}
	
	public Uri getPhotoUri() {
		return this.photoUri;
	}
	
	protected void setPhotoUri(Uri uri) {
		this.photoUri = uri;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		
		// writeParcelableArray takes an array, so the list is first copied into one of the same
		// length.
		Phone[] parcelables = new Phone[this.phones.size()];
		for (int i = 0; i < this.phones.size(); i++) {
			parcelables[i] = this.phones.get(i);
		}
		
		dest.writeParcelableArray(parcelables, flags);
		dest.writeParcelable(this.photoUri, flags);
		dest.writeInt(this.source);
	}
	
	public static final Parcelable.Creator CREATOR = new ContactCreator();
	
	@Override
	public int compareTo(Object other) {
		return this.compareOrder( (Contact) other);
	}
	
	public int compareOrder(Contact other) {
		// Plain String ordering, which is case sensitive: "Zé" sorts before "ana" because
		// uppercase letters have lower code points.
		return this.name.compareTo(other.name);
	}
	
	public static ArrayList<Contact> loadContacts(Context c) {
		ContentResolver cr = c.getContentResolver();
		SparseArray<Contact> contactList = new SparseArray<Contact>();
		
		//Id negativo provisório: usado quando o registro não tem id e para numerar os contatos do SIM
		int tempId = -1;
		
		//Recupera contatos da agenda. Se contato não for encontrado, ignora registro.
		Cursor cur;
		try {
			// Sorting by MIME type puts phone rows, whose type ends in phone_v2, before photo
			// rows, whose type ends in photo. A photo can only attach to a contact that a phone
			// row has already created.
			cur = cr.query(ContactsContract.Data.CONTENT_URI, 
						new String[] { ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Data.PHOTO_URI, ContactsContract.Data.MIMETYPE },
						ContactsContract.Data.MIMETYPE + " IN('" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "','" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "')", 
						null,
						ContactsContract.Data.MIMETYPE);

			if (cur != null && cur.getCount() > 0) {
				int idIndex = cur.getColumnIndex(ContactsContract.Data.CONTACT_ID);
				int nameIndex = cur.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
				int numberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				int photoIndex = cur.getColumnIndex(ContactsContract.Data.PHOTO_URI);
				int mimeTypeIndex = cur.getColumnIndex(ContactsContract.Data.MIMETYPE);

				while (cur.moveToNext()) {
					// Every row takes the next negative id first, whether or not the real id is
					// read below, so tempId keeps falling: after three rows it is -4.
					int contactId = tempId--;
					
					try {
						contactId = cur.getInt(idIndex);
					} catch (Exception e) {}
					
					String mimeType = cur.getString(mimeTypeIndex);
					
					if (mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
						String name = cur.getString(nameIndex);
						String number = cur.getString(numberIndex);
						
						// Rows without a number are dropped. A missing name falls back to the
						// number, so these contacts always have a non-empty name.
						if (number == null || number.equals(""))
							continue;

						if (name == null || name.equals(""))
							name = number;
						
						Phone phone = Phone.fromNumber(number, c);
						
						if (phone != null)
							if (contactList.get(contactId) != null) {
								contactList.get(contactId).getPhones().add(phone);
							} else {
								ArrayList<Phone> phones = new ArrayList<Phone>();
								phones.add(phone);

								contactList.put(contactId, new Contact(contactId, name, phones, null, 1));
							}
					} else if (mimeType.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
						Uri photoUri = null;
						
						try {
							photoUri = Uri.parse(cur.getString(photoIndex));
						} catch (Exception e) {}
						
						if (photoUri != null) {
							Contact contact = contactList.get(contactId);
													
							// A photo row whose id has no grouped contact is dropped, for example
							// a contact whose phone rows all gave a null Phone.
							if (contact != null)
								contact.setPhotoUri(photoUri);
						}
					}
				}//fim while recupera registros
			}//fim checagem dados (if exist)

			cur.close();
		} catch (NullPointerException e) {}//fim try listagem contatos da agenda

		//Listagem de contatos do SIM Card
		if (AppPreferences.getBoolean(c, R.string.SCA)) {
			try {
				cur = cr.query(Uri.parse("content://icc/adn"), new String[] { "_id", "name", "number" }, null, null, null);

				int nameIndex = cur.getColumnIndex("name");
				int numberIndex = cur.getColumnIndex("number");

				if (cur != null && cur.getCount() > 0) {
					while (cur.moveToNext()) {
						String name = cur.getString(nameIndex);
						String number = cur.getString(numberIndex);

						if (number == null || number.equals(""))
							continue;

						if (name == null || name.equals(""))
							name = number;
						
						Phone phone = Phone.fromNumber(number, c);

						if (phone != null) {
							// Each SIM row with a usable number becomes its own contact with
							// source 2 and no photo. SIM rows are not grouped with one another or
							// with address book rows.
							ArrayList<Phone> phones = new ArrayList<Phone>();
							phones.add(phone);

							contactList.put(tempId - 1, new Contact(tempId, name, phones, null, 2));
							tempId--;
						}
					}
				}

				cur.close();
			} catch (NullPointerException e) {}
		}//fim (if SCA = 1)
		
		ArrayList<Contact> contacts = new ArrayList<Contact>();

		for (int i = 0; i < contactList.size(); i++) {
			contacts.add(contactList.valueAt(i));
		}
		
		// Sorts by name through compareTo. Before this step the list is in SparseArray key order.
		Collections.sort(contacts);
		
		return contacts;
	}
}
