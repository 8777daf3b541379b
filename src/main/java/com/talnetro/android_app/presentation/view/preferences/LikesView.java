/*
 * Contract for the likes screen: a loading signal, the loaded likes paired with flower details,
 * and API errors. Conflict callbacks come from ConflictLikeView, typed by a sorts catalog and user
 * list pair, BaseLike and Boolean.
 */
package com.talnetro.android_app.presentation.view.preferences;

import androidx.core.util.Pair;

import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails;
import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DSortsCatalog;
import com.talnetro.android_app.presentation.model.preferences.BaseLike;
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView;

import java.util.List;

public interface LikesView extends ConflictLikeView<Pair<DSortsCatalog, List<TUser>>, BaseLike, Boolean> {
    void onLikesLoading();

    void onLikesLoaded(Pair<List<BaseLike>, TFlowerDetails> data);

    void onError(TApiError error);
}
