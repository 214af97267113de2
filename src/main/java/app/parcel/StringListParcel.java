/*
 * Pairs a title with a list of strings and writes them to a Parcel as one object, with the list as
 * field 1 and the title as field 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.i4_2;

import app.parcelable.ParcelableBase;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new androidx.activity.result.a_2(24);
    public final List items;
    public final String title;

    /**
     * The list is stored as given, not copied, so later changes to it show up in what gets
     * written.
     */
    public StringListParcel(String title, ArrayList items) {
        this.items = items;
        this.title = title;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = i4_2.beginObject(parcel, 20293);
        i4_2.writeStringList(parcel, 1, this.items);
        i4_2.writeString(parcel, 2, this.title);
        i4_2.endObject(parcel, headerStart);
    }
}
