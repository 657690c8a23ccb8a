/*
 * Parcelable.Creator for BRState: createFromParcel hands the parcel to BRState's Parcel
 * constructor, and newArray allocates an array of nulls of the given size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.galberia.models.BRState;

/**
 * Rebuilds a BRState through its Parcel constructor.
 */
public class BRStateCreator implements Parcelable.Creator<BRState> {
    @Override
    public BRState createFromParcel(Parcel source) {
        return new BRState(source);
    }

    @Override
    public BRState[] newArray(int size) {
        return new BRState[size];
    }
}
