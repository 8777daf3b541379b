/*
 * Shows one plantation's flower preferences for a chosen flower type, lets the user filter the
 * sorts by text and color, and routes like and embargo edits through presenter checks and conflict
 * dialogs. showContent stores the loaded PlantationPreferenceDetails in details. Type, color and
 * like edits then change that same object and pass it back through saveDetails. A like edit starts
 * in onLikeChanged, moves on through showAffectedRows and showEmbargoesWithUsers, and ends in
 * saveLikePreference or in a conflict dialog whose confirmation calls saveLikeWithEmbargo.
 * selectedPreference and selectedLike carry state between these callbacks, and the tags "dialog"
 * and "tagDialogEmbargo" tie the dialogs to the calls that later dismiss them.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.data.network.model.orders.TFlowerSort
import com.talnetro.android_app.databinding.FragmentPlantationDetailsPreferenceBinding
import com.talnetro.android_app.di.components.PlantationDetailsComponent
import com.talnetro.android_app.di.modules.PlantationDetailsModule
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.plantations.PlantationPreferenceDetails
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.withoutEmbargoes
import com.talnetro.android_app.presentation.presenter.plantations.PlantationPreferenceDetailsPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog
import com.talnetro.android_app.presentation.view.flowers.FlowerDetailsFragment
import com.talnetro.android_app.presentation.view.flowers.FlowerTypesAdapter
import com.talnetro.android_app.presentation.view.flowers.FlowersListInfoDialog
import com.talnetro.android_app.presentation.view.flowers.FlowersPreferenceListAdapter
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithDefaultGapOptional
import icepick.Icepick
import icepick.State

/**
 * Serves as the listener for the type strip, the sort list and the like, order-conflict and
 * embargo dialogs, so all their callbacks land in this one object and share details,
 * selectedPreference and selectedLike.
 */
class PlantationPreferenceDetailsFragment : MvpBaseFragment<PlantationDetailsComponent, PlantationPreferenceDetailsPresenter>(R.layout.fragment_plantation_details_preference), ConflictLikeView<PlantationPreferenceDetails, BaseLike, Boolean>,
    FlowerTypesAdapter.Listener, FlowersPreferenceListAdapter.Listener, LikeChangeDialog.Listener, ConflictEmbargoOrLikeWithOrderDialog.Listener, ConflictEmbargoDialog.Listener, ConflictLikeWithEmbargoDialog.Callback {

    private val binding by viewBinding(FragmentPlantationDetailsPreferenceBinding::bind)
    private lateinit var loadingView: LoadingViewContainer
    private lateinit var flowersListAdapter: FlowersPreferenceListAdapter
    /**
     * The one working copy of the loaded details. It stays null until showContent gets non-null
     * data, and most handlers do nothing or show the error state while it is null.
     */
    private var details: PlantationPreferenceDetails? = null
    /**
     * Set by onLikeChanged and read later by showEmbargoesWithUsers and onConfirmWithConflicts.
     * Icepick saves it, so it survives recreation between those steps.
     */
    @JvmField
    @State
    var selectedPreference: String? = null

    /**
     * showEmbargoes dereferences this with !!, so it must already hold the tapped or targeted like
     * by the time embargoes for a like come back.
     */
    @JvmField
    @State
    var selectedLike: BaseLike? = null

    /**
     * The id comes from the arguments written by newInstance and falls back to -1 when they are
     * missing.
     */
    override fun createComponent(): PlantationDetailsComponent = TalneTroApplication.getAppComponent().createPlantationDetailsComponent(
        PlantationDetailsModule(arguments?.getInt("ex_fragment_plantation_id") ?: -1)
    )

    override fun showTargets(targets: List<BaseLike>) {
        // Only the first target is used. An empty list gives null, and updateLike then shows the
        // error state.
        selectedLike = targets.firstOrNull()

        updateLike(selectedLike)
    }

    /**
     * Color options depend on the type, because fillSpinner reads colorsByType for it. The old
     * color is therefore cleared and saved before the spinner is refilled and the new type's likes
     * are filtered with a null color.
     */
    override fun onTypeSelected(type: TFlowerType) {
        binding.apply {
            details?.apply {
                flowerType = type
            }

            details?.flowerColor = null

            presenter.saveDetails(details)

            fillSpinner()

            flowersListAdapter.updateItems(details?.likes?.get(type) ?: emptyList())
            flowersListAdapter.filterItems(editText.text.toString(), details?.flowerColor)

            // The list contents were just replaced, so the scroll goes back to the top.
            firstRecyclerView.scrollToPosition(0)
        }
    }

    override fun onSortClicked(sort: TFlowerSort) {
        // Nothing is pushed when getBottomTabsNavigation returns null.
        getBottomTabsNavigation()?.pushFragment(FlowerDetailsFragment.newInstance(sort.id))
    }

    /**
     * Only "negative" goes to checkLikeForAffectedOrderRows; every other value goes to checkLikesForAffectedEmbargo. The type is kept for the
     * embargo-conflict steps that follow.
     */
    override fun onLikeChanged(type: String, like: BaseLike) {
        // Stored before the presenter call, because the later steps read it back.
        selectedPreference = type

        if (type == "negative") {
            presenter.checkLikeForAffectedOrderRows(like)
        } else {
            presenter.checkLikesForAffectedEmbargo(like)
        }
    }

    override fun showTargetConflict(like: BaseLike?) {
        updateLike(like)
    }

    override fun onInvoiceLikeChanged(type: String, like: LikeInvoiceRow) {
        // do nothing
    }

    /**
     * An active like opens ConflictEmbargoDialog with its own embargoes, titled with the
     * plantation title or "?". Confirming that dialog comes back through onConfirm(List<Embargo>).
     * Any other like opens LikeChangeDialog.
     */
    override fun onLikeClicked(like: BaseLike) {
        selectedLike = like

        when {
            like.isActive -> {
                ConflictEmbargoDialog.newInstance(like.embargoes, details?.title ?: "?").show(childFragmentManager, null)
            }
            else -> {
                LikeChangeDialog.createForLike(like).show(childFragmentManager, null)
            }
        }
    }

    /**
     * Replaces the matching like in the current type's list, matched by equality through indexOf.
     * For example, with [a, b, c] and an updated b' equal to b, the list becomes [a, b', c] and is
     * saved. When there is no match, details stay unchanged but the adapter row is still updated.
     */
    private fun updateLike(like: BaseLike?) {
        val type = details?.flowerType

        if (details != null && details?.likes != null && type != null && like != null) {
            // When the type has no entry, a fresh empty list gives index -1, so nothing is written
            // back.
            val typeLikes = details?.likes?.get(type) ?: mutableListOf()

            val index = typeLikes.indexOf(like)

            if (index != -1) {
                typeLikes[index] = like
                details?.likes?.put(type, typeLikes)

                presenter?.saveDetails(details)
            }

            flowersListAdapter.updateItem(like)
        } else {
            showError(true)
        }
    }

    /**
     * showContent and the text watcher use flowersListAdapter, so content must not arrive before
     * this method has created it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        flowersListAdapter = FlowersPreferenceListAdapter(this, false, false)

        binding.apply {
            firstImage.setOnClickListener {
                // Clears the bottom tab navigation's back stack. Unlike onSortClicked, this call
                // is not null-safe.
                getBottomTabsNavigation().clearBackStack()
            }

            thirdImage.setOnClickListener {
                // The tag check stops repeated taps from stacking a second info dialog.
                if (childFragmentManager.findFragmentByTag("tagInfoDialog") == null) {
                    FlowersListInfoDialog().show(childFragmentManager, "tagInfoDialog")
                }
            }

            secondRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            firstRecyclerView.apply {
                layoutManager = LinearLayoutManager(activity)

                adapter = flowersListAdapter
            }

            editText.apply {
                setOnEditorActionListener { _, actionId, _ ->
                    onSearchEditorAction(actionId)
                }

                setupClearButton(null, R.drawable.ic_magnifyingglass)

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Every text change refilters with the current color. A null editable
                        // filters with an empty string.
                        if (::flowersListAdapter.isInitialized) {
                            flowersListAdapter.filterItems(editable?.toString() ?: "", details?.flowerColor)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }

            // Builds a plain-text share intent from the same plantation id argument, using -1 if
            // arguments are missing, and offers it through a chooser.
            sixthImage.setOnClickListener {
                @Suppress("DEPRECATION")
                with(arguments) {
                    val id = this?.getInt("ex_fragment_plantation_id") ?: -1
                    val link = "https://plants.example/plant_card/?b=main&plant_id=$id"

                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"

                        putExtra(Intent.EXTRA_TEXT, link)
                    }.also {
                        this@PlantationPreferenceDetailsFragment.startActivity(Intent.createChooser(it, "Share Link Via:"))
                    }
                }
            }

            // Shows only the plantation-level embargo. On confirm, onConfirm finds it equal to
            // details.embargo and calls deleteEmbargo.
            secondImage.setOnClickListener {
                details?.apply {
                    embargo?.apply {
                        val intent = ConflictEmbargoDialog.newInstance(listOf(this), title ?: "?")

                        intent.show(childFragmentManager, null)
                    }
                }
            }
        }
    }

    /**
     * Returns true only for the search action, which consumes it. Other actions return false and
     * keep their default handling.
     */
    private fun onSearchEditorAction(actionId: Int): Boolean {
        binding.apply {
            return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(activity)

                editText.clearFocus()
                // Focus moves to the list so the cleared search field does not take focus back.
                firstRecyclerView.requestFocus()

                if (::flowersListAdapter.isInitialized) {
                    flowersListAdapter.filterItems(editText.text.toString(), details?.flowerColor)
                }

                true
            } else {
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before Icepick restores the @State fields.
        component.injectPlantationPreferenceDetailsFragment(this)

        // On first creation the bundle is null, and selectedPreference and selectedLike stay null.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Icepick.saveInstanceState(this, outState)
    }

    /**
     * loadingView is set only here, so showError and showLoading must not run before the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_plantation_details_preference, container, false).also { view ->
            loadingView = LoadingViewContainer(view).apply {
                // The container's action, the retry on the error state, asks the presenter to show
                // loading again.
                setActionListener {
                    presenter.showLoading()
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    override fun showContent(plantationPreferenceDetails: PlantationPreferenceDetails?) {
        binding.apply {
            // Null data shows the error state and keeps any earlier details.
            if (plantationPreferenceDetails == null) {
                showError(true)
            } else {
                details = plantationPreferenceDetails

                sixthText.text = plantationPreferenceDetails.name?.capitalize() ?: resources.getString(R.string.emptyName)

                firstText.text = plantationPreferenceDetails.brand?.capitalize()

                thirdText.text = plantationPreferenceDetails.country?.capitalize()

                // The embargo icon shows only while the plantation has an embargo, and tapping it
                // leads to deleteEmbargo.
                secondImage.visibility = if (plantationPreferenceDetails.embargo != null) View.VISIBLE else View.GONE

                // The logo loads only for a non-null URL. The listener hides the image on failure
                // and shows it when ready. Returning false lets Glide continue its normal
                // handling.
                with(plantationPreferenceDetails.logoUrl) {
                    if (this != null) {
                        Glide
                            .with(this@PlantationPreferenceDetailsFragment)
                            .load(this).listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    fourthImage.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    fourthImage.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(fourthImage)
                    }
                }

                // The strip lists the map's keys in the map's iteration order and receives the
                // current type.
                secondRecyclerView.adapter = FlowerTypesAdapter(
                    plantationPreferenceDetails.likes?.keys?.toList() ?: emptyList(),
                    plantationPreferenceDetails.flowerType,
                    this@PlantationPreferenceDetailsFragment
                )

                // The list is filled only when a type is set. Row actions are hidden while a
                // plantation embargo exists.
                plantationPreferenceDetails.flowerType?.apply {

                    flowersListAdapter.setActionsHidden(plantationPreferenceDetails.embargo != null)
                    flowersListAdapter.updateItems(plantationPreferenceDetails.likes?.get(this) ?: emptyList())
                }

                fillSpinner()

                // Reapplies the search text and color already in place, for example restored text,
                // to the new items.
                flowersListAdapter.filterItems(editText.text.toString(), details?.flowerColor)

                // With no flower sorts, the header is hidden and a message replaces the content.
                if (plantationPreferenceDetails.hasFlowerSorts) {
                    headerLayout.visibility = View.VISIBLE
                    loadingView.hide()
                } else {
                    headerLayout.visibility = View.GONE
                    loadingView.showMessageRes(R.string.noFlowerSortsMessage)
                }
            }
        }
    }

    /**
     * A null bundle means failure. With no affected orders the like goes straight to checkLikesForAffectedEmbargo; otherwise
     * the user confirms the affected rows first. When a bundle is present the like is expected to
     * be non-null, and !! throws otherwise.
     */
    override fun showAffectedRows(likeAffectedRows: Pair<BaseLike?, DAffectedOrderRowsBundle?>) {
        val like = likeAffectedRows.first
        val data = likeAffectedRows.second

        if (data == null) {
            // showError ignores its argument, so null here behaves the same as true.
            showError(null)
        } else if (data.orders.isEmpty()) {
            presenter.checkLikesForAffectedEmbargo(like!!)
        } else {
            ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(data.affectedOrderRows, like!!, false).show(childFragmentManager, null)
        }
    }

    /**
     * Needs the like, the list and the preference remembered in onLikeChanged; any of them null
     * shows the error. An empty list means no conflicts, so saveLikePreference runs at once. The dialog tag
     * "dialog" is the one later passed to ViewUtils.dismissDialog.
     */
    override fun showEmbargoesWithUsers(likeEmbargo: Pair<BaseLike?, List<EmbargoWithUser>?>) {
        // Missing data and a missing selectedPreference both end in the generic like error dialog,
        // not the error state.
        if (likeEmbargo.first == null || likeEmbargo.second == null || selectedPreference == null) {
            showTarget(null)
        } else if (likeEmbargo.second?.isEmpty()!!) {
            presenter.saveLikePreference(likeEmbargo.first!!, selectedPreference!!)
        } else {
            ConflictLikeWithEmbargoDialog.newInstance(likeEmbargo.first!!, likeEmbargo.second!!).show(childFragmentManager, "dialog")
        }
    }

    /**
     * The tag "tagDialogEmbargo" is also passed to ViewUtils.dismissDialog in showNoConflicts and
     * showEmbargoes, so the three must stay in sync.
     */
    override fun showEmpty() {
        LoadingDialog.newInstanceWithMessage(R.string.loadingMessage).show(childFragmentManager, "tagDialogEmbargo")
    }

    /**
     * Closes the like-conflict dialog and the loading dialog, then reports that no conflicts were
     * found.
     */
    override fun showNoConflicts() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
        ViewUtils.dismissDialog(childFragmentManager, "tagDialogEmbargo")

        InfoDialog.newTitledMessageInstance(R.string.errorTitle, R.string.noConflictsMessage).show(childFragmentManager, null)
    }

    /**
     * Uses the same first-element test as onConfirm. A match with the plantation embargo means
     * that embargo was lifted, so it is cleared, saved, its icon hidden and row actions enabled
     * again. Otherwise the embargoes are removed from selectedLike and the row is updated.
     */
    override fun showEmbargoes(embargoes: List<Embargo>) {
        binding.apply {
            ViewUtils.dismissDialog(childFragmentManager, "tagDialogEmbargo")
            if (details?.embargo != null && details?.embargo == embargoes.firstOrNull()) {
                details?.apply {
                    embargo = null
                }

                presenter?.saveDetails(details)

                secondImage.visibility = View.GONE

                flowersListAdapter.setActionsHidden(false)
            } else {
                val embargoedLike = selectedLike!!.withoutEmbargoes(embargoes)
                selectedLike = embargoedLike
                updateLike(embargoedLike)
            }
        }
    }

    /**
     * The argument is ignored. Every error hides the header and shows the default view with a
     * retry action.
     */
    override fun showError(refreshError: Boolean?) {
        binding.headerLayout.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun showLoading() {
        binding.headerLayout.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * If details is null, nothing happens. If the first embargo equals the plantation embargo, it
     * is deleted. Otherwise the embargoes are applied to selectedLike, and nothing happens when no
     * like is selected.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        val details = details ?: return

        if (details.embargo != null && details.embargo == embargo.firstOrNull()) {
            presenter.deleteEmbargo(embargo)
        } else {
            selectedLike?.let { presenter.applyEmbargoesToLike(embargo, it) }
        }
    }

    override fun onOrderCheckChanged(checked: Boolean) {
        // do nothing
    }

    /**
     * Nothing is saved when selectedPreference is null, for example when the dialog was not
     * reached through onLikeChanged.
     */
    override fun onConfirmWithConflicts(like: BaseLike, embargoes: List<EmbargoWithUser>) {
        selectedPreference?.let { presenter.saveLikeWithEmbargo(like, it, embargoes) }
    }

    override fun onCancel() {
        // ignored
    }

    /**
     * Only closes the "dialog" dialog, with no presenter call. onConflictConfirmed and
     * onLikeCancelled below do the same.
     */
    override fun onConfirm(like: BaseLike) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
    }

    override fun onConflictConfirmed(embargo: Embargo?, like: BaseLike?, conflicts: List<DAffectedOrderRow>) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
    }

    override fun onLikeCancelled() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
    }

    override fun showTarget(like: BaseLike?) {
        // The like argument is ignored, so every call shows the same like error. The "dialog" tag
        // lets the later dismiss calls close it.
        InfoDialog.newTitledMessageInstance(R.string.errorTitle, R.string.likeErrorMessage).show(childFragmentManager, "dialog")
    }

    override fun showTargetResolved(like: BaseLike?) {
        // Shows the same like error dialog as showTarget.
        showTarget(like)
    }

    /**
     * Does nothing until a type is chosen. Options are that type's colors sorted by id, each
     * labeled lowercase and then capitalized, so "DEEP RED" becomes "Deep red". The current
     * flowerColor is passed as the selection, and picks go to onColorSelected.
     */
    private fun fillSpinner() {
        binding.apply {
            details?.apply {
                if (flowerType != null) {
                    spinner.fillSpinnerWithDefaultGapOptional(spinner.context, null,
                        R.layout.layer_spinner_chooser,
                        R.layout.spinner_item_dark,
                        colorsByType?.get(flowerType)?.sortedBy { it.id } ?: emptyList(), { it.name.lowercase().capitalize() }, flowerColor,
                        { onColorSelected(it) }
                    )
                }
            }
        }
    }

    /**
     * The color is stored in details before saveDetails and filterItems, because both read it from there.
     */
    private fun onColorSelected(color: TFlowerColor?): Unit {
        binding.apply {
            details?.apply {
                flowerColor = color
            }

            presenter.saveDetails(details)

            flowersListAdapter.filterItems(editText.text.toString(), details?.flowerColor)
        }
    }

    companion object {
        /**
         * Stores the id under the key read back by createComponent and the share button.
         */
        fun newInstance(plantationId: Int) = PlantationPreferenceDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("ex_fragment_plantation_id", plantationId)
            }
        }
    }
}
