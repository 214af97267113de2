package app.result;

import app.parcelable.ParcelableBase;

/** Stand-in for a Play-services internal (R8-renamed) result parcelable; nothing creates one here. */
public abstract class ResultParcel extends ParcelableBase {
}
