/*
 * Declares two injection entry points on one component type, accepting a LikesListFragment and a
 * StatisticDetailsFragment from the statistic package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.preferences.LikesListFragment;
import com.talnetro.android_app.presentation.view.statistic.StatisticDetailsFragment;

/**
 * Returned by createLikesComponent.
 */
public interface LikesComponent {
    void injectLikesListFragment(LikesListFragment likesListFragment);

    void injectStatisticDetailsFragment(StatisticDetailsFragment statisticDetailsFragment);
}
