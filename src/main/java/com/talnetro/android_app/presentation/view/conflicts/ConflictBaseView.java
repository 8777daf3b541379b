/*
 * Declares the view contract shared by conflict screens, extending MvpViewLUE with calls to show a
 * target and the order rows it affects, paired.
 */
package com.talnetro.android_app.presentation.view.conflicts;

import androidx.core.util.Pair;

import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface ConflictBaseView<ContentView, Target, Error> extends MvpViewLUE<ContentView, Error> {

    void showTarget(Target target);

    void showAffectedRows(Pair<Target, DAffectedOrderRowsBundle> pair);
}
