/*
 * Parcelable creator for Contact: createFromParcel hands the whole Parcel to Contact's
 * constructor, and newArray returns an array of nulls of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.galberia.models.Contact;

/**
 * Rebuilds a Contact through its Parcel constructor.
 */
public class ContactCreator implements Parcelable.Creator<Contact> {
    @Override
    public Contact createFromParcel(Parcel source) {
        return new Contact(source);
    }

    @Override
    public Contact[] newArray(int size) {
        return new Contact[size];
    }
}
