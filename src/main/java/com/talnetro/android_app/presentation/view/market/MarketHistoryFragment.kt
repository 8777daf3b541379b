/*
 * Shows the market offer history in a sticky list, with a spinner that filters it by market user.
 * The presenter does the loading and deleting, and this class renders each state it reports.
 * onCreate restores the Icepick fields and injects dependencies, and onActivityCreated reapplies
 * the saved list position and builds the adapter. To delete an offer, onEditOffer stores the
 * target ids and asks for confirmation, and onYesClicked hands those ids to the presenter. The
 * deletion progress and error dialogs share one tag.
 */
package com.talnetro.android_app.presentation.view.market

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.databinding.FragmentMarketHistoryBinding
import com.talnetro.android_app.di.components.MarketHistoryComponent
import com.talnetro.android_app.di.modules.MarketHistoryModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DOffer
import com.talnetro.android_app.domain.model.market.DOfferHistoryBundle
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.presenter.market.MarketHistoryPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class MarketHistoryFragment : MvpBaseFragment<MarketHistoryComponent, MarketHistoryPresenter>(R.layout.fragment_market_history),
	MarketHistoryView,
	MarketHistoryOffersAdapter.Listener,
	YesNoDialog.YesNoDialogListener {

	companion object {
		/**
		 * Tag shared by the deletion progress dialog and the deletion error dialog, so a lookup by
		 * it can find either one.
		 */
		private const val deletingDialogTag = "dialog_deleting"
	}

	/**
	 * Set by injection in onCreate. Being nullable, every use is guarded. Its market filter
	 * supplies the spinner's selected user.
	 */
	@Inject
	@JvmField
	var marketCacheManager: MarketCacheManager? = null

	private val binding by viewBinding(FragmentMarketHistoryBinding::bind)

	/**
	 * Saved by Icepick. It is true only until the first onResume. A fragment recreated after
	 * resuming restores it as false, so it reloads.
	 */
	@State
	@JvmField
	var isFirstCreation = true

	/**
	 * List position captured in onStop and onSaveInstanceState and reapplied in onActivityCreated.
	 */
	@State
	@JvmField
	var lastListState: Parcelable? = null

	/**
	 * Pending deletion target. onEditOffer sets it, onNoClicked clears it and onYesClicked sends
	 * it. Saving it lets a pending confirmation survive recreation.
	 */
	@State
	@JvmField
	var customerId: Int? = null

	@State
	@JvmField
	var offerId: Long? = null

	private lateinit var loadingView: LoadingViewContainer

	private lateinit var adapter: MarketHistoryOffersAdapter

	override fun createComponent() = TalneTroApplication.getAppComponent().createMarketHistoryComponent(MarketHistoryModule())

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		if (lastListState != null) {
			binding?.stickyListView?.onRestoreInstanceState(lastListState)
		}

		setupViews()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restoring state before injection makes the @State fields ready before onActivityCreated
		// and onResume read them.
		Icepick.restoreInstanceState(this, savedInstanceState)
		component.injectMarketHistoryFragment(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val v = inflater.inflate(R.layout.fragment_market_history, container, false)
		loadingView = LoadingViewContainer(v)
		// The retry action asks the presenter to load again.
		loadingView.setActionListener { presenter?.showLoading() }
		return v
	}


	private fun setupViews() {

		val v = requireView()

		loadingView = LoadingViewContainer(v)
		loadingView.setActionListener { presenter?.showLoading() }

		// Starts empty. Rows arrive through showContent and showOffers. The !! throws if the
		// fragment is detached.
		adapter = MarketHistoryOffersAdapter(emptyList(), context!!, this)

		binding?.stickyListView?.setAdapter(adapter)

		// Tapping the first image clears the bottom-tab back stack.
		binding?.firstImage?.setOnClickListener { bottomTabsNavigation?.clearBackStack() }
	}

	override fun onNoClicked() {
		// Dropping the ids means a later confirmation cannot reuse a declined target.
		customerId = null
		offerId = null
	}

	override fun showError(value: Boolean?) {
		// The argument is ignored. Content is hidden and a retry action is offered.
		binding?.layout?.visibility = View.GONE
		loadingView.showDefaultWithAction()
	}

	override fun showContent(content: DOfferHistoryBundle?) {
		// Null content or a detached fragment falls back to the error state.
		if (content != null && context != null) {
			adapter.setOffers(content.offers)

			binding?.spinner?.let {
				it.fillSpinnerWithoutGapOptional(
					context = context,
					viewResource = R.layout.item_spinner_selected,
					dropDownResource = R.layout.item_spinner_dropdown,
					items = content.users,
					stringFromItem = { user -> user.name.trim() },
					selectedItem = marketCacheManager?.getMarketFilter()?.user,
					onItemSelected = { user ->
						if (user != marketCacheManager?.getMarketFilter()?.user) {
							// Runs only when the picked user differs from the filter's user, so
							// re-reporting the current selection does not reload. The updated
							// filter is stored before the reload is requested.
							marketCacheManager?.let { manager ->
								manager.setMarketFilter(manager.getMarketFilter()?.withMarketUser(user))
								presenter?.showLoading()
							}
						}
					}
				)
			}

			// Layout stays visible even with no offers, so the spinner can still change the
			// filter.
			if (content.offers.isNotEmpty()) {
				loadingView.hide()
			} else {
				loadingView.showMessageResNoAction(R.string.no_offers)
			}
			binding?.layout?.visibility = View.VISIBLE
		} else {
			showError(true)
		}
	}

	override fun showOffers(offers: DOfferHistoryBundle) {
		// Result after a deletion. The progress dialog is closed and the list is refreshed.
		ViewUtils.dismissDialog(requireFragmentManager(), deletingDialogTag)
		adapter.setOffers(offers.offers)
	}

	override fun showError(error: TApiError) {

		ViewUtils.dismissDialog(requireFragmentManager(), deletingDialogTag)

		// If a dialog is still found under the shared tag, no error dialog is added.
		if (requireFragmentManager().findFragmentByTag(deletingDialogTag) != null) {
			return
		}

		InfoDialog.newTitledTextInstance(
			R.string.error,
			resources.getString(R.string.error_deleting) + "\n" + (error.additionalInfo
				?: "ERROR_UNKNOWN")
		)
			.show(requireFragmentManager(), deletingDialogTag)
	}

	override fun showEmptyState() {

		// Repeated calls do not stack a second dialog under the same tag.
		if (requireFragmentManager().findFragmentByTag(deletingDialogTag) != null) {
			return
		}

		LoadingDialog.newInstanceWithMessage(R.string.offer_deleting)
			.show(requireFragmentManager(), deletingDialogTag)
	}

	override fun showLoading() {
		binding?.layout?.visibility = View.GONE
		loadingView.showLoadingMessage()
	}

	override fun onResume() {
		super.onResume()
		// The first resume skips the reload. Later resumes, such as returning from another screen,
		// reload.
		if (isFirstCreation) {
			isFirstCreation = false
		} else {
			presenter.showLoading()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The binding can be null once the view is gone, so the last captured state is kept.
		if (binding?.stickyListView != null) {
			lastListState = binding!!.stickyListView.onSaveInstanceState()
		}
		Icepick.saveInstanceState(this, outState)

	}

	override fun onStop() {
		super.onStop()
		if (binding?.stickyListView != null) {
			lastListState = binding!!.stickyListView.onSaveInstanceState()
		}
	}

	override fun onEditOffer(offer: DOffer) {
		// Customer id may be null. Both ids are stored before the dialog so onYesClicked can use
		// them.
		customerId = offer.customer?.id
		offerId = offer.id
		YesNoDialog.newInstance(
			resources.getString(R.string.confirmation),
			resources.getString(R.string.confirm_action) + " ID: " + offer.id + " ?").show(requireFragmentManager(), null)
	}

	override fun showDeletionReasons(offer: DOffer) {
		// "???" is shown when the offer has no deletion reason.
		InfoDialog.newTitledTextInstance(
			R.string.dialog_title_reasons, offer.deletionReason?.name ?: "???")
			.show(requireFragmentManager(), null)
	}


	override fun onOfferDetails(offer: DOffer) {
		InfoDialog.newTitledTextInstance(R.string.dialog_title_reasons, resources.getString(R.string.history_offer_details_info)).show(requireFragmentManager(), null)
	}

	override fun onYesClicked() {
		// Either id may be null if nothing was stored.
		presenter?.deleteProposition(offerId, customerId)
	}
}
