/*
 * Shows a processed claim with its matching invoice head and a grid of claim photos, and lets the
 * user add photos and submit them. The presenter drives the screen through the view callbacks:
 * showLoading, then showContent or showError, and for a submit, showLoadingState, then
 * showSubmitSuccess or showEditingError. The photos list is the shared state. It starts from the
 * claim's own photos, grows with images picked through the host activity, and is copied back from
 * the adapter after each change and before state is saved. The counter and the submit button are
 * recomputed from that list after every change.
 */
package com.talnetro.android_app.presentation.view.claims

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentClaimProcessedDetails1Binding
import com.talnetro.android_app.di.components.ClaimProcessedDetailsComponent
import com.talnetro.android_app.di.modules.ClaimProcessedDetailsModule
import com.talnetro.android_app.domain.model.documents.DClaim
import com.talnetro.android_app.domain.model.documents.DClaimChanges
import com.talnetro.android_app.domain.model.documents.DInvoiceDetails
import com.talnetro.android_app.domain.model.documents.DInvoiceDetailsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.documents.ClaimAdditionalPhoto
import com.talnetro.android_app.presentation.model.documents.ClaimEditingError
import com.talnetro.android_app.presentation.presenter.claims.ClaimProcessedDetailsPresenter
import com.talnetro.android_app.presentation.view.BaseActivity
import com.talnetro.android_app.presentation.view.imgslider.FullScreenImageSliderActivity
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import java.text.DecimalFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The host activity must be a BaseActivity, because the picker is launched through its launcher
 * and the picked images come back through onImagesSelected.
 */
class ClaimProcessedDetailsFragment : MvpBaseFragment<ClaimProcessedDetailsComponent, ClaimProcessedDetailsPresenter>(R.layout.fragment_claim_processed_details_1), ClaimProcessedDetailsView,
    ClaimAdditionalPhotosAdapter.Listener,
    BaseActivity.OnImageSelectedListener {

    private val binding by viewBinding(FragmentClaimProcessedDetails1Binding::bind)
    private lateinit var loadingView: LoadingViewContainer
    /**
     * Read from the arguments in onCreate, then replaced in showContent when the presenter
     * supplies a claim.
     */
    private var claim: DClaim? = null
    /**
     * Created in showContent, so the callbacks that use adapter!! expect content to have been
     * shown first.
     */
    private var adapter: ClaimAdditionalPhotosAdapter? = null

    // Photos shown in the grid; kept across recreation by Icepick.
    @JvmField
    @State
    var photos: ArrayList<ClaimAdditionalPhoto>? = null

    companion object {
        private const val EXTRA_CLAIM = "claim"

        /**
         * Stores the claim as a parcelable argument, and onCreate reads it back with arguments!!,
         * so the fragment must be built through this method.
         */
        fun newInstance(claim: DClaim): ClaimProcessedDetailsFragment {
            val extras = Bundle()
            extras.putParcelable(EXTRA_CLAIM, claim)
            val fragment = ClaimProcessedDetailsFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    /**
     * The module gets whatever the claim field holds when the component is created.
     */
    override fun createComponent(): ClaimProcessedDetailsComponent =
        TalneTroApplication.getAppComponent().createClaimProcessedDetailsComponent(ClaimProcessedDetailsModule(claim))

    @SuppressLint("SetTextI18n")
    private fun showInvoiceHead(head: DInvoiceDetails.Head) = with(binding) {
        itemHead.headerOne.text = "AWB: ${head.awb}"
        // Capitalises only the first letter of the plantation name, so "rosa" becomes "Rosa".
        itemHead.headerFive.text = head.plantation?.let { it.name.substring(0, 1).uppercase(Locale.getDefault()) + it.name.substring(1) }
        itemHead.headerTwo.text = head.country?.abr
        itemHead.headerThree.text = head.pieces.uppercase(Locale.getDefault())

        itemHead.headerFour.run {
            // The brand is shown only when it differs from the name, so name "A" with brand "B"
            // shows " [ B ]", and the view is hidden otherwise.
            if (head.plantation != null && !TextUtils.equals(head.plantation.name, head.plantation.brand)) {
                text = " [ " + head.plantation.brand + " ]"
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun showClaimDate(claim: DClaim?) {
        val dateFormatter: Format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val name = claim?.user?.name
        // Falls back to "???" when the claim, its user or the user's name is null.
        val userName = name?.let { it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1) }
            ?: "???"

        // The claim's total goes through the dd-MM-yyyy pattern and is followed by the capitalised
        // user name.
        binding.sixthText.text = "${dateFormatter.format(claim!!.total)} $userName"
    }

    private fun buildPhotosFromClaim(): ArrayList<ClaimAdditionalPhoto> {
        // Photos already on the claim are flagged false, so they never make the submit button
        // visible.
        val extPhotos = claim?.photos?.map { ClaimAdditionalPhoto(it, false) }.orEmpty()
        return ArrayList(extPhotos)
    }

    private fun showClaimStatus() = with(binding) {
        // Only counts 4 and 5 have a status title, and any other count clears the text.
        val statusText = when (this@ClaimProcessedDetailsFragment.claim!!.count) {
            4 -> R.string.claim_status_4_title
            5 -> R.string.claim_status_5_title
            else -> null
        }
        thirdText.text = statusText?.let { getString(it) }
    }

    private fun setupViews() = with(binding) {
        loadingView = createLoadingView { retryLoading() }
        recyclerView.isNestedScrollingEnabled = false
        // The number of grid columns comes from an integer resource.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.IMAGES_NUMBER))
        firstImage.setOnClickListener { onDetailsButtonClicked() }
        linearLayout.setOnClickListener { onInfoButtonClicked() }
        card.setOnClickListener { onAddPhotoClicked() }
        fourthText.setOnClickListener { onSubmitClicked() }
    }

    private fun retryLoading() {
        presenter.showLoading()
    }

    private fun onDetailsButtonClicked() {
        bottomTabsNavigation.popFragment()
    }

    private fun onInfoButtonClicked() {
        InfoDialog.newHtmlMessageInstance(R.string.claim_info_title, R.string.claim_info_message).show(parentFragmentManager, null)
    }

    private fun onAddPhotoClicked() {
        launchPhotoPicker()
    }

    private fun onSubmitClicked() {
        // The limit check counts every photo in the list, not just the newly added ones.
        val total = photos?.size ?: 0
        if (total > DClaimChanges.getDefaultLimit()) {
            Toast.makeText(requireContext(), R.string.claim_photos_limit_exceeded, Toast.LENGTH_SHORT).show()
            return
        }

        presenter.submitAdditionalPhotos(photos)
    }

    private fun updatePhotoCounter() {
        val total = photos?.size ?: 0
        // Shows the current size over the limit, so 3 photos with a limit L reads "3/L".
        binding.firstText.text = "$total/${DClaimChanges.getDefaultLimit()}"
    }

    private fun updateSaveButtonVisibility() = with(binding) {
        // Only photos flagged as additional count here, and INVISIBLE keeps the button's layout
        // space.
        val newAddedCount = photos.orEmpty().count { x -> x.isAdditionalPhoto }
        fourthText.visibility = if (newAddedCount > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun launchPhotoPicker() {
        val activity = requireActivity() as BaseActivity
        activity.launcher.launch(PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            .build()
        )
    }

    override fun showSubmitSuccess() {
        // Closes the progress dialog that showLoadingState opened under the "dialog" tag.
        ViewUtils.dismissDialog(parentFragmentManager, "dialog")
        // Clears the additional flag on every photo after submitting, which drops the count to
        // zero and hides the submit button.
        val operated = photos?.map { ClaimAdditionalPhoto(it.uri, false) }.orEmpty()
        photos = ArrayList(operated)
        adapter!!.setPhotos(operated)

        updatePhotoCounter()
        updateSaveButtonVisibility()
    }

    override fun showContent(bundle: Pair<DClaim, DInvoiceDetailsBundle>) {
        // The Pair's first element may be null, in which case the current claim is kept.
        claim = bundle.first ?: claim
        // A restored list takes priority over the claim's photos, so picks made before recreation
        // are kept.
        photos = photos ?: buildPhotosFromClaim()

        bundle.second?.let { invoiceDetails ->
            val head = invoiceDetails.details.heads.first { x -> x.id == claim!!.secondAmount }
            showInvoiceHead(head)
            binding.itemHead.root.visibility = View.VISIBLE
        } ?: run {
            binding.itemHead.root.visibility = View.GONE
        }

        showClaimDate(claim)
        showClaimStatus()
        updatePhotoCounter()
        updateSaveButtonVisibility()

        binding.also { layout ->
            layout.fifthText.text = claim!!.kind.toString()
            val formatter = DecimalFormat()
            // Up to three decimals and no trailing zeros, so 12.34567 shows "12.346 $" and 5.0
            // shows "5 $".
            formatter.maximumFractionDigits = 3
            formatter.minimumFractionDigits = 0
            layout.seventhText.text = "${formatter.format(claim!!.amount)} $"
            layout.secondText.text = claim!!.note

            // A new adapter is built on each call and filled from the current photos list.
            adapter = ClaimAdditionalPhotosAdapter(this)
            adapter!!.setPhotos(photos)
            layout.recyclerView.adapter = adapter
            loadingView.hide()
            layout.linearLayout.visibility = View.VISIBLE
            layout.relativeLayout.visibility = View.VISIBLE
            // The add-photo card appears only when the claim's count is 4 or higher.
            layout.card.visibility = if (claim!!.count >= 4) View.VISIBLE else View.GONE
        }
    }

    override fun showLoadingState() {
        // The "dialog" tag is the one that showSubmitSuccess and showEditingError dismiss.
        LoadingDialog.newInstanceWithMessage(R.string.claim_saving_message).show(parentFragmentManager, "dialog")
    }

    override fun showEditingError(error: ClaimEditingError) {
        // A message carried by the error is preferred, with the generic string resource as the
        // fallback.
        val message = error.error ?: resources.getString(R.string.claim_editing_error_message)
        ViewUtils.dismissDialog(parentFragmentManager, "dialog")
        InfoDialog.newTitledTextInstance(R.string.claim_editing_error_title, message).show(parentFragmentManager, null)
    }

    override fun showLoading() {
        binding.itemHead.root.visibility = View.GONE
        binding.relativeLayout.visibility = View.GONE
        binding.linearLayout.visibility = View.GONE
        // INVISIBLE rather than GONE, matching updateSaveButtonVisibility.
        binding.fourthText.visibility = View.INVISIBLE
        loadingView.showLoadingMessage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onPhotoRemoved(photo: ClaimAdditionalPhoto) {
        // The adapter holds the list after a removal, so it is copied back here before the counter
        // and button are updated.
        photos = adapter!!.getPhotos()
        updatePhotoCounter()
        updateSaveButtonVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The claim must be set before Icepick restores the photos and before the component is
        // injected.
        claim = arguments!!.getParcelable(EXTRA_CLAIM)
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        component.injectClaimProcessedDetailsFragment(this)
    }

    override fun onPhotoSelected(photo: ClaimAdditionalPhoto, position: Int) {
        // The slider gets every photo's URI and the tapped position, under the "imgs" and
        // "cur_pos" extras.
        val operated = photos.orEmpty().map { it.uri }
        val intent = Intent(activity, FullScreenImageSliderActivity::class.java)
        intent.putParcelableArrayListExtra("imgs", ArrayList(operated))
        intent.putExtra("cur_pos", position)
        startActivity(intent)
    }

    override fun onImagesSelected(uris: List<Uri>) {
        // Picked images are flagged as additional, which makes the submit button visible.
        val extPhotos = uris.map { ClaimAdditionalPhoto(it, true) }
        adapter!!.addPhotos(extPhotos)
        photos = adapter!!.getPhotos()
        updatePhotoCounter()
        updateSaveButtonVisibility()
    }

    override fun showError(isLoading: Boolean) = with(binding) {
        itemHead.root.visibility = View.GONE
        linearLayout.visibility = View.GONE
        relativeLayout.visibility = View.GONE
        fourthText.visibility = View.INVISIBLE
        // The default view with an action, whose retry goes through retryLoading to
        // presenter.showLoading.
        loadingView.showDefaultWithAction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is synced from the adapter only once it exists, so before content is shown the
        // restored or null list is saved as it is.
        adapter?.let { photos = it.getPhotos() }
        Icepick.saveInstanceState(this, outState)
    }
}
