/*
 * Shows the market screen for a MarketBundle delivered by MarketSlidePresenter, and navigates from
 * it to profile, plantations, flower sorts, filter, history and dates screens. onCreate injects
 * dependencies and restores Icepick state, then onActivityCreated creates the loading container
 * and wires the click listeners. After that the presenter drives the view through showLoading,
 * showContent and showError. The market filter kept in MarketCacheManager is the state this screen
 * shares with others. Spinner choices, the retry action and every onResume after the first write
 * or keep that filter and call the presenter's showLoading to reload.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TPoint
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.databinding.FragmentMarketBinding
import com.talnetro.android_app.di.components.MarketSlideComponent
import com.talnetro.android_app.di.modules.MarketSlideModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.keepOnlyFlowerTypes
import com.talnetro.android_app.domain.model.market.withOnlineOffer
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.market.MarketBundle
import com.talnetro.android_app.presentation.model.market.withDoc
import com.talnetro.android_app.presentation.model.market.withMarketOrder
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.model.market.withPoints
import com.talnetro.android_app.presentation.model.market.withPriceRange
import com.talnetro.android_app.presentation.presenter.market.MarketSlidePresenter
import com.talnetro.android_app.presentation.view.market.filter.MarketFilterFragment
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGap
import com.talnetro.android_app.utils.getUserIcon
import icepick.Icepick
import icepick.State
import java8.util.function.Consumer
import javax.inject.Inject

class MarketFragment : MvpBaseFragment<MarketSlideComponent, MarketSlidePresenter>(R.layout.fragment_market),
    MvpViewLUE<MarketBundle, Boolean>, YesNoDialog.YesNoDialogListener {
    private val binding by viewBinding(FragmentMarketBinding::bind)
    /**
     * Last content shown, saved by Icepick so a restored fragment can bind it again; while it is
     * null, bindViewCurrentState does nothing.
     */
    @JvmField
    @State
    var bundle: MarketBundle? = null

    /**
     * Also saved by Icepick, so a restored fragment keeps false here and reloads on its next onResume
     * call.
     */
    @JvmField
    @State
    var isFirstCreation: Boolean = true
    /**
     * Created in setupListeners, so showLoading, showContent or showError called before
     * onActivityCreated would throw an uninitialized-property error.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Dereferenced with !! in setupListeners, so injection in onCreate must have set it first.
     */
    @Inject
    @JvmField
    var currentUser: CurrentUser? = null

    /**
     * Source and sink of the market filter; every access here is null-safe, and a null manager
     * simply skips filter updates.
     */
    @Inject
    @JvmField
    var cacheManager: MarketCacheManager? = null

    /**
     * Needs the fragment's view, since the loading container is built from getView().
     */
    private fun setupListeners() {
        val binding = this.binding

        loadingView = LoadingViewContainer(this.getView())
        // Retry goes through the presenter's showLoading, the same call used after a filter
        // change.
        loadingView.setActionListener { v: View ->
                this.onRetryClick(v)
        }

        binding.imageView9.setImageResource(getUserIcon(currentUser!!))

        binding.imageView9.setOnClickListener(View.OnClickListener { v: View ->
            this.onProfileClick(v)
        })
        binding.relativeLayout5.setOnClickListener(View.OnClickListener { v: View ->
            this.onPlantationsClick(v)
        })
        binding.relativeLayout6.setOnClickListener(View.OnClickListener { v: View ->
            this.onFlowerSortsClick(v)
        })
        binding.relativeLayout4.setOnClickListener(View.OnClickListener { v: View ->
            this.onFilterClick(v)
        })
        binding.relativeLayout2.setOnClickListener(View.OnClickListener { v: View ->
            this.onHistoryClick(v)
        })
        binding.imageView1.setOnClickListener(View.OnClickListener { v: View ->
            this.onBackClick(v)
        })
        binding.imageView3.setOnClickListener(View.OnClickListener { v: View ->
            this.onInfoClick(v)
        })
    }

    private fun onRetryClick(v: View?) {
        presenter?.showLoading()
    }

    private fun onProfileClick(v: View?) {
        val navigation = bottomTabsNavigation
        // Switches to tab index 0 with the profile item selected rather than pushing onto this
        // tab.
        navigation?.openTab(0, R.id.profile_item)
    }

    private fun onPlantationsClick(v: View?) {
        val navigation = bottomTabsNavigation
        navigation.pushFragment(MarketPlantationsFragment())
    }

    private fun onFlowerSortsClick(v: View?) {
        val navigation = bottomTabsNavigation
        navigation.pushFragment(MarketFlowerSortsFragment())
    }

    private fun onFilterClick(v: View?) {
        val navigation = bottomTabsNavigation
        navigation.pushFragment(MarketFilterFragment())
    }

    private fun onHistoryClick(v: View?) {
        val navigation = bottomTabsNavigation
        navigation.pushFragment(MarketHistoryFragment())
    }

    private fun onBackClick(v: View?) {
        val navigation = bottomTabsNavigation
        // Clears this tab's back stack instead of popping one fragment.
        navigation.clearBackStack()
    }

    private fun onInfoClick(v: View?) {
        // Without a bundle yet, the dialog is opened in its offline state.
        MarketInfoDialog.newInstance(bundle != null && bundle!!.isOnline).show(getChildFragmentManager(), null)
    }

    /**
     * Redraws the labels, spinners and date view from the stored bundle and the cached filter;
     * DefaultLocale is suppressed for capitalize.
     */
    @SuppressLint("DefaultLocale")
    private fun bindViewCurrentState() {
        val binding = this.binding

        if (bundle == null) {
            return
        }

        // A count of -1 hides the label, while 0 shows it; for example 12 gives the total label, a
        // space and 12.
        binding.textView9.text = if (bundle!!.flowerSortsCount > -1) (getResources().getString(R.string.total_count_label) + " " + bundle!!.flowerSortsCount) else ""


        // Flower types that have a summary, each with its propositions count
        val availableTypeLabels = bundle!!.flowerTypes.filter { t ->
            bundle!!.summariesByFlowerTypeId[t.id] != null
        }.joinToString(", ") { t ->
            val label = (t.shortName ?: t.name)!!.capitalize()
            // Only types that have a summary reach this point, so a type with short name "rose"
            // and 5 propositions renders as "Rose (5)".
            val tot = bundle!!.summariesByFlowerTypeId[t.id]?.propositionsTotalCount ?: 0
            "$label ($tot)"
        }
        // When no flower type has a summary, the label falls back to the total label followed by
        // 0.
        binding.textView7.text =
            availableTypeLabels.ifEmpty { (getResources().getString(R.string.total_count_label) + " " + 0) }

        binding.textView6.text = bundle!!.comment
        // The comment view is collapsed when the comment text is empty.
        binding.textView6.visibility = if (!bundle!!.comment.isEmpty()) View.VISIBLE else View.GONE


        // fillSpinners
        binding.spinner2.fillSpinnerWithoutGap(
            getContext(), null,
            R.layout.item_spinner_1, R.layout.item_spinner_dropdown_3,
            bundle!!.users, this::formatUserName, cacheManager?.getMarketFilter()?.user, Consumer(this::onUserSelected)
        )

        // The preselected entry is the cached filter's point, so a callback for that same point
        // matches in onPointSelected and causes no reload.
        binding.spinner1.fillSpinnerWithoutGap(
            getContext(), null,
            R.layout.item_spinner_1, R.layout.item_spinner_dropdown_point,
            bundle!!.points, this::formatPointName, cacheManager?.getMarketFilter()?.point,
            Consumer(this::onPointSelected)
        )

        // bindDatesView
        binding.textView1.text = bundle!!.formatDate()
        // One listener is shared by the date text and its icon, and both open the dates screen.
        val onDatesClick: View.OnClickListener = View.OnClickListener { navigateToDates() }
        binding.textView1.setOnClickListener(onDatesClick)
        binding.imageView2.setOnClickListener(onDatesClick)
    }

    private fun formatUserName(user: TUser): String {
        return user.name.capitalize()
    }

    /**
     * Returns without reloading when the picked user equals the filter's user, including when both
     * are null. Otherwise it stores a filter copy carrying the new user and asks the presenter to
     * reload.
     */
    private fun onUserSelected(user: TUser?) {
        val currentFilter = cacheManager?.getMarketFilter()
        val currentUser = currentFilter?.user

        if (user == currentUser) {
            return
        }

        val cacheManagerValue = cacheManager
        if (cacheManagerValue != null) {
            cacheManagerValue.setMarketFilter(cacheManagerValue.getMarketFilter()?.withMarketUser(user))
        }

        presenter.showLoading()
    }

    private fun formatPointName(point: TPoint): String {
        // Prefers the short name over the full name, then capitalizes the result.
        return (if (point.shortName != null) point.shortName else point.name)!!.capitalize()
    }

    private fun onPointSelected(point: TPoint?) {
        val currentFilter = cacheManager?.getMarketFilter()
        val currentPoint = currentFilter?.point

        if (point == currentPoint) {
            return
        }

        // Like a user change, a point change updates the filter and asks the presenter to
        // reload.
        val cacheManagerValue = cacheManager
        if (cacheManagerValue != null) {
            cacheManagerValue.setMarketFilter(cacheManagerValue.getMarketFilter()?.withMarketPoint(point))
        }

        presenter.showLoading()
    }

    private fun navigateToDates() {
        val navigation = bottomTabsNavigation
        navigation?.pushFragment(MarketDatesFragment())
    }

    /**
     * Confirming the yes/no dialog pops this fragment off the tab stack, while onNoClicked leaves
     * it in place.
     */
    override fun onYesClicked() {
        val navigation = bottomTabsNavigation
        navigation?.popFragment()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Runs here rather than in onCreate because the view must already exist.
        setupListeners()
    }

    /**
     * When the new content equals the stored bundle, the stored object is kept and only its points
     * list is replaced if it differs; otherwise the new content replaces it. Then the view is
     * rebound, the info icon and content area are shown, and the loader is hidden.
     */
    override fun showContent(content: MarketBundle) {
        if (bundle != null && bundle == content) {
            if (bundle?.points != content.points) {
                bundle = bundle?.withPoints(content.points)
            }
        } else {
            bundle = content
        }

        bindViewCurrentState()

        binding.imageView3.visibility = View.VISIBLE
        binding.relativeLayout1.visibility = View.VISIBLE
        loadingView.hide()
    }

    override fun onNoClicked() {
    }

    override fun createComponent(): MarketSlideComponent {
        // Builds a new MarketSlideModule for each component it creates.
        return TalneTroApplication.getAppComponent().createMarketSlideComponent(MarketSlideModule())
    }

    override fun showError(loading: Boolean?) {
        binding.imageView3.visibility = View.INVISIBLE
        binding.relativeLayout1.visibility = View.GONE
        // Shows the default error state with an action button, whose listener set in
        // setupListeners calls onRetryClick.
        loadingView.showDefaultWithAction()
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Injection has to happen before onActivityCreated, which reads currentUser and uses
        // cacheManager.
        component.injectMarketFragment(this)
        Icepick.restoreInstanceState(this, bundle)
    }

    override fun showLoading() {
        binding.imageView3.visibility = View.INVISIBLE
        binding.relativeLayout1.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun onResume() {
        super.onResume()

        // The first onResume call after creation only clears the flag. Every later call resets the
        // filter and reloads.
        if (isFirstCreation) {
            isFirstCreation = !isFirstCreation
            return
        }

        // Keeps only the flower-type part of the current filter and clears its online-offer
        // setting; the next line also clears the price range and ordering before the reload.
        val currentFilter = cacheManager?.getMarketFilter()?.currentFilter?.keepOnlyFlowerTypes()?.withOnlineOffer(null)

        cacheManager?.setMarketFilter(cacheManager?.getMarketFilter()?.withDoc(currentFilter)?.withPriceRange(null, null)?.withMarketOrder(null))

        presenter.showLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves bundle and isFirstCreation so that onCreate can restore them.
        Icepick.saveInstanceState(this, outState)
    }
}
