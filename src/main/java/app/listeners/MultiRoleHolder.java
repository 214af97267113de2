/*
 * Combines unrelated callback roles in one class, where the int kind and the delegate object set
 * by the constructor decide which role an instance plays. Each method casts delegate to the type
 * its role expects, so calling a method on an instance built for another role fails. Only
 * onMenuItemSelected, onCheckedChanged and onMenuModeChange branch on kind. A Bundle-backed group
 * of methods reads message parameters: getRawParam resolves gcm.n. keys with a gcm.notification.
 * fallback, and the typed, localized and filtered readers build on it. The remaining methods
 * forward to a view, layout manager, latch, collector, WebView settings object or map held in
 * delegate.
 */
package app.listeners;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import m.ActionMenuHost;
import m.MenuHostToolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewSteps;

import com.google.android.gms.internal.ads.g;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.mz0;
import insets.InsetsToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissSteps;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLIGPActivity;
import com.rennorix.financeindia.ui.RPLIWLAActivity;

import d3.DurationRecorder;
import e1.SuspendingRunner;
import f.ToolbarWindowHost;
import f9.EventCollector;
import f9.EventPayload;
import f9.EventWrapper;
import errors.ErrorLog;
import k2.WorkData;
import inject.ContextProvider;
import menu.MenuCallback;
import menu.MessageToken;
import l0.HandlerFactory;
import l4.HandlerCallback;
import l5.CompletionEvent;
import l5.CountDownListener;
import l8.h_2;
import m.MenuItemClickHandler;
import m.ToolbarPresenter;
import o8.CoroutineSingletons;
import insets.InsetsListener;
import p0.ViewCompat;
import insets.InsetsSnapshot;
import p8.Continuation;
import q0.CheckedStateListener;
import s3.AdClientConfig;
import t0.ContentInfoApi25;
import app.recycler.LayoutManager;
import app.recycler.LayoutParams;
import v1.ScrollingHelper;
import x0.ProviderRequest;
import x0.ValueProvider;
import callbacks.FeatureProvider;
import z4.ContentInfoLegacy;
import d7.ProviderDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;

public class MultiRoleHolder implements FeatureProvider, DurationRecorder, CountDownListener, MenuCallback, InsetsListener, CheckedStateListener, ScrollingHelper, EventCollector, ValueProvider {
    public static MultiRoleHolder sInstance;
    // Selects which role this instance plays and how delegate is interpreted.
    public final int kind;
    /**
     * The role-specific target; its type depends on which constructor ran and on kind, and the
     * kind-only constructor leaves it null for kind 5.
     */
    public Object delegate;

    public MultiRoleHolder(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Builds delegate from kind alone: 6 makes a main-looper Handler, 10 a plain Object, 20 a
     * ConcurrentHashMap, 5 nothing, and any other value a HashMap of the kind putTypedArrays
     * fills.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                break;
            case 6:
                Looper mainLooper = Looper.getMainLooper();
                int i = Build.VERSION.SDK_INT;
                Handler handler = null;
                // From API 28 the async handler comes from HandlerFactory. On older releases the
                // three-argument Handler constructor is reached by reflection, with true passed as
                // the last argument.
                if (i >= 28) {
                    handler = HandlerFactory.createAsyncHandler(mainLooper);
                } else {
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                        handler = constructor.newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // A lookup, access or instantiation failure is only logged, which leaves
                        // handler null so the plain Handler below is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    } catch (InvocationTargetException e2) {
                        // InvocationTargetException means the constructor itself threw. Its cause
                        // is rethrown unchanged when unchecked and wrapped in a RuntimeException
                        // otherwise, so those errors do not fall through to the plain-Handler
                        // fallback.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                    if (handler == null) {
                        handler = new Handler(mainLooper);
                    }
                }
                this.delegate = handler;
                break;
            case 10:
                // This plain Object is the monitor that waitForLock synchronizes on.
                this.delegate = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
                break;
            case 20:
                this.delegate = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            default:
                this.delegate = new HashMap();
                return;
        }
    }

    public MultiRoleHolder(Bundle bundle) {
        this.kind = 14;
        // Because of the copy, later puts or removes on the caller's Bundle do not change what the
        // parameter readers see.
        this.delegate = new Bundle(bundle);
    }

    public MultiRoleHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 15;
        // API 25 and later get ContentInfoApi25, older releases get ContentInfoLegacy, and both
        // are built from the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new ContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.delegate = new ContentInfoLegacy(uri, clipDescription, uri2, 26);
        }
    }

    /**
     * A non-empty event.b is copied to ads.w before the switch, unless the flag read for kj.mc is
     * true; event.a alone picks the branch.
     */
    public void onOverlayEvent(mz0 event) {
        g ads = (g) this.delegate;
        int i = event.a;
        String str = event.b;
        if (!TextUtils.isEmpty(str)) {
            if (!((Boolean) AdClientConfig.instance.flagReader.read(kj.mc)).booleanValue()) {
                ads.w = str;
            }
        }
        switch (i) {
            default:
                return;
            // Each of these three codes forwards one fixed event name with an empty map. Codes not
            // listed do nothing beyond the optional copy above.
            case 8152:
                ads.f("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                ads.f("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                ads.f("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                // This code sets w and x to null and v to false.
                ads.w = null;
                ads.x = null;
                ads.v = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // The codes 8160, 8161 and 8162 share one event and pass the code as the error
                // value, so 8161 becomes error "8161".
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(i));
                ads.f("onLMDOverlayFailedToOpen", hashMap);
                return;
        }
    }

    /**
     * Only the exact string "1" counts, under either gcm.n.e or gcm.notification.e. Unlike
     * isTrueValue, "true" returns false here.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
            return true;
        }
        return false;
    }

    /**
     * Drops the six-character gcm.n. prefix for log text, so gcm.n.title becomes title;
     * gcm.notification. keys come back unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    @Override
    public boolean onMenuItemSelected(MessageToken messageToken, MenuItem item) {
        switch (this.kind) {
            case 8:
                // A null V makes the item count as unhandled.
                ToolbarPresenter toolbarPresenter = ((ActionMenuHost) this.delegate).V;
                if (toolbarPresenter == null) {
                    return false;
                }
                MenuHostToolbar toolbar = (MenuHostToolbar) ((ContentInfoWrapper) toolbarPresenter).delegate;
                // The CopyOnWriteArrayList iterator walks a snapshot, so entries added or removed
                // while one of them runs do not disturb the loop. The first entry whose o()
                // returns true ends the search with true.
                Iterator iterator = ((CopyOnWriteArrayList) toolbar.e0.x).iterator();
                while (iterator.hasNext()) {
                    if (((androidx.fragment.app.a0_2) iterator.next()).a.o()) {
                        return true;
                    }
                }
                // If no entry takes the item, it goes with 0 to the window callback behind g0, and
                // a null g0 gives false.
                MenuItemClickHandler clickHandler = toolbar.g0;
                return clickHandler != null
                        && ((ToolbarWindowHost) ((TargetHandler) clickHandler).target).windowCallback.onMenuItemSelected(0, item);
            // Every kind except 8 reports the item as unhandled.
            default:
                return false;
        }
    }

    /**
     * A key present as given always wins, and only a missing gcm.n. key is retried in its
     * gcm.notification. form. For example, with gcm.n.title absent and gcm.notification.title set,
     * the latter is read. If neither exists, the original key is read and getString returns null.
     */
    public String getRawParam(String str) {
        Bundle bundle = (Bundle) this.delegate;
        String str2 = str;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (!str.startsWith("gcm.n.")) {
                str2 = str;
            } else {
                str2 = str.replace("gcm.n.", "gcm.notification.");
            }
            if (!bundle.containsKey(str2)) {
                str2 = str;
            }
        }
        return bundle.getString(str2);
    }

    /**
     * True for "1" or "true" in any letter case, since Boolean.parseBoolean ignores case and gives
     * false for null; "yes" and "0" give false.
     */
    public boolean isTrueValue(String str) {
        String rawParam = getRawParam(str);
        return "1".equals(rawParam) || Boolean.parseBoolean(rawParam);
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot windowInsetsCompat) {
        InsetsToolbarLayout collapsingToolbarLayout = (InsetsToolbarLayout) this.delegate;
        InsetsSnapshot newInsets = windowInsetsCompat;
        // A layout that does not fit system windows stores null, so it keeps no insets, although
        // they are still consumed below.
        if (!collapsingToolbarLayout.getFitsSystemWindows()) {
            newInsets = null;
        }
        // Objects.equals accepts null on either side, and a relayout is requested only when the
        // stored insets change, so repeated identical insets cause no layout pass.
        if (!Objects.equals(collapsingToolbarLayout.c0, newInsets)) {
            collapsingToolbarLayout.c0 = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsCompat.impl.consumeSystemWindowInsets();
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = SwipeDismissSteps.swipeDirection(swipeDismissBehavior);
        int direction = 1;
        boolean towardsStart = true;
        // towardsStart is true when the swipe direction is 0 in RTL or 1 in LTR; any other value,
        // such as 2, keeps direction at +1.
        if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
            towardsStart = false;
        }
        if (towardsStart) {
            direction = -1;
        }
        WeakHashMap weakHashMap = ViewCompat.a;
        // The view is shifted sideways by its full width and made fully transparent, so a 300 px
        // wide view with direction -1 moves 300 px left.
        view.offsetLeftAndRight(direction * view.getWidth());
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public int getParentEnd() {
        LayoutManager layoutManager = (LayoutManager) this.delegate;
        // The right boundary for children: a 1080 px wide layout with 32 px right padding gives
        // 1048.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public int getChildStart(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // The outer left edge including the item decoration inset and the left margin: left 100,
        // decor 8 and margin 4 give 88.
        return (view.getLeft() - ((LayoutParams) view.getLayoutParams()).decorInsets.left) - layoutParams.leftMargin;
    }

    @Override
    public void onCheckedChanged(int i) {
        switch (this.kind) {
            case 0:
                RPLIGPActivity rPLIGPActivity = (RPLIGPActivity) this.delegate;
                // Kind 0 treats delegate as RPLIGPActivity: the month chip shows reportTableB and
                // the year chip shows reportTableA.
                if (i == R.id.chipReportMonth) {
                    rPLIGPActivity.reportLayout.removeAllViews();
                    rPLIGPActivity.reportLayout.addView(rPLIGPActivity.reportTableB);
                    return;
                } else if (i == R.id.chipReportYear) {
                    rPLIGPActivity.reportLayout.removeAllViews();
                    rPLIGPActivity.reportLayout.addView(rPLIGPActivity.reportTableA);
                    return;
                } else {
                    // Any other id re-checks the year chip, so that a chip ends up checked.
                    rPLIGPActivity.reportYearChip.setChecked(true);
                    return;
                }
            default:
                // Every kind other than 0 casts delegate to RPLIWLAActivity, and an unknown id
                // there re-checks the percentage chip.
                RPLIWLAActivity rPLIWLAActivity = (RPLIWLAActivity) this.delegate;
                switch (i) {
                    case R.id.chipGraphPercentage:
                        rPLIWLAActivity.graphLayout.removeAllViews();
                        rPLIWLAActivity.graphLayout.addView(rPLIWLAActivity.graphPercentageContainer);
                        return;
                    case R.id.chipGraphTrend:
                        rPLIWLAActivity.graphLayout.removeAllViews();
                        rPLIWLAActivity.graphLayout.addView(rPLIWLAActivity.graphTrendContainer);
                        return;
                    default:
                        rPLIWLAActivity.graphPercentageChip.setChecked(true);
                        return;
                }
        }
    }

    @Override
    public Object get() {
        // The context is fetched from the ContextProvider in delegate on each call.
        String packageName = ((Context) ((ContextProvider) this.delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null name is passed to ErrorLog.reportFailure, and null is returned only if that call
        // returns normally.
        ErrorLog.reportFailure("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public String getLocalizedParam(Resources resources, String str, String str2) {
        String[] args;
        // A literal value under the key wins. Otherwise, the key plus _loc_key names a string
        // resource looked up in package str.
        String rawParam = getRawParam(str2);
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam;
        }
        String rawParam2 = getRawParam(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(rawParam2)) {
            return null;
        }
        int identifier = resources.getIdentifier(rawParam2, "string", str);
        // getIdentifier returns 0 when no such resource exists, and that ends the lookup with
        // null.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        // Each element of the _loc_args array becomes a format argument through optString, so a
        // JSON number 5 becomes "5".
        JSONArray jsonArrayParam = getJsonArrayParam(str2.concat("_loc_args"));
        if (jsonArrayParam == null) {
            args = null;
        } else {
            int length = jsonArrayParam.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                args[i] = jsonArrayParam.optString(i);
            }
        }
        // With no args key, the resource text is used as is. An empty array still goes through
        // formatting, and a resource containing %s then throws MissingFormatArgumentException,
        // which gives null.
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Absent, empty and non-integer values all give null: "12" gives 12, while "12.5" or "abc"
     * give null after a warning.
     */
    public Integer getIntegerParam(String key) {
        String paramValue = getRawParam(key);
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return Integer.parseInt(paramValue);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + paramValue + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Parses the whole value as a JSON array, such as "[1,2]". An absent or empty value, or text
     * that is not an array such as "{}", gives null.
     */
    public JSONArray getJsonArrayParam(String key) {
        String paramValue = getRawParam(key);
        if (!TextUtils.isEmpty(paramValue)) {
            try {
                return new JSONArray(paramValue);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + paramValue + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Each completion lowers the latch by one, so a latch created with count n releases its
     * waiters after n completions.
     */
    @Override
    public void onComplete(CompletionEvent completionEvent) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public Object emit(EventPayload eventPayload, Continuation continuation) {
        // The payload is wrapped as EventWrapper(1, payload) for the collector held in delegate.
        Object result = ((SuspendingRunner) this.delegate).collect(new EventWrapper(1, eventPayload), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // is replaced with h_2.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : h_2.a;
    }

    /**
     * For kinds other than 8, listeners get s() only while the overflow menu is not showing.
     * The m0 handler is told either way.
     */
    @Override
    public void onMenuModeChange(MessageToken messageToken) {
        switch (this.kind) {
            case 8:
                // Kind 8 only forwards the token to the MenuCallback stored in Q when one is set,
                // and does nothing otherwise.
                MenuCallback menuCallback = ((ActionMenuHost) this.delegate).Q;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(messageToken);
                    return;
                }
                return;
            default:
                MenuHostToolbar toolbar = (MenuHostToolbar) this.delegate;
                if (!toolbar.isOverflowMenuShowing()) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.e0.x).iterator();
                    while (it.hasNext()) {
                        ((androidx.fragment.app.a0_2) it.next()).a.s();
                    }
                }
                MenuCallback uiEventHandler = toolbar.m0;
                if (uiEventHandler != null) {
                    uiEventHandler.onMenuModeChange(messageToken);
                    return;
                }
                return;
        }
    }

    /**
     * Returns a copy that keeps only keys starting with google.c.a. plus the key "from", dropping
     * all others; the held Bundle itself is unchanged.
     */
    public Bundle copyWithoutGoogleKeys() {
        Bundle bundle = new Bundle((Bundle) this.delegate);
        // Keys are read from the held Bundle while removals go to the copy, so the set being
        // iterated never changes.
        for (String str : ((Bundle) this.delegate).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public Object attach(ProviderRequest providerRequest) {
        return ((ProviderDelegate) this.delegate).handle(providerRequest);
    }

    /**
     * The empty synchronized block takes and at once releases the monitor of delegate. It returns
     * only after any thread holding that monitor leaves its block, and a null delegate throws
     * NullPointerException.
     */
    public void waitForLock() {
        synchronized (this.delegate) {
        }
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutManager) this.delegate).getChildAt(i);
    }

    @Override
    public int getParentStart() {
        // The left boundary for children is the left padding alone, matching getParentEnd's use of
        // the right padding.
        return ((LayoutManager) this.delegate).getPaddingLeft();
    }

    @Override
    public int getChildEnd(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // Mirror of getChildStart: the right edge plus the decor right inset plus the right
        // margin, so right 400, decor 8 and margin 4 give 412.
        return (view.getRight() + ((LayoutParams) view.getLayoutParams()).decorInsets.right) + layoutParams.rightMargin;
    }

    // Stores supported values, boxing primitive arrays; stops at the first unsupported type.
    public void putTypedArrays(HashMap map) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is stored as null rather than rejected.
            if (value == null) {
                ((HashMap) this.delegate).put(str, null);
            } else {
                Class<?> cls = value.getClass();
                // Boxed scalars, String and their object-array forms are stored as they are; only
                // the six primitive array types below are converted.
                if (cls != Boolean.class && cls != Byte.class && cls != Integer.class && cls != Long.class && cls != Float.class && cls != Double.class && cls != String.class && cls != Boolean[].class && cls != Byte[].class && cls != Integer[].class && cls != Long[].class && cls != Float[].class && cls != Double[].class && cls != String[].class) {
                    if (cls == boolean[].class) {
                        boolean[] booleans = (boolean[]) value;
                        String tag = WorkData.TAG;
                        // The boxed array keeps length and order, so boolean[]{true, false} is
                        // stored as Boolean[]{true, false}.
                        Boolean[] boxed = new Boolean[booleans.length];
                        for (int i = 0; i < booleans.length; i++) {
                            boxed[i] = booleans[i];
                        }
                        value = boxed;
                    } else if (cls == byte[].class) {
                        byte[] bytes = (byte[]) value;
                        String tag = WorkData.TAG;
                        Byte[] boxed = new Byte[bytes.length];
                        for (int i = 0; i < bytes.length; i++) {
                            boxed[i] = bytes[i];
                        }
                        value = boxed;
                    } else if (cls == int[].class) {
                        int[] ints = (int[]) value;
                        String tag = WorkData.TAG;
                        Integer[] boxed = new Integer[ints.length];
                        for (int i = 0; i < ints.length; i++) {
                            boxed[i] = ints[i];
                        }
                        value = boxed;
                    } else if (cls == long[].class) {
                        long[] longs = (long[]) value;
                        String tag = WorkData.TAG;
                        Long[] boxed = new Long[longs.length];
                        for (int i = 0; i < longs.length; i++) {
                            boxed[i] = longs[i];
                        }
                        value = boxed;
                    } else if (cls == float[].class) {
                        float[] floats = (float[]) value;
                        String tag = WorkData.TAG;
                        Float[] boxed = new Float[floats.length];
                        for (int i = 0; i < floats.length; i++) {
                            boxed[i] = floats[i];
                        }
                        value = boxed;
                    } else if (cls == double[].class) {
                        double[] doubles = (double[]) value;
                        String tag = WorkData.TAG;
                        Double[] boxed = new Double[doubles.length];
                        for (int i = 0; i < doubles.length; i++) {
                            boxed[i] = doubles[i];
                        }
                        value = boxed;
                    } else {
                        // Entries handled before this one stay in the map. HashMap iteration order
                        // is unspecified, so which entries were written before the stop is not
                        // fixed.
                        ErrorLog.reportJoinedFailure("Key ", str, " has invalid type ", cls);
                        return;
                    }
                }
                ((HashMap) this.delegate).put(str, value);
            }
        }
    }

    /**
     * removeViewAt runs even when no child is found at index. A found child is passed to
     * RecyclerView.dispatchChildDetached and has its animation cleared before removal.
     */
    public void removeChildAt(int index) {
        RecyclerView view = (RecyclerView) this.delegate;
        View childAt = view.getChildAt(index);
        if (childAt != null) {
            RecyclerViewSteps.dispatchChildDetached(view, childAt);
            childAt.clearAnimation();
        }
        view.removeViewAt(index);
    }

    /**
     * The mode int goes to setForceDark without any check, and this role needs delegate to be a
     * WebSettingsBoundaryInterface.
     */
    public void setForceDarkMode(int mode) {
        ((WebSettingsBoundaryInterface) this.delegate).setForceDark(mode);
    }
}
