/*
 * Extends the base conflict view with calls to mark a target as conflicting or resolved and to
 * show a target's likes paired with their users.
 */
package com.talnetro.android_app.presentation.view.conflicts;

import androidx.core.util.Pair;

import com.talnetro.android_app.presentation.model.preferences.LikeWithUser;

import java.util.List;

public interface ConflictEmbargoView<ContentView, Tarrget, Error> extends ConflictBaseView<ContentView, Tarrget, Error> {
    void showTargetConflict(Tarrget target);

    void showTargetResolved(Tarrget target);

    void showLikesWithUsers(Pair<Tarrget, List<LikeWithUser>> pair);
}
