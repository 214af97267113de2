/*
 * Bundles an int code with a status and a result object, and writes all three to a Parcel as one
 * object. The code is field 1 and the two nested parcelables are fields 2 and 3.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.i4_2;

import app.parcelable.ParcelableBase;
import app.result.ResultParcel;
import app.status.StatusParcel;

public final class ParcelableStatusResult extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStatusResult> CREATOR = new androidx.activity.result.a_2(25);
    public final int code;
    public final StatusParcel status;
    public final ResultParcel result;

    public ParcelableStatusResult(int code, StatusParcel status, ResultParcel result) {
        this.code = code;
        this.status = status;
        this.result = result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = i4_2.beginObject(parcel, 20293);
        // The header's size of 4 matches the single int written next.
        i4_2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        // The parcel flags are passed through to both nested writes.
        i4_2.writeParcelable(parcel, 2, this.status, flags);
        i4_2.writeParcelable(parcel, 3, this.result, flags);
        i4_2.endObject(parcel, headerStart);
    }
}
