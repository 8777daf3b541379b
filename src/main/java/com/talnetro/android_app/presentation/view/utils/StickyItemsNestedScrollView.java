/*
 * On every scroll change, each direct child of the single content group whose tag equals "sticky"
 * is moved down by however far the scroll position has passed its top.
 */
package com.talnetro.android_app.presentation.view.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose content views tagged "sticky" stay pinned to its top once scrolled past.
 */
public class StickyItemsNestedScrollView extends NestedScrollView {
    private static final String STICKY_TAG = "sticky";

    public StickyItemsNestedScrollView(Context context) {
        super(context);
    }

    public StickyItemsNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content that is missing or not a ViewGroup is left alone, and deeper descendants are
        // never checked.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return;
        ViewGroup content = (ViewGroup) getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (STICKY_TAG.equals(child.getTag())) {
                // Child top 300 at scroll 450 moves down 150, to the visible top; at scroll 200
                // max(0, -100) gives 0, so it stays in place.
                child.setTranslationY(Math.max(0, t - child.getTop()));
            }
        }
    }
}
