package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the R8-merged Parcelable.Creator of Play-services' safe parcelables (one class, kind
 * picks the type). Nothing in the app reads these parcels back, so no kind is decoded here.
 */
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("parcel kind " + kind + " is not read back");
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}
