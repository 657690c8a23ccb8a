package com.galberia.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.galberia.R;

import unnamed.PhoneCreator;
import unnamed.PreferenceUtils;

/**
 * A Brazilian number: its DDD and the subscriber digits, with the ninth digit already in place.
 * Field order in a Parcel: DDD, subscriber.
 */
public class Phone implements Parcelable {

	private DDD ddd;
	private String subscriber;

	private Phone(DDD ddd, String subscriber) {
		this.ddd = ddd;
		this.subscriber = subscriber;
	}

	public Phone(Parcel parcel) {
		this.ddd = parcel.readParcelable(DDD.class.getClassLoader());
		this.subscriber = parcel.readString();
	}

	/**
	 * Keeps the digits of any written form. A leading country code 55 and a leading 0 with its
	 * 2-digit carrier code are dropped; 10 or 11 digits are DDD and subscriber, 8 or 9 digits a
	 * subscriber of the DDD stored in preferences. Null when the DDD is unknown or the subscriber
	 * does not have 8 or 9 digits. In a DDD with the ninth digit, an 8-digit mobile number (6 to 9
	 * first) gets its 9 in front: "(11) 8765-4321" becomes "11987654321".
	 */
	public static Phone fromNumber(String number, Context c) {
		String digits = number.replaceAll("[^0-9]", "");
		if (digits.startsWith("55") && digits.length() >= 12) {
			digits = digits.substring(2);
		}
		if (digits.startsWith("0") && digits.length() >= 13) {
			digits = digits.substring(3);
		}

		String code;
		String subscriber;
		if (digits.length() == 10 || digits.length() == 11) {
			code = digits.substring(0, 2);
			subscriber = digits.substring(2);
		} else if (digits.length() == 8 || digits.length() == 9) {
			code = PreferenceUtils.getString(c, R.string.pref_ddd);
			subscriber = digits;
		} else {
			return null;
		}

		DDD ddd = DDD.findByCode(code, c);
		if (ddd == null) {
			return null;
		}
		if (ddd.hasNinthDigit() && subscriber.length() == 8 && subscriber.charAt(0) >= '6') {
			subscriber = "9" + subscriber;
		}
		return new Phone(ddd, subscriber);
	}

	/**
	 * The keypad's search: a typed number is read as fromNumber reads any other.
	 */
	public static Phone findByNumber(String number, Context c) {
		return Phone.fromNumber(number, c);
	}

	/**
	 * DDD and subscriber digits, as "11987654321".
	 */
	public String getNumber() {
		return this.ddd.getCode() + this.subscriber;
	}

	public DDD getDdd() {
		return this.ddd;
	}

	/**
	 * "(11) 98765-4321", or "(31) 8765-4321" for 8 digits.
	 */
	public String getFormattedNumber(Context c) {
		int split = this.subscriber.length() - 4;
		return "(" + this.ddd.getCode() + ") " + this.subscriber.substring(0, split) + "-" + this.subscriber.substring(split);
	}

	/**
	 * The name of the first contact holding this number, else the formatted number.
	 */
	public String getContactName(Context c) {
		for (Contact contact : Contact.loadContacts(c)) {
			for (Phone phone : contact.getPhones()) {
				if (phone.getNumber().equals(this.getNumber())) {
					return contact.getName();
				}
			}
		}
		return this.getFormattedNumber(c);
	}

	public void call(Context c) {
		c.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.getNumber())));
	}

	public void sendSms(Context c) {
		c.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + this.getNumber())));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.ddd, flags);
		dest.writeString(this.subscriber);
	}

	public static final Parcelable.Creator CREATOR = new PhoneCreator();
}
