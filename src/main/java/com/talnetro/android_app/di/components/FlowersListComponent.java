/*
 * Returned by ApplicationComponent.createFlowersListComponent; its one method injects
 * FlowersListFragment.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.flowers.FlowersListFragment;

public interface FlowersListComponent {
    void injectFlowersListFragment(FlowersListFragment flowersListFragment);
}
