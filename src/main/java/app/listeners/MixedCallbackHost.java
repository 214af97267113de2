/*
 * Hosts many unrelated callbacks in one class: the constructor picks a `kind` and fills `target`,
 * and each method casts `target` to the one type it needs. That type can be a RecyclerView, a
 * latch, a callback holder, a content provider client, a content info builder, shared preferences,
 * a layout manager, a dispatcher or an activity. Only the constructor and `onCheckedChanged` read
 * `kind`; the other methods trust that the instance was built for them. A method called on an
 * instance built for another purpose fails its cast with a ClassCastException. A null `target`
 * instead fails at its first use.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;
import app.recycler.RecyclerView;

import app.backoff.Backoff;
import app.backoff.DelayProvider;
import app.backoff.DelayWithOffset;
import app.backoff.NoDelay;
import app.callback.ResultCallback;
import androidx.core.content.ContextCompat;
import app.content.ContentInfoBuilder;
import app.content.ContentInfoCompat;
import app.dispatch.DeferredDispatch;
import app.flow.CallbackHolder;
import app.inject.ContextProvider;
import app.markers.UnsetMarker;
import app.menu.DispatchEntry;
import app.menu.Dispatcher;
import app.menu.MessageToken;
import app.menu.ResultSink;
import app.metrics.MetricsLogger;
import app.profile.InstallListener;
import app.provider.CompletionListener;
import app.recycler.ChildHelper;
import app.recycler.LayoutManager;
import app.recycler.LayoutParams;
import app.recycler.Recycler;
import app.recycler.ScrollingHelper;
import app.recycler.UpdateOp;
import app.recycler.ViewHolder;
import app.report.file.CompatUtils;
import app.state.DeferredCallback;
import app.state.ImmediateCallback;
import app.state.PrioritizedCallback;
import app.state.ScheduledCallback;
import app.state.ThreadDefaults;
import app.tasks.FailureListener;
import app.tasks.PrefsListener;
import app.tasks.SuccessListener;
import app.timing.DurationRecorder;
import app.transport.TransportFactory;
import app.util.ObjectUtils;
import app.webkit.FeatureProvider;
import app.webkit.ProviderResult;
import app.widget.ChipCheckListener;
import app.widget.MenuListener;
import com.google.android.gms.internal.ads.fr1;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.material.chip.ChipGroup;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLIEAActivity;
import com.rennorix.financeindia.ui.RPLIGPActivity;
import com.rennorix.financeindia.ui.UPSActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class MixedCallbackHost implements FeatureProvider, ProviderResult, DurationRecorder, ResultCallback, ChipCheckListener, PrefsListener, FailureListener, SuccessListener, MenuListener, InstallListener, ContentInfoBuilder, zs0, CompletionListener, ScrollingHelper {
    /**
     * Read only by the int constructor, which gives kind 22 a callback holder, and by
     * `onCheckedChanged`, which treats 0 as the RPLIEA screen and any other value as the RPLIGP
     * screen.
     */
    public final int kind;
    /**
     * The single collaborator shared by all methods; it is cast afresh on every call and never
     * reassigned after construction.
     */
    public Object target;

    public MixedCallbackHost(int kind) {
        this.kind = kind;
        // Kind 22 gets a holder seeded with `ThreadDefaults.INITIAL`, which `replaceIfMoreRecent`
        // always lets a newcomer replace. Any other kind gets a one-count latch, released by
        // whichever of `onSuccess`, `onFailure` or `onComplete` runs first.
        switch (kind) {
            case 22:
                this.target = new CallbackHolder(ThreadDefaults.INITIAL);
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * The boolean is ignored and `target` stays null. Of the methods here, only `close` and
     * `queryProvider` check for null.
     */
    public MixedCallbackHost(int kind, boolean z) {
        this.kind = kind;
    }

    public MixedCallbackHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11; `setLinkUri`, `setExtras`, `setFlags` and `build` all use this target as a
     * `ContentInfo.Builder`.
     */
    public MixedCallbackHost(ClipData clipData, int i) {
        this.kind = 11;
        this.target = fr1.n(clipData, i);
    }

    /**
     * Kind 9; the client can be null when no provider matches the URI, which is why
     * `queryProvider` and `close` both check for null.
     */
    public MixedCallbackHost(Context context, Uri uri) {
        this.kind = 9;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 14; the preferences become the target that `clearPreferences` later empties.
     */
    public MixedCallbackHost(Context context) {
        this.kind = 14;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // The no-backup directory is not restored from backups. A missing marker file next to
        // non-empty preferences therefore means the preferences came back from a restore, and they
        // are wiped. Creating the marker makes the check run once per install.
        if (!file.exists()) {
            try {
                // A false return or an IOException leaves the preferences untouched; the exception
                // is only logged, and only when debug logging is enabled for the tag.
                if (file.createNewFile()) {
                    boolean empty;
                    // Locks the same monitor as the synchronized `clearPreferences`, so the
                    // emptiness check never overlaps a clear.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Marks every attached, non-ignored holder whose position lies in the half-open range [i,
     * i+i2); for example, i=3 and i2=2 touch positions 3 and 4 only. A null payload adds flag
     * 1024. A non-null payload is kept only while that flag is absent, so once a holder gets a
     * null payload, later payloads are dropped for it.
     */
    public void onItemRangeChanged(int i, Object obj, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i3 = recyclerView.z.getUnfilteredChildCount();
        int i4 = i + i2;
        for (int i5 = 0; i5 < i3; i5++) {
            View child = recyclerView.z.getUnfilteredChildAt(i5);
            ViewHolder holder = RecyclerView.I(child);
            if (holder != null && !holder.shouldIgnore()) {
                int i6 = holder.position;
                if (i6 >= i && i6 < i4) {
                    holder.addFlags(2);
                    if (obj == null) {
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        if (holder.payloads == null) {
                            // The list is created lazily, and the unmodifiable view wraps the same
                            // list, so later additions show through the view.
                            holder.payloads = new ArrayList();
                            holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads);
                        }
                        holder.payloads.add(obj);
                    }
                    ((LayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        Recycler recycler = recyclerView.w;
        ArrayList arrayList2 = recycler.cachedViews;
        // Walks backwards because `recycleCachedViewAt` removes the entry, and a forward walk
        // would skip the element that slides into the freed index.
        for (int size = arrayList2.size() - 1; size >= 0; size--) {
            ViewHolder viewHolder = (ViewHolder) arrayList2.get(size);
            if (viewHolder != null) {
                int i7 = viewHolder.position;
                if (i7 >= i && i7 < i4) {
                    viewHolder.addFlags(2);
                    recycler.recycleCachedViewAt(size);
                }
            }
        }
        recyclerView.E0 = true;
    }

    @Override
    public void recordDuration(int i, long j) {
        // `j` is a start time in epoch milliseconds, so the recorded value is the elapsed time; a
        // start 1500 ms ago records 1500.
        long currentTimeMillis = System.currentTimeMillis() - j;
        ((MetricsLogger) this.target).recorder.recordDuration(i, currentTimeMillis);
    }

    /**
     * Shifts every attached, non-ignored holder at position i or later by i2. Inserting 2 items at
     * 5 moves position 7 to 9 and leaves 4 alone. Only attached holders set `structureChanged`.
     */
    public void offsetPositionsForAdd(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i3 = recyclerView.z.getUnfilteredChildCount();
        for (int i4 = 0; i4 < i3; i4++) {
            ViewHolder holder = RecyclerView.I(recyclerView.z.getUnfilteredChildAt(i4));
            if (holder != null && !holder.shouldIgnore() && holder.position >= i) {
                holder.offsetPosition(i2, false);
                recyclerView.A0.structureChanged = true;
            }
        }
        // Cached holders get the same shift without the ignore check, so their positions stay
        // consistent with the attached ones.
        ArrayList arrayList = recyclerView.w.cachedViews;
        int size = arrayList.size();
        for (int i5 = 0; i5 < size; i5++) {
            ViewHolder viewHolder = (ViewHolder) arrayList.get(i5);
            if (viewHolder != null && viewHolder.position >= i) {
                viewHolder.offsetPosition(i2, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.D0 = true;
    }

    /**
     * Only holders between the smaller and larger index, inclusive, are touched. The moved item
     * jumps straight to `to`, and the rest shift one step toward the slot it left. For from=2 and
     * to=5, position 2 becomes 5 and 3, 4, 5 become 2, 3, 4. For from=5 and to=2, position 5
     * becomes 2 and 2, 3, 4 become 3, 4, 5.
     */
    public void offsetPositionsForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i = recyclerView.z.getUnfilteredChildCount();
        int i2 = to;
        int i3 = from;
        int i4 = 1;
        if (from < to) {
            i2 = from;
            i3 = to;
            i4 = -1;
        }
        for (int i5 = 0; i5 < i; i5++) {
            ViewHolder holder = RecyclerView.I(recyclerView.z.getUnfilteredChildAt(i5));
            if (holder != null) {
                int i6 = holder.position;
                if (i6 >= i2 && i6 <= i3) {
                    if (i6 == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(i4, false);
                    }
                    recyclerView.A0.structureChanged = true;
                }
            }
        }
        // The cached views repeat the same range and direction rule, with its bounds computed
        // again; neither loop checks `shouldIgnore`.
        ArrayList arrayList = recyclerView.w.cachedViews;
        int i7;
        int i8;
        int i9 = -1;
        if (from < to) {
            i7 = from;
            i8 = to;
        } else {
            i8 = from;
            i7 = to;
            i9 = 1;
        }
        int size = arrayList.size();
        for (int i10 = 0; i10 < size; i10++) {
            ViewHolder viewHolder = (ViewHolder) arrayList.get(i10);
            if (viewHolder != null) {
                int i11 = viewHolder.position;
                if (i11 >= i7 && i11 <= i8) {
                    if (i11 == from) {
                        viewHolder.offsetPosition(to - from, false);
                    } else {
                        viewHolder.offsetPosition(i9, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.D0 = true;
    }

    /**
     * The latch starts at one, so the first of `onFailure`, `onSuccess` or `onComplete` releases
     * the waiters, and any later call has no further effect.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Lock-free replace of the holder's current callback. The current value is replaced if it is
     * an `ImmediateCallback` or `INITIAL`. A `DeferredCallback` is replaced only by a strictly
     * higher priority: 3 beats 2, but 2 does not. A `ScheduledCallback` is kept, and any other
     * value throws.
     */
    public void replaceIfMoreRecent(PrioritizedCallback prioritizedCallback) {
        CallbackHolder callbackHolder = (CallbackHolder) this.target;
        Object obj;
        Object next;
        do {
            obj = CallbackHolder.valueUpdater.get(callbackHolder);
            next = UnsetMarker.INSTANCE;
            if (obj == next) {
                obj = null;
            }
            PrioritizedCallback prioritizedCallback2 = (PrioritizedCallback) obj;
            boolean z = prioritizedCallback2 instanceof ImmediateCallback;
            if (z || ObjectUtils.areEqual(prioritizedCallback2, ThreadDefaults.INITIAL)) {
                prioritizedCallback2 = prioritizedCallback;
            } else if (!(prioritizedCallback2 instanceof DeferredCallback)) {
                if (!(prioritizedCallback2 instanceof ScheduledCallback)) {
                    throw new androidx.fragment.app.q_2();
                }
            } else if (prioritizedCallback.priority > prioritizedCallback2.priority) {
                prioritizedCallback2 = prioritizedCallback;
            }
            // The holder stores `UnsetMarker` rather than null, so the expected value is mapped
            // back to the marker. The new value also falls back to the marker when nothing was
            // chosen.
            if (obj == null) {
                obj = next;
            }
            if (prioritizedCallback2 != null) {
                next = prioritizedCallback2;
            }
        } while (!callbackHolder.compareAndSet(obj, next));
    }

    @Override
    public String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void onStatus(int i) {
    }

    @Override
    public ContentInfoCompat build() {
        // Builds the platform `ContentInfo` from the builder target and wraps it for the compat
        // type.
        return new ContentInfoCompat(new ContentInfoWrapper(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void close() {
        // Gives the client back to the content resolver; a null client, left when no provider
        // matched, is skipped.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) CompatUtils.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", with the values of `strArr2` as its
            // arguments. A RemoteException returns null, the same as a missing client, so callers
            // cannot tell the two cases apart.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public int getEndAfterPadding() {
        LayoutManager linearLayoutManager = (LayoutManager) this.target;
        // The end limit of the laid-out area: a height of 800 with bottom padding 16 gives 784.
        return linearLayoutManager.height - linearLayoutManager.getPaddingBottom();
    }

    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // The top edge minus the decoration inset and the top margin: top 100, inset 8 and margin
        // 4 give 88.
        return view.getTop() - ((LayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
    }

    @Override
    public void onCheckedChanged(int checkedId) {
        switch (kind) {
            case 0: {
                RPLIEAActivity rPLIEAActivity = (RPLIEAActivity) this.target;
                switch (checkedId) {
                    case R.id.chipReportMonth:
                        // Clearing first keeps exactly one table in the container and avoids
                        // adding a child that already has a parent, which Android rejects with an
                        // IllegalStateException.
                        rPLIEAActivity.reportLayout.removeAllViews();
                        rPLIEAActivity.reportLayout.addView(rPLIEAActivity.reportTableB);
                        break;
                    case R.id.chipReportYear:
                        rPLIEAActivity.reportLayout.removeAllViews();
                        rPLIEAActivity.reportLayout.addView(rPLIEAActivity.reportTableA);
                        break;
                    default:
                        // An id matching neither chip re-checks the year chip instead of changing
                        // the shown table.
                        rPLIEAActivity.reportYearChip.setChecked(true);
                        break;
                }
                return;
            }
            default: {
                RPLIGPActivity rPLIGPActivity = (RPLIGPActivity) this.target;
                switch (checkedId) {
                    case R.id.chipGraphPercentage:
                        rPLIGPActivity.graphLayout.removeAllViews();
                        rPLIGPActivity.graphLayout.addView(rPLIGPActivity.infoContentLayout);
                        break;
                    case R.id.chipGraphTrend:
                        rPLIGPActivity.graphLayout.removeAllViews();
                        rPLIGPActivity.graphLayout.addView(rPLIGPActivity.infoContainer);
                        break;
                    default:
                        // Unknown ids fall back to the percentage chip in the same way as on the
                        // RPLIEA screen.
                        rPLIGPActivity.graphPercentageChip.setChecked(true);
                        break;
                }
                return;
            }
        }
    }

    @Override
    public Object get() {
        // A new factory is built on every call, from the context supplied by the provider, the
        // schema version constant and the fixed name.
        Context context = (Context) ((ContextProvider) this.target).get();
        Integer valueOf = Integer.valueOf(TransportFactory.SCHEMA_VERSION);
        return new TransportFactory(valueOf, context, "com.google.android.datatransport.events");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) CompatUtils.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) CompatUtils.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onChipsChecked(ChipGroup chipGroup, ArrayList arrayList) {
        UPSActivity uPSActivity = (UPSActivity) this.target;
        // An empty selection re-checks the percentage chip. Otherwise only the first checked id
        // counts, and an id matching neither chip leaves the graph unchanged.
        if (arrayList.size() == 0) {
            uPSActivity.percentageChip.setChecked(true);
            return;
        }
        int intValue = ((Integer) arrayList.get(0)).intValue();
        if (uPSActivity.percentageChip.getId() == intValue) {
            uPSActivity.graphLayout.removeAllViews();
            uPSActivity.graphLayout.addView(uPSActivity.graphContentLayout);
        } else if (uPSActivity.trendChip.getId() == intValue) {
            uPSActivity.graphLayout.removeAllViews();
            uPSActivity.graphLayout.addView(uPSActivity.infoContentLayout);
        }
    }

    @Override
    public void onSelected(int menuItemId) {
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void scheduleNext(MessageToken token, ResultSink result) {
        DispatchEntry dispatchEntry;
        Dispatcher dispatcher = (Dispatcher) this.target;
        Handler handler = dispatcher.handler;
        // A null token removes every pending callback and message on the handler, not only those
        // for this token.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = dispatcher.entries;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (token == ((DispatchEntry) arrayList.get(i)).token) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // The entry after the match is passed on, or null when the match is the last entry.
        int i2 = i + 1;
        if (i2 < arrayList.size()) {
            dispatchEntry = (DispatchEntry) arrayList.get(i2);
        } else {
            dispatchEntry = null;
        }
        // Runs 200 ms from now on the uptime clock, so deep sleep does not count toward the delay.
        // Posting with `token` lets `cancelPending` remove it later.
        handler.postAtTime(new DeferredDispatch(this, dispatchEntry, result, token, 13, false), token, ((long) 200) + SystemClock.uptimeMillis());
    }

    @Override
    public void onInstallResult(int i, Object obj) {
        String str;
        // Codes without a name, 9 included, log an empty message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 log at error level, with `obj` as the Throwable; every code,
        // including unknown ones, is still stored as the receiver's result code.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Removes only the callbacks posted with this token, unlike `scheduleNext`, which clears
     * everything first.
     */
    @Override
    public void cancelPending(MessageToken token, MenuItem menuItem) {
        ((Dispatcher) this.target).handler.removeCallbacksAndMessages(token);
    }

    @Override
    public View getViewAt(int i) {
        return ((LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public int getChildCount() {
        return ((LayoutManager) this.target).getChildCount();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        fr1.v(builder, uri);
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // The bottom edge plus the decoration inset and the bottom margin: bottom 200, inset 8 and
        // margin 4 give 212.
        return view.getBottom() + ((LayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public void recordEvent(int i, long j, String str) {
        // Same elapsed-time rule as `recordDuration`, logged as an event with `str` attached.
        long currentTimeMillis = System.currentTimeMillis() - j;
        ((MetricsLogger) this.target).recorder.recordEvent(i, currentTimeMillis, null, null, str);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        fr1.w(builder, bundle);
    }

    @Override
    public void onScroll(int position, float positionOffset) {
    }

    @Override
    public void setFlags(int i) {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        fr1.u(builder, i);
    }

    /**
     * `NoDelay` is returned as it is. Any other backoff is wrapped with the target's delay
     * negated; a delay of 500 becomes an offset of -500.
     */
    public Backoff negateDelay(Backoff backoff) {
        if (backoff instanceof NoDelay) {
            return backoff;
        }
        return new DelayWithOffset(-((DelayProvider) this.target).getDelay(), backoff);
    }

    /**
     * `commit` writes synchronously on the calling thread; its success flag is ignored.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Command 1 adds, 2 removes, 4 updates and 8 moves. For a move, `positionStart` and
     * `itemCount` are passed as they are to `onItemsMoved`, and any other command is ignored.
     */
    public void dispatchUpdate(UpdateOp op) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i = op.cmd;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i == 8) {
                        recyclerView.H.onItemsMoved(op.positionStart, op.itemCount);
                        return;
                    }
                    return;
                }
                recyclerView.H.onItemsUpdated(op.positionStart, op.itemCount);
                return;
            }
            recyclerView.H.onItemsRemoved(op.positionStart, op.itemCount);
            return;
        }
        recyclerView.H.onItemsAdded(op.positionStart, op.itemCount);
    }

    public ViewHolder findViewHolderForPosition(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i4 = recyclerView.z.getUnfilteredChildCount();
        ViewHolder viewHolder = null;
        for (int i5 = 0; i5 < i4; i5++) {
            ViewHolder holder = RecyclerView.I(recyclerView.z.getUnfilteredChildAt(i5));
            if (holder != null && !holder.isRemoved() && holder.position == i) {
                ChildHelper childHelper = recyclerView.z;
                View view = holder.itemView;
                if (!((ArrayList) childHelper.hiddenViews).contains(view)) {
                    viewHolder = holder;
                    break;
                }
                // a hidden match is kept only until a visible one turns up
                viewHolder = holder;
            }
        }
        // A match whose view is hidden is dropped here, so the result is a non-removed holder at
        // position i with a visible view, or null.
        if (viewHolder != null) {
            ChildHelper childHelper2 = recyclerView.z;
            View view2 = viewHolder.itemView;
            if (!((ArrayList) childHelper2.hiddenViews).contains(view2)) {
                return viewHolder;
            }
        }
        return null;
    }

    public PrioritizedCallback getCurrentValue() {
        CallbackHolder callbackHolder = (CallbackHolder) this.target;
        Object obj = CallbackHolder.valueUpdater.get(callbackHolder);
        // The holder's unset marker is reported as null to callers.
        if (obj == UnsetMarker.INSTANCE) {
            obj = null;
        }
        return (PrioritizedCallback) obj;
    }
}
