/*
 * Holds an activity result code, request code and optional intent, and writes them to a Parcel as
 * one object with fields numbered 1 to 3.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.i4_2;

import app.parcelable.ParcelableBase;

public final class ActivityResultParcel extends ParcelableBase {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new androidx.activity.result.a_2(23);
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResultParcel(int resultCode, int requestCode, Intent intent) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = i4_2.beginObject(parcel, 20293);
        // Each int field gets a header with its number and a size of 4, which matches the four
        // bytes writeInt adds next.
        i4_2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.resultCode);
        i4_2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.requestCode);
        i4_2.writeParcelable(parcel, 3, this.data, flags);
        // The start position returned by beginObject is passed back here to close the object.
        i4_2.endObject(parcel, headerStart);
    }
}
