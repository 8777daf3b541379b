/*
 * Single injection entry point that fills a StatisticFragment's dependencies from the component's
 * implementation.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.statistic.StatisticFragment;

/**
 * Returned by createStatisticComponent.
 */
public interface StatisticComponent {
    void injectStatisticFragment(StatisticFragment statisticFragment);
}
