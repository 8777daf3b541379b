/*
 * Extends the base conflict view for like conflicts: mark a target conflicting or resolved, show a
 * list of targets, the empty and no-conflict states, plain embargoes, and one target's embargoes
 * paired with users.
 */
package com.talnetro.android_app.presentation.view.conflicts;

import androidx.core.util.Pair;

import com.talnetro.android_app.presentation.model.preferences.Embargo;
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser;

import java.util.List;

public interface ConflictLikeView<ContentView, Target, Error> extends ConflictBaseView<ContentView, Target, Error> {

    void showTargetConflict(Target target);

    void showTargetResolved(Target target);

    void showTargets(List<? extends Target> targets);

    void showEmpty();

    void showNoConflicts();

    void showEmbargoes(List<? extends Embargo> embargoes);

    void showEmbargoesWithUsers(Pair<Target, List<EmbargoWithUser>> pair);
}
