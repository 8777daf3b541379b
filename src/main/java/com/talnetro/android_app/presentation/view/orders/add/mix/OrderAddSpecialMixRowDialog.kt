package com.talnetro.android_app.presentation.view.orders.add.mix

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.domain.model.orders.DFlowerSort
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeDialog
import com.talnetro.android_app.presentation.view.orders.add.row.OrderAddRowDialog

import icepick.State

import java.math.BigDecimal

/**
 * Adds a special-mix row: the sort picker offers only special-mix sorts, the sort icon opens
 * OrderAddSpecialMixRowSortsFragment for the sorts the mix is made of, which hands them back
 * through setSelectedSorts. Shares the presenter and the layout with OrderAddRowDialog.
 */
class OrderAddSpecialMixRowDialog : OrderAddRowDialog() {

    @JvmField
    @State
    var sMixSorts: ArrayList<DFlowerSort> = ArrayList()

    override fun inject() {
        component.injectOrderAddSpecialMixRowDialog(this)
    }

    override fun availableSorts(): List<DFlowerSort> = super.availableSorts().filter { it.flowerSort.specialMix }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        flowerSortIcon?.setOnClickListener { onMixSortsClick() }
    }

    override fun onResume() {
        super.onResume()
        // The mix label lists its component sorts after the mix name.
        if (sFlowerSort != null && sMixSorts.isNotEmpty()) {
            sortsView?.text = "${sFlowerSort?.flowerSort?.name?.trim()}: ${sMixSorts.joinToString(", ") { it.flowerSort.name.trim() }}"
        }
    }

    /**
     * A new mix drops the component sorts chosen for the previous one.
     */
    override fun onSortSelected(sort: DFlowerSort?) {
        if (sort != sFlowerSort) sMixSorts.clear()
        super.onSortSelected(sort)
    }

    fun setSelectedSorts(sorts: List<DFlowerSort>) {
        sMixSorts = ArrayList(sorts)
    }

    /**
     * Without a chosen mix the sort picker opens first.
     */
    private fun onMixSortsClick() {
        val mix = sFlowerSort?.flowerSort
        val type = sFlowerType
        if (mix == null || type == null) {
            sortsView?.callOnClick()
            return
        }
        navigation?.pushFragment(OrderAddSpecialMixRowSortsFragment.newInstance(sMixSorts, mix, type, sPlantation))
    }

    /**
     * Same order of checks as a plain row (validation, embargoes, likes), over every sort of the
     * mix; a mix row is always added as a new row.
     */
    override fun onAddRowClick(v: View) {
        val amountToAdd = amountView?.text.toString()
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        amountView?.clearFocus()

        val validation = presenter?.validateRowChanges(
            sFlowerSort?.flowerSort, sFlowerSize, amountToAdd, sPlantation, null, null, maxAllowedFB, orderedFB)
        val ems = presenter?.findEmbargoesForSorts(sMixSorts, sPlantation)
        val likes = presenter?.findLikesForSorts(sMixSorts, sPlantation)

        if (validation == null || ems == null || likes == null) {
            showAmounts(listOf(Pair(-1, null)))
        } else if (validation.isNotEmpty()) {
            showAmounts(validation)
        } else if (ems.isNotEmpty()) {
            for (i in ems) {
                ConflictEmbargoDialog.newInstance(listOf(i), customer.name).show(childFragmentManager, null)
            }
        } else if (likes.isNotEmpty()) {
            ConflictLikeDialog.newInstance(likes, customer.name).show(childFragmentManager, null)
        } else {
            presenter?.addMixRow(sFlowerSort?.flowerSort, sFlowerSize, amountToAdd, sPlantation, sMixSorts)
        }
    }

    /**
     * A confirmed conflict only removes the embargo or like; the mix is added by the next click.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        presenter?.deleteEmbargo(embargo)
    }

    override fun onLikeChosen(likes: BaseLike) {
        presenter?.deleteLike(likes)
    }

    companion object {
        fun newInstance(headId: Long, customer: TUser, state: String, maxFb: BigDecimal?, orderedFb: BigDecimal?): OrderAddSpecialMixRowDialog {
            return OrderAddSpecialMixRowDialog().apply {
                arguments = OrderAddRowDialog.newInstance(headId, customer, state, maxFb, orderedFb).arguments
            }
        }
    }
}
