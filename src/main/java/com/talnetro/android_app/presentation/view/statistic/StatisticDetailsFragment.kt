/*
 * Shows details for one statistic entry: a flower header plus the list of likes for a chosen user,
 * narrowed by a LikesFilterDialog filter. onCreate reads the Statistic argument, injects
 * dependencies, restores Icepick state and, on a fresh start, seeds the filter from the
 * statistic's type and sort. showContent then receives the catalog and users and fills the user
 * spinner. Filter or user changes either filter the adapter locally or ask the presenter to
 * reload, and onLikesLoaded rebuilds the adapter and header. Edits run through chains of child
 * dialogs that call back here, with selectedLike, selectedPref and selectedUser carrying context
 * between steps and adapter clicks blocked while a dialog is pending.
 */
package com.talnetro.android_app.presentation.view.statistic

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerDetails
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentStatisticDetailsBinding
import com.talnetro.android_app.di.components.LikesComponent
import com.talnetro.android_app.di.modules.LikesModule
import com.talnetro.android_app.domain.model.orders.DSortsCatalog
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.withoutEmbargoes
import com.talnetro.android_app.presentation.model.statistic.Statistic
import com.talnetro.android_app.presentation.presenter.preferences.LikesPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog
import com.talnetro.android_app.presentation.view.preferences.LikeCopyDialog
import com.talnetro.android_app.presentation.view.preferences.LikesAdapter
import com.talnetro.android_app.presentation.view.preferences.LikesFilterDialog
import com.talnetro.android_app.presentation.view.preferences.LikesView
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
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

/**
 * newInstance stores the Statistic under this key and onCreate reads it back with getParcelable,
 * so both sides must use the same constant.
 */
private const val ARG_STATISTIC = "ex_fragment_statistic"
/**
 * Shared tag for most dialogs shown here, so ViewUtils.dismissDialog can close whichever one is
 * current by this single name.
 */
private const val DIALOG_FRAGMENT_TAG = "ex_tag_dialog"
/**
 * Preference type strings matched against selectedPref in showEmbargoesWithUsers and against the
 * type in onLikeChanged.
 */
private const val POSITIVE = "positive"
private const val NEUTRAL = "neutral"
private const val NEGATIVE = "negative"

/**
 * Implements many dialog callback interfaces so that child dialogs shown through
 * childFragmentManager report their results back to this fragment.
 */
class StatisticDetailsFragment : MvpBaseFragment<LikesComponent, LikesPresenter>(R.layout.fragment_statistic_details),
    LikesView, LikesFilterDialog.Callback, LikeChangeDialog.Listener, LikesAdapter.PreferenceListener,
    ConflictEmbargoDialog.Listener, LikeCopyDialog.Listener, ConflictLikeWithEmbargoDialog.Callback,
    ConflictEmbargoOrLikeWithOrderDialog.Listener, YesNoDialog.YesNoDialogListener {

    companion object {
        /**
         * A null statistic is still put into the arguments; onCreate then falls back to the
         * default filter values.
         */
        fun newInstance(statistic: Statistic?) = StatisticDetailsFragment().also {
            it.arguments = bundleOf(ARG_STATISTIC to statistic)
        }
    }

    @JvmField
    @State
    var comparatorMode: Int = LikesAdapter.SORT_MODE_DEFAULT

    /**
     * Set by onModeChanged and passed to the adapter on every applySelectedFilter call.
     */
    @JvmField
    @State
    var adapterMode: Int = 0

    /**
     * The like currently being edited, set by onDefaultSelected, onStateChanged, onLikeChanged and
     * showEmbargoes. onYesClicked, onConfirm and showEmbargoesWithUsers read it with !!, so those
     * callbacks assume an earlier selection.
     */
    @JvmField
    @State
    var selectedLike: BaseLike? = null

    /**
     * Preference type string recorded by onLikeChanged; later confirmation callbacks read it with
     * !!.
     */
    @JvmField
    @State
    var selectedPref: String? = null

    /**
     * Set to the first user by showContent when nothing was restored; a different choice in the
     * spinner triggers a reload in onUserSelected.
     */
    @JvmField
    @State
    var selectedUser: TUser? = null

    /**
     * Cached from onLikesLoaded so showTargets can rebuild the pair with the same header data.
     */
    @JvmField
    @State
    var flowerDetails: TFlowerDetails? = null

    /**
     * Seeded in onCreate only on a fresh start, otherwise restored; isDefaultFilter and
     * onUserSelected dereference it with !!.
     */
    @JvmField
    @State
    var selectedValues: LikesFilterDialog.SelectedValues? = null

    /**
     * Created in onActivityCreated, whose retry action calls presenter.showLoading; as a lateinit
     * it throws if any view callback reaches it earlier.
     */
    private lateinit var loadingView: LoadingViewContainer
    private val binding by viewBinding(FragmentStatisticDetailsBinding::bind)

    /**
     * Null until the first onLikesLoaded and replaced with a new instance on each load; safe-call
     * users tolerate null while the !! users assume a load has happened.
     */
    private var likesAdapter: LikesAdapter? = null

    /**
     * Null until showContent delivers it; updateVisibility, createFilterDialog and
     * onValuesSelected do nothing while it is null.
     */
    private var catalog: DSortsCatalog? = null
    private var users = listOf<TUser>()

    private var statistic: Statistic? = null

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Pushes the current filter into the adapter without a network call; with no selectedValues
     * the type, sort, plantation and country are null and both flags are false.
     */
    private fun applySelectedFilter() {
        likesAdapter?.applyFilter(
            selectedValues?.type,
            selectedValues?.sort,
            selectedValues?.plantation,
            selectedValues?.country,
            selectedValues?.positive ?: false,
            selectedValues?.negative ?: false,
            adapterMode,
            comparatorMode
        )
    }

    private fun formatUserName(user: TUser): String {
        return user.name.trim()
    }

    /**
     * Ignores a repeat of the current user. Without a catalog only the visibility is refreshed;
     * otherwise likes are reloaded for the new user using the current sort, plantation and flag
     * values.
     */
    private fun onUserSelected(selectedUser: TUser) {
        if (selectedUser != this.selectedUser) {
            this.selectedUser = selectedUser
            catalog.let {
                if (it == null) {
                    updateVisibility()
                } else {
                    // Relies on onCreate or Icepick having filled selectedValues before any user
                    // can be picked.
                    val selectedValues = selectedValues!!
                    presenter.loadLikes(
                        it,
                        selectedUser,
                        selectedValues.sort,
                        selectedValues.plantation,
                        selectedValues.positive,
                        selectedValues.negative
                    )
                }
            }
        }
    }

    /**
     * Returns without touching the views when the details, their general info or the statistic is
     * missing, so the header keeps whatever it showed before.
     */
    private fun bindFlowerDetails(details: TFlowerDetails?) {
        val fd = binding.flowerDetails
        val fInfo = details?.general
        val statistic = statistic
        if (details == null || fInfo == null || statistic == null) {
            return
        }

        // A single formatter from BigDecimalUtils.createFormat(2) is shared by the percentage and
        // fulfillment texts.
        val numberFormat = BigDecimalUtils.createFormat(2)

        // Flower type name with a capitalized first letter, used as a prefix of the flower name
        val typeName = statistic.flowerType?.name
        // Example: type name "rose" gives the prefix "Rose " with a trailing space; no type gives
        // an empty prefix.
        val tag = if (typeName != null) {
            typeName.substring(0, 1).uppercase(Locale.getDefault()) + typeName.substring(1) + " "
        } else {
            ""
        }

        val precentage = statistic.flowerSort?.purchasePercent
        // The purchase percent is rounded away from zero at four places before formatting, e.g.
        // 12.34561 becomes 12.3457; a missing value gives empty text.
        val percentageText = precentage?.let {
            numberFormat.format(it.setScale(4, BigDecimal.ROUND_UP))
        } ?: ""

        val fulfillment = statistic.flowerSort?.fulfillment
        // Rounded away from zero at two places with " %" appended, e.g. 87.341 becomes 87.35
        // before formatting; a missing value shows " - ".
        val fulfillmentText = fulfillment?.let {
            "${numberFormat.format(fulfillment.setScale(2, BigDecimal.ROUND_UP))} %"
        } ?: " - "

        // Combines the type prefix with the capitalized flower name, e.g. type "rose" and name
        // "freedom" give "Rose Freedom"; a null name shows "???".
        fd.textView4.text = fInfo.name?.let {
            tag + it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1)
        } ?: "???"
        fd.textView1.text = fInfo.flowerColor?.name ?: "???"
        fd.textView3.text = percentageText
        fd.textView2.text = fulfillmentText

        // With images, the first URL is loaded and the type's default drawable serves as
        // placeholder; without images the type drawable itself is loaded. Either way
        // ic_default_flower is the error image.
        val icon = FlowerTypesDefImages.drawableForType(fInfo.flowerType.id)
        (if (details.images.isNotEmpty()) Glide.with(requireContext())
            .load(details.images[0].imgUrl)
            .placeholder(AppCompatResources.getDrawable(activity!!, icon)) else Glide.with(
            requireContext()
        ).load(icon))
            .error(R.mipmap.ic_default_flower)
            .into(fd.imageView1)
    }

    /**
     * True only after the catalog has arrived and the filter is empty or default.
     */
    private fun isDefaultFilter(): Boolean =
        catalog != null && selectedValues!!.isEmptyOrDefault()

    /**
     * Chooses one of three layouts. A default filter shows only the summary; otherwise exactly one
     * adapter item shows only the title, and any other count shows only the content list. A null
     * adapter counts as not single.
     */
    private fun updateVisibility() {
        val binding = binding
        catalog ?: return

        val singleFlowerMode = likesAdapter?.itemCount == 1
        binding.summaryLayout.visibility = if (isDefaultFilter()) View.VISIBLE else View.GONE
        binding.contentLayout.visibility =
            if (!singleFlowerMode && !isDefaultFilter()) View.VISIBLE else View.GONE
        binding.titleText.visibility =
            if (isDefaultFilter() || !singleFlowerMode) View.GONE else View.VISIBLE
    }

    /**
     * Returns null until the catalog is loaded, so both filter buttons do nothing before then; the
     * last argument records whether a statistic was passed in.
     */
    fun createFilterDialog(): DialogFragment? = this.catalog?.let {
        LikesFilterDialog.newInstance(it, selectedValues, false, statistic != null)
    }

    /**
     * Reports empty data in a LoadingDialog under the shared tag, so later dismissDialog calls
     * close it.
     */
    override fun showEmpty() {
        LoadingDialog.newInstanceWithMessage(R.string.no_data).show(childFragmentManager, DIALOG_FRAGMENT_TAG)
    }

    /**
     * Confirmation from the YesNoDialog built in showEmbargoesWithUsers; forwards the stored like,
     * preference and user to updateLikeComment.
     */
    override fun onYesClicked() {
        val selectedLike = selectedLike!!
        val selectedPref = selectedPref!!
        val selectedUser = selectedUser!!
        presenter.updateLikeComment(selectedLike, selectedPref, selectedUser, users)
    }

    /**
     * Declining closes the dialog, re-enables clicks and redraws the selected like so the list
     * drops the unconfirmed change.
     */
    override fun onNoClicked() {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        likesAdapter?.setClicksBlocked(false)
        likesAdapter?.refreshLike(selectedLike)
    }

    /**
     * A missing rows bundle becomes an error. When no orders are affected the like is removed
     * straight away; otherwise a conflict dialog lists the affected rows and answers through the
     * listener callbacks.
     */
    override fun showAffectedRows(bundle: Pair<BaseLike, DAffectedOrderRowsBundle>) {
        val affectedRowsBundle = bundle.second
        if (affectedRowsBundle == null) {
            showError(null)
        } else {
            if (affectedRowsBundle.orders.isEmpty()) {
                val selectedUser = selectedUser!!
                val users = users
                val baseLike = bundle.first!!
                presenter.removeLikeByUser(selectedUser, users, baseLike)
            } else {
                ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(
                    affectedRowsBundle.affectedOrderRows,
                    bundle.first!!,
                    false
                ).show(childFragmentManager, null)
            }
        }
    }

    /**
     * Clicks stay blocked only when the like has embargoes; each embargo gets its own
     * ConflictEmbargoDialog under the shared tag, and the user name falls back to "???".
     */
    override fun onDefaultSelected(like: BaseLike?) {
        selectedLike = like
        val dialogsList: List<Embargo> = like!!.embargoes ?: emptyList()
        val user = this.selectedUser
        val userName: String? = user?.name ?: "???"
        likesAdapter!!.setClicksBlocked(dialogsList.isNotEmpty())
        run {
            var i = 0
            val len = dialogsList.size
            while (i < len) {
                val dialog = dialogsList[i]
                ConflictEmbargoDialog.newInstance(listOf(dialog), userName!!)
                    .show(childFragmentManager, DIALOG_FRAGMENT_TAG)
                i++
            }
        }
    }

    /**
     * A null pair switches to the error state. A null user list becomes empty, a restored
     * selectedUser is kept, and otherwise the first user is chosen, which is null when the list is
     * empty.
     */
    override fun showContent(pair: Pair<DSortsCatalog, List<TUser>>?) {
        val binding = binding
        if (pair == null) {
            showError(true)
            return
        }
        catalog = pair.first
        this.users = pair.second ?: emptyList()
        if (selectedUser == null) {
            selectedUser = users.firstOrNull()
        }
        val users = users
        binding.periodSpinner.fillSpinnerWithoutGapOptional(
            context,
            selectedItem = selectedUser,
            viewResource = R.layout.layout_spinner_item,
            dropDownResource = R.layout.layout_dropdown_item,
            items = users,
            stringFromItem = { formatUserName(it) },
            onItemSelected = { selectedUser ->
                onUserSelected(
                    selectedUser
                )
            },
        )
        loadingView.hide()
        // Compared with SelectedValues equality. A default filter only needs a visibility update;
        // any other filter goes through onValuesSelected, which may trigger a reload.
        if (selectedValues == LikesFilterDialog.defaultValues) {
            updateVisibility()
        } else {
            onValuesSelected(selectedValues)
        }
    }

    override fun onCopyFinished() {
        Snackbar.make(binding.detailsList, R.string.tx_move_to_history_error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Treated as a confirmation with no embargo or like: the dialog is closed, clicks are
     * unblocked and the selected like is redrawn.
     */
    fun onConflictsSkipped() {
        onConflictConfirmed(null, null, ArrayList())
    }

    override fun onOrderCheckChanged(isChecked: Boolean) {

    }

    /**
     * Clicks stay blocked until LikeChangeDialog answers through onLikeChanged or onLikeCancelled.
     */
    override fun onStateChanged(like: BaseLike?) {
        this.selectedLike = like

        likesAdapter!!.setClicksBlocked(true)

        val dialog = LikeChangeDialog.createForLike(like!!)
        dialog.show(childFragmentManager, null)
    }

    /**
     * Creates the component with a LikesModule flagged true; onCreate uses the same component to
     * inject this fragment.
     */
    override fun createComponent(): LikesComponent = TalneTroApplication.getAppComponent().createLikesComponent(LikesModule(true))

    override fun showTarget(like: BaseLike?) {
        showTargetResolved(like)
    }

    /**
     * The argument is ignored; all three sections are hidden and the loading view shows its
     * default state with an action that calls presenter.showLoading.
     */
    override fun showError(error: Boolean?) {
        val binding = binding
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        binding.contentLayout.visibility = View.GONE
        binding.summaryLayout.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun showTargetConflict(like: BaseLike?) {
        likesAdapter?.setClicksBlocked(false)
        likesAdapter?.refreshLike(like)
        InfoDialog.newTitledMessageInstance(R.string.common_info, R.string.d_move_to_history_success)
            .show(childFragmentManager, DIALOG_FRAGMENT_TAG)
    }

    /**
     * The API error's additionalInfo is appended when non-empty, e.g. info "timeout" yields the
     * network error text, then a new line with "Log: timeout".
     */
    override fun onError(e: TApiError?) {
        val binding = binding
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        binding.contentLayout.visibility = View.GONE
        binding.summaryLayout.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        var message: String = resources.getString(R.string.tx_network_error)
        if (e?.additionalInfo != null && e.additionalInfo.isNotEmpty()) {
            message += "\nLog: " + e.additionalInfo
        }
        loadingView.showMessageTextWithAction(message)
    }

    /**
     * loadingView must be created here before presenter callbacks reach it. The filter icon and
     * the summary both open the same filter dialog, and back clears the bottom tab back stack.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView = createLoadingView { presenter.showLoading() }
        val binding = binding
        binding.detailsList.layoutManager = LinearLayoutManager(activity)
        binding.backButton.setOnClickListener { bottomTabsNavigation?.clearBackStack() }
        binding.iconButton.setOnClickListener {
            val fragment = createFilterDialog()
            fragment?.show(childFragmentManager, DIALOG_FRAGMENT_TAG)
        }
        binding.summaryLayout.setOnClickListener {
            val fragment = createFilterDialog()
            fragment?.show(childFragmentManager, DIALOG_FRAGMENT_TAG)
        }
    }

    override fun showTargetResolved(like: BaseLike?) {
        likesAdapter?.setClicksBlocked(false)
        likesAdapter?.updateLike(like)
    }

    /**
     * Strips the given embargoes from the selected like, stores the result and redraws it in the
     * list.
     */
    override fun showEmbargoes(embargo: List<Embargo>) {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        val like = selectedLike!!.withoutEmbargoes(embargo)
        selectedLike = like
        likesAdapter?.updateLike(like)
    }

    /**
     * The argument is read before injection and the Icepick restore. Filter values are seeded from
     * the statistic only when there is no saved state, so a restored filter is not overwritten.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statistic = arguments?.getParcelable(ARG_STATISTIC)
        component.injectStatisticDetailsFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
        if (savedInstanceState == null) {
            selectedValues = statistic?.let {
                LikesFilterDialog.SelectedValues(it.flowerType, it.flowerSort)
            } ?: LikesFilterDialog.defaultValues
        }
    }

    override fun onInvoiceLikeChanged(type: String, invoice: LikeInvoiceRow) {

    }

    /**
     * Only the first embargo of the list is sent. A like with exactly one embargo has it removed;
     * any other count goes through applyEmbargoes.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        val embargoes = selectedLike!!.embargoes ?: emptyList()
        val allLikes = likesAdapter!!.getAllItems()
        val selectedLike = selectedLike!!

        if (embargoes.size == 1) {
            presenter.removeEmbargoes(listOf(embargo[0]), allLikes, selectedLike)
        } else {
            presenter.applyEmbargoes(listOf(embargo[0]), allLikes, selectedLike)
        }
    }

    override fun onModeChanged(mode: Int) {
        this.adapterMode = mode
    }

    /**
     * Uses the stored user and preference captured earlier in onLikeChanged.
     */
    override fun onConfirmWithConflicts(like: BaseLike, embargoList: List<EmbargoWithUser>) {
        presenter.updateLikeWithEmbargoes(selectedUser!!, users, like, selectedPref!!, embargoList)
    }

    /**
     * Stores the like and type for the later confirmation callbacks; NEGATIVE goes through
     * removeLike, every other type through removeLikeByUser.
     */
    override fun onLikeChanged(type: String, like: BaseLike) {
        selectedLike = like
        selectedPref = type
        if (type == NEGATIVE) {
            presenter.removeLike(selectedUser!!, users, like)
        } else {
            presenter.removeLikeByUser(selectedUser!!, users, like)
        }
    }

    /**
     * An empty embargo list for the user with id -1000 builds a yes/no confirmation. An empty list
     * for any other user updates the comment directly and shows no dialog. A non-empty list shows
     * the conflict dialog, and a missing part becomes an error.
     */
    override fun showEmbargoesWithUsers(bundle: Pair<BaseLike, List<EmbargoWithUser>>) {
        if (bundle.first != null && bundle.second != null) {
            val fragment = if (bundle.second.isEmpty()) {
                val user = selectedUser!!

                if (user.id == -1000) {
                    val startText =
                        """${getString(R.string.removing_preference)} """
                    val endText = " " + getString(R.string.you_sure_question)
                    var baseLike = selectedLike!!
                    // POSITIVE and NEUTRAL get their own wording; any other value, including null,
                    // uses the dislike text.
                    val preference: String = when (selectedPref) {
                        POSITIVE -> getString(R.string.like_long)
                        NEUTRAL -> getString(R.string.condition_neutral_or_order_dialog)
                        else -> getString(R.string.dislike_long)
                    }
                    // Example: abbreviation "R", sort "Freedom" and POSITIVE give
                    // removing_preference, "R. Freedom ", like_long, then you_sure_question.
                    val flowerType =
                        if (baseLike.flowerType?.abr != null) "${baseLike.flowerType!!.abr}. " else ""
                    val comment = StringBuilder()
                    comment.append(startText).append(flowerType)
                    comment.append(
                        if (baseLike.flowerSort?.name != null) "${baseLike.flowerSort!!.name} " else "??? "
                    )
                    comment.append(preference).append(endText)
                    YesNoDialog.newInstance("", comment.toString())
                } else {
                    presenter.updateLikeComment(
                        bundle.first,
                        selectedPref!!,
                        user,
                        users
                    )
                    return
                }
            } else {
                ConflictLikeWithEmbargoDialog.newInstance(
                    bundle.first,
                    bundle.second
                )
            }

            fragment.show(childFragmentManager, DIALOG_FRAGMENT_TAG)
        } else {
            showError(null)
        }
    }

    /**
     * Active likes go to the embargo conflict dialogs, inactive ones to the copy dialog.
     */
    override fun onDetailRequested(like: BaseLike?) {
        if (like!!.isActive) {
            onDefaultSelected(like)
        } else {
            LikeCopyDialog.newInstanceForLike(like)
                .show(childFragmentManager, null)
        }
    }

    /**
     * The arguments are ignored; every confirmation just closes the dialog, unblocks clicks and
     * redraws the stored selected like.
     */
    override fun onConflictConfirmed(
        embargo: Embargo?,
        like: BaseLike?,
        rows: List<DAffectedOrderRow>
    ) {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        likesAdapter!!.setClicksBlocked(false)
        likesAdapter!!.refreshLike(selectedLike)
    }

    /**
     * Hides the three sections while the loading view shows its message; onLikesLoading reuses
     * this.
     */
    override fun showLoading() {
        val binding = binding
        binding.contentLayout.visibility = View.GONE
        binding.summaryLayout.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun onLikesLoading() {
        showLoading()
    }

    /**
     * Closes both the shared-tag dialog and its "_1" variant before unblocking clicks and showing
     * the info dialog.
     */
    override fun showNoConflicts() {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        ViewUtils.dismissDialog(childFragmentManager, "${DIALOG_FRAGMENT_TAG}_1")
        likesAdapter!!.setClicksBlocked(false)
        likesAdapter!!.updateLike(selectedLike)
        InfoDialog.newTitledMessageInstance(
            R.string.title_error,
            R.string.error_no_conflicts_detected
        ).show(childFragmentManager, null)
    }

    /**
     * Copies the list into a new ArrayList paired with the cached flowerDetails and reuses
     * onLikesLoaded, so the header is rebound and a new adapter built.
     */
    override fun showTargets(list: List<BaseLike>) {
        val allowedLikesListPair = Pair.create<List<BaseLike>, TFlowerDetails?>(
            ArrayList(list),
            flowerDetails
        )
        onLikesLoaded(allowedLikesListPair)
    }

    override fun onConfirm(like: BaseLike) {
        onConflictConfirmed(null, like, ArrayList())
    }

    override fun onLikeCancelled() = onCancel()

    /**
     * Shared by onLikeCancelled: closes the dialog, unblocks clicks and redraws the selected like.
     */
    override fun onCancel() {
        ViewUtils.dismissDialog(childFragmentManager, DIALOG_FRAGMENT_TAG)
        likesAdapter!!.setClicksBlocked(false)
        likesAdapter!!.updateLike(selectedLike)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * The keyboard is hidden first; nothing is stored if the values are null or the catalog has
     * not arrived. A type-only or default filter is applied locally, and anything else reloads
     * likes for the selected user.
     */
    override fun onValuesSelected(values: LikesFilterDialog.SelectedValues?) {
        val binding = binding
        ViewUtils.hideKeyboard(activity)
        if (values == null || catalog == null) return
        selectedValues = values
        binding.iconButton.setImageResource(
            if (values.hasNoFarmOrCountry()) R.drawable.ic_checkbox_checked_orange else R.drawable.ic_checkbox_gray
        )
        if (values.typeOnly || values.isEmptyOrDefault()) {
            applySelectedFilter()
            updateVisibility()
        } else {
            presenter.loadLikes(
                catalog!!,
                selectedUser!!,
                values.sort,
                values.plantation,
                values.positive,
                values.negative
            )
        }
    }

    /**
     * Each load replaces the adapter with a fresh one and then reapplies the stored filter. The
     * matrix suggestion shows only with more than one user and when the current user is master.
     */
    override fun onLikesLoaded(bundle: Pair<List<BaseLike>, TFlowerDetails?>) {
        val binding = binding
        flowerDetails = bundle.second
        bindFlowerDetails(flowerDetails)
        val showMatrixSuggestion = users.size > 1 && currentUser.isCurrentMaster()
        likesAdapter =
            LikesAdapter(bundle.first, this, activity!!, true, showMatrixSuggestion)
        binding.detailsList.adapter = likesAdapter

        applySelectedFilter()
        updateVisibility()
        loadingView.hide()
    }
}
