/*
 * Holds a customer id and constructs a RecordsPresenter from it and five caller-supplied
 * dependencies covering balance, documents, profile, schedulers and bundle mapping.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.domain.service.BalanceService
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.domain.service.ProfileService
import com.talnetro.android_app.presentation.mapper.BalanceBundleMapper
import com.talnetro.android_app.presentation.presenter.balance.RecordsPresenter

/**
 * customerId is forwarded unchanged; no range check is made here, so zero or negative values reach
 * the presenter.
 */
class RecordsModule(private val customerId: Int) {

    /**
     * Named arguments are used, so this list does not have to follow the presenter's parameter
     * order; rxSchedulers is passed under the name schedulers, and customerId is given last.
     */
    fun createRecordsPresenter(
        balanceService: BalanceService,
        documentsService: DocumentsService,
        profileService: ProfileService,
        rxSchedulers: RxSchedulers,
        balanceBundleMapper: BalanceBundleMapper
    ) = RecordsPresenter(
        balanceService = balanceService,
        documentsService = documentsService,
        profileService = profileService,
        schedulers = rxSchedulers,
        balanceBundleMapper = balanceBundleMapper,
        customerId = customerId
    )
}
