/*
 * Scroll and selection callbacks are forwarded to the tabs. The last two scroll states are
 * recorded so that the indicator follows only a user drag or the settle after it. Every callback
 * does nothing once the TabLayout has been collected.
 */
package com.talnetro.android_app.presentation.view.utils;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Keeps a weakly referenced TabLayout in sync with the pages of a ViewPager.
 */
public class FixedOnPageChangedListener implements ViewPager.OnPageChangeListener {

  private final WeakReference<TabLayout> tabLayoutRef;
  private int previousScrollState;
  private int scrollState;

  public FixedOnPageChangedListener(TabLayout tabLayout) {
    tabLayoutRef = new WeakReference<>(tabLayout);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    TabLayout tabLayout = tabLayoutRef.get();
    if (tabLayout != null) {
      // A settle that did not follow a drag, as after a programmatic page change, scrolls the tab
      // strip without moving the indicator.
      boolean updateIndicator = scrollState == ViewPager.SCROLL_STATE_DRAGGING
          || (scrollState == ViewPager.SCROLL_STATE_SETTLING && previousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
      tabLayout.setScrollPosition(position, positionOffset, updateIndicator);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Shifting the old state first keeps the latest two states for onPageScrolled.
    previousScrollState = scrollState;
    scrollState = state;
  }

  @Override
  public void onPageSelected(int position) {
    final TabLayout tabLayout = tabLayoutRef.get();
    if (tabLayout != null) {
      tabLayout.getTabAt(position).select();
    }
  }
}
