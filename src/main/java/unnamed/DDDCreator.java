/*
 * Parcelable creator for DDD: createFromParcel reads through DDD's Parcel constructor, and
 * newArray returns an array of nulls of the given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.galberia.models.DDD;

/**
 * Rebuilds a DDD through its Parcel constructor.
 */
public class DDDCreator implements Parcelable.Creator<DDD> {
    @Override
    public DDD createFromParcel(Parcel source) {
        return new DDD(source);
    }

    @Override
    public DDD[] newArray(int size) {
        return new DDD[size];
    }
}
