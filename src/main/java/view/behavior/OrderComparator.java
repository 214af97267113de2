package view.behavior;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LoanSettings;

import pages.PageEntry;

import ranking.RankedItem;

import java.util.Comparator;
import java.util.WeakHashMap;

import views.Index;
import views.ViewDepth;

import recycler.PercentUtil;

/**
 * One comparator covers several element types, chosen by kind. Kinds other than 0–5 compare
 * LoanSettings (interest-rate changes) by startMonth.
 */
public final class OrderComparator implements Comparator {
	/**
	 * Kind 3 orders Long values ascending.
	 */
	public static final OrderComparator LONG_ORDER = new OrderComparator(3);
	public final int kind;

	public OrderComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(Object l, Object r) {
		int kind = this.kind;
		int i = 1;
		switch (kind) {
		case 0: {
			View lv = (View) l;
			View rv = (View) r;
			WeakHashMap weakhashmap = Index.cache;
			float a = ViewDepth.depthOf(lv);
			float b = ViewDepth.depthOf(rv);
			// higher depth sorts first
			if (a > b)
				i = -1;
			else if (!(a < b))
				i = 0;
			return i;
		}
		case 1: {
			View lv = (View) l;
			View rv = (View) r;
			// Views sort by ascending top edge.
			return lv.getTop() - rv.getTop();
		}
		case 2: {
			PageEntry le = (PageEntry) l;
			PageEntry re = (PageEntry) r;
			return le.order - re.order;
		}
		case 3: {
			Long rl = (Long) r;
			return Long.compare((Long) l, rl);
		}
		case 4: {
			RankedItem lf = (RankedItem) l;
			RankedItem rf = (RankedItem) r;
			return lf.rank - rf.rank;
		}
		case 5: {
			PercentUtil lq = (PercentUtil) l;
			PercentUtil rq = (PercentUtil) r;
			RecyclerView lrv = lq.recyclerView;
			int lNull = lrv == null ? 1 : 0;
			int rNull = rq.recyclerView == null ? 1 : 0;
			// entries without a RecyclerView go last
			if (lNull != rNull) {
				if (lrv != null) {
					return -1;
				}
				return 1;
			}
			// Preferred entries come before the rest.
			boolean lnv = lq.preferred;
			boolean rnv = rq.preferred;
			if (lnv != rnv) {
				if (lnv) {
					return -1;
				}
				return 1;
			}
			// Higher weight sorts first; ties go to the lower offset.
			int diff = rq.weight - lq.weight;
			if (diff != 0) {
				return diff;
			}
			diff = lq.offset - rq.offset;
			if (diff != 0) {
				return diff;
			}
			return 0;
		}
		}
		LoanSettings ls = (LoanSettings) l;
		LoanSettings rs = (LoanSettings) r;
		return ls.startMonth - rs.startMonth;
	}
}
