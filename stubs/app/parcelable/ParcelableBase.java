package app.parcelable;

import android.os.Parcelable;

/** Stand-in for Play-services' AbstractSafeParcelable (R8-renamed): a Parcelable with no file descriptors. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
