/*
 * Assigns the given CurrentUser straight into the currentUser field of a StatisticDetailsFragment
 * instance.
 */
package com.talnetro.android_app.presentation.view.statistic;

import com.talnetro.android_app.CurrentUser;

public final class StatisticDetailsFragment_MembersInjector {
  public static void injectCurrentUser(StatisticDetailsFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
