/*
 * Holds per-child layout settings for a CoordinatorLayout: gravity, anchor, keyline, inset edges,
 * blocked flags and an optional Behavior. The attribute constructor reads these from XML and
 * creates the Behavior named there by reflection, caching constructors per thread. The copy
 * constructors carry over only what the framework superclass copies. isBlocking picks one of the
 * two blocked flags by type.
 */
package view.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import coordinator.CoordinatorLayout;

import diagnostics.Reporter;

import res.Styleables;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams
  extends ViewGroup.MarginLayoutParams
{
  public int keyline;
  public boolean dodgeBlocked;
  public int anchorId;
  public View anchorDirectChild;
  public boolean touchBlocked;
  public int insetEdge;
  /**
   * Final, so every constructor allocates its own Rect.
   */
  public final Rect lastChildRect;
  public View anchorView;
  public int childLeft;
  public int childTop;
  public Behavior behavior;
  /**
   * True whenever the XML supplies the behavior attribute, even if its value is empty and no
   * Behavior gets built.
   */
  public boolean behaviorResolved = false;
  public int gravity;
  public int anchorGravity;
  public int dodgeInsetEdges;
  public boolean nestedBlocked;
  
  public LayoutParams()
  {
    // -2 is WRAP_CONTENT for both width and height. The custom defaults below are the same
    // fallbacks the attribute constructor uses when an attribute is missing.
    super(-2, -2);
    gravity = 0;
    anchorGravity = 0;
    keyline = -1;
    anchorId = -1;
    dodgeInsetEdges = 0;
    insetEdge = 0;
    lastChildRect = new Rect();
  }
  
  public LayoutParams(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    gravity = 0;
    anchorGravity = 0;
    keyline = -1;
    anchorId = -1;
    dodgeInsetEdges = 0;
    insetEdge = 0;
    lastChildRect = new Rect();
    // Indices into Styleables.LAYOUT: 0 gravity, 1 anchor id, 2 anchor gravity, 3 behavior class
    // name, 4 inset edge, 5 dodge inset edges, 6 keyline.
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, Styleables.LAYOUT);
    gravity = localTypedArray.getInteger(0, 0);
    anchorId = localTypedArray.getResourceId(1, -1);
    anchorGravity = localTypedArray.getInteger(2, 0);
    keyline = localTypedArray.getInteger(6, -1);
    dodgeInsetEdges = localTypedArray.getInt(5, 0);
    insetEdge = localTypedArray.getInt(4, 0);
    behaviorResolved = localTypedArray.hasValue(3);
    if (behaviorResolved) {
      String localString = localTypedArray.getString(3);
      String localPackageName = CoordinatorLayout.O;
      boolean empty = TextUtils.isEmpty(localString);
      Behavior localBehavior = null;
      if (!empty) {
        // resolve relative and bare class names before loading the behavior
        if (localString.startsWith(".")) {
          // Example: ".Foo" in package org.example becomes "org.example.Foo". A bare "Foo" gets
          // CoordinatorLayout.O plus a dot in front when O is non-empty. A name with a dot
          // anywhere other than the start is used unchanged.
          localString = paramContext.getPackageName() + localString;
        } else if (localString.indexOf('.') < 0) {
          String localWidgetPackage = CoordinatorLayout.O;
          if (!TextUtils.isEmpty(localWidgetPackage)) {
            localString = localWidgetPackage + "." + localString;
          }
        }
        try {
          // The map lives in a ThreadLocal, so each thread fills its own name-to-constructor cache
          // and no map is shared across threads; a thread's first lookup creates its map.
          ThreadLocal localThreadLocal = CoordinatorLayout.Q;
          Map localMap = (Map) localThreadLocal.get();
          if (localMap == null) {
            localMap = new HashMap();
            localThreadLocal.set(localMap);
          }
          Constructor localConstructor = (Constructor) localMap.get(localString);
          if (localConstructor == null) {
            // The class is loaded through the context's class loader without running its static
            // initializers, then cached under the resolved name so later inflations skip the
            // reflective lookup.
            localConstructor = Class.forName(localString, false, paramContext.getClassLoader()).getConstructor(CoordinatorLayout.P);
            localConstructor.setAccessible(true);
            localMap.put(localString, localConstructor);
          }
          localBehavior = (Behavior) localConstructor.newInstance(paramContext, paramAttributeSet);
        } catch (Exception localException) {
          // Any reflective failure, such as a missing class, a missing constructor or an exception
          // thrown by the constructor, is passed to Reporter.rethrow together with the resolved
          // name.
          Reporter.rethrow("Could not inflate Behavior subclass ".concat(localString), localException);
          throw null;
        }
      }
      behavior = localBehavior;
    }
    // Recycled once all attribute reads are done; a TypedArray must not be read after recycle.
    localTypedArray.recycle();
    Behavior localResolved = behavior;
    if (localResolved != null) {
      // attach gets the fully built params and runs only when a Behavior was created here.
      localResolved.attach(this);
    }
  }
  
  /**
   * Only the superclass copies fields from the source. Gravity, anchor, keyline, inset, blocked
   * and behavior fields start at their defaults rather than being copied.
   */
  public LayoutParams(LayoutParams paramLayoutParams)
  {
    super(paramLayoutParams);
    gravity = 0;
    anchorGravity = 0;
    keyline = -1;
    anchorId = -1;
    dodgeInsetEdges = 0;
    insetEdge = 0;
    lastChildRect = new Rect();
  }
  
  /**
   * Copies width and height only; margins start at zero.
   */
  public LayoutParams(ViewGroup.LayoutParams paramLayoutParams)
  {
    super(paramLayoutParams);
    gravity = 0;
    anchorGravity = 0;
    keyline = -1;
    anchorId = -1;
    dodgeInsetEdges = 0;
    insetEdge = 0;
    lastChildRect = new Rect();
  }
  
  /**
   * Copies width, height and margins.
   */
  public LayoutParams(ViewGroup.MarginLayoutParams paramMarginLayoutParams)
  {
    super(paramMarginLayoutParams);
    gravity = 0;
    anchorGravity = 0;
    keyline = -1;
    anchorId = -1;
    dodgeInsetEdges = 0;
    insetEdge = 0;
    lastChildRect = new Rect();
  }
  
  /**
   * Type 0 returns touchBlocked and type 1 returns nestedBlocked; any other type returns false.
   */
  public final boolean isBlocking(int paramInt)
  {
    if (paramInt != 0)
    {
      if (paramInt != 1) {
        return false;
      }
      return nestedBlocked;
    }
    return touchBlocked;
  }
}
