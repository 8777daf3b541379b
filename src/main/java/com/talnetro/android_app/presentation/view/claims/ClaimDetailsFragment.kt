/*
 * Shows a claim against an invoice, lets the user edit it, and passes send, save, draft and delete
 * actions to ClaimDetailsPresenter, which calls back through the ClaimDetailsView methods here.
 * The presenter hands subjects and claim details to showContent, which fills the screen and, on a
 * first or requested load, replaces the user's edits with the loaded values. Claimed stems and
 * amounts per row live in two maps keyed by row id, shared by the row adapter, the totals row and
 * the presenter getters. Confirmation dialogs set currentDialog before opening, and onYesClicked
 * uses it to pick the presenter call; progress dialogs carry the tag "dialog" so result callbacks
 * can dismiss them.
 */
package com.talnetro.android_app.presentation.view.claims

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.documents.TClaimSubject
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.data.network.model.orders.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentClaimDetails1Binding
import com.talnetro.android_app.databinding.RowNewClaimTotal1Binding
import com.talnetro.android_app.di.components.ClaimDetailsComponent
import com.talnetro.android_app.di.modules.ClaimDetailsModule
import com.talnetro.android_app.domain.model.documents.DClaimChanges
import com.talnetro.android_app.domain.model.documents.DClaimDetails
import com.talnetro.android_app.domain.model.documents.DInvoice
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.documents.ClaimEditingError
import com.talnetro.android_app.presentation.model.documents.ClaimValidationError
import com.talnetro.android_app.presentation.presenter.claims.ClaimDetailsPresenter
import com.talnetro.android_app.presentation.view.BaseActivity
import com.talnetro.android_app.presentation.view.documents.InvoiceDetailsFiltersDialog
import com.talnetro.android_app.presentation.view.imgslider.FullScreenImageSliderActivity
import com.talnetro.android_app.presentation.view.utils.CustomFab
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.Utils
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.gordonwong.materialsheetfab.MaterialSheetFab
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * The fragment is its own listener for the row and photo adapters, the YesNo and value-picking
 * dialogs, the filter dialog and image selection, so every user result comes back into the methods
 * below.
 */
class ClaimDetailsFragment :
    MvpBaseFragment<ClaimDetailsComponent, ClaimDetailsPresenter>(R.layout.fragment_claim_details1),
    ClaimDetailsView, InvoiceClaimRowsAdapter.Listener, ClaimPhotosAdapter.Listener,
    YesNoDialog.YesNoDialogListener, SelectClaimValuesDialog.Listener,
    InvoiceDetailsFiltersDialog.Callback, BaseActivity.OnImageSelectedListener {

    @JvmField @State var claimStatus = 0
    @JvmField @State var initialClaimStatus = 0
    @JvmField @State var invoice: DInvoice? = null
    @JvmField @State var invoiceHead: DInvoiceDetails.Head? = null
    /**
     * When true, the next showContent overwrites comment, subject, row values and photos with the
     * loaded claim. onCreate and requestReload set it; after a restore it stays false, so edits in
     * progress survive.
     */
    @JvmField @State var ignoreUserSelectedInfoOnNextClaimDetailsLoaded = false
    /**
     * A server timestamp from a failed action, held until getClaimTimestamp hands it out once.
     */
    @JvmField @State var askUserTimestamp: Long? = null
    @JvmField @State var userSelectedClaimSubject: TClaimSubject? = null
    /**
     * Mirror of the photo adapter's list, kept so the photos survive recreation and drive the
     * counter.
     */
    @JvmField @State var userSelectedPhotos: ArrayList<DClaimDetails.Photo>? = null
    @JvmField @State var selectedFlowerSortForFilter: TFlowerSort? = null
    @JvmField @State var currentDialog = 0
    /**
     * Claimed stems per invoice row id; a row with no entry is unclaimed.
     */
    @JvmField @State var claimStemsByRowId: HashMap<Long, BigDecimal>? = null
    /**
     * Total claimed amount per row, not per stem: for example 40 stems at 0.25 per stem are stored
     * as 10.00.
     */
    @JvmField @State var claimPriceByRowId: HashMap<Long, BigDecimal>? = null
    @JvmField @State var totalClaimStems: BigDecimal? = null
    @JvmField @State var totalClaimPrice: BigDecimal? = null

    /**
     * Pattern used to show a server timestamp in the retry confirmation.
     */
    private val dateFormatPattern = "yyyy-MM-dd hh:mm"

    private val binding by viewBinding(FragmentClaimDetails1Binding::bind)

    /**
     * Not saved across recreation; showContent sets both again from the presenter's data.
     */
    private var claimSubjects: List<TClaimSubject>? = null
    private var claimDetails: DClaimDetails? = null

    /**
     * Stems and invoice totals use three decimals, while the claimed price total uses two.
     */
    private val defaultDecimalFormat: DecimalFormat = BigDecimalUtils.threeDigitFormat
    private val twoDigitDecimalFormat: DecimalFormat = BigDecimalUtils.createFormat(2)

    private var materialSheetFab: MaterialSheetFab<CustomFab>? = null
    private var invoiceClaimRowsAdapter: InvoiceClaimRowsAdapter? = null
    private var claimPhotosAdapter: ClaimPhotosAdapter? = null

    private lateinit var loadingView: LoadingViewContainer

    override fun getFragment(): DialogFragment? = null

    /**
     * Hides head and content and shows the loading message; the fab and its sheet go away as well
     * so no action runs during a load.
     */
    override fun showLoading() {
        binding.itemHead.root.visibility = View.GONE
        binding.relativeLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
        hideFabSheet()
    }

    /**
     * Shows the loading container's retry state, whose action, set in setupViews, calls
     * requestReload.
     */
    override fun showError(wasSent: Boolean) {
        binding.itemHead.root.visibility = View.GONE
        binding.relativeLayout.visibility = View.GONE
        loadingView.showDefaultWithAction()
        hideFabSheet()
    }

    /**
     * Dismisses the progress dialog shown with tag "dialog", then reloads so the screen shows the
     * claim as stored.
     */
    override fun showSendSuccess() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")

        requestReload()
    }

    override fun showSaveSuccess() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")

        requestReload()
    }

    /**
     * No dialog to dismiss here; the reload sets the flag so the loaded draft replaces local
     * values.
     */
    override fun showDraftSaved() {
        requestReload()
    }

    /**
     * Codes 1, 2 and 4 have their own messages; every other code, including 3, gets the third
     * message.
     */
    override fun showValidationError(error: ClaimValidationError) {

        @StringRes
        val messageRes = when (error.errorCode) {
            1 -> R.string.messageValidationFirst
            2 -> R.string.messageValidationSecond
            4 -> R.string.messageValidationFourth
            else -> R.string.messageValidationThird
        }

        // Code 3 also scrolls the rows list to the reported row, using its index in invoiceHead
        // rows, or 0 when there are no rows.
        if (error.errorCode == 3) {
            val lm = binding.secondRecycler.layoutManager
            if (lm != null) {
                val position = invoiceHead?.rows?.indexOf(error.row) ?: 0
                lm.smoothScrollToPosition(binding.secondRecycler, null, position)
            }
        }

        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    override fun showDraftSaveError() {
        InfoDialog.newTitledMessageInstance(
            R.string.titleError,
            R.string.messageSubmitProgress
        ).show(childFragmentManager, "dialog")
    }

    /**
     * The "dialog" tag lets the success and error callbacks dismiss this dialog.
     */
    override fun showSendProgress() {
        LoadingDialog.newInstanceWithMessage(R.string.messageSubmitting).show(childFragmentManager, "dialog")
    }

    fun showDeleteProgress() {
        LoadingDialog.newInstanceWithMessage(R.string.messageDeleting).show(childFragmentManager, "dialog")
    }

    /**
     * The order of branches matters: a retry-limit error only informs; an error with a line id
     * offers a retry with the server timestamp and returns early; any other error shows its text,
     * or saves a draft and reports that.
     */
    override fun showSendError(error: ClaimEditingError) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
        val dialog: DialogFragment
        when {
            error.exceedsRetryLimit() -> dialog = InfoDialog.newTitledMessageInstance(
                R.string.titleError,
                R.string.messageRetryLimit
            )

            error.hasLineId() -> {
                // Answering yes in the timestamp dialog calls sendClaim again, which reads the
                // held timestamp through getClaimTimestamp.
                currentDialog = 1
                showTimestampDialog(
                    error,
                    R.string.titleSendClaim,
                    R.string.messageSendTimestamp
                )
                return
            }

            else -> dialog = if (error.error != null) {
                InfoDialog.newTitledTextInstance(R.string.titleError, error.error)
            } else {
                // The draft is saved before the dialog is built, so the local edits are stored
                // whatever the user does next.
                presenter.saveDraft()
                InfoDialog.newTitledMessageInstance(
                    R.string.titleError,
                    R.string.messageDraftSaveError
                )
            }
        }
        dialog.show(childFragmentManager, null)
    }

    override fun showDeleteSuccess() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
        // The claim is gone, so the screen is left; this needs a live activity.
        activity!!.onBackPressed()
    }

    override fun showSaveError(error: ClaimEditingError) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
        // An error carrying a line id opens the timestamp confirmation with code 2, so yes calls
        // saveClaim again.
        if (error.hasLineId()) {
            currentDialog = 2
            showTimestampDialog(
                error,
                R.string.titleDeleteClaim,
                R.string.messageDeleteTimestamp
            )
            return
        }
        presenter.saveDraft()
        InfoDialog.newTitledMessageInstance(
            R.string.titleError,
            R.string.messageDeleteError
        ).show(childFragmentManager, "dialog")
    }

    override fun showDeleteError(error: ClaimEditingError) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
        // With a line id, code 4 means that confirming retries deleteClaim with the held
        // timestamp; without one, only an info dialog is shown.
        if (error.hasLineId()) {
            currentDialog = 4
            showTimestampDialog(
                error,
                R.string.titleDeleteDraft,
                R.string.messageDeleteDraftTimestamp
            )
            return
        }
        InfoDialog.newTitledMessageInstance(
            R.string.titleError,
            R.string.messageUpdateError
        ).show(childFragmentManager, "dialog")
    }

    /**
     * Codes outside 1 to 4 do nothing, including 0, the value before any dialog has opened.
     */
    override fun onYesClicked() {
        when (currentDialog) {
            1 -> presenter.sendClaim()
            2 -> presenter.saveClaim()
            3 -> presenter.saveDraft()
            4 -> presenter.deleteClaim()
        }
    }

    /**
     * Maps the spinner position back onto claimSubjects; null when nothing is selected or no
     * subjects are loaded yet.
     */
    override fun getSubjectId(): Int? = Utils.getSelectedItem(binding.spinner, claimSubjects)?.id

    override fun showSaveProgress() {
        LoadingDialog.newInstanceWithMessage(R.string.messageSaving).show(childFragmentManager, "dialog")
    }

    override fun getComment(): String? {
            // trims characters up to and including the space from both ends
            val value: String = binding.editText.text.toString()
            // The loop first moves st forward past leading characters up to a space, then moves
            // len back past trailing ones; " ab " gives st 1 and len 2, so "ab". An all-blank text
            // yields an empty string and so null.
            var st = 0
            var len = value.length - 1
            var endSpace = false
            while (st <= len) {
                val current = value[if (!endSpace) st else len].code <= ' '.code
                if (!endSpace) {
                    if (!current) endSpace = true else st++
                } else {
                    if (!current) break
                    len--
                }
            }
            val res: String = value.subSequence(st, len + 1).toString()
            return if (TextUtils.isEmpty(res)) null else res
        }

    override fun getClaimPhotos(): List<DClaimDetails.Photo>? = claimPhotosAdapter?.photos

    /**
     * One-shot: a timestamp kept by showTimestampDialog is returned and cleared, so only the
     * retried action uses it, and later calls fall back to the loaded claim's timestamp.
     */
    override fun getClaimTimestamp(): Long? {
            if (askUserTimestamp != null) {
                val res = askUserTimestamp
                askUserTimestamp = null
                return res
            }
            return claimDetails?.timestamp
        }

    /**
     * Needs claimStemsByRowId, claimPriceByRowId and invoiceHead to be set, which onCreate or the
     * restore guarantees, and claimPhotosAdapter, which setupViews creates.
     */
    override fun showContent(subjectsWithDetails: Pair<List<TClaimSubject>, DClaimDetails>) {

        claimSubjects = subjectsWithDetails.first
        claimDetails = subjectsWithDetails.second

        val components = binding
        claimDetails?.let { claimDetails ->

            claimStatus = claimDetails.status

            invoice = claimDetails.invoice
            invoiceHead = claimDetails.head

            // When the flag is false, the user's restored selections are kept and the edit text
            // keeps its own restored text.
            if (ignoreUserSelectedInfoOnNextClaimDetailsLoaded) {
                components.editText.setText(claimDetails.comment)
                userSelectedClaimSubject =
                    if (claimDetails.quantity != null && claimSubjects != null) {
                        claimSubjects?.firstOrNull { it.id == this.claimDetails!!.quantity }
                    } else {
                        null
                    }

                // The maps are rebuilt from the loaded rows, so any local row values are dropped;
                // the amount is per-stem price times stems, e.g. 0.30 × 50 = 15.00.
                claimPriceByRowId = HashMap()
                claimStemsByRowId = HashMap()
                for (i in claimDetails.rows.indices) {
                    val row = claimDetails.rows[i]
                    claimStemsByRowId!![row.rowId] = row.claimStems
                    claimPriceByRowId!![row.rowId] =
                        row.claimPerStemPrice.multiply(row.claimStems)
                }

                userSelectedPhotos = ArrayList(claimDetails.photos)
                ignoreUserSelectedInfoOnNextClaimDetailsLoaded = false
            }
        }

        updatePhotoCount()

        setupFlowerSortsSpinner()

        // A new adapter is built on each load, sharing the same maps, so edits made through
        // onRowValuesSelected are visible to it after notifyDataSetChanged.
        invoiceClaimRowsAdapter = InvoiceClaimRowsAdapter(
            this,
            invoiceHead!!.rows,
            claimStemsByRowId!!,
            claimPriceByRowId!!
        )
        components.secondRecycler.adapter = invoiceClaimRowsAdapter

        claimPhotosAdapter!!.setPhotos(userSelectedPhotos)
        bindInvoiceHead(invoice, invoiceHead!!)

        Utils.setupSpinner(
            requireContext(),
            components.spinner,
            R.layout.simple_spinner_item2,
            R.layout.simple_spinner_item2,
            claimSubjects!!,
            { it?.name },
            userSelectedClaimSubject
        )

        // Totals, fab, status label and then visibility follow in that order, so the content
        // appears fully bound.
        updateTotals()
        updateFabVisibility()
        updateStatusLabel()

        loadingView.hide()
        components.itemHead.root.visibility = View.VISIBLE
        components.relativeLayout.visibility = View.VISIBLE
    }

    /**
     * Used by every error path that comes with a line id; the caller sets currentDialog first, so
     * confirming the dialog repeats that action.
     */
    private fun showTimestampDialog(e: ClaimEditingError, @StringRes titleId: Int, @StringRes messageId: Int) {
        // Keeps the server timestamp so that the action confirmed in the YesNo dialog reads it
        // back through claimTimestamp.
        askUserTimestamp = e.lineId
        // The line id is formatted as epoch milliseconds; a null id prints as the epoch itself.
        val friendlyDate = DateFormat.format(dateFormatPattern, e.lineId ?: 0L).toString()
        YesNoDialog.newInstance(
            getString(titleId),
            getString(
                messageId,
                friendlyDate,
                e.message
            )
        ).show(childFragmentManager, null)
    }

    /**
     * Totals are always recomputed from the full maps, never adjusted in place, so removed rows
     * drop out of them.
     */
    private fun updateTotals() {
        totalClaimStems = BigDecimalUtils.sum(claimStemsByRowId!!.values)
        totalClaimPrice = BigDecimalUtils.sum(claimPriceByRowId!!.values)
        val rowTotal = binding.rowTotal
        rowTotal.textView6.text = defaultDecimalFormat.format(totalClaimStems)
        rowTotal.textView4.text = twoDigitDecimalFormat.format(totalClaimPrice)
    }

    /**
     * The flag must be set before loading starts, so the next showContent takes the loaded values
     * over local ones.
     */
    private fun requestReload() {
        ignoreUserSelectedInfoOnNextClaimDetailsLoaded = true
        presenter.showLoading()
    }

    /**
     * Opens the value picker with the stems already claimed for that row, or null if none; the
     * result comes back in onRowValuesSelected.
     */
    override fun onRowClicked(invoiceRow: DInvoiceDetails.Row) {
        SelectClaimValuesDialog.newRowInstance(
            invoiceRow,
            claimStemsByRowId!![invoiceRow.id]
        ).show(childFragmentManager, null)
    }

    /**
     * Both values set the row; if either is null the row is removed from both maps and counts as
     * unclaimed.
     */
    override fun onRowValuesSelected(rowId: Long, stems: BigDecimal?, price: BigDecimal?) {

        if (stems != null && price != null) {
            claimStemsByRowId!![rowId] = stems
            claimPriceByRowId!![rowId] = price
        } else {
            claimStemsByRowId!!.remove(rowId)
            claimPriceByRowId!!.remove(rowId)
        }

        invoiceClaimRowsAdapter?.notifyDataSetChanged()
        updateTotals()
    }

    /**
     * Applies one value to every row: all stems are claimed, and value is taken as a percentage of
     * each row's price. Example: value 50, price 0.40, 100 stems gives 0.5 × 0.40 × 100 = 20.00. A
     * null input clears every row.
     */
    override fun onHeadValuesSelected(stems: BigDecimal?, value: BigDecimal?) {

        if (stems != null && value != null) {

            invoiceHead!!.rows.forEach { row ->
                val rowStems = BigDecimal(row.stems)
                claimStemsByRowId!![row.id] = rowStems

                val price = value.divide(BigDecimal(100)).multiply(row.price).multiply(rowStems)
                claimPriceByRowId!![row.id] = price
            }
        } else {
            claimStemsByRowId!!.clear()
            claimPriceByRowId!!.clear()
        }

        invoiceClaimRowsAdapter?.notifyDataSetChanged()
        updateTotals()
    }

    // Null for a row left unclaimed, which the presenter then skips.
    override fun getClaimedQuantity(rowId: Long): BigDecimal? =
        claimStemsByRowId?.get(rowId)

    /**
     * Null for an unclaimed row, matching getClaimedQuantity.
     */
    override fun getClaimedAmount(rowId: Long): BigDecimal? =
        claimPriceByRowId?.get(rowId)

    /**
     * Every photo in the adapter goes to the slider, local ones by their uri and uploaded ones by
     * their parsed url, with position marking which to open.
     */
    override fun onPhotoSelected(photo: DClaimDetails.Photo, position: Int) {
        val imagesUri = claimPhotosAdapter?.photos
            ?.map {
                if (it.hasUri()) {
                    it.uri
                } else {
                    Uri.parse(it.networkPhoto.url)
                }
            }
            .orEmpty()

        // The slider reads the list under "imgs" and the start index under "cur_pos".
        val intent = Intent(activity, FullScreenImageSliderActivity::class.java)
        intent.putParcelableArrayListExtra("imgs", ArrayList(imagesUri))
        intent.putExtra("cur_pos", position)
        startActivity(intent)
    }

    override fun onPhotoRemoved(photo: DClaimDetails.Photo) {
        // Reads back the adapter's list so the saved state and the counter follow the change.
        userSelectedPhotos = claimPhotosAdapter!!.photos
        updatePhotoCount()
    }

    /**
     * Each uri becomes a new photo appended to the adapter, and the mirror is refreshed so saved
     * state and counter stay in step.
     */
    override fun onImagesSelected(uris: List<Uri>) {
        val photos = uris.map { DClaimDetails.Photo(it) }
        claimPhotosAdapter?.addPhotos(photos)
        userSelectedPhotos = claimPhotosAdapter?.photos
        updatePhotoCount()
    }

    override fun clearPhotos() {
        claimPhotosAdapter?.setPhotos(emptyList())
        userSelectedPhotos = claimPhotosAdapter?.photos
        updatePhotoCount()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePhotoCount() {
        // Shown as count over the limit from DClaimChanges, for example 3 photos reads "3/"
        // followed by that limit.
        val count = userSelectedPhotos?.size ?: 0
        binding.fourthText.text = "$count/${DClaimChanges.getDefaultLimit()}"
    }

    /**
     * Claims with status -1 keep the fab hidden while the sheet's fab is still shown.
     */
    private fun updateFabVisibility() {
        if (claimStatus == -1) {
            binding.fab.hide()
        } else {
            binding.fab.show()
        }
        materialSheetFab!!.showFab()
    }

    /**
     * Used on scroll so a status -1 claim never gets the fab back.
     */
    private fun showFabIfEditable() {
        if (claimStatus != -1) {
            binding.fab.show()
        }
    }

    private fun launchPhotoPicker() {
        // The cast needs the host to be a BaseActivity; the picker offers images only.
        val activity = requireActivity() as BaseActivity
        activity.launcher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    private fun hideFabSheet() {
        binding.fab.hide()
        materialSheetFab!!.hideSheetThenFab()
    }

    private fun updateStatusLabel() {
        // Statuses outside -1 to 3 leave the label empty.
        val labelRes = when (claimStatus) {
            -1 -> R.string.claimStatusPending
            1 -> R.string.claimStatusProcessed
            2 -> R.string.claimStatusClosed
            3 -> R.string.claimStatusUnknown
            else -> null
        }

        binding.thirdText.text = labelRes?.let { getString(it) }
    }

    fun onFilterDismissed() {}
    /**
     * Only the sort filter is used here; the other criteria are ignored, since the dialog is
     * opened with only sorts to pick from.
     */
    override fun applyFilters(
        size: TFlowerSize?,
        type: TFlowerType?,
        sort: TFlowerSort?,
        country: TCountry?,
        plantation: TPlantation?,
        awb: String?
    ) {
        selectedFlowerSortForFilter = sort
        updateFilterIcon()
        invoiceClaimRowsAdapter?.filterBySort(selectedFlowerSortForFilter)
    }

    override fun onReset() {
        selectedFlowerSortForFilter = null
        updateFilterIcon()
        invoiceClaimRowsAdapter?.filterBySort(selectedFlowerSortForFilter)
    }

    @SuppressLint("SetTextI18n")
    private fun bindInvoiceHead(
        doc: DInvoice?,
        currentInvoiceHead: DInvoiceDetails.Head
    ): RowNewClaimTotal1Binding {
        val binding = this.binding

        val sdf = SimpleDateFormat("dd-MM-yyyy [E]", Locale.getDefault())
        val userNamePrefix = doc?.user?.name?.let { name ->
            name[0].uppercase(Locale.getDefault()) + name.substring(1)
        } ?: "???"
        binding.fifthText.text = sdf.format(doc!!.number) + " " + userNamePrefix

        val headBinding = binding.itemHead
        headBinding.headerOne.text = "AWB: ${currentInvoiceHead.awb}"
        headBinding.headerFive.text = currentInvoiceHead.plantation?.let {
            it.name[0].uppercase(Locale.getDefault()) + it.name.substring(1)
        }

        headBinding.headerTwo.text = currentInvoiceHead.country?.abr
        headBinding.headerThree.text =
            currentInvoiceHead.pieces.uppercase(Locale.getDefault())

        // The brand shows in brackets only when it differs from the plantation name; otherwise, or
        // with no plantation, its view is hidden.
        val brand = currentInvoiceHead.plantation?.let {
            when {
                TextUtils.equals(it.name, it.brand) -> null
                else -> " [ ${it.brand} ]"
            }
        }
        if (brand != null) {
            headBinding.headerFour.text = brand
            headBinding.headerFour.visibility = View.VISIBLE
        } else {
            headBinding.headerFour.visibility = View.GONE
        }

        //total claim
        val rowBinding = binding.rowTotal
        // With no invoice totals, stems, price and fb all show as a formatted zero.
        rowBinding.textView2.text =
            defaultDecimalFormat.format(if (currentInvoiceHead.total != null) currentInvoiceHead.total!!.stems else 0)
        rowBinding.textView3.text =
            defaultDecimalFormat.format(if (currentInvoiceHead.total != null) currentInvoiceHead.total!!.price else 0)
        rowBinding.textView5.text =
            defaultDecimalFormat.format(if (currentInvoiceHead.total != null) currentInvoiceHead.total!!.fb else 0)

        return rowBinding
    }

    private fun updateFilterIcon() {
        val filterIconRes = if (selectedFlowerSortForFilter == null)
            R.drawable.ic_filter_empty
        else
            R.drawable.ic_filter_filled
        binding.tableHead.filterIcon.visibility = View.VISIBLE
        binding.tableHead.filterIcon.setImageResource(filterIconRes)
    }

    /**
     * Despite the name, this sets up the filter icon: fewer than two rows with a sort hide it,
     * otherwise a click opens the filter dialog with the sorted sorts list and the current choice
     * preselected.
     */
    private fun setupFlowerSortsSpinner() {
        val sorts =
            invoiceHead?.rows.orEmpty().map { it.sort }.filterNotNull()
                .sortedBy { it.name }

        if (sorts.size < 2) {
            binding.tableHead.filterIcon.visibility = View.GONE
        } else {
            binding.tableHead.filterIcon.visibility = View.VISIBLE
            binding.tableHead.filterIcon.setOnClickListener {
                InvoiceDetailsFiltersDialog.newInstance(
                    emptyList(),
                    emptyList(),
                    sorts,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    null,
                    null,
                    selectedFlowerSortForFilter,
                    null,
                    null,
                    null
                ).show(childFragmentManager, null)
            }
        }
    }

    /**
     * Each confirmation sets currentDialog right before opening its YesNo dialog, so onYesClicked
     * calls the matching presenter method.
     */
    private fun setupClickListeners() {
        binding.secondText.setOnClickListener {
            currentDialog = 1
            YesNoDialog.newInstance(
                R.string.titleSendClaim,
                R.string.messageSendClaim
            ).show(childFragmentManager, null)
        }
        binding.firstText.setOnClickListener {
            currentDialog = 3
            YesNoDialog.newInstance(
                R.string.titleDeleteClaim,
                R.string.messageDeleteClaim
            ).show(childFragmentManager, null)
        }
        binding.fab.setOnClickListener {
            currentDialog = 4
            YesNoDialog.newInstance(
                R.string.titleDeleteDraft,
                R.string.messageDeleteDraft
            ).show(childFragmentManager, null)
        }
        binding.secondImage.setOnClickListener {
            InfoDialog.newHtmlMessageInstance(R.string.titleInfo, R.string.messageInfo)
                .show(childFragmentManager, null)
        }
        binding.firstCard.setOnClickListener { launchPhotoPicker() }
        // Tapping the header opens the value picker for the whole invoice; its result comes to
        // onHeadValuesSelected.
        binding.itemHead.root.setOnClickListener {
            SelectClaimValuesDialog.newHeadInstance(invoiceHead!!, null)
                .show(childFragmentManager, null)
        }
        binding.firstImage.setOnClickListener {
            bottomTabsNavigation.popFragment()
        }
    }

    private fun setupViews() {
        val components = binding
        // The loading view's retry action reloads, again setting the flag that replaces local
        // values.
        loadingView =
            createLoadingView { requestReload() }

        with(components.editText) {
            setHorizontallyScrolling(false)
            maxLines = Integer.MAX_VALUE
        }

        // Both lists sit inside a NestedScrollView, so their own nested scrolling is off and the
        // outer view scrolls.
        with(components.secondRecycler) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity)
        }

        claimPhotosAdapter = ClaimPhotosAdapter(this)

        with(components.firstRecycler) {
            isNestedScrollingEnabled = false
            adapter = claimPhotosAdapter
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.photoColumns))
        }

        materialSheetFab = MaterialSheetFab<CustomFab>(
            components.customFab, components.secondCard, components.dimOverlay,
            ContextCompat.getColor(requireContext(), R.color.simpleWhite),
            ContextCompat.getColor(requireContext(), R.color.colorAccent)
        )

        // At the top the fab is always shown. Otherwise moves of 5 pixels or less do nothing, a
        // larger scroll down hides the sheet and fab, and a larger scroll up shows them; 100 to
        // 103 is ignored, 100 to 120 hides, 120 to 100 shows.
        components.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY != 0) {
                val dy = scrollY - oldScrollY
                // small scroll steps leave the fab as it is
                if (!(abs(dy.toDouble()) > 5)) return@OnScrollChangeListener
                if (dy > 0) {
                    materialSheetFab!!.hideSheetThenFab()
                    components.fab.hide()
                    return@OnScrollChangeListener
                }
            }
            materialSheetFab!!.showFab()
            showFabIfEditable()
        })

        setupClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Photos and the spinner selection live in the adapter and the view, so while the view
        // exists they are copied into @State fields before Icepick saves them.
        if (view != null) {
            userSelectedPhotos = claimPhotosAdapter!!.photos
            userSelectedClaimSubject = Utils.getSelectedItem(binding.spinner, claimSubjects)
        }
        Icepick.saveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * A status -1 claim is built from the invoice and head held in state; other claims are found
     * by server id or local id, where a missing argument reads as -1 and becomes null.
     */
    override fun createComponent(): ClaimDetailsComponent {
        val module = if (claimStatus == -1) {
            ClaimDetailsModule(claimStatus, invoice!!, invoiceHead!!)
        } else {

            val claimIdOrNull = arguments!!.getLong("claim_id", -1).takeIf { it != -1L }
            val localClaimIdOrNull = arguments!!.getLong("claim_local_id", -1).takeIf { it != -1L }

            ClaimDetailsModule(claimStatus, claimIdOrNull, localClaimIdOrNull)
        }

        return TalneTroApplication.getAppComponent().createClaimDetailsComponent(module)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * createComponent reads claimStatus, invoice and invoiceHead, so they are read from arguments
     * or restored before component is used on the last line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            claimStatus = arguments!!.getInt("claim_status")
            initialClaimStatus = claimStatus
            invoice = arguments!!.getParcelable("invoice")
            invoiceHead = arguments!!.getSerializable("invoice_head") as DInvoiceDetails.Head?

            ignoreUserSelectedInfoOnNextClaimDetailsLoaded = true
            claimStemsByRowId = HashMap()
            claimPriceByRowId = HashMap()
            totalClaimStems = BigDecimal.ZERO
            totalClaimPrice = BigDecimal.ZERO
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        component.injectClaimDetailsFragment(this)
    }

    companion object {

        /**
         * Status -1 marks a claim built from this invoice; the head is serialised into the
         * arguments.
         */
        fun newInstanceForInvoice(invoice: DInvoice, invoiceHead: DInvoiceDetails.Head): ClaimDetailsFragment {
            val args = Bundle().apply {
                putInt("claim_status", -1)
                putParcelable("invoice", invoice)
                putSerializable("invoice_head", invoiceHead)
            }
            return ClaimDetailsFragment().apply { arguments = args }
        }

        fun newInstance(
            status: Int,
            claimId: Long?,
            localClaimId: Long?
        ): ClaimDetailsFragment {

            // Null ids are left out of the bundle, which createComponent reads back as null.
            val args = Bundle().apply {
                putInt("claim_status", status)

                claimId?.let { putLong("claim_id", it) }
                localClaimId?.let { putLong("claim_local_id", it) }
            }

            return ClaimDetailsFragment().apply { arguments = args }
        }
    }
}
