/*
 * One Parcelable.ClassLoaderCreator implementation serves many saved-state classes, chosen by the
 * type given to its constructor. Types 0 to 8 build SavedState, PanelState, PageState, GroupState,
 * BarState, FormState, InputState, BadgeState and ButtonState. Type 9 yields
 * AbsSavedState.EMPTY_STATE, and any other value builds a Tree. Both createFromParcel overloads
 * and newArray switch on the same type and must keep the same mapping; the one-argument overload
 * passes a null class loader.
 */
package view.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import badges.BadgeState;

import bars.BarState;

import buttons.ButtonState;

import errors.ErrorLog;

import forms.FormState;

import groups.GroupState;

import inputs.InputState;

import pages.PageState;

import panels.PanelState;

import recycler.Tree;

import androidx.customview.view.AbsSavedState;

public final class SavedStateCreator
  implements Parcelable.ClassLoaderCreator
{
  /**
   * Fixed for each creator instance; SavedState.CREATOR uses 0.
   */
  public final int type;
  
  public SavedStateCreator(int paramInt)
  {
    type = paramInt;
  }
  
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    switch (type)
    {
    default: 
      // The default branch also covers negative types and types above 9.
      return new Tree(paramParcel, null);
    case 9: 
      // Only a null superState is accepted here, in which case the shared EMPTY_STATE instance is
      // returned instead of a new object. Anything else goes to ErrorLog.fail, and null is
      // returned if that call comes back.
      if (paramParcel.readParcelable(null) == null) {
        return AbsSavedState.EMPTY_STATE;
      }
      ErrorLog.fail("superState must be null");
      return null;
    case 8: 
      return new ButtonState(paramParcel, null);
    case 7: 
      return new BadgeState(paramParcel, null);
    case 6: 
      return new InputState(paramParcel, null);
    case 5: 
      return new FormState(paramParcel, null);
    case 4: 
      return new BarState(paramParcel, null);
    case 3: 
      return new GroupState(paramParcel, null);
    case 2: 
      return new PageState(paramParcel, null);
    case 1: 
      return new PanelState(paramParcel, null);
    case 0: 
      return new SavedState(paramParcel, null);
    }
  }
  
  @Override
  public final Object createFromParcel(Parcel paramParcel, ClassLoader paramClassLoader)
  {
    switch (type)
    {
    default: 
      return new Tree(paramParcel, paramClassLoader);
    case 9: 
      // Same rule as the one-argument overload, except that the superState is read with the
      // supplied loader.
      if (paramParcel.readParcelable(paramClassLoader) == null) {
        return AbsSavedState.EMPTY_STATE;
      }
      ErrorLog.fail("superState must be null");
      return null;
    case 8: 
      return new ButtonState(paramParcel, paramClassLoader);
    case 7: 
      return new BadgeState(paramParcel, paramClassLoader);
    case 6: 
      return new InputState(paramParcel, paramClassLoader);
    case 5: 
      return new FormState(paramParcel, paramClassLoader);
    case 4: 
      return new BarState(paramParcel, paramClassLoader);
    case 3: 
      return new GroupState(paramParcel, paramClassLoader);
    case 2: 
      return new PageState(paramParcel, paramClassLoader);
    case 1: 
      return new PanelState(paramParcel, paramClassLoader);
    case 0: 
      return new SavedState(paramParcel, paramClassLoader);
    }
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    switch (type)
    {
    default: 
      // Array element types follow the same type mapping as createFromParcel, so each array holds
      // the class its type produces, with the AbsSavedState base class for type 9.
      return new Tree[paramInt];
    case 9: 
      return new AbsSavedState[paramInt];
    case 8: 
      return new ButtonState[paramInt];
    case 7: 
      return new BadgeState[paramInt];
    case 6: 
      return new InputState[paramInt];
    case 5: 
      return new FormState[paramInt];
    case 4: 
      return new BarState[paramInt];
    case 3: 
      return new GroupState[paramInt];
    case 2: 
      return new PageState[paramInt];
    case 1: 
      return new PanelState[paramInt];
    case 0: 
      return new SavedState[paramInt];
    }
  }
}
