/*
 * Removes a row from its list when a button inside that row is clicked: the clicked view's parent
 * is taken out of the grandparent container, which is then redrawn. Every action code runs the
 * same steps, so the code does not change the behaviour.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveParentViewListener implements View.OnClickListener {
	private final int action;

	public RemoveParentViewListener(int action) {
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		switch (this.action) {
			case 0: {
				// The button must sit directly inside the row view, and the row inside a
				// ViewGroup. Otherwise the cast fails, and a row that has no parent makes
				// removeView throw.
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				// invalidate asks the container to redraw without the removed row.
				container.invalidate();
				break;
			}

			case 1: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}

			case 2: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}

			case 3: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}

			case 4: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}

			case 5: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}

			case 6: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}

			default: {
				View parentView = (View) v.getParent();
				ViewGroup container = (ViewGroup) parentView.getParent();
				container.removeView(parentView);
				container.invalidate();
				break;
			}
		}
	}
}
