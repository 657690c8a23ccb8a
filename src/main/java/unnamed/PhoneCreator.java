/*
 * Parcelable creator for Phone: createFromParcel passes the Parcel to Phone's constructor, and
 * newArray returns a null-filled array of the given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.galberia.models.Phone;

/**
 * Rebuilds a Phone through its Parcel constructor.
 */
public class PhoneCreator implements Parcelable.Creator<Phone> {
    @Override
    public Phone createFromParcel(Parcel source) {
        return new Phone(source);
    }

    @Override
    public Phone[] newArray(int size) {
        return new Phone[size];
    }
}
