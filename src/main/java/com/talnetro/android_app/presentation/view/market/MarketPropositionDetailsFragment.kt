/*
 * Shows the details of one market proposition row and lets the user add it to an order or book a
 * future order. The row id from the arguments goes into the DI module, and the presenter then
 * sends back a PropositionBundle. showContent keeps that bundle and draws the screen through
 * bindHeader, bindContent and bindOrdersSection. The current filter (user, point, order, box
 * piece) lives in propositionBundle.filter and is copied into marketCacheManager; each spinner or
 * order change updates both and reloads through presenter.showLoading. Submit sends the first
 * proposition with the quantity and the adapter's price strings; errors open dialogs under
 * sendingDialogTag, and showOrder sets isBought, which locks the inputs.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.formatDefault
import com.talnetro.android_app.data.network.model.catalogs.TFlowerImg
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorSubtype
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.databinding.FragmentMarketPropositionsDetails1Binding
import com.talnetro.android_app.di.components.MarketPropositionDetailsComponent
import com.talnetro.android_app.di.modules.MarketPropositionDetailsModule
import com.talnetro.android_app.domain.caches.MarketCacheManager
import com.talnetro.android_app.domain.model.market.DOrder
import com.talnetro.android_app.domain.validation.isMultipleOf
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.market.Proposition
import com.talnetro.android_app.presentation.model.market.PropositionBundle
import com.talnetro.android_app.presentation.model.market.PropositionFilter
import com.talnetro.android_app.presentation.model.market.withBoxPiece
import com.talnetro.android_app.presentation.model.market.withBundleOrder
import com.talnetro.android_app.presentation.model.market.withFilter
import com.talnetro.android_app.presentation.model.market.withMarketOrder
import com.talnetro.android_app.presentation.model.market.withMarketPoint
import com.talnetro.android_app.presentation.model.market.withMarketUser
import com.talnetro.android_app.presentation.model.market.withPropositionPoint
import com.talnetro.android_app.presentation.model.market.withPropositionUser
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.Embargo
import com.talnetro.android_app.presentation.presenter.market.MarketPropositionDetailsPresenter
import com.talnetro.android_app.presentation.view.conflicts.ConflictEmbargoDialog
import com.talnetro.android_app.presentation.view.conflicts.ConflictLikeDialog
import com.talnetro.android_app.presentation.view.flowers.FullScreenImageSliderActivity
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBindingOrNull
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGapOptional
import icepick.Icepick
import icepick.State
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Takes presenter callbacks through MarketPropositionDetailsView and events from the price
 * adapter, the order list adapter, the conflict dialogs and the yes/no confirmation, so most work
 * reaches this class as overridden callbacks.
 */
class MarketPropositionDetailsFragment : MvpBaseFragment<MarketPropositionDetailsComponent, MarketPropositionDetailsPresenter>(R.layout.fragment_market_propositions_details_1), MarketPropositionDetailsView, MarketPropositionDetailsAdapter.Listener, ConflictEmbargoDialog.Listener, ConflictLikeDialog.Listener, MarketOrderListAdapter.Listener, YesNoDialog.YesNoDialogListener {
    /**
     * Set only by showOrder and saved by Icepick. While it is true, lockIfBought disables the
     * inputs, onOrderSelected ignores taps and onResume skips its reload.
     */
    @State
    @JvmField
    var isBought: Boolean = false

    /**
     * Created in initViews, which runs from onActivityCreated, so showContent, showLoading and
     * showLoadingOrError must not run before that or the lateinit access throws.
     */
    lateinit var loadingView: LoadingViewContainer
    /**
     * Recreated on each online bind in bindContent. getDetailsAdapterValues and
     * onSaveInstanceState read from it; while it is null, price values are sent as null.
     */
    private var detailsAdapter: MarketPropositionDetailsAdapter? = null

    /**
     * Price rows that Icepick keeps across recreation. onSaveInstanceState refreshes them from
     * detailsAdapter, and bindContent rebuilds them only when they are null or the prices are
     * fixed or pointed, so edited prices survive a restore.
     */
    @State
    @JvmField
    var priceAdapterItems: ArrayList<MarketPropositionDetailsAdapter.AdapterItem>? = null

    /**
     * Last bundle from the presenter. Only its first proposition is ever used, and its filter is
     * what getFilter returns as the live filter.
     */
    private var propositionBundle: PropositionBundle? = null

    //Managers
    @JvmField
    var marketCacheManager: MarketCacheManager? = null

    //View binding
    private val binding: FragmentMarketPropositionsDetails1Binding? by viewBindingOrNull(FragmentMarketPropositionsDetails1Binding::bind)

    /**
     * Fixed symbols so numbers print the same on every locale: a dot for decimals and, where the
     * pattern groups digits, a space between groups.
     */
    private val decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ' '
    }

    /**
     * Rounds up and drops trailing zeros, for example 12.341 gives "12.35", 12.5 gives "12.5" and
     * 12 gives "12". Used for customer prices in the text list and in the adapter rows.
     */
    private val amountFormat: DecimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
        roundingMode = RoundingMode.UP
        decimalFormatSymbols = this@MarketPropositionDetailsFragment.decimalFormatSymbols
    }
    /**
     * Always prints two decimals with DecimalFormat's default half-even rounding, so 3 gives
     * "3.00". Used to prefill the quantity field with fb.
     */
    private val priceFormat: DecimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
        decimalFormatSymbols = this@MarketPropositionDetailsFragment.decimalFormatSymbols
    }
    /**
     * Prints whole numbers with half-even rounding, so 2.5 gives "2" and 3.5 gives "4". Used for
     * box counts in box mode.
     */
    private val integerFormat: DecimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 0
        minimumFractionDigits = 0
        decimalFormatSymbols = this@MarketPropositionDetailsFragment.decimalFormatSymbols
    }

    /**
     * The first onResume only flips this to false and does not reload, because loading is already
     * under way. Icepick keeps the false value, so resumes after recreation can reload.
     */
    @State
    @JvmField
    var isFirstCreation: Boolean = true

    /**
     * Starts true and changes only through setFavoriteState. While it is true, onResume does not
     * reload, and the offline layout hides the refresh link textView24.
     */
    @State
    @JvmField
    var isProblemSent: Boolean = true

    /**
     * betaWarningTag marks the load dialog from hideContent. sendingDialogTag is shared by the
     * sending progress dialog and every error dialog, so one dismissDialog call clears whichever
     * is showing, and findFragmentByTag stops a second progress dialog from stacking.
     */
    private val betaWarningTag = "dialog_beta_warning"
    private val sendingDialogTag = "dialog_sending"

    /**
     * Reads the row id under the same key newInstance writes; a missing argument becomes 0.
     */
    override fun createComponent(): MarketPropositionDetailsComponent {
        return TalneTroApplication.getAppComponent().createMarketPropositionDetailsComponent(MarketPropositionDetailsModule(arguments?.getLong("ex_fragment_pr_rw_d", 0L) ?: 0L))
    }

    /**
     * Opens only the first proposition's flower sort image and does nothing if there is no sort or
     * no URL. The slider gets a one-item list under "imgs" and start index 0 under "curpos".
     */
    private fun openFullScreenImage(view: View?) {
        val tFlowerSort = propositionBundle?.propositions?.firstOrNull()?.proposition?.flowerSort ?: return

        val imgUrl = tFlowerSort.imgUrl ?: return

        val item = TFlowerImg(imgUrl, null)

        val FSIntent = Intent(this.activity, FullScreenImageSliderActivity::class.java)
        FSIntent.putExtra("curpos", 0)
        FSIntent.putExtra("imgs", ArrayList(listOf(item)))
        startActivity(FSIntent)
    }

    /**
     * Action of the loading view's retry button, shown by showLoadingOrError(true); it starts a
     * full reload through the presenter.
     */
    private fun retryLoading() {
        presenter?.showLoading()
    }

    /**
     * Draws the body of the screen. The when on the first proposition's isOnlineOffer shows the
     * inactive-route panel only for false; true and null both get the editable order panel. The
     * orders section and the title colour are set in both cases.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale", "CheckResult")
    private fun bindContent(proposition: Proposition, priceAdapterItemsV: String, amountInBoxes: Boolean) {
        val binding = this.binding ?: return
        val prop = proposition.proposition

        // The type's default drawable (id 0 when the type is missing) is the fallback model when
        // there is no image URL and also the placeholder while loading.
        val defDrawable = FlowerTypesDefImages.drawableForType(prop.flowerType?.id ?: 0)
        // The CustomTarget writes into imageView2 itself. onLoadCleared puts the placeholder back,
        // so the view never keeps a drawable Glide has released.
        Glide.with(binding.root.context).load(prop.flowerSort?.imgUrl ?: defDrawable)
            .placeholder(AppCompatResources.getDrawable(requireActivity(), defDrawable))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.imageView2.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imageView2.setImageDrawable(placeholder)
                }
            })

        val tFlowerType = (prop.flowerType?.shortName ?: "").trim()
        val tFlowerSort = (prop.flowerSort?.name ?: "???").trim()
        binding.textView13.text = "$tFlowerType $tFlowerSort"
        binding.textView12.text = prop.flowerSize?.name ?: "???"

        val color = (prop.flowerColor?.name ?: "???").uppercase(Locale.getDefault())
        // In box mode prop.boxes holds the available box count (see textView17 and
        // updateQuantityColor), so it is not shown as a price here.
        if(amountInBoxes){
            binding.textView5.text = color
        } else {
            val price = (prop.boxes ?: "???").toString()
            binding.textView5.text = "$price $color"
        }

        // Summary of bunches and stems. It is visible only while bunches is null; tapping it runs
        // onNoBunchesClick.
        val amount = "${resources.getString(R.string.market_amount)}: ~ ${prop.bunchesSummary()}"
        val pieces = "${resources.getString(R.string.market_pieces)} ~ ${prop.stemsSummary()}"
        binding.textView26.text = "$amount   $pieces"
        binding.textView26.visibility = if (prop.bunches == null) View.VISIBLE else View.GONE

        // additionalInfo wins even when it is empty. Without it, offline offers show the closed
        // message and online offers show nothing, and an empty text hides relativeLayout1.
        val commentStr = prop.additionalInfo ?: if (!prop.isOnlineOffer) resources.getString(R.string.market_proposition_closed) else ""
        binding.relativeLayout1.visibility = if (commentStr.isEmpty()) View.GONE else View.VISIBLE
        binding.textView1.text = commentStr
        // The plantation comment row shows only when the text is not empty.
        binding.relativeLayout6.visibility = if (priceAdapterItemsV.isEmpty()) View.GONE else View.VISIBLE
        binding.textView18.text = priceAdapterItemsV

        when (propositionBundle?.propositions?.firstOrNull()?.proposition?.isOnlineOffer) {
            false -> {
                binding.relativeLayout3.visibility = View.GONE
                binding.relativeLayout7.visibility = View.GONE
                binding.relativeLayout8.visibility = View.VISIBLE
                // Builds a route label such as "COUNTRY - POINT" in upper case. The country
                // abbreviation is preferred to its name, the point short name to its name, and "?"
                // fills any gap; the point comes from the current filter.
                val point = (filter.point?.shortName ?: filter.point?.name ?: "?").uppercase(Locale.getDefault())
                val proposition = propositionBundle?.propositions?.firstOrNull()?.proposition
                val country = (proposition?.country?.abr ?: proposition?.country?.name ?: "?").uppercase(Locale.getDefault())
                binding.textView25.text = binding.textView25.context.getString(R.string.market_proposition_inactive_route, "$country - $point")

                // textView24 runs onRefreshClick (confirmEmbargo) and is offered only while
                // isProblemSent is false.
                binding.textView24.visibility = if (isProblemSent) View.INVISIBLE else View.VISIBLE
            }
            else -> {
                binding.relativeLayout3.visibility = View.VISIBLE
                binding.relativeLayout7.visibility = View.VISIBLE
                binding.relativeLayout8.visibility = View.GONE
                // In box mode the quantity is a whole box count, so the keyboard is integer-only
                // and no unit is shown. Otherwise fb is prefilled with two decimals, a decimal
                // keyboard is used and the unit is "FB". The field is prefilled only when empty,
                // so a rebind keeps what the user typed.
                if(propositionBundle?.amountInBoxes == true){
                    binding.textView17.text = "${resources.getString(R.string.market_available)} ${integerFormat.format(prop.boxes ?: 0.0)}"
                    if(binding.editText.text.toString().isEmpty()) binding.editText.setText(integerFormat.format(prop.boxes ?: 0.0))
                    binding.editText.inputType = (InputType.TYPE_CLASS_NUMBER)
                    binding.textView11.text = ""
                } else {
                    binding.textView17.text = "${resources.getString(R.string.market_available)} ${prop.formattedFb()}"
                    if(binding.editText.text.toString().isEmpty()) binding.editText.setText(priceFormat.format(prop.fb ?: BigDecimal.ZERO))
                    binding.editText.inputType = (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    binding.textView11.text = "FB"
                }

                // Box-piece spinner. A choice different from the current filter updates the
                // bundle's filter, tells the presenter and recolours the quantity, since validity
                // depends on the piece's fbCoefficient.
                binding.spinner1.fillSpinnerWithoutGapOptional(context, null, R.layout.spinner_item, R.layout.spinner_dropdown_item, propositionBundle?.pieces ?: emptyList(), { boxPiece -> (boxPiece.shortName ?: boxPiece.name).uppercase(Locale.getDefault()) }, propositionBundle?.filter?.boxPiece) {
                    if (it != filter.boxPiece) {
                        propositionBundle = propositionBundle?.withFilter(propositionBundle?.filter?.withBoxPiece(it))
                        presenter?.applyBoxPiece(it)
                        updateQuantityColor()
                    }
                }
                // Colours the prefilled quantity at once, before the user types anything.
                updateQuantityColor()

                // Re-checks quantity validity after every edit.
                binding.editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { updateQuantityColor() }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })

                // Joins the price lists of all bunches into one mutable copy of the first list, so
                // bunches [a, b] and [c] give [a, b, c]. takeIf guards reduce, which throws on an
                // empty list; when bunches is null or empty, prop.prices is used, or an empty
                // list.
                var prices = prop.bunches?.map { (it.prices ?: emptyList()).toMutableList() }?.takeIf { it.isNotEmpty() }?.reduce { acc, list -> acc.apply { addAll(list) } }
                        ?: prop.prices ?: emptyList() //Getting both lists of prices!
                // Read-only price list, one "size - price $" line per entry, using amountFormat.
                binding.textView19.text = prices.joinToString("\n") { "${it.flowerSize.name} - ${amountFormat.format(it.customerPrice)} $" }

                val isFavorite = prop.fixedPrices
                val blocked = prop.boxesTypePointed

                // Rows are rebuilt from server prices when none were saved or when fixedPrices or
                // boxesTypePointed is true; otherwise the saved, possibly edited rows are reused.
                // A row is editable only when both flags are exactly false, so fixedPrices null
                // with boxesTypePointed false gives isEnabled false.
                if(priceAdapterItems == null || isFavorite == true || blocked == true){
                    priceAdapterItems = ArrayList(prices.map { price ->
                                val value = amountFormat.format(price.customerPrice)
                                val title = "${price.flowerSize.name ?: "?"} - "
                                val isEnabled = (isFavorite == false && blocked == false)
                                MarketPropositionDetailsAdapter.AdapterItem(value, title, "$", isEnabled) }) as ArrayList<MarketPropositionDetailsAdapter.AdapterItem>
                }

                // The adapter is recreated with this fragment as its listener; the order panel has
                // no price adapter until a context is available.
                context?.let { ctx ->
                    detailsAdapter = MarketPropositionDetailsAdapter(priceAdapterItems ?: ArrayList(), this, ctx)
                    binding.recyclerView2.adapter = detailsAdapter
                }
            }
        }

        bindOrdersSection()

        // A disliked or embargoed proposition gets a purple title, matching the dislike icon in
        // bindHeader.
        context?.let { ctx ->
            val colorPurple = ContextCompat.getColor(ctx, R.color.purple)
            val colorBlack = ContextCompat.getColor(ctx, R.color.black)
            binding.textView13.setTextColor(if (proposition.dislike != null || proposition.embargo != null) colorPurple else colorBlack)
        }
    }


    /**
     * Draws the header: creation date, user and point spinners, the conflict or special-offer
     * icon, plantation, country and full timestamp.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun bindHeader(proposition: Proposition) {
        val binding = this.binding ?: return

        binding.textView10.text = "${resources.getString(R.string.market_date)} ${proposition.proposition.createdAt?.formatDate("dd.MM.yyyy")}"

        // Choosing another user writes it into both the cached market filter and the bundle's
        // filter, then reloads, so the next load uses that user.
        binding.spinner5.fillSpinnerWithoutGapOptional(context, null, R.layout.spinner_item, R.layout.spinner_user_dropdown_item, propositionBundle?.users ?: emptyList(), { user -> user.name.trim() }, propositionBundle?.filter?.user) {
            if (it != filter.user) {
                marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketUser(it))
                propositionBundle = propositionBundle?.withFilter(propositionBundle?.filter?.withPropositionUser(it))
                presenter.showLoading()
            }
        }

        // Same flow as the user spinner for the point; the preselected item comes from getFilter.
        binding.spinner4.fillSpinnerWithoutGapOptional(context, null, R.layout.spinner_item, R.layout.spinner_point_dropdown_item, propositionBundle?.points ?: emptyList(), { tPoint -> (tPoint.shortName ?: tPoint.name).trim() }, filter.point) {
            if (it != filter.point) {
                marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketPoint(it))
                propositionBundle = propositionBundle?.withFilter(propositionBundle?.filter?.withPropositionPoint(it))
                presenter.showLoading()
            }
        }

        val iv_dislike = binding.imageView5

        // With no dislike and no embargo, a heart shows only for special offers and otherwise the
        // icon is hidden. Any dislike or embargo shows the dislike icon. A missing context returns
        // early and skips the plantation, country and timestamp texts below.
        if (proposition.dislike == null && proposition.embargo == null) {
            if (proposition.proposition.specialOffer != true) {
                iv_dislike.visibility = View.GONE
            } else {
                val ctx = context ?: return
                iv_dislike.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_heart))
                iv_dislike.visibility = View.VISIBLE
            }
        } else {
            val ctx = context ?: return
            iv_dislike.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_dislike))
            iv_dislike.visibility = View.VISIBLE
        }

        binding.textView16.text = (proposition.proposition.plantation?.name ?: "???").trim()
        binding.textView7.text = (proposition.proposition.country?.abr ?: "").uppercase(Locale.getDefault())
        // Date and time both come from createdAt; if it is null the text reads "null null".
        binding.textView9.text = "${proposition.proposition.createdAt?.formatDate("dd.MM.yyyy")} ${proposition.proposition.createdAt?.formatDate("HH:mm:ss")}"
    }

    /**
     * Called from onResume and showOrder. It only disables the inputs and never enables them
     * again, which fits because isBought is never reset.
     */
    private fun lockIfBought() {
        if (isBought) {
            binding?.let { binding ->
                binding.spinner5.isEnabled = false
                binding.spinner4.isEnabled = false
                binding.editText.setTextColor(ContextCompat.getColor(binding.editText.context, R.color.text_disabled))
                binding.editText.isEnabled = false
                binding.spinner1.isEnabled = false
                detailsAdapter?.disableAllPriceEditing()
            }
        }
    }

    /**
     * Colours the quantity field valid or invalid; despite the variable names, the colours come
     * from quantity_invalid and quantity_valid. Text that does not parse is invalid. With no box
     * piece coefficient, any number is valid and no range is checked. Note that amount holds fb
     * and price holds boxes.
     */
    private fun updateQuantityColor() {
        val binding = this.binding ?: return

        context?.let { ctx ->
            val colorBlack = ContextCompat.getColor(ctx, R.color.quantity_invalid)
            val colorWhite = ContextCompat.getColor(ctx, R.color.quantity_valid)

            var color = colorBlack

            val quantity = getQuantityValue()
            val amount = propositionBundle?.propositions?.firstOrNull()?.proposition?.fb?.toDouble() ?: 0.0
            val price = propositionBundle?.propositions?.firstOrNull()?.proposition?.boxes ?: 0.0
            val fbCoefficient = propositionBundle?.filter?.boxPiece?.fbCoefficient

            if (quantity == null) {
                binding.editText.setTextColor(color)
                return
            } else if (fbCoefficient == null) {
                binding.editText.setTextColor(colorWhite)
                return
            }

            // Box mode: valid when 0 < quantity <= available boxes (prop.boxes).
            if(propositionBundle?.amountInBoxes == true){
                // For example, with 10 boxes available, 10 is valid but 0 and 12 are not.
                if (quantity > 0.0 && quantity <= price) {
                    color = colorWhite
                }
            } else {
                // Otherwise the quantity must be a whole multiple of the coefficient and within
                // fb, e.g. coefficient 0.5: 2.5 passes, 2.3 leaves a nonzero remainder and
                // fails.
                if (isMultipleOf(quantity, fbCoefficient) && quantity > 0.0 && quantity <= amount) {
                    color = colorWhite
                }
            }

            binding.editText.setTextColor(color)
        }
    }

    /**
     * Rebuilds the order list and status texts from the bundle. Called from bindContent,
     * showProposition and showOrder, so it must read only the current bundle and isBought.
     */
    private fun bindOrdersSection() {
        val binding = this.binding ?: return

        val orders = propositionBundle?.orders ?: emptyList()
        val noOrders = orders.isEmpty()
        val activeOrder = filter.order
        val proposition = propositionBundle?.propositions?.firstOrNull()?.proposition
        // A missing proposition counts as online here, matching the else branch in bindContent.
        val isActive = proposition?.isOnlineOffer ?: true
        val isOpen = proposition?.isOnlineOffer ?: true

        // A new adapter each time, marking the active order and the filter user.
        binding.recyclerView1.adapter = MarketOrderListAdapter(ArrayList(orders), filter.user, this, activeOrder, binding.recyclerView1.context)
        binding.textView15.setText(
            when {
                !isActive -> R.string.market_proposition_inactive
                activeOrder == null -> R.string.market_choose_order
                isBought -> R.string.market_order_bought
                else -> R.string.market_add_to_order
            }
        )
        binding.textView15.visibility = View.VISIBLE
        // Submit shows only when orders exist, there are no bunches, nothing is bought yet, an
        // order is chosen and the offer is online.
        binding.textView2.visibility = (if (!noOrders && proposition?.bunches == null && !isBought && activeOrder != null && isActive && isOpen) View.VISIBLE else View.GONE)
        binding.textView6.visibility = (if (noOrders) View.GONE else View.VISIBLE)
        binding.recyclerView1.visibility = (if (!noOrders && isActive) View.VISIBLE else View.GONE)
        binding.relativeLayout4.visibility = View.GONE

        // Future order info with a documentGroupId other than -1 and -2014 replaces the submit
        // flow with the future order panel; while online, the status text and home link are hidden
        // too.
        val bundle = propositionBundle?.futureOrderInfo
        if (bundle != null && bundle.info.documentGroupId != -1.toInt() && bundle.info.documentGroupId != -2014.toInt()) {
            binding.relativeLayout4.visibility = View.VISIBLE
            binding.textView15.visibility = if (isActive) View.GONE else View.VISIBLE
            binding.textView2.visibility = View.GONE
            binding.textView6.visibility = if (isActive) View.GONE else View.VISIBLE

            val date = bundle.info.orderDate?.formatDefault() ?: ""

            val str = resources.getString(R.string.market_future_order_date, date)
            // indexOf finds the formatted date inside the localised message, so only the date is
            // coloured black.
            val start = str.indexOf(date)
            val stop = start + date.length
            val spanned = SpannableString(str)

            val blackColor = ContextCompat.getColor(binding.textView14.context, R.color.black)

            spanned.setSpan(ForegroundColorSpan(blackColor), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.textView14.text = spanned

            // The out point spinner writes its choice into bundle.info but is disabled, so it
            // stays at the server value. The truck choice goes into bundle.info.masterTruck, which
            // onBuyClick checks and onYesClicked sends.
            binding.spinner2.fillSpinnerWithoutGapOptional(context, null, R.layout.spinner_item, R.layout.spinner_future_point_dropdown_item, bundle.outPoints ?: emptyList(), { f -> (f.shortName ?: f.name).uppercase(Locale.getDefault()) }, bundle.info.outPoint) {
                bundle.info.outPoint = it
            }
            binding.spinner2.isEnabled = false

            binding.spinner3.fillSpinnerWithoutGapOptional(context, null, R.layout.spinner_item, R.layout.spinner_truck_dropdown_item, bundle.masterTrucks ?: emptyList(), { tTruck -> (tTruck?.name ?: "?").trim() }, bundle.info.masterTruck) {
                bundle.info.masterTruck = it
            }
        } else if (bundle != null && bundle.info.documentGroupId == -1.toInt() || bundle?.info?.documentGroupId == -2014.toInt()) {
            binding.textView6.visibility = View.VISIBLE
            binding.textView15.setText(R.string.market_proposition_inactive)
        }

        // Offline offers never show the future order panel, whatever the branches above chose.
        if(!isActive){
            binding.relativeLayout4.visibility = View.GONE
        }
    }

    /**
     * Called once from onActivityCreated. loadingView is created before the binding check, so it
     * exists even when the binding is null. The listeners call handlers that read
     * propositionBundle only when tapped.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { retryLoading() }

        val binding = this.binding ?: return
        binding.imageView1.setOnClickListener { onBackClick() }
        // Shows the same row id that createComponent passed to the module.
        binding.textView27.text = "${resources.getString(R.string.market_row)} # ${arguments?.getLong("ex_fragment_pr_rw_d", 0L) ?: 0L}"

        binding.textView26.setOnClickListener{onNoBunchesClick()}

        // Done on the keyboard hides it and drops focus; other actions fall through to the default
        // handling.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(binding, v, actionId, event)
        }

        // Both lists sit inside the scrolling content, so their own nested scrolling is turned
        // off.
        binding.recyclerView2.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView2.isNestedScrollingEnabled = false
        binding.recyclerView1.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView1.isNestedScrollingEnabled = false

        binding.imageView2.setOnClickListener { openFullScreenImage(it) }
        binding.textView6.setOnClickListener { onHomeClick() }
        binding.textView3.setOnClickListener { onCancelClick() }
        // textView2 is the submit control whose visibility bindOrdersSection and the error
        // handlers set.
        binding.textView2.setOnClickListener { onSubmitClick(binding) }

        binding.textView8.setOnClickListener { onBuyClick() }
        binding.textView3.setOnClickListener { onNavigateClick() }
        binding.textView24.setOnClickListener { onRefreshClick() }
    }

    /**
     * The cancel, home, navigate and back handlers all clear the bottom-tab back stack and so
     * return to the tab's root.
     */
    private fun onCancelClick() {
        bottomTabsNavigation?.clearBackStack()
    }

    private fun onHomeClick() {
        bottomTabsNavigation?.clearBackStack()
    }

    /**
     * Text that is not a number is sent as a null quantity; the presenter gets the first
     * proposition and the current price strings.
     */
    private fun onSubmitClick(binding: FragmentMarketPropositionsDetails1Binding) {
        val quantity = binding.editText.text?.toString()?.toDoubleOrNull()
        presenter?.sendProposition(propositionBundle?.propositions?.firstOrNull(), getDetailsAdapterValues(), quantity)
    }

    /**
     * Needs the future order info, a user, an order date, an out point and a truck; if any is
     * missing the tap does nothing. The confirmation message gets the date, point, truck and user
     * in that order, and Yes leads to onYesClicked.
     */
    private fun onBuyClick() {
        val info = propositionBundle?.futureOrderInfo?.info ?: return
        val filter = propositionBundle?.filter ?: return
        val user = filter.user ?: return
        val date = info.orderDate ?: return
        val point = info.outPoint ?: return
        val truck = info.masterTruck ?: return

        val periodStr = resources.getString(R.string.market_future_order_confirm_message)
        val argsStr = String.format(periodStr, date.formatDate("dd.MM.yyyy"), point.shortName
                ?: point.name, truck.name.trim(), user.name.trim())

        YesNoDialog.newInstance(resources.getString(R.string.market_future_order_confirm_title), argsStr).show(childFragmentManager, null)
    }

    private fun onNavigateClick() {
        bottomTabsNavigation?.clearBackStack()
    }

    private fun onRefreshClick() {
        presenter?.confirmEmbargo()
    }

    private fun onBackClick() {
        bottomTabsNavigation?.clearBackStack()
    }

    /**
     * The explanation appears only when the proposition has no bunches or an empty list.
     */
    private fun onNoBunchesClick() {
        if (propositionBundle?.propositions?.firstOrNull()?.proposition?.bunches?.isNotEmpty() == true) return
        InfoDialog.newMessageOnlyInstance(R.string.market_no_bunches).show(childFragmentManager, null)
    }

    /**
     * Returns true only for IME_ACTION_DONE, so that is the only action it consumes.
     */
    private fun onEditorAction(binding: FragmentMarketPropositionsDetails1Binding, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone()
            binding.editText.clearFocus()
            return true
        }
        return false
    }

    override fun hideProgress() {
        // The tag check keeps repeated calls from stacking progress dialogs.
        if (childFragmentManager.findFragmentByTag(sendingDialogTag) != null) return
        LoadingDialog.newInstanceWithMessage(R.string.market_sending).show(childFragmentManager, sendingDialogTag)
    }

    /**
     * Stores the new bundle, copies its order into the cache and redraws the orders, then sends
     * the proposition at once with the quantity typed so far.
     */
    override fun showProposition(result: PropositionBundle) {
        propositionBundle = result
        marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketOrder(result.filter?.order))

        bindOrdersSection()

        val quantity = binding?.editText?.text?.toString()?.toDoubleOrNull()
        presenter?.sendProposition(propositionBundle?.propositions?.firstOrNull(), getDetailsAdapterValues(), quantity)
    }

    /**
     * Sends the info object whose out point and truck the spinners in bindOrdersSection filled in.
     */
    override fun onYesClicked() {
        presenter?.createFutureOrder(propositionBundle?.propositions?.firstOrNull(), propositionBundle?.futureOrderInfo?.info)
    }

    override fun onNoClicked() {

    }

    /**
     * The error dialog reuses sendingDialogTag, so it takes the place of the progress dialog it
     * dismisses.
     */
    override fun showLoadError(error: TApiError) {
        ViewUtils.dismissDialog(childFragmentManager, sendingDialogTag)
        InfoDialog.newTitledTextInstance(R.string.error, error.additionalInfo ?: "").show(childFragmentManager, sendingDialogTag)
    }

    override fun onDone() {
        ViewUtils.hideKeyboard(activity)
    }

    override fun showContent() {
        ViewUtils.dismissDialog(childFragmentManager, sendingDialogTag)
        ViewUtils.dismissDialog(childFragmentManager, betaWarningTag)
        InfoDialog.newTitledMessageInstance(R.string.error, R.string.server_error).show(childFragmentManager, null)
    }

    /**
     * Dismissed by showContent(content), which looks it up by betaWarningTag.
     */
    override fun hideContent() {
        LoadingDialog.newInstanceWithMessage(R.string.market_beta_loading).show(childFragmentManager, betaWarningTag)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    /**
     * Ignored after buying. Otherwise the chosen order goes into the cache, the filter is rebuilt
     * keeping user, point and box piece, and everything reloads.
     */
    override fun onOrderSelected(order: DOrder) {
        if (isBought) return
        marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketOrder(order))
        propositionBundle = propositionBundle?.withFilter(PropositionFilter(filter.user, filter.point, order, filter.boxPiece))
        presenter.showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectMarketPropositionDetailsFragment(this)
    }

    /**
     * With more than one embargo on the proposition, only the confirmed ones are deleted. With one
     * or none, the presenter deletes them and resends with the current prices and quantity.
     */
    override fun onConfirm(embargo: List<Embargo>) {
        if ((propositionBundle?.propositions?.firstOrNull()?.embargo ?: emptyList()).size > 1) {
            presenter.deleteEmbargo(embargo)
        } else {
            presenter?.deleteEmbargoAndSendProposition(propositionBundle?.propositions?.firstOrNull(), getDetailsAdapterValues(), getQuantityValue())
        }
    }

    override fun showOrderPending() {
        if (childFragmentManager.findFragmentByTag(sendingDialogTag) != null) return
        // Same tag guard as hideProgress, so only one sending dialog is shown.
        LoadingDialog.newInstanceWithMessage(R.string.market_sending).show(childFragmentManager, sendingDialogTag)
    }

    override fun hideOrderPending() {
        if (childFragmentManager.findFragmentByTag(sendingDialogTag) != null) return
        LoadingDialog.newInstanceWithMessage(R.string.market_sending).show(childFragmentManager, sendingDialogTag)
    }

    /**
     * Stores the flag for onResume and bindContent and hides the refresh link at once.
     */
    override fun setFavoriteState(isProblemSent: Boolean) {
        this.isProblemSent = isProblemSent
        binding?.textView24?.visibility = View.INVISIBLE
    }

    /**
     * Backs the filter property used throughout. Before the first bundle it falls back to the
     * cached market filter with no box piece.
     */
    override fun getFilter(): PropositionFilter {
        val marketFilter = marketCacheManager?.getMarketFilter()
        return propositionBundle?.filter ?: PropositionFilter(marketFilter?.user, marketFilter?.point, marketFilter?.order, null)
    }

    /**
     * Dismisses the sending dialog, then shows a dialog for the error. A ValidationError picks its
     * dialog by subtype, and an unlisted subtype shows nothing. Every other error type also hides
     * the submit control.
     */
    override fun showOrderError(error: TApiError) {
        ViewUtils.dismissDialog(childFragmentManager, sendingDialogTag)
        if (error.type == TApiErrorType.ValidationError.type) {
            val dialog: DialogFragment = when (error.subtype) {
                "3" -> InfoDialog.newTitledMessageInstance(R.string.error, R.string.market_price_too_low)
                TApiErrorSubtype.WrongOutPoint.subtype -> InfoDialog.newTitledTextInstance(R.string.error, "description: ${error.description ?: "?"}! Pls, take a screenshot and send to your manager!")
                TApiErrorSubtype.PriceIsTooLow.subtype -> InfoDialog.newTitledTextInstance(R.string.error, "${resources.getString(R.string.market_price_too_low)}:\n${error.additionalInfo
                        ?: "ERROR_UNKNOWN"}")
                "0" -> InfoDialog.newTitledMessageInstance(R.string.error, R.string.market_order_error_code_0)
                "8" -> InfoDialog.newTitledMessageInstance(R.string.error, R.string.market_order_error_code_8)
                "-1" -> InfoDialog.newTitledTextInstance(R.string.error, "${resources.getString(R.string.server_error)}\n${error.additionalInfo
                        ?: "ERROR_UNKNOWN"}")
                "5" -> InfoDialog.newTitledTextInstance(R.string.error, "${resources.getString(R.string.server_error)}\n${error.additionalInfo
                        ?: "ERROR_EMPTY_DATA"}")
                "4" -> {
                    // Shows the chosen box piece and its coefficient, for example "piece = 0.5",
                    // with "???" when either is missing.
                    val boxPieceCoefficient = propositionBundle?.filter?.boxPiece?.fbCoefficient?.toString() ?: "???"
                    val boxPiece = propositionBundle?.filter?.boxPiece?.shortName ?: propositionBundle?.filter?.boxPiece?.name ?: "???"
                    val boxCapacityStr = resources.getString(R.string.market_box_capacity)
                    InfoDialog.newTitledTextInstance(R.string.error, "$boxCapacityStr $boxPiece = $boxPieceCoefficient")
                }
                "1" -> {
                    // Lists the proposition's embargoes; confirming them comes back through
                    // onConfirm.
                    val embargoes = propositionBundle?.propositions?.firstOrNull()?.embargo ?: emptyList()
                    ConflictEmbargoDialog.newInstance(embargoes, propositionBundle?.filter?.user?.name ?: "???")
                }
                "2" -> {
                    // Wraps the single dislike in a list; the user's choice comes back through
                    // onLikeChosen.
                    val dislikes = propositionBundle?.propositions?.firstOrNull()?.dislike?.let { listOf(it) }
                            ?: emptyList()
                    ConflictLikeDialog.newInstance(dislikes, propositionBundle?.filter?.user?.name ?: "???")
                }
                else -> return
            }
            dialog.show(childFragmentManager, sendingDialogTag)
            return
        }
        if (error.type == TApiErrorType.GadgetsError.type) {
            InfoDialog.newTitledTextInstance(R.string.error, error.additionalData?.toString() ?: "").show(childFragmentManager, sendingDialogTag)
            binding?.textView2?.visibility = View.GONE
        } else if (error.type == TApiErrorType.NotFoundError.type) {
            val id = arguments?.getLong("ex_fragment_pr_rw_d", 0L) ?: 0L
            InfoDialog.newTitledTextInstance(R.string.error, "Server can't find row ($id)! Perhaps, somebody has bought it.").show(childFragmentManager, sendingDialogTag)
            binding?.textView2?.visibility = View.GONE
        } else {
            InfoDialog.newTitledTextInstance(R.string.error, "${resources.getString(R.string.server_error)}\n${error.additionalInfo ?: ""}").show(childFragmentManager, sendingDialogTag)
            binding?.textView2?.visibility = View.GONE
        }
    }

    /**
     * The chosen like is not read; the presenter deletes the dislike and resends with the current
     * values.
     */
    override fun onLikeChosen(likes: BaseLike) {
        presenter?.deleteDislikeAndSendProposition(propositionBundle?.propositions?.firstOrNull(), getDetailsAdapterValues(), getQuantityValue())
    }

    /**
     * Seeds the cached order only when the cache has none, so a user's earlier choice is kept.
     * bindHeader runs before bindContent, and an empty proposition list shows the not-found state
     * instead.
     */
    override fun showContent(content: PropositionBundle) {
        ViewUtils.dismissDialog(childFragmentManager, betaWarningTag)
        propositionBundle = content
        val proposition = content.propositions.firstOrNull()
        if (proposition == null) {
            showLoadingOrError(false)
            return
        }
        if (marketCacheManager?.getMarketFilter()?.order == null) {
            marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketOrder(content.filter?.order))
        }
        binding?.contentLayout?.visibility = View.VISIBLE
        loadingView.hide()
        bindHeader(proposition)
        bindContent(proposition, content.commentPlantation, content.amountInBoxes)
    }

    /**
     * Hides the content and the two side panels while the loading view shows its message.
     */
    override fun showLoading() {
        binding?.contentLayout?.visibility = View.INVISIBLE
        binding?.relativeLayout?.visibility = View.GONE
        binding?.relativeLayout9?.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * Every branch ends by hiding the buy control textView8, so the user cannot repeat a failed
     * action.
     */
    override fun showActionError(error: TApiError) {
        ViewUtils.dismissDialog(childFragmentManager, sendingDialogTag)
        if (error.type == TApiErrorType.ValidationError.type) {
            InfoDialog.newTitledTextInstance(R.string.error, error.additionalInfo ?: "").show(childFragmentManager, sendingDialogTag)
            binding?.textView8?.visibility = View.GONE
        } else if (error.type == TApiErrorType.GadgetsError.type) {
            InfoDialog.newTitledTextInstance(R.string.error, error.additionalData?.toString() ?: "").show(childFragmentManager, sendingDialogTag)
            binding?.textView8?.visibility = View.GONE
        } else {
            InfoDialog.newTitledTextInstance(R.string.error, "${resources.getString(R.string.server_error)}\n${error.additionalInfo ?: ""}")
                    .show(childFragmentManager, sendingDialogTag)
            binding?.textView8?.visibility = View.GONE
        }
    }

    /**
     * Forwards the flag to showLoadingOrError.
     */
    override fun showError(o: Boolean?) {
        showLoadingOrError(o as Boolean)
    }

    override fun onCancel() {

    }

    /**
     * Locks the inputs first, then decides whether to reload. The first resume only clears
     * isFirstCreation, and a bought row or isProblemSent skips it. Otherwise user, point and order
     * are taken again from the cached market filter, the box piece is kept and everything reloads.
     */
    override fun onResume() {
        super.onResume()
        lockIfBought()
        when {
            isFirstCreation -> isFirstCreation = false
            isBought -> return
            isProblemSent -> return
            else -> {
                val filter = filter
                val temp = filter.let {
                    val marketFilter = marketCacheManager?.getMarketFilter()
                    PropositionFilter(marketFilter?.user, marketFilter?.point, marketFilter?.order, filter.boxPiece)
                }
                propositionBundle = propositionBundle?.withFilter(temp)
                presenter.showLoading()
            }
        }
    }

    /**
     * The price rows are refreshed from the adapter before Icepick saves them, so edited prices
     * survive recreation; without an adapter the earlier rows are kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        priceAdapterItems = detailsAdapter?.getCurrentItems()?.let { ArrayList(it) } ?: priceAdapterItems
        Icepick.saveInstanceState(this, outState)
    }

    override fun onNoneChosen() {

    }

    /**
     * Marks the row bought, hides submit, copies the order into the cache and the bundle, shows
     * the online or plain success message, then locks inputs and redraws the orders.
     */
    override fun showOrder(result: DOrder) {
        ViewUtils.dismissDialog(childFragmentManager, sendingDialogTag)
        isBought = true
        binding?.textView2?.visibility = View.GONE
        marketCacheManager?.setMarketFilter(marketCacheManager?.getMarketFilter()?.withMarketOrder(result))
        propositionBundle = propositionBundle?.withBundleOrder(result)
        InfoDialog.newMessageOnlyInstance(if (propositionBundle?.isOnline == true) R.string.market_order_created_online else R.string.market_order_created).show(childFragmentManager, null)
        lockIfBought()
        bindOrdersSection()
    }

    /**
     * true offers a retry button (retryLoading); false shows the not-found message without one.
     */
    fun showLoadingOrError(isEmbargoChecked: Boolean) {
        binding?.contentLayout?.visibility = View.INVISIBLE
        binding?.relativeLayout?.visibility = View.GONE
        binding?.relativeLayout9?.visibility = View.GONE

        if (isEmbargoChecked) {
            loadingView.showDefaultWithAction()
        } else {
            loadingView.showMessageResNoAction(R.string.market_proposition_not_found)
        }
    }

    /**
     * Parses the quantity field the same way onSubmitClick does; a grouped value such as "1 234"
     * gives null.
     */
    private fun getQuantityValue(): Double? {
        return binding?.editText?.text?.toString()?.toDoubleOrNull()
    }

    /**
     * Returns null when no adapter exists, otherwise each row's values in adapter order.
     */
    private fun getDetailsAdapterValues(): ArrayList<String>? {
        return ArrayList(detailsAdapter?.getCurrentItems()?.map { it.values } ?: return null)
    }

    companion object {
        /**
         * Writes the row id under the key that createComponent and initViews read, together with
         * the notification flag.
         */
        fun newInstance(id: Long, isNotification: Boolean = false): MarketPropositionDetailsFragment {
            return MarketPropositionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("ex_fragment_pr_rw_d", id)
                    putBoolean("ex_fragment_is_notification", isNotification)
                }
            }
        }
    }
}
