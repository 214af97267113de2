package app.status;

import app.parcelable.ParcelableBase;

/** Stand-in for a Play-services internal (R8-renamed) status parcelable; nothing creates one here. */
public abstract class StatusParcel extends ParcelableBase {
}
