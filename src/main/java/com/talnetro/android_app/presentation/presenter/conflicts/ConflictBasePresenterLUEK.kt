/*
 * Validates a preference target, asks PreferenceService for the order rows it would affect, and
 * routes the result to a conflict view via a shared result bundle. Callbacks join the bundle in
 * onViewAttached and leave it in onViewDetached. loadAffectedOrderRows feeds it an in-progress
 * signal, then either the loaded pair or the target item as the error value.
 */
package com.talnetro.android_app.presentation.presenter.conflicts

import androidx.core.util.Pair
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle
import com.talnetro.android_app.domain.service.PreferenceService
import com.talnetro.android_app.presentation.common.ActionWithResultPerformingBundle
import com.talnetro.android_app.presentation.common.MvpPresenterLUEK
import com.talnetro.android_app.presentation.view.conflicts.ConflictBaseView
import com.talnetro.android_app.presentation.view.preferences.PreferenceInfo
import io.reactivex.Flowable
import timber.log.Timber

abstract class ConflictBasePresenterLUEK<Content, Targget : Any, Error, Key, View : ConflictBaseView<Content, Targget, Error>>(
    private val preferenceService: PreferenceService,
    private val schedulers: RxSchedulers) :
    MvpPresenterLUEK<Content, Error, Key, View>() {

    /**
     * Success carries the target together with its affected rows, and failure carries only the
     * target.
     */
    private val resultBundle = ActionWithResultPerformingBundle<Pair<Targget, DAffectedOrderRowsBundle>, Targget>()

    override fun onViewAttached() {
        super.onViewAttached()
        // The first callback shows affected rows, the second shows the target, and the third is
        // empty.
        resultBundle.attach({
            view.showAffectedRows(it)
        }, {
            view.showTarget(it)
        }, {})
    }

    override fun onViewDetached() {
        super.onViewDetached()
        resultBundle.detach()
    }

    fun loadAffectedOrderRows(prefChosenObjectId: Int?, prefChosenObjectIds: List<Int>?, preferenceInfo: PreferenceInfo<Targget>, notValidValue: (Targget) -> Boolean) {

        // An invalid target skips the in-progress signal and the service call entirely.
        if (notValidValue(preferenceInfo.item)) {
            resultBundle.notifyError(preferenceInfo.item)
            return
        }
        resultBundle.notifyInProgress()


        // Example: ids null with id 7 takes the single-id load. Ids [3, 4] take the list load
        // whatever the id is. Both null still go to the list load, passing null.
        val affectedRowsDataFlowable: Flowable<Pair<Targget, DAffectedOrderRowsBundle>>

        // A single id is used only when no id list is given
        if (prefChosenObjectIds == null && prefChosenObjectId != null)
            affectedRowsDataFlowable = preferenceService.loadAffectedOrderRows(prefChosenObjectId, preferenceInfo)
        else
            affectedRowsDataFlowable = preferenceService.loadAffectedOrderRowsForIds(prefChosenObjectIds, preferenceInfo)

        // Loading runs on the io scheduler, and results reach the bundle on the main thread.
        affectedRowsDataFlowable
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())

                .subscribe({ pair ->
                    Timber.d("DAffectedOrderRowsBundle successfully loaded")
                    resultBundle.notifySuccess(pair)
                }, { e ->
                    Timber.e(e, "Error while loading DAffectedOrderRowsBundle")
                    // On failure the bundle gets the original target, while the exception itself
                    // is only logged.
                    resultBundle.notifyError(preferenceInfo.item)
                })
    }
}
