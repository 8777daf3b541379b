/*
 * Loads the details bundle for one TCargoBoxWithoutRef, keyed by its awbId. The request runs on
 * the io scheduler and delivers on the main one. A failure is logged and reported as
 * setError(true). box is mutable, so setBox can switch the presenter to another box and reload at
 * once.
 */
package com.talnetro.android_app.presentation.presenter.documents.coordination.cargo

import android.annotation.SuppressLint
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRef
import com.talnetro.android_app.domain.model.documents.DCargoBoxWithoutRefDetailsBundle
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.common.MvpViewLUE
import timber.log.Timber
import java.util.Date

class CoordinationWRDetailsPresenter(
    private val documentsService: DocumentsService,
    private val schedulers: RxSchedulers,
    private var box: TCargoBoxWithoutRef,
    private val date: Date
    ) : MvpPresenterLUE<DCargoBoxWithoutRefDetailsBundle, Boolean, MvpViewLUE<DCargoBoxWithoutRefDetailsBundle, Boolean>>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        val bundleFlowable = documentsService
            .fetchCargoBoxWithoutRef(box.awbId)
            .subscribeOn(schedulers.ioThread())
            .observeOn(schedulers.mainThread())

            bundleFlowable.subscribe({
                setContent(it)
            }) {
                Timber.e(it,"Error while getting cargo box details")
                setError(true)
            }
        }

    /**
     * The box must be assigned before reloadContent, because reloadContent reads this.box.awbId.
     */
    fun setBox(box: TCargoBoxWithoutRef) {
        this.box = box
        reloadContent()
    }

}
