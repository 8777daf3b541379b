/*
 * Keeps a flower type, a special-mix sort and an optional plantation, and builds an
 * OrderAddSpecialMixRowSortsPresenter from them plus three supplied dependencies.
 */
package com.talnetro.android_app.di.modules

import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.data.network.repository.CatalogRemoteRepository
import com.talnetro.android_app.domain.service.OrdersService
import com.talnetro.android_app.presentation.presenter.orders.OrderAddSpecialMixRowSortsPresenter

class OrderAddSpecialMixRowSortsModule(
    private val flowerType: TFlowerType,
    private val flowerSpecialMix: TFlowerSort,
    private val plantation: TPlantation?
) {

    /**
     * catalogRemoteRepository is given before ordersService, the opposite of this method's
     * parameter list, so reordering either list needs matching care on the other side.
     */
    fun createOrderAddSpecialMixRowSortsPresenter(
        ordersService: OrdersService,
        catalogRemoteRepository: CatalogRemoteRepository,
        schedulers: RxSchedulers
    ) = OrderAddSpecialMixRowSortsPresenter(
        flowerType,
        flowerSpecialMix,
        plantation,
        catalogRemoteRepository,
        ordersService,
        schedulers
    )
}
