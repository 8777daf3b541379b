/*
 * Lists the callbacks a like copy view takes on top of the conflict view: a coded error message,
 * an empty-selection hook and a finish signal.
 */
package com.talnetro.android_app.presentation.view.preferences;

import androidx.annotation.Nullable;

import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.model.preferences.CopyPreferenceError;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView;

import java.util.List;

/**
 * The type arguments match showContent(List<TUser>), the BaseLike callbacks and showError(Void).
 */
public interface LikeCopyView extends ConflictLikeView<List<TUser>, BaseLike, Void> {
	/**
	 * A null error is allowed.
	 */
	void showError(@Nullable CopyPreferenceError error);
	void onEmptySelection();
	void onDoneClicked();
}
