package com.talnetro.android_app.start;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user of a small phone meets on a screen: each control that shows (a clickable view, a field,
 * a switch, a spinner, a text with words) has a size, lies on the screen, is not under a bar and is the
 * view that a touch at its middle reaches; no two texts lie on top of each other. Views in a scrolling list or
 * page are checked in it, and the list or page itself is not under a bar.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    /** The faults of the window that holds the given view, one line each. */
    public static List<String> faults(View anyView) {
        View root = anyView.getRootView();
        List<String> faults = new ArrayList<>();
        Rect screen = new Rect();
        root.getGlobalVisibleRect(screen);
        List<View> bars = new ArrayList<>();
        collectBars(root, bars);
        List<View> shown = new ArrayList<>();
        check(root, root, screen, bars, false, faults, shown);
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                View a = shown.get(i), b = shown.get(j);
                if (a instanceof TextView && b instanceof TextView && !related(a, b) && overlap(a, b)) {
                    faults.add("on top of each other: " + describe(a) + " / " + describe(b));
                }
            }
        }
        return faults;
    }

    private static void collectBars(View view, List<View> bars) {
        if (!view.isShown()) return;
        if (view instanceof BottomNavigationView || view instanceof androidx.appcompat.widget.Toolbar) {
            bars.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectBars(group.getChildAt(i), bars);
        }
    }

    private static void check(View root, View view, Rect screen, List<View> bars, boolean scrolled, List<String> faults,
            List<View> shown) {
        if (!view.isShown()) return;
        if (isControl(view)) {
            Rect r = rect(view);
            if (view.getWidth() > 0 && view.getHeight() > 0) shown.add(view);
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                faults.add("0 px: " + describe(view));
            } else if (!scrolled && !screen.contains(r.centerX(), r.centerY())) {
                faults.add("off the screen " + r.toShortString() + ": " + describe(view));
            } else if (!scrolled) {
                underBar(view, new Rect(r.centerX(), r.centerY(), r.centerX() + 1, r.centerY() + 1), bars, faults);
                View hit = hit(root, r.centerX(), r.centerY());
                if (hit != null && !related(hit, view) && view.isClickable()) {
                    faults.add("covered by " + describe(hit) + ": " + describe(view));
                }
            }
            if (view instanceof TextView && !(view instanceof EditText) && view.isClickable()
                    && ((TextView) view).getText().toString().trim().isEmpty()
                    && ((TextView) view).getCompoundDrawables()[0] == null && view.getBackground() == null) {
                faults.add("no word: " + describe(view));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (!scrolled && isScrolling(view)) underBar(view, rect(view), bars, faults);
            boolean inner = scrolled || isScrolling(view);
            for (int i = 0; i < group.getChildCount(); i++) check(root, group.getChildAt(i), screen, bars, inner, faults, shown);
        }
    }

    /** Whether the shown parts of two views share a quarter of the smaller one: a line's edge may touch the next. */
    private static boolean overlap(View a, View b) {
        Rect ra = new Rect(), rb = new Rect();
        if (!a.getGlobalVisibleRect(ra) || !b.getGlobalVisibleRect(rb) || !ra.intersect(rb)) return false;
        return ra.width() * ra.height() * 4 >= Math.min(a.getWidth() * a.getHeight(), b.getWidth() * b.getHeight());
    }

    private static boolean isScrolling(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof ViewPager;
    }

    /** A fault when the given part of the view lies on a bar that doesn't hold the view. */
    private static void underBar(View view, Rect part, List<View> bars, List<String> faults) {
        for (View bar : bars) {
            if (!isAncestor(bar, view) && Rect.intersects(rect(bar), part)) faults.add("under a bar: " + describe(view));
        }
    }

    static boolean isControl(View view) {
        if (view instanceof EditText || view instanceof CompoundButton || view instanceof Spinner) return true;
        if (view instanceof TextView) return ((TextView) view).getText().toString().trim().length() > 0 || view.isClickable();
        return view.isClickable() && (view instanceof ImageView || !(view instanceof ViewGroup) || view.hasOnClickListeners());
    }

    private static boolean related(View a, View b) {
        return isAncestor(a, b) || isAncestor(b, a);
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    /** The top clickable view under a point, as the touch dispatch picks it (last drawn child first). */
    static View hit(View view, int x, int y) {
        if (!view.isShown() || !rect(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    public static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    public static String describe(View view) {
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
            // a generated id
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text + " " + rect(view).toShortString();
    }

    /** Touches the middle of the view as a finger would: the window's dispatch decides what it reaches. */
    public static void touch(View view) {
        Rect r = rect(view);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppDriver.idle();
    }
}
