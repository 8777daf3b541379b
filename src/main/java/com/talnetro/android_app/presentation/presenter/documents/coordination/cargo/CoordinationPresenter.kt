/*
 * Loads the cargo box list for the current user. The request depends on a refrigerator flag and on
 * useAlternate. The flag comes from the ex-user fields when an ex token exists, otherwise from the
 * regular user fields. A null flag only asks the view to refresh its list. If the flag is true,
 * boxes for today are fetched, by plant or as a bundle. If false, boxes without ref are fetched
 * for eight consecutive days. The result lands in one slot of DCargoBoxesResponse with the other
 * slot null. Errors pass through getTApiErrorOrDefault.
 */
package com.talnetro.android_app.presentation.presenter.documents.coordination.cargo

import android.annotation.SuppressLint
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.RxSchedulers
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.getTApiErrorOrDefault
import com.talnetro.android_app.domain.model.documents.DCargoBoxesResponse
import com.talnetro.android_app.domain.service.DocumentsService
import com.talnetro.android_app.presentation.common.MvpPresenterLUE
import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationView
import timber.log.Timber
import java.util.Calendar

class CoordinationPresenter(
    private val documentsService: DocumentsService,
    private val schedulers: RxSchedulers,
    private val currentUser: CurrentUser,
    private val useAlternate: Boolean
    ) : MvpPresenterLUE<DCargoBoxesResponse, TApiError, CoordinationView>() {

    @SuppressLint("CheckResult")
    override fun reloadContent() {
        super.reloadContent()

        // The flag is nullable; null, true and false each lead to a different branch below.
        val hasRefrigerator = if (currentUser.hasExToken()) currentUser.exUserWithRefrigerator else currentUser.userWithRefrigerator

        // One Calendar is stepped through the days and each position is formatted as it passes.
        // For today as day D, the strings are D, then D-1, then D+1 after adding 2, then D+2 up to
        // D+6 one day at a time.
        val cal = Calendar.getInstance()
        val dateToday: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        cal.add(Calendar.DAY_OF_YEAR,-1)
        val dateYesterday: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        // Adding 2 is needed because the calendar currently sits at yesterday; it moves to today
        // plus one.
        cal.add(Calendar.DAY_OF_YEAR,2)
        val dateTodayPlus1: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        cal.add(Calendar.DAY_OF_YEAR,1)
        val dateTodayPlus2: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        cal.add(Calendar.DAY_OF_YEAR,1)
        val dateTodayPlus3: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        cal.add(Calendar.DAY_OF_YEAR,1)
        val dateTodayPlus4: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        cal.add(Calendar.DAY_OF_YEAR,1)
        val dateTodayPlus5: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        cal.add(Calendar.DAY_OF_YEAR,1)
        val dateTodayPlus6: String = ApiUtils.formatDateMillis(cal.timeInMillis)
        // Every string has already been formatted, so clearing the calendar does not change them.
        cal.clear()

        // With no known flag, no request is made and the view is asked to refresh its cargo list.
        if (hasRefrigerator == null) view.refreshCargoList()
        else if (hasRefrigerator) {
            // Both refrigerated requests take today's date from a fresh Calendar through
            // ApiUtils.formatDate, not from the strings computed above.
            val bundleFlowable = if(useAlternate){
                documentsService
                    .fetchCargoBoxesByPlant(ApiUtils.formatDate(Calendar.getInstance().time))
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
            }else{
                documentsService
                    .fetchCargoBoxesBundle(ApiUtils.formatDate(Calendar.getInstance().time))
                    .subscribeOn(schedulers.ioThread())
                    .observeOn(schedulers.mainThread())
            }

            bundleFlowable.subscribe({
                // Refrigerated results fill the first slot of DCargoBoxesResponse, and the second
                // stays null.
                setContent( DCargoBoxesResponse(it, null))
            }) {
                    Timber.e(it,"Error while getting cargo boxes!")
                    setError(getTApiErrorOrDefault(it,it.localizedMessage))
                }
        } else {
            // The eight dates are passed in order, from yesterday through today plus six.
            val bundleFlowable = documentsService
                .fetchCargoWithoutRefBoxes(
                    dateYesterday,
                    dateToday,
                    dateTodayPlus1,
                    dateTodayPlus2,
                    dateTodayPlus3,
                    dateTodayPlus4,
                    dateTodayPlus5,
                    dateTodayPlus6,
                )
                .subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread())

            bundleFlowable.subscribe({
                // Results without ref fill the second slot, the reverse of the refrigerated case.
                setContent(DCargoBoxesResponse(null, it))
            }) {
                Timber.e(it,"Error while getting cargo boxes!")
                setError(getTApiErrorOrDefault(it, it.localizedMessage))
            }
        }
    }
}
