/*
 * Shows the plantations of one flower sort with the user's like or dislike for each, and lets the
 * user change a preference or lift embargoes through a chain of dialogs. The sort id travels from
 * newInstance through the arguments into the DI module. The presenter pushes data in through
 * showContent and the other show methods, and the dialog callbacks send the user's choices back to
 * presenter checks. A negative choice first checks affected order rows; every choice then checks
 * affected embargoes before the preference is set. Across these round trips the fragment keeps the
 * last content in preferences, and the clicked item and chosen type in selectedLike and
 * selectedPreference.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.databinding.FragmentPlantationsListPreferenceBinding
import com.talnetro.android_app.di.components.FlowerDetailsPlantationsComponent
import com.talnetro.android_app.di.modules.FlowerDetailsPlantationsModule
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRow
import com.talnetro.android_app.domain.model.preferences.DAffectedOrderRowsBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerDetailsPlantationPreferences
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.model.preferences.LikeInvoiceRow
import com.talnetro.android_app.presentation.model.preferences.withoutEmbargoes
import com.talnetro.android_app.presentation.presenter.flowers.FlowerDetailsPlantationPreferencePresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoOrLikeWithOrderDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeView
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeWithEmbargoDialog
import com.talnetro.android_app.presentation.view.plantations.PlantationDetailsFragment
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferenceDetailsFragment
import com.talnetro.android_app.presentation.view.plantations.PlantationPreferencesAdapter
import com.talnetro.android_app.presentation.view.preferences.LikeChangeDialog
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class FlowerDetailsPlantationPreferencesFragment :
    MvpBaseFragment<FlowerDetailsPlantationsComponent, FlowerDetailsPlantationPreferencePresenter>(R.layout.fragment_plantations_list_preference),
    PlantationPreferencesAdapter.Listener,
    ConflictLikeView<FlowerDetailsPlantationPreferences, BaseLike, Boolean>,
    LikeChangeDialog.Listener,
    ConflictEmbargoOrLikeWithOrderDialog.Listener,
    ConflictEmbargoDialog.Listener,
    ConflictLikeWithEmbargoDialog.Callback {

    /**
     * Injected in onCreate, before Icepick restores the saved fields.
     */
    @Inject
    @JvmField
    var currentUser: CurrentUser? = null

    /**
     * The like the user last clicked. Icepick saves it in onSaveInstanceState and restores it in
     * onCreate, so dialog callbacks can still reach it after the fragment is recreated.
     */
    @State
    @JvmField
    var selectedLike: BaseLike? = null

    /**
     * The preference type picked in LikeChangeDialog. showEmbargoesWithUsers and
     * onConfirmWithConflicts read it later, and both skip setting the preference while it is null.
     */
    @State
    @JvmField
    var selectedPreference: String? = null

    private val binding by viewBinding(FragmentPlantationsListPreferenceBinding::bind)

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var plantationsAdapter: PlantationPreferencesAdapter
    /**
     * The last content passed to showContent. It is not saved in state, so it stays null until the
     * presenter delivers content again.
     */
    private var preferences: FlowerDetailsPlantationPreferences? = null

    companion object {

        private const val EX_SORT_ID = "ex_fragment_flower_sort_id"

        fun newInstance(sortId: Int) = FlowerDetailsPlantationPreferencesFragment().apply {
            arguments = Bundle().apply {
                putInt(EX_SORT_ID, sortId)
            }
        }
    }

    /**
     * If the arguments are missing, the module receives -1 instead of a sort id.
     */
    override fun createComponent(): FlowerDetailsPlantationsComponent {
        return TalneTroApplication.getAppComponent().createFlowerDetailsPlantationsComponent(
            FlowerDetailsPlantationsModule(arguments?.getInt(EX_SORT_ID) ?: -1)
        )
    }

    /**
     * loadingView and plantationsAdapter are lateinit and created only here, so a presenter call
     * to showLoading, showError or showContent before this point would throw
     * UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView = createLoadingView { onLoadingRetryClick(it) }

        plantationsAdapter = PlantationPreferencesAdapter(this, false)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(
                activity,
                resources.getInteger(R.integer.plantations_span_count)
            )
            adapter = plantationsAdapter
        }

        // The container is the flower-embargo banner, which showContent makes visible only when
        // the flower has an embargo.
        binding.container.setOnClickListener { onEmbargoIconClick(it) }
    }

    /**
     * Puts an updated like back into the loaded content, tells the presenter, and refreshes its
     * row in the adapter. If no content is loaded yet or the like is null, it shows the error
     * state instead.
     */
    private fun updateLike(like: BaseLike?) {
        val preferences = preferences
        val plantations = preferences?.plantations
        if (plantations == null || like == null) {
            showError(true)
            return
        }
        plantations.indexOf(like)
            .takeIf { it != -1 }
            ?.also { plantations[it] = like }
            ?.also { presenter?.updatePreferences(preferences) }
        plantationsAdapter.updatePlantation(like)
    }

    private fun onLoadingRetryClick(v: View) {
        presenter.showLoading()
    }

    /**
     * Does nothing when no content is loaded or the flower has no embargo. A missing flower title
     * is shown as "?".
     */
    private fun onEmbargoIconClick(v: View) {
        val preferences = preferences ?: return
        val embargo = preferences.embargo ?: return
        val dialog = ConflictEmbargoDialog.newInstance(listOf(embargo), preferences.flowerTitle ?: "?")
        dialog.show(childFragmentManager, null)
    }

    @SuppressLint("SetTextI18n")
    override fun showContent(preferences: FlowerDetailsPlantationPreferences?) {
        // A null result from the presenter is treated the same as a load error.
        if (preferences == null) {
            showError(true)
            return
        }
        this.preferences = preferences

        binding.apply {
            // Only the first image is loaded. A flower with no images hides the view with
            // INVISIBLE, which keeps its space in the layout.
            preferences.flower.images.firstOrNull()?.also {
                Glide.with(activity!!)
                    .load(it.imgUrl)
                    .placeholder(R.mipmap.flower_placeholder)
                    .into(secondImage)
            } ?: run {
                secondImage.visibility = View.INVISIBLE
            }

            val containsEmbargo = preferences.embargo != null
            // While the flower itself is under embargo, the adapter is set read-only, so its
            // individual preferences are presented as not editable.
            plantationsAdapter.apply {
                updateItems(preferences.plantations)
                setReadOnly(containsEmbargo)
                filter("")
            }
            secondText.text =
                "(${preferences.flower.general.flowerType.shortName.trim()}) ${preferences.flower.general.name.trim()}"

            container.visibility = if (containsEmbargo) View.VISIBLE else View.GONE

            // When isLoadingMore is true the list is shown; when it is false the list is hidden
            // and the no-plantations message appears.
            if (preferences.isLoadingMore) {
                recyclerView.visibility = View.VISIBLE
                loadingView.hide()
            } else {
                recyclerView.visibility = View.GONE
                loadingView.showMessageRes(R.string.no_plantations)
            }
        }
    }

    /**
     * An active like opens the dialog for its embargoes. Any other like opens LikeChangeDialog,
     * whose result arrives in onLikeChanged.
     */
    override fun onPreferenceClicked(baseLike: BaseLike) {
        selectedLike = baseLike
        val dialog: DialogFragment = if (baseLike.isActive) ConflictEmbargoDialog.newInstance(baseLike.embargoes, preferences?.flowerTitle ?: "?")
        else LikeChangeDialog.createForLike(baseLike)

        dialog.show(childFragmentManager, null)
    }

    /**
     * Customers open the preference-details screen; every other role, including a null user or
     * role, opens the plain plantation details.
     */
    override fun onPlantationOpened(plantation: TPlantation) {
        val fragment =
            when (currentUser?.currentRole) {
                UserRoles.ROLE_CUSTOMER -> PlantationPreferenceDetailsFragment.newInstance(plantation.id)
                else -> PlantationDetailsFragment.newInstance(plantation.id)
            }
        bottomTabsNavigation.pushFragment(fragment)
    }

    override fun showTargetResolved(like: BaseLike) {
        showTarget(like)
    }

    /**
     * The argument is ignored, so every error shows the same retry view.
     */
    override fun showError(error: Boolean?) {
        binding.recyclerView.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    /**
     * Shows a progress dialog under the tag "tagDialogEmbargo". showEmbargoes and showNoConflicts
     * dismiss it by that tag.
     */
    override fun showEmpty() {
        val dialog = LoadingDialog.newInstanceWithMessage(R.string.embargo_processing)
        dialog.show(childFragmentManager, "tagDialogEmbargo")
    }

    override fun onLikeCancelled() {
    }

    /**
     * A "negative" choice goes through the order-row check first and reaches the embargo check
     * from showAffectedRows. Every other type goes straight to the embargo check.
     */
    override fun onLikeChanged(type: String, like: BaseLike) {
        selectedPreference = type
        if (type == "negative") {
            presenter.checkLikeForAffectedOrderRows(like)
        } else {
            presenter.checkLikesForAffectedEmbargo(like)
        }
    }

    /**
     * If the bundle carries no rows, the error view is shown. If it lists no orders, the flow
     * moves on to the embargo check. Otherwise the user has to resolve the affected rows in a
     * dialog first.
     */
    override fun showAffectedRows(bundle: Pair<BaseLike, DAffectedOrderRowsBundle?>) {
        val rowsBundle = bundle.second
        if (rowsBundle == null) {
            showError(null)
            return
        }
        // The like is asserted non-null and throws if the presenter sent none.
        val like = bundle.first!!
        if (rowsBundle.orders.isEmpty()) {
            presenter.checkLikesForAffectedEmbargo(like)
            return
        }
        val dlg = ConflictEmbargoOrLikeWithOrderDialog.newLikeInstance(rowsBundle.affectedOrderRows, like, false)
        dlg.show(childFragmentManager, null)
    }

    /**
     * With no conflicting embargoes the preference is set at once. Otherwise
     * ConflictLikeWithEmbargoDialog opens, and its confirmation comes back through
     * onConfirmWithConflicts. A missing like, list or stored type ends in the generic error
     * dialog.
     */
    override fun showEmbargoesWithUsers(bundle: Pair<BaseLike?, MutableList<EmbargoWithUser>?>) {
        val like = bundle.first
        val list = bundle.second
        val preference = selectedPreference
        if (like != null && list != null && preference != null) {
            if (list.isEmpty()) {
                presenter.setLikePreference(like, preference)
            } else {
                ConflictLikeWithEmbargoDialog.newInstance(like, list).show(childFragmentManager, "dialog")
            }
        } else {
            showTarget(null)
        }
    }

    /**
     * The like is ignored. This method and showTargetResolved always show the same info-error
     * dialog.
     */
    override fun showTarget(like: BaseLike?) {
        InfoDialog.newTitledMessageInstance(R.string.info_title, R.string.error_message).show(childFragmentManager, "dialog")
    }

    /**
     * Injection must come first so that currentUser is set. Restoring afterwards brings back
     * selectedLike and selectedPreference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectFlowerDetailsPlantationPreferencesFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * Only the first embargo in the list is compared with the flower's own embargo. For a flower
     * embargo E, a list [E, X] counts as the flower embargo being lifted, so the like embargo X is
     * not removed here.
     */
    override fun showEmbargoes(embargo: List<Embargo>) {
        ViewUtils.dismissDialog(childFragmentManager, "tagDialogEmbargo")
        val pr = preferences?.embargo
        if (pr != null && pr == embargo.firstOrNull()) {
            // The embargo on the flower itself was removed
            preferences?.embargo = null
            presenter?.updatePreferences(preferences)
            binding.container.visibility = View.GONE
            plantationsAdapter.setReadOnly(false)
        } else {
            // This branch asserts that selectedLike is set. It throws if no like was clicked
            // before the embargoes come back.
            val like = selectedLike!!.withoutEmbargoes(embargo)
            selectedLike = like
            updateLike(like)
        }
    }

    /**
     * Closes both tagged dialogs, whichever is open, before the no-conflicts message is shown.
     */
    override fun showNoConflicts() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
        ViewUtils.dismissDialog(childFragmentManager, "tagDialogEmbargo")
        InfoDialog.newTitledMessageInstance(R.string.info_title, R.string.no_conflicts).show(childFragmentManager, null)
    }

    /**
     * An empty list makes the selection null, and updateLike then shows the error view.
     */
    override fun showTargets(list: List<BaseLike>) {
        selectedLike = list.firstOrNull()
        updateLike(selectedLike)
    }

    override fun onInvoiceLikeChanged(type: String, invoice: LikeInvoiceRow) {
    }

    override fun showTargetConflict(like: BaseLike) {
        updateLike(like)
    }

    override fun onConflictConfirmed(embargo: Embargo?, like: BaseLike?, rows: List<DAffectedOrderRow>) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
    }

    /**
     * Uses the same first-element test as showEmbargoes. A match deletes the flower embargo;
     * otherwise the embargoes are attached to the selected like, and nothing happens when there is
     * no selected like.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        val preferences = preferences ?: return
        val pr = preferences.embargo
        if (pr != null && pr == embargo.firstOrNull()) {
            presenter.deleteEmbargo(embargo)
        } else {
            selectedLike?.also { like -> presenter.setEmbargoForLike(embargo, like) }
        }
    }

    override fun onConfirm(like: BaseLike) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
    }

    override fun onCancel() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog")
    }

    /**
     * Nothing is sent when no preference type has been stored.
     */
    override fun onConfirmWithConflicts(like: BaseLike, embargoList: List<EmbargoWithUser>) {
        selectedPreference?.also {
            presenter.setPreferenceWithEmbargo(like, it, embargoList)
        }
    }

    override fun onOrderCheckChanged(checked: Boolean) {
    }
}
