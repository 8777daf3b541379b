/*
 * Shows one user's likes in a list that can be filtered and sorted, and runs the conflict and
 * confirmation dialogs that editing a like can open. The presenter pushes results into the
 * LikesView overrides: showContent supplies the sorts catalog and the users, onLikesLoaded builds
 * a fresh adapter, and later calls report conflicts with embargoes or orders. When a like or a
 * change is picked, the code stores selectedLike and selectedPref, blocks adapter clicks, and
 * hands off to the presenter or to a dialog. Cancel and confirm outcomes such as onCancel and
 * onConflictConfirmed unblock clicks and refresh or update that like. Filter, user and sort
 * choices sit in Icepick fields so they survive recreation.
 */
package com.talnetro.android_app.presentation.view.preferences

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentLikesList1Binding
import com.talnetro.android_app.di.components.LikesComponent
import com.talnetro.android_app.di.modules.LikesModule
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.withoutEmbargoes
import com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import javax.inject.Inject

/**
 * Master-mode likes list: the component is built with isMaster = true. The fragment is the
 * callback target for every dialog it shows through childFragmentManager, so each dialog outcome
 * comes back to one of the overrides below.
 */
class LikesListFragment : MvpBaseFragment<LikesComponent, LikesPresenter>(R.layout.fragment_likes_list_1), LikesView, LikesFilterDialog.Callback,
    LikeChangeDialog.Listener, LikesAdapter.PreferenceListener, ConflictEmbargoDialog.Listener,
    LikeCopyDialog.Listener, ConflictLikeWithEmbargoDialog.Callback,
    ConflictEmbargoOrLikeWithOrderDialog.Listener, YesNoDialog.YesNoDialogListener {

    /**
     * Read by onLikesLoaded to decide whether the adapter runs in master mode.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * The binding is only valid while the view exists, so the view callbacks below must not run
     * after the view is destroyed.
     */
    private val binding by viewBinding(FragmentLikesList1Binding::bind)

    private lateinit var loadingViewContainer: LoadingViewContainer
    private var likesAdapter: LikesAdapter? = null
    /**
     * Empty until showContent delivers the users, so master mode in onLikesLoaded stays off before
     * then.
     */
    private var users: List<TUser> = emptyList()
    /**
     * Stays null until showContent runs. Until then the filter dialog, updateViews and
     * onValuesSelected do nothing.
     */
    private var sortsCatalog: DSortsCatalog? = null

    /**
     * Set to LikesFilterDialog.defaultValues on first creation and restored afterwards, which is
     * why the later !! reads of it are expected to hold.
     */
    @State
    @JvmField
    var selectedValues: LikesFilterDialog.SelectedValues? = null

    @State
    @JvmField
    var selectedLike: BaseLike? = null

    @State
    @JvmField
    var selectedUser: TUser? = null

    /**
     * Holds the action of the last like change ("positive", "neutral" or another value) for the
     * later calls to updateLikeComment and updateLikeWithEmbargoes.
     */
    @State
    @JvmField
    var selectedPref: String? = null

    @State
    @JvmField
    var comparatorMode = LikesAdapter.SORT_MODE_DEFAULT

    /**
     * Set by onModeChanged and passed to the adapter only on the next applyFilters call.
     */
    @State
    @JvmField
    var adapterMode = 0

    @State
    @JvmField
    var flowerDetails: TFlowerDetails? = null

    override fun createComponent(): LikesComponent = TalneTroApplication.getAppComponent()
        .createLikesComponent(LikesModule(true))

    /**
     * The state must be restored after injection so that restored fields are not overwritten. The
     * defaults are applied only when there is no saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectLikesListFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)

        if (savedInstanceState == null) {
            selectedValues = LikesFilterDialog.defaultValues
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A refresh from the loading view asks the presenter to reload through showLoading.
        loadingViewContainer = createLoadingView { view -> onRefreshClick(view) }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(activity)

            // createFilterDialog returns null before the catalog has loaded, so these taps do
            // nothing until then.
            firstImage.setOnClickListener {
                createFilterDialog()
                    ?.show(childFragmentManager, "ex_tag_dialog")
            }

            linearLayout.setOnClickListener {
                createFilterDialog()
                    ?.show(childFragmentManager, "ex_tag_dialog")
            }

            with(tableHead) {
                sortText.visibility = View.VISIBLE
                // Both sort headers only change comparatorMode and re-filter the current adapter.
                // No reload is requested.
                sortText.setOnClickListener {
                    comparatorMode = LikesAdapter.SORT_MODE_DEFAULT
                    applyFilters()
                }
                preferredText.setOnClickListener {
                    comparatorMode = LikesAdapter.SORT_MODE_PREFERRED
                    applyFilters()
                }
            }
        }
    }

    private fun fillUsers() {
        binding.spinner.fillSpinnerWithoutGapOptional(
            requireContext(),
            viewResource = R.layout.listview_text_table,
            dropDownResource = R.layout.listview_text,
            items = users,
            stringFromItem = { u -> trimmedUserName(u) },
            selectedItem = selectedUser,
            onItemSelected = ::onUserSelected
        )
    }

    override fun showNoConflicts() {
        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog_1")
        likesAdapter!!.setClicksBlocked(false)
        likesAdapter!!.updateLike(selectedLike)
        InfoDialog
            .newTitledMessageInstance(R.string.title_error, R.string.error_no_conflicts_detected)
            .show(childFragmentManager, null)
    }

    /**
     * A null result counts as an error. Otherwise the catalog and users are stored, the first user
     * is preselected if none was restored, and the spinner is filled.
     */
    override fun showContent(result: Pair<DSortsCatalog, List<TUser>?>?) {
        val binding = binding

        if (result == null) {
            showError(true)
            return
        }

        sortsCatalog = result.first
        users = result.second ?: emptyList()
        if (selectedUser == null) {
            selectedUser = users.firstOrNull()
        }
        fillUsers()

        loadingViewContainer.hide()

        // With default filters the current views are simply laid out again. A restored non-default
        // filter goes through onValuesSelected again, which may reload likes for it.
        if (selectedValues == LikesFilterDialog.defaultValues) {
            updateViews()
        } else {
            onValuesSelected(selectedValues)
        }
    }

    /**
     * Only a change of user triggers work. Without a catalog the views are refreshed; otherwise
     * likes are reloaded with the current filter fields for the new user.
     */
    private fun onUserSelected(selectedUser: TUser) {
        if (selectedUser != this.selectedUser) {
            this.selectedUser = selectedUser
            if (sortsCatalog == null) {
                updateViews()
                return
            }
            val sortsCatalog = sortsCatalog!!
            presenter.loadLikes(
                sortsCatalog,
                selectedUser,
                selectedValues!!.sort,
                selectedValues!!.plantation,
                selectedValues!!.positive,
                selectedValues!!.negative
            )
        }
    }

    /**
     * isEmpty is ignored: every call hides the content and shows the empty-list message.
     */
    override fun showError(isEmpty: Boolean?) {
        val binding = binding

        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        with(binding) {
            contentLayout.visibility = GONE
            linearLayout.visibility = GONE
            titleText.visibility = GONE
        }

        loadingViewContainer.showMessageResNoAction(R.string.empty_list)
    }

    override fun showTargetResolved(like: BaseLike?) {
        showTarget(like)
    }

    /**
     * Clicks are unblocked and the like is refreshed before the failure dialog appears.
     * showTargetResolved reaches this same path.
     */
    override fun showTarget(like: BaseLike?) {
        val adapter = likesAdapter
        adapter?.setClicksBlocked(false)
        adapter?.refreshLike(like)
        InfoDialog
            .newTitledMessageInstance(R.string.title_error, R.string.error_failed_to_process_like)
            .show(childFragmentManager, "ex_tag_dialog")
    }

    override fun onLikeCancelled() {
        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        likesAdapter?.setClicksBlocked(false)
        likesAdapter?.refreshLike(selectedLike)
    }

    /**
     * The missing positive and negative flags default to false, so a null selectedValues filters
     * with no type, sort, plantation or country and both flags off.
     */
    private fun applyFilters() {
        likesAdapter?.applyFilter(
            selectedValues?.type,
            selectedValues?.sort,
            selectedValues?.plantation,
            selectedValues?.country,
            selectedValues?.positive ?: false,
            selectedValues?.negative ?: false,
            adapterMode, comparatorMode
        )
    }

    override fun showLoading() {
        with(binding) {
            contentLayout.visibility = GONE
            linearLayout.visibility = GONE
            titleText.visibility = GONE
        }

        loadingViewContainer.showLoadingMessage()
    }

    override fun onLikesLoading() {
        showLoading()
    }

    /**
     * A new adapter replaces the old one each time. For example, with two users and a current
     * master isMaster is true, but with a single user it is false even for a master.
     */
    override fun onLikesLoaded(result: Pair<List<BaseLike>, TFlowerDetails>) {
        val binding = binding
        flowerDetails = result.second
        val isMaster = users.size > 1 && currentUser.isCurrentMaster
        likesAdapter =
            LikesAdapter(result.first, this, activity!!, false, isMaster).also {
                binding.recyclerView.adapter = it
            }
        applyFilters()
        updateViews()

        loadingViewContainer.hide()
    }

    /**
     * A missing like or embargo list is shown as an error. An empty list either updates the
     * comment at once or, for the user with id -1000, asks first. A non-empty list opens the
     * conflict dialog.
     */
    override fun showEmbargoesWithUsers(result: Pair<BaseLike?, List<EmbargoWithUser>?>) {
        val embargoes = result.second
        if (result.first == null || embargoes == null) {
            showError(null)
            return
        }

        val dialog = if (embargoes.isEmpty()) {
            if (selectedUser!!.id != -1000) {
                presenter.updateLikeComment(result.first!!, selectedPref!!, selectedUser!!, users)
                return
            }

            val title = "${getString(R.string.like)} "
            val suffix = " ${getString(R.string.unknown_sale_like)}"
            val like = selectedLike!!
            // For example, a like with a null abr and a sort name of null gives an empty flower
            // part and "??? " as the sort part of the message.
            val flowerName = if (like.flowerType?.abr != null) "${like.flowerType!!.abr}. " else ""
            val sortName = "${like.flowerSort?.name?.let { "$it " } ?: "??? "}"
            // "positive" maps to favourites and "neutral" to drafts. Any other action, including
            // null, maps to the black list.
            val likeType = when (selectedPref) {
                "positive" -> getString(R.string.to_favourites)
                "neutral" -> getString(R.string.to_drafts)
                else -> getString(R.string.to_black_list)
            }
            YesNoDialog.newInstance("", title + flowerName + sortName + likeType + suffix)
        } else {
            ConflictLikeWithEmbargoDialog.newInstance(result.first!!, embargoes)
        }

        dialog.show(childFragmentManager, "ex_tag_dialog")
    }

    /**
     * Clicks stay blocked only if the like has embargoes. One ConflictEmbargoDialog is shown per
     * embargo, and all of them share the same tag, so with three embargoes three dialogs are
     * stacked.
     */
    override fun onDefaultSelected(like: BaseLike?) {
        selectedLike = like

        val embargoes = like!!.embargoes ?: emptyList()
        // Falls back to "???" when no user is selected or the user has no name.
        val user = if (selectedUser != null && selectedUser!!.name != null) {
            selectedUser!!.name
        } else {
            "???"
        }

        likesAdapter!!.setClicksBlocked(embargoes.isNotEmpty())
        var i = 0
        val len = embargoes.size
        while (i < len) {
            ConflictEmbargoDialog
                .newInstance(listOf(embargoes[i]), user)
                .show(childFragmentManager, "ex_tag_dialog")
            i++
        }
    }

    override fun onLikeChanged(action: String, like: BaseLike) {
        // selectedLike and selectedPref are stored before calling the presenter because later
        // callbacks read them (showEmbargoesWithUsers, onYesClicked, onConfirmWithConflicts).
        selectedLike = like
        selectedPref = action
        // Only the "negative" action goes through removeLike. Every other action uses
        // removeLikeByUser.
        if (action == "negative") {
            presenter.removeLike(selectedUser!!, users, like)
        } else {
            presenter.removeLikeByUser(selectedUser!!, users, like)
        }
    }

    /**
     * If there are no affected orders, the like is removed at once. Otherwise the user confirms in
     * the order-conflict dialog, which reports back through onConfirm or onConflictConfirmed.
     */
    override fun showAffectedRows(result: Pair<BaseLike?, DAffectedOrderRowsBundle?>) {
        val affectedRows = result.second
        if (affectedRows == null) {
            showError(null)
            return
        }

        if (affectedRows.orders.isEmpty()) {
            presenter.removeLikeByUser(selectedUser!!, users, result.first!!)
            return
        }

        ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(
            affectedRows.affectedOrderRows,
            result.first!!,
            false
        ).show(childFragmentManager, null)
    }

    /**
     * Strips the given embargoes from the selected like and keeps the result, so later callbacks
     * see the like without them.
     */
    override fun showEmbargoes(embargoes: List<Embargo>) {
        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        val likeWithoutEmbargoes = selectedLike!!.withoutEmbargoes(embargoes)
        selectedLike = likeWithoutEmbargoes
        likesAdapter?.updateLike(likeWithoutEmbargoes)
    }

    override fun showTargetConflict(like: BaseLike?) {
        likesAdapter?.setClicksBlocked(false)
        likesAdapter?.updateLike(like)
    }

    /**
     * An active like goes through the embargo check in onDefaultSelected. An inactive like opens
     * the copy dialog instead.
     */
    override fun onDetailRequested(like: BaseLike?) {
        if (like!!.isActive) {
            onDefaultSelected(like)
        } else {
            LikeCopyDialog.newInstanceForLike(like)
                .show(childFragmentManager, null)
        }
    }

    override fun onError(error: TApiError?) {
        val binding = binding

        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        with(binding) {
            contentLayout.visibility = GONE
            linearLayout.visibility = GONE
            titleText.visibility = GONE
        }

        var message = getString(R.string.error_load_data)
        // The log text is appended on a new line only when additionalInfo is present and not
        // empty.
        if (error != null && error.additionalInfo?.isNotEmpty() == true) {
            message += "\nLog: ${error.additionalInfo}"
        }
        loadingViewContainer.showMessageTextWithAction(message)
    }

    private fun onRefreshClick(view: View) {
        presenter.showLoading()
    }

    override fun showEmpty() {
        LoadingDialog
            .newInstanceWithMessage(R.string.no_selling_opportunities)
            .show(childFragmentManager, "ex_tag_dialog")
    }

    /**
     * Rebuilds the adapter from a copy of the data and reuses the last stored flowerDetails.
     */
    override fun showTargets(data: List<BaseLike>) {
        onLikesLoaded(Pair.create(ArrayList(data), flowerDetails))
    }

    override fun onInvoiceLikeChanged(action: String, like: LikeInvoiceRow) {}

    /**
     * Clicks stay blocked until the change dialog reports back, for example through
     * onLikeCancelled or onCancel.
     */
    override fun onStateChanged(like: BaseLike?) {
        selectedLike = like
        likesAdapter!!.setClicksBlocked(true)
        LikeChangeDialog.createForLike(like!!).show(childFragmentManager, null)
    }

    /**
     * The arguments are ignored: every call dismisses the dialog, unblocks clicks and refreshes
     * the stored selectedLike. onNoClicked and onConfirm(like) also end here.
     */
    override fun onConflictConfirmed(
        embargo: Embargo?,
        like: BaseLike?,
        embargoes: List<DAffectedOrderRow>
    ) {
        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        likesAdapter!!.setClicksBlocked(false)
        likesAdapter!!.refreshLike(selectedLike)
    }

    /**
     * Only the first embargo of the list is sent. If the selected like has exactly one embargo, it
     * is removed; with zero or two or more, applyEmbargoes is called instead.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        val presenter = presenter
        val likeEmbargoes = selectedLike!!.embargoes ?: emptyList()
        if (likeEmbargoes.size == 1) {
            presenter.removeEmbargoes(
                listOf(embargo[0]),
                likesAdapter!!.allItems,
                selectedLike!!
            )
        } else {
            presenter.applyEmbargoes(
                listOf(embargo[0]),
                likesAdapter!!.allItems,
                selectedLike!!
            )
        }
    }

    override fun onCopyFinished() {
        Snackbar.make(binding.recyclerView, R.string.likes_copied, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The keyboard is hidden even when the call returns early. Null values, or values that arrive
     * before the catalog loads, are not stored.
     */
    override fun onValuesSelected(values: LikesFilterDialog.SelectedValues?) {
        val presenter = presenter
        ViewUtils.hideKeyboard(activity)
        if (values == null || sortsCatalog == null) {
            return
        }
        selectedValues = values

        binding.firstImage.setImageResource(
            if (!values.isEmptyOrDefault()) R.drawable.ic_filter_colored else R.drawable.ic_filter_button
        )

        // Type-only or default filters are applied locally to the loaded adapter. Any other filter
        // reloads likes through the presenter, which reports back in onLikesLoaded.
        if (values.typeOnly || values.isEmptyOrDefault()) {
            applyFilters()
            updateViews()
        } else {
            presenter.loadLikes(
                sortsCatalog!!,
                selectedUser!!,
                values.sort,
                values.plantation,
                values.positive,
                values.negative
            )
        }
    }

    override fun onOrderCheckChanged(isChecked: Boolean) {}

    /**
     * Continues the update that showEmbargoesWithUsers held back for confirmation, using the
     * stored like, action and user.
     */
    override fun onYesClicked() {
        presenter.updateLikeComment(selectedLike!!, selectedPref!!, selectedUser!!, users)
    }

    override fun onNoClicked() {
        onConflictConfirmed(null, null, ArrayList())
    }

    private fun trimmedUserName(user: TUser) = user.name.trim()

    /**
     * With the default filter only linearLayout is shown. With a non-default filter, exactly one
     * item shows titleText; any other count, including no adapter yet, shows contentLayout.
     */
    private fun updateViews() {
        val binding = binding

        if (sortsCatalog == null) {
            return
        }

        val hasSingleItem =
            likesAdapter != null && likesAdapter!!.itemCount == 1
        with(binding) {
            linearLayout.visibility = if (isDefaultFilter()) VISIBLE else GONE
            contentLayout.visibility = if (!hasSingleItem && !isDefaultFilter()) VISIBLE else GONE
            titleText.visibility = if (isDefaultFilter() || !hasSingleItem) GONE else VISIBLE
        }
    }

    fun createFilterDialog(): DialogFragment? {
        return if (sortsCatalog != null)
            LikesFilterDialog.newInstance(
                sortsCatalog!!, selectedValues, false, false)
        else
            null
    }

    /**
     * Returns false while the catalog is missing, so selectedValues is only read once loading has
     * finished.
     */
    private fun isDefaultFilter() = sortsCatalog != null && selectedValues!!.isEmptyOrDefault()

    override fun onModeChanged(mode: Int) {
        adapterMode = mode
    }

    override fun onConfirm(like: BaseLike) {
        onConflictConfirmed(null, like, ArrayList())
    }

    override fun onConfirmWithConflicts(like: BaseLike, embargoes: List<EmbargoWithUser>) {
        presenter.updateLikeWithEmbargoes(selectedUser!!, users, like, selectedPref!!, embargoes)
    }

    /**
     * Unlike onConflictConfirmed, this passes the stored like to updateLike instead of
     * refreshLike.
     */
    override fun onCancel() {
        ViewUtils.dismissDialog(childFragmentManager, "ex_tag_dialog")
        likesAdapter!!.setClicksBlocked(false)
        likesAdapter!!.updateLike(selectedLike)
    }
}
