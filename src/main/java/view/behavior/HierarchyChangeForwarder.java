/*
 * Passes child add and remove events of a CoordinatorLayout on to the listener read from its L
 * field, and does nothing more when that field is null. On removal it first calls q(2) on the
 * layout, so that call finishes before the relayed listener runs.
 */
package view.behavior;

import android.view.View;
import android.view.ViewGroup;

import coordinator.CoordinatorLayout;

public final class HierarchyChangeForwarder
  implements ViewGroup.OnHierarchyChangeListener
{
  public final CoordinatorLayout parent;
  
  public HierarchyChangeForwarder(CoordinatorLayout paramCoordinatorLayout)
  {
    parent = paramCoordinatorLayout;
  }
  
  @Override
  public final void onChildViewAdded(View paramView1, View paramView2)
  {
    ViewGroup.OnHierarchyChangeListener localListener = parent.L;
    if (localListener != null) {
      localListener.onChildViewAdded(paramView1, paramView2);
    }
  }
  
  @Override
  public final void onChildViewRemoved(View paramView1, View paramView2)
  {
    CoordinatorLayout localCoordinatorLayout = parent;
    localCoordinatorLayout.q(2);
    ViewGroup.OnHierarchyChangeListener localListener = localCoordinatorLayout.L;
    if (localListener != null) {
      localListener.onChildViewRemoved(paramView1, paramView2);
    }
  }
}
