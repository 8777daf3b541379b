/*
 * Shared-element transition that animates a view's bounds and its transform at the same time as
 * one TransitionSet.
 */
package com.talnetro.android_app.presentation.view.flowers;

import android.annotation.TargetApi;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

@TargetApi(21)
public class DefaultSharedTransition extends TransitionSet {

    public DefaultSharedTransition() {
        initTransitions();
    }

    private void initTransitions() {
        // ORDERING_TOGETHER starts both child transitions at once instead of one after the other.
        setOrdering(TransitionSet.ORDERING_TOGETHER);
        addTransition(new ChangeBounds()).
                addTransition(new ChangeTransform());
    }
}
