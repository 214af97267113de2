/*
 * Parcelable saved state that carries, on top of the superclass state, a SparseArray of
 * Parcelables keyed by int id. writeToParcel writes the count, an int array of ids and a
 * Parcelable array in matching order. The Parcel constructor reads them back in that same order,
 * so the two must change together. CREATOR rebuilds instances through SavedStateCreator type 0.
 */
package view.behavior;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
	public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(0);
	public SparseArray behaviorStates;

	public SavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
		int size = source.readInt();
		int[] ids = new int[size];
		source.readIntArray(ids);
		Parcelable[] states = source.readParcelableArray(loader);
		behaviorStates = new SparseArray(size);
		for (int i = 0; i < size; i++) {
			// keyAt yields ascending keys when writing, so append adds them in sorted order on
			// read.
			behaviorStates.append(ids[i], states[i]);
		}
	}

	public SavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		SparseArray states = behaviorStates;
		// A null array is written as size 0 followed by two empty arrays, which reads back as an
		// empty SparseArray.
		int size = states != null ? states.size() : 0;
		dest.writeInt(size);
		int[] ids = new int[size];
		Parcelable[] statesArray = new Parcelable[size];
		for (int i = 0; i < size; i++) {
			ids[i] = behaviorStates.keyAt(i);
			statesArray[i] = (Parcelable) behaviorStates.valueAt(i);
		}
		dest.writeIntArray(ids);
		dest.writeParcelableArray(statesArray, flags);
	}
}
