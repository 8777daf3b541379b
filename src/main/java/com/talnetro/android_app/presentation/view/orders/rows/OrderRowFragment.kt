/*
 * Shows one order row and lets the user edit it: ordered amount, size, urgency and priority flags,
 * freight value, comment, countries, and the stop and minimize switches. The fragment gets a
 * parcelable OrderRowArguments, builds its DI component and presenter from it, and then acts as
 * the presenter's view. Presenter callbacks (showContent, showRowState, showChartData, showEmpty)
 * arrive with an OrderRowBundle or error codes. The field bundle holds the latest row data and is
 * also edited locally when countries are toggled. args keeps the row as it was opened, and most
 * read-only display and the edit rules come from it. onCreate must set args before the component
 * is built, and onActivityCreated must create loadingView before content or loading callbacks
 * arrive.
 */
package com.talnetro.android_app.presentation.view.orders.rows

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.orders.TCountry
import com.talnetro.android_app.data.network.model.orders.TFlowerSize
import com.talnetro.android_app.databinding.FragmentOrderRow1Binding
import com.talnetro.android_app.di.components.OrderRowDetailsComponent
import com.talnetro.android_app.di.modules.OrderRowDetailsModule
import com.talnetro.android_app.domain.model.orders.DOrderDetails
import com.talnetro.android_app.domain.model.orders.withRow
import com.talnetro.android_app.domain.model.orders.withRowBundle
import com.talnetro.android_app.domain.utils.BigDecimalUtils
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.talnetro.android_app.presentation.model.orders.OrderRowArguments
import com.talnetro.android_app.presentation.model.orders.OrderRowBundle
import com.talnetro.android_app.presentation.presenter.orders.row.details.OrderRowDetailsPresenter
import com.talnetro.android_app.presentation.view.orders.details.OrderDetailsView
import com.talnetro.android_app.presentation.view.orders.rows.distibution.OrderRowDistributionDialog
import com.talnetro.android_app.presentation.view.orders.rows.likes.OrderRowLikesFragment
import com.talnetro.android_app.presentation.view.orders.rows.replacement.OrderRowReplacementFragment
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.YesNoDialog
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import com.talnetro.android_app.presentation.view.utils.widgets.fillSpinnerWithoutGap
import com.google.android.flexbox.FlexboxLayoutManager
import icepick.Icepick
import icepick.State
import java8.util.function.Consumer
import java8.util.function.Function
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Acts as the presenter's OrderRowView, as the listener for country toggles in the countries
 * adapter, and as the listener for both yes/no dialogs this screen opens.
 */
class OrderRowFragment : MvpBaseFragment<OrderRowDetailsComponent, OrderRowDetailsPresenter>(
    R.layout.q1
), OrderRowView,
    OrderRowPreferencesCountriesAdapter.PreferencesCountriesListener, YesNoDialog.YesNoDialogListener
{

    // Null while no view exists, so every reader goes through ?. or returns early.
    private val binding: FragmentOrderRow1Binding? by viewBinding(FragmentOrderRow1Binding::bind)

    // Null until showContent runs. After that it is replaced by showContent, showRowState,
    // showRowDetails and onCountryCheckedChanged. Readers fall back to args.row when it or its row
    // is missing.
    private var bundle: OrderRowBundle? = null
    // Created in onActivityCreated. showLoading, showError and showContent touch it, so they must
    // not run before that.
    private lateinit var loadingView: LoadingViewContainer

    // Set only in onCreate from the fragment arguments. A fragment created without arguments (that
    // is, not through newInstance) leaves it uninitialized, and the first access throws.
    private lateinit var args: OrderRowArguments

    // Set by tryExit when validation fails. onYesClicked reads it to decide whether Yes means
    // "leave without saving" or "delete the row", because both dialogs report to the same
    // listener.
    @JvmField
    @State
    var isUnsavedChanges: Boolean = false

    private lateinit var adapterCountries: OrderRowPreferencesCountriesAdapter
    private val priceFormat: DecimalFormat = BigDecimalUtils.createFormat(3)

    // True until the first bindRowData call seeds the checkboxes and freight fields from bundle.
    // It is saved by Icepick, so a recreated fragment does not seed them a second time.
    @JvmField
    @State
    var isInit: Boolean = true

    // Recomputed on each read. Sizes for the row's flower type id come from the bundle's catalog
    // and are ordered by position. The result is an empty list when bundle, catalog or that group
    // is missing.
    private val sortedSizes: List<TFlowerSize>
        get() = bundle?.sortsCatalog?.sizesByGroup?.get(args.row.flowerType.id)?.sortedBy { it.position } ?: emptyList()

    // Prefers the size and amount from bundle.row over args.row so the title reflects the last
    // saved state. For example, abbreviation "R", sort "Freedom", size "50" and an amount of 12
    // give "R. Freedom 50 [<12 formatted by priceFormat> FB]". The abbreviation and dot are
    // dropped when the abbreviation is null.
    private fun buildTitle(): String {
        val preSort = (args.row.flowerType?.abr?.let { "$it. " } ?: "")
        val productName = args.row.flowerSort?.name
        val size = bundle?.row?.flowerSize?.name ?: args.row.flowerSize.name
        val amount = bundle?.row?.orderedFb ?: args.row.orderedFb
        return "$preSort$productName $size [${priceFormat.format(amount)} FB]"
    }

    // The row is editable when its state is Current, Coming or one of DOrderDetails' read-only
    // states. It must also not be PSO, not blocked by status, not a special mix and not stopped.
    // Drives the enabled state of the amount, size, flags and freight inputs.
    private fun isEditable(): Boolean {
        return (args.orderState == "Current" ||
                args.orderState == "Coming" ||
                DOrderDetails.isReadOnlyState(args.orderState)) &&
                !(args.row.pso
                        || args.status.blockModify
                        || !args.row.specialMixDescription.isNullOrEmpty()
                        || args.row.stopped)
    }

    // Same test as isEditable without the special-mix condition. This keeps the stop and minimize
    // checkboxes usable for special-mix rows.
    private fun isCheckboxEditable(): Boolean {
        return (args.orderState == "Current" ||
                args.orderState == "Coming" ||
                DOrderDetails.isReadOnlyState(args.orderState)) &&
                !(args.row.pso
                        || args.status.blockModify
                        || args.row.stopped)
    }

    // Asks the presenter whether the form's current values are acceptable. It returns true when
    // there is no presenter. A non-numeric amount is passed as null. The freight value comes from
    // thirdEditText if it has text, else from fourthEditText. The type string is derived the same
    // way: for example, third "" and fourth "2.5" give 2.5 with "WithoutFreightAndHandling", and
    // both empty give null with "None". Countries come from bundle, so local country toggles are
    // included.
    private fun checkRowValid(): Boolean {
        return presenter?.canChangeMainParams(
            sFlowerSize,
            binding?.thirdCheckBox?.isChecked ?: false,
            binding?.secondCheckBox?.isChecked ?: false,
            binding?.secondEditText?.text?.toString()?.toBigDecimalOrNull(),
            (if (binding?.thirdEditText?.text.toString().isNotEmpty()) {
                binding?.thirdEditText?.text
            } else {
                binding?.fourthEditText?.text
            }).toString().toBigDecimalOrNull(),
            if (binding?.thirdEditText?.text.toString().isNotEmpty()) {
                "WithFreightAndHandling"
            } else {
                if (binding?.fourthEditText?.text.toString().isNotEmpty()) {
                    "WithoutFreightAndHandling"
                } else {
                    "None"
                }
            },
            args.maxAllowedFB ?: BigDecimal.ZERO,
            args.orderFB ?: BigDecimal.ZERO,
            args.status,
            bundle?.row?.countries
        ) ?: true
    }

    // Size currently chosen in the spinner. It is seeded from bundle.row on the first bind,
    // updated by the spinner's consumer and saved by Icepick. Validation and submit read it
    // instead of the spinner.
    @JvmField
    @State
    var sFlowerSize: TFlowerSize? = null

    // These two handlers forward the firstCheckBox (stop) and fourthCheckBox (minimize) toggles to
    // the presenter right away, not on submit.
    private fun onFreightChanged(isChecked: Boolean) = presenter?.changeStopRow(isChecked)
    private fun onHandlingChanged(isChecked: Boolean) = presenter?.changeMinimizeRow(isChecked)

    @SuppressLint("SetTextI18n")
    private fun updateStatus() {
        // Returns silently when no row data has loaded, the fragment is detached or the view is
        // gone.
        val row = bundle?.row ?: return
        val context = context ?: return
        val binding = binding ?: return
        when {
            row.stopped && row.minimized -> {
                binding.seventhTextView.text = resources.getString(R.string.z5)
                binding.eighthTextView.text = priceFormat.format(row.confirmedFb) + " ?"
                binding.eighthTextView.setTextColor(ContextCompat.getColor(context, R.color.O))
                binding.fifthImage.setImageResource(R.drawable.L)
            }
            row.deficit < BigDecimal.ZERO -> {
                binding.seventhTextView.text = resources.getString(R.string.h5)
                binding.eighthTextView.text = priceFormat.format(row.deficit)
                binding.eighthTextView.setTextColor(ContextCompat.getColor(context, R.color.P))
                binding.fifthImage.setImageResource(R.drawable.N)
            }
            row.confirmedFb > row.orderedFb -> {
                binding.seventhTextView.text = resources.getString(R.string.y5)
                binding.eighthTextView.text = "+ " + priceFormat.format(row.confirmedFb - row.orderedFb)
                binding.eighthTextView.setTextColor(ContextCompat.getColor(context, R.color.N))
                binding.fifthImage.setImageResource(R.drawable.K)
            }
            else -> {
                binding.seventhTextView.text = resources.getString(R.string.z5)
                binding.eighthTextView.text = "OK"
                binding.eighthTextView.setTextColor(ContextCompat.getColor(context, R.color.L))
                binding.fifthImage.setImageResource(R.drawable.M)
            }
        }
        // This only hides the layout. Nothing in this method shows it again.
        if (DOrderDetails.isReadOnlyState(args.orderState)) {
            binding.ninthRelativeLayout.visibility = View.GONE
        }
        // Reads PSO from args.row, not bundle. A PSO row shows its first plantation's trimmed
        // name, or an empty string if there are no plantations.
        if (args.row.pso) {
            binding.twelfthRelativeLayout.visibility = View.VISIBLE
            binding.twentiethTextView.text = args.row.plantations?.firstOrNull()?.name?.trim() ?: ""
        } else {
            binding.twelfthRelativeLayout.visibility = View.GONE
        }

    }

    // Hides the submit container in read-only states, even though isEditable still counts those
    // states as editable.
    private fun updateButtonsVisibility() {
        val binding = binding ?: return

        val isSubmitButtonVisible = !DOrderDetails.isReadOnlyState(args.orderState)
        binding.thirdLinearLayout.visibility = if (isSubmitButtonVisible) View.VISIBLE else View.GONE
    }

    // Sends the form to the presenter, reading fields the same way checkRowValid does, plus the
    // comment from firstEditText. An unparseable ordered amount becomes ZERO in read-only states
    // and null otherwise. Countries come from bundle, so unsaved country toggles are sent too.
    private fun submitChanges(binding: FragmentOrderRow1Binding) {
        presenter?.changeMainParamsRow(
            sFlowerSize,
            binding.thirdCheckBox.isChecked,
            binding.secondCheckBox.isChecked,
            binding.secondEditText.text?.toString()?.toBigDecimalOrNull()
                ?: if (DOrderDetails.isReadOnlyState(args.orderState)) BigDecimal.ZERO else null,
            (if (binding.thirdEditText.text.toString().isNotEmpty()) {
                binding.thirdEditText
            } else {
                binding.fourthEditText
            }).text.toString().toBigDecimalOrNull(),
            if (binding.thirdEditText.text.toString().isNotEmpty()) {
                "WithFreightAndHandling"
            } else {
                if (binding.fourthEditText.text.toString().isNotEmpty()) {
                    "WithoutFreightAndHandling"
                } else {
                    "None"
                }
            },
            args.maxAllowedFB ?: BigDecimal.ZERO,
            args.orderFB ?: BigDecimal.ZERO,
            args.status,
            bundle?.row?.countries,
            binding.firstEditText.text.toString()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindRowData() {
        val binding = binding ?: return
        binding.spinner.isEnabled = isEditable()
        binding.secondEditText.isEnabled = isEditable()
        binding.secondCheckBox.isEnabled = isEditable()
        binding.thirdCheckBox.isEnabled = isEditable()
        binding.thirdEditText.isEnabled = isEditable()
        binding.fourthEditText.isEnabled = isEditable()
        binding.fourthCheckBox.isEnabled = isCheckboxEditable()
        binding.firstCheckBox.isEnabled = isCheckboxEditable()
        binding.secondTextView.text = (args.row.flowerType.shortName?.trim()?.plus(". ") ?: "") + args.row.flowerSort?.name
        binding.ninthTextView.text = if (args.row.pso) "PSO " + getString(R.string.A5) else getString(R.string.A5)
        binding.tenthTextView.text = priceFormat.format(bundle?.row?.orderedFb ?: BigDecimal.ZERO)
        updateStatus()
        if (isInit) {
            isInit = false
            binding.thirdCheckBox.isChecked = bundle?.row?.urgent ?: false
            binding.secondCheckBox.isChecked = bundle?.row?.priority ?: false
            // Removes the listeners before the checkboxes are set in code. Without this, a
            // listener attached by an earlier bind would push stop or minimize changes to the
            // presenter just from reseeding.
            binding.firstCheckBox.setOnCheckedChangeListener(null)
            binding.fourthCheckBox.setOnCheckedChangeListener(null)
            binding.fourthCheckBox.isChecked = bundle?.row?.minimized ?: false
            binding.firstCheckBox.isChecked = bundle?.row?.stopped ?: false
            sFlowerSize = bundle?.row?.flowerSize
            // A null freightType becomes "" and lands in the else branch, leaving both fields
            // empty with hints.
            when (bundle?.row?.freightType ?: "") {
                "WithFreightAndHandling" -> {
                    binding.thirdEditText.setText(
                        priceFormat.format(
                            bundle?.row?.freightAndHandling ?: BigDecimal.ZERO
                        )
                    )
                    binding.fourthEditText.hint = "0.0"
                    // The field without a value is disabled. The TextWatchers set up in
                    // onActivityCreated enable it again once the other field is cleared.
                    binding.fourthEditText.isEnabled = false
                }
                "WithoutFreightAndHandling" -> {
                    binding.fourthEditText.setText(
                        priceFormat.format(
                            bundle?.row?.freightAndHandling ?: BigDecimal.ZERO
                        )
                    )
                    binding.thirdEditText.hint = "0.0"
                    binding.thirdEditText.isEnabled = false
                }
                else -> {
                    binding.thirdEditText.hint = "0.0"
                    binding.fourthEditText.hint = "0.0"
                }
            }
        }
        // Listeners are attached again on every bind, after seeding, so only user taps from now on
        // reach the presenter.
        binding.firstCheckBox.setOnCheckedChangeListener { _, isChecked -> onFreightChanged(isChecked) }
        binding.fourthCheckBox.setOnCheckedChangeListener { _, isChecked -> onHandlingChanged(isChecked) }

        // The spinner lists sortedSizes labelled by name, preselects sFlowerSize, and writes each
        // user selection back into sFlowerSize.
        binding.spinner.fillSpinnerWithoutGap(
                binding.spinner.context,
                null,
                R.layout.D4,
                R.layout.R4,
                sortedSizes,
                Function { size: TFlowerSize -> size.name },
                sFlowerSize,
                Consumer { size: TFlowerSize -> sFlowerSize = size }
        )

        // PSO rows hide the amount field and these action layouts. INVISIBLE keeps their space in
        // the layout.
        if (args.row.pso) {
            binding.secondEditText.visibility = View.INVISIBLE
            binding.eighthRelativeLayout.visibility = View.INVISIBLE
            binding.sixthRelativeLayout.visibility = View.INVISIBLE
            binding.secondRelativeLayout.visibility = View.INVISIBLE
        }
    }

    // Branch order sets priority. For example, a stopped row in state "Sent" fails the first test,
    // which needs Current or Coming, and matches the second because the state is not active. The
    // banner text changes only when some branch matches.
    private fun updateWarningText() {
        val binding = binding ?: return
        val isCurrentOrComing = args.orderState == "Current" || args.orderState == "Coming"
        // Picks the warning that explains why the row can't be changed, if any
        val warningRes: Int? = when {
            args.row.stopped && isCurrentOrComing -> R.string.e6
            args.status.blockModify || args.row.pso || !isCurrentOrComing -> R.string.b6
            !args.row.specialMixDescription.isNullOrEmpty() -> R.string.Z5
            args.status.blockIncrement -> R.string.d6
            args.status.blockDecrement -> R.string.c6
            else -> null
        }
        if (warningRes != null) {
            binding.firstImage.setImageResource(R.drawable.g1)
            binding.firstTextView.text = resources.getString(warningRes)
        }
        // The banner is hidden only when the row is editable and neither blockIncrement nor
        // blockModify is set. Tapping it runs tryExit.
        binding.firstRelativeLayout.visibility =
            if (isEditable() && !args.status.blockIncrement && !args.status.blockModify) View.GONE else View.VISIBLE
    }

    // Each entry pairs a code with an optional list of values. Codes are matched as Pair(code,
    // null), so only entries with a null list hit those branches, and the order of the when
    // decides which one wins, not the order of the list. For example, [(4, [1.0, 2.5]), (3, null)]
    // shows the code 3 message. Code 4 is found by code alone and shows its values joined, e.g.
    // "1.0, 2.5". Code 0 shows no dialog: it clears the back stack and returns.
    override fun showChartData(errors: List<Pair<Int, List<Double>?>>) {
        // Closes the progress dialog that hideProgress opened under this tag.
        ViewUtils.dismissDialog(childFragmentManager, "dialog_changing_order_row")
        val order = errors.firstOrNull { it.first == 4 }
        val dialog = when {
            errors.contains(Pair(-1, null)) -> {
                InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5)
            }
            errors.contains(Pair(6, null)) -> {
                InfoDialog.newTitledMessageInstance(R.string.L1, R.string.A6)
            }
            errors.contains(Pair(1, null)) -> {
                InfoDialog.newTitledMessageInstance(R.string.L1, R.string.w6)
            }
            errors.contains(Pair(2, null)) -> {
                // These messages include the row title and the raw text of the amount field.
                InfoDialog.newTitledTextInstance(
                    R.string.L1,

                    resources.getString(R.string.q6) + " " +
                            buildTitle() + " " +
                            resources.getString(R.string.r6) + " " +
                            (binding?.secondEditText?.text) + " FB. " + (resources.getString(R.string.s6))

                )
            }
            errors.contains(Pair(5, null)) -> {
                InfoDialog.newTitledTextInstance(
                    R.string.L1,

                    resources.getString(R.string.q6) + " " +
                            buildTitle() + " " +
                            resources.getString(R.string.r6) + " " +
                            (binding?.secondEditText?.text) + " FB. " + (resources.getString(R.string.t6)) + " " +
                            (priceFormat.format(args.maxAllowedFB ?: BigDecimal.ZERO) + " FB.")
                )
            }
            errors.contains(Pair(3, null)) -> {
                InfoDialog.newTitledTextInstance(
                    R.string.L1,

                    resources.getString(R.string.q6) + " " +
                            buildTitle() + " " +
                            resources.getString(R.string.r6) + " " +
                            (binding?.secondEditText?.text) + " FB. " + (resources.getString(R.string.p6))

                )
            }
            errors.contains(Pair(0, null)) -> {
                bottomTabsNavigation?.clearBackStack()
                return
            }
            errors.contains(Pair(10, null)) -> {
                InfoDialog.newTitledMessageInstance(R.string.L1, R.string.w6)
            }
            errors.contains(Pair(400, null)) -> {
                InfoDialog.newTitledMessageInstance(R.string.L1, R.string.u6)
            }
            order != null -> {
                val rowInfo = resources.getString(R.string.v6) + " " + (order.second ?: emptyList<Double>()).joinToString(", ")
                InfoDialog.newTitledTextInstance(R.string.L1, rowInfo)
            }
            else -> {
                InfoDialog.newTitledMessageInstance(R.string.L1, R.string.I5)
            }
        }

        dialog.show(childFragmentManager, null)
    }

    // Shared by the unsaved-changes dialog from tryExit and the delete dialog from
    // showConfirmDialog. When the flag is set, Yes clears it and leaves the screen, then the order
    // details view is told to show its empty state. Otherwise Yes asks the presenter to delete the
    // row.
    override fun onYesClicked() {
        if (isUnsavedChanges) {
            isUnsavedChanges = false
            bottomTabsNavigation?.clearBackStack()
            (bottomTabsNavigation?.currentFragment as? OrderDetailsView)?.showEmpty()
        } else {
            presenter?.deleteRow()
        }
    }

    override fun onNoClicked() {}

    // Edits a copy of the row's country list and stores it only in bundle. It reaches the
    // presenter later through checkRowValid or submitChanges. A country is added only if it is
    // absent. It is removed only if none of the row's plantations has that country id, so
    // plantation-backed countries stay in the list. Without a bundle or a row, the method returns
    // with no change.
    override fun onCountryCheckedChanged(status: Boolean, country: TCountry) {
        val newCountries = (bundle?.row?.countries?.toMutableList()) ?: mutableListOf()
        val plantationsMap = bundle?.row?.plantations?.associateBy { it.countryId } ?: mapOf()
        if (status && !newCountries.contains(country)) {
            newCountries.add(country)
        } else if (!status && !plantationsMap.containsKey(country.id)) {
            newCountries.remove(country)
        }
        bundle = bundle?.withRowBundle(bundle?.row?.withCountries(newCountries) ?: return)
    }

    // A null bundle switches to the error view. Otherwise the bundle is stored, a new countries
    // adapter is built (read-only when the row is not editable), the extra icons are toggled, the
    // inputs are bound and the loader is hidden.
    override fun showContent(bundle: OrderRowBundle?) {
        if (bundle == null) {
            showError(true)
            return
        }
        this.bundle = bundle
        val row = bundle.row ?: args.row
        adapterCountries = OrderRowPreferencesCountriesAdapter(row, bundle.sortsCatalog, !isEditable(), this)
        binding?.run {
            sixteenthImage.visibility = if (bundle.boxDistribution?.rows?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // Shown when either replacement list of args.row is non-empty. Null lists count as
            // empty.
            seventeenthImage.visibility =
                if ((args.row.sizeReplacements != null && args.row.sizeReplacements?.isNotEmpty() ?: false) || (args.row.sortReplacements != null && args.row.sortReplacements?.isNotEmpty() ?: false)) View.VISIBLE else View.GONE
            recyclerView.adapter = adapterCountries
            bindRowData()
            seventhRelativeLayout.visibility = View.VISIBLE
        }
        loadingView.hide()
        return
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView = LoadingViewContainer(view)
        loadingView.setActionListener { onRefreshClick() }

        binding?.run {
            thirdTextView.text = buildTitle()
            twelfthTextView.text = args.customer.name ?: "???"
            fourthTextView.text = "[" + (args.headDate.formatDate("EEE")) + "]"
            thirdTextView.text = args.headDate.formatDate("dd-MM-yyyy")
            fourthTextView.text = args.truck
            twentySecondTextView.text = args.point
            sixteenthTextView.text = args.name ?: ""
            // Current and Coming share one badge look. Any other or unknown state gets the default
            // badge.
            when (args.orderState) {
                "Sent" -> {
                    fifthTextView.text = (resources.getString(R.string.a6))
                    fifthTextView.setTextColorRes(R.color.e)
                    fifthTextView.setBackgroundResource(R.color.B)
                }
                "Not_sent" -> {
                    fifthTextView.text = (resources.getString(R.string.J5))
                    fifthTextView.setTextColorRes(R.color.S)
                    fifthTextView.setBackgroundResource(R.color.A)
                }
                "Current" -> {
                    fifthTextView.text = (resources.getString(R.string.E5))
                    fifthTextView.setTextColorRes(R.color.S)
                    fifthTextView.setBackgroundResource(R.drawable.E1)
                }
                "Coming" -> {
                    fifthTextView.text = (resources.getString(R.string.E5))
                    fifthTextView.setTextColorRes(R.color.S)
                    fifthTextView.setBackgroundResource(R.drawable.E1)
                }
                else -> {
                    fifthTextView.text = (resources.getString(R.string.l5))
                    fifthTextView.setTextColorRes(R.color.S)
                    fifthTextView.setBackgroundResource(R.drawable.D1)
                }
            }

            updateWarningText()

            // The flower type's default drawable is shown as the placeholder while Glide loads the
            // sort image.
            val nId = FlowerTypesDefImages.drawableForType(args.row.flowerType.id)
            Glide.with(requireContext())
                .load(args.row.flowerSort.imgUrl)
                .placeholder(
                    AppCompatResources.getDrawable(
                        firstImage.context,
                        nId
                    )
                )
                .into(firstImage)


            // The flexbox layout manager wraps the country items onto several lines. Nested
            // scrolling is turned off for this list.
            recyclerView.layoutManager = FlexboxLayoutManager(context)
            recyclerView.setNestedScrollingEnabled(false)

            sixthRelativeLayout.isEnabled = isEditable()
            secondRelativeLayout.isEnabled = isEditable()
            firstEditText.isEnabled = isEditable()
            // INVISIBLE rather than GONE keeps the layout in place when the row is not editable.
            sixthRelativeLayout.visibility = if (isEditable()) View.VISIBLE else View.INVISIBLE
            secondRelativeLayout.visibility = if (isEditable()) View.VISIBLE else View.INVISIBLE
            firstView.visibility = if (isEditable()) View.VISIBLE else View.INVISIBLE

            // For special-mix rows, the comment field shows the description, then a newline, the
            // label string and the row comment if there is one. For example, description "Mix A"
            // and comment "fresh" give "Mix A\n<label> fresh".
            if (!args.row.specialMixDescription.isNullOrEmpty()) {
                eleventhImage.setImageResource(R.drawable.u0)
                tenthImage.setImageResource(R.drawable.s0)
                val color = ContextCompat.getColor(eleventhImage.context, R.color.O)
                sixthTextView.setTextColor(color)
                thirteenthTextView.setTextColor(color)

                var commentText = args.row.specialMixDescription ?: "specialMixDescription ?"
                if (!args.row.comment.isNullOrEmpty()) {
                    commentText = commentText + "\n" + resources.getString(R.string.q) + " " + (args.row.comment ?: "comment ?")
                }
                firstEditText.run {
                    setText(commentText)
                    setTextColor(ContextCompat.getColor(context, R.color.L))
                }
            } else {
                eleventhImage.setImageResource(R.drawable.t0)
                tenthImage.setImageResource(R.drawable.r0)
                val color = ContextCompat.getColor(eleventhImage.context, R.color.C)
                sixthTextView.setTextColor(color)
                thirteenthTextView.setTextColor(color)
                firstEditText.setText(args.row.comment)
            }

        }
        // The root view must be focusable and focused to receive key events. Back is consumed on
        // both down and up, but tryExit runs only on down, so one press acts once. Other keys pass
        // through.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) || (event.action == KeyEvent.ACTION_UP)) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) tryExit()
                    true
                } else false
            } else false
        }

        binding?.run {


            // The amount field is seeded from args.row, formatted with priceFormat.
            secondEditText.setText(
                priceFormat.format(args.row.orderedFb ?: BigDecimal.ZERO).toString()
            )
            secondEditText.attachEditorAction()
            thirdEditText.attachEditorAction()
            fourthEditText.attachEditorAction()

            // The two watchers make the freight fields exclusive. Text in one disables the other,
            // and clearing it enables the other again only if the row is editable. checkRowValid
            // and submitChanges still prefer thirdEditText if both somehow hold text.
            thirdEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    fourthEditText.isEnabled = s?.toString().isNullOrEmpty() && isEditable()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            })

            fourthEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    thirdEditText.isEnabled = s?.toString().isNullOrEmpty() && isEditable()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Do nothing
                }
            })

            // The back image and the warning banner both leave through tryExit, so validation runs
            // first.
            secondImage.setOnClickListener {
                tryExit()
            }
            firstRelativeLayout.setOnClickListener {
                tryExit()
            }
            secondRelativeLayout.setOnClickListener {
                showConfirmDialog()
            }
            sixthRelativeLayout.setOnClickListener {
                submitChanges(this@run)
            }
            thirdRelativeLayout.setOnClickListener { openDistribution() }
            // The distribution action is hidden for Not_sent orders.
            thirdRelativeLayout.visibility = if (args.orderState == "Not_sent") View.GONE else View.VISIBLE
            fourthRelativeLayout.setOnClickListener { openLikes() }
            fifthRelativeLayout.setOnClickListener { openReplacement() }
            updateButtonsVisibility()
        }
    }

    // Builds the delete question from args.row as opened, not the latest bundle. orderedFb is
    // printed with toString, not priceFormat, and a missing value shows "???". Yes lands in
    // onYesClicked.
    private fun showConfirmDialog() {
        val title = resources.getString(R.string.Q5)
        val question = resources.getString(R.string.O5)
        val abr = args.row.flowerType?.abr ?: "?"
        val sortName = args.row.flowerSort?.name ?: "???"
        val sizeName = args.row.flowerSize?.name ?: "???"
        val orderedFb = args.row.orderedFb
        YesNoDialog.newInstance(title, "$question $abr $sortName $sizeName - ${orderedFb ?: "???"} FB?")
            .show(childFragmentManager, null)
    }

    // Does nothing until bundle has a box distribution. The dialog gets a copy of it together with
    // args.row and the order state.
    private fun openDistribution() {
        val originalBundle = bundle?.boxDistribution ?: return
        val bundle = originalBundle.copy()
        val row = args.row
        OrderRowDistributionDialog.newInstance(bundle, row, args.orderState).show(
            childFragmentManager,
            null
        )
    }

    // Special-mix rows never open likes. Otherwise the pushed fragment gets args combined through
    // withRow with the latest bundle row, or args.row if none has loaded.
    private fun openLikes() {
        val args = args
        if ((args.row.specialMixDescription ?: "").length > 0) {
            return
        }

        bottomTabsNavigation?.pushFragment(
            OrderRowLikesFragment.newInstance(
                args.withRow(bundle?.row ?: args.row)
            )
        )
    }

    // Same guard and argument building as openLikes, for the replacement screen.
    private fun openReplacement() {
        val args = args
        if ((args.row.specialMixDescription ?: "").length > 0) {
            return
        }
        bottomTabsNavigation?.pushFragment(
            OrderRowReplacementFragment.newInstance(
                args.withRow(bundle?.row ?: args.row)
            )
        )
    }

    // A valid form leaves at once: the back stack is cleared and the order details view is told to
    // show its empty state. An invalid form sets isUnsavedChanges and asks for confirmation, and
    // the answer is handled in onYesClicked.
    private fun tryExit() {
        val canExit = checkRowValid()

        if (canExit) {
            bottomTabsNavigation?.clearBackStack()
            (bottomTabsNavigation?.currentFragment as? OrderDetailsView)?.showEmpty()
        } else {
            isUnsavedChanges = true
            YesNoDialog.newInstance(R.string.F5, R.string.M5).show(childFragmentManager, null)
        }
    }


    // Reads args, so it must run after onCreate has set them.
    override fun createComponent(): OrderRowDetailsComponent {
        return TalneTroApplication.getAppComponent().createOrderRowDetailsComponent(
            OrderRowDetailsModule(args.headId, args.orderState, args.row)
        )
    }

    // Stores the row in bundle (no-op while bundle is null) and hands it to the presenter.
    override fun showRowDetails(row: DOrderDetails.Row) {
        bundle = bundle?.withRowBundle(row)
        presenter.updateRow(row)
    }

    // Retry action of the loading container. It delegates to presenter.showLoading.
    private fun onRefreshClick() {
        presenter?.showLoading()
    }

    // Hides the content layout and shows the loading state.
    override fun showLoading() {
        binding?.seventhRelativeLayout?.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    // Hides the content layout and shows the default message with a retry action. The success
    // argument is not read.
    override fun showError(success: Boolean?) {
        binding?.seventhRelativeLayout?.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    // Done closes the keyboard, clears focus and consumes the event. Other editor actions are left
    // to default handling.
    private fun EditText.attachEditorAction() {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtils.hideKeyboard(activity)
                clearFocus()
                true
            } else false
        }
    }

    // The order is required: args first, because the component is created from them, then
    // injection, then restoring the @State fields. The !! throws if the parcelable is missing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args = it.getParcelable(ARG_FRAGMENT_ORDER)!! }
        component.injectOrderRowFragment(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    // Saves isUnsavedChanges, isInit and sFlowerSize so onCreate can restore them.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    // Opens the progress dialog under the tag that showChartData, showEmpty and showRowState
    // dismiss.
    override fun hideProgress() {
        LoadingDialog.newInstanceWithMessage(R.string.W4)
            .show(childFragmentManager, "dialog_changing_order_row")
    }

    // Closes the progress dialog and leaves to the order details view's empty state.
    override fun showEmpty() {
        ViewUtils.dismissDialog(childFragmentManager, "dialog_changing_order_row")
        bottomTabsNavigation?.clearBackStack()
        (bottomTabsNavigation?.currentFragment as? OrderDetailsView)?.showEmpty()
    }

    // Updates only the title, the ordered amount and the status. Inputs are not rebound. When
    // orderDeleted is true, the screen also closes to the order details view.
    override fun showRowState(bundle: OrderRowBundle, orderDeleted: Boolean) {
        ViewUtils.dismissDialog(childFragmentManager, "dialog_changing_order_row")
        this.bundle = bundle
        binding?.run {
            thirdTextView.text = buildTitle()
            tenthTextView.text = priceFormat.format(bundle.row?.orderedFb ?: BigDecimal.ZERO)
        }
        updateStatus()

        if (orderDeleted) {
            bottomTabsNavigation?.clearBackStack()
            (bottomTabsNavigation?.currentFragment as? OrderDetailsView)?.showEmpty()
        }
    }

    companion object {
        private const val ARG_FRAGMENT_ORDER = "ex_fragment_order"

        /**
         * Stores the arguments under the key that onCreate reads. This is the way to create the
         * fragment so args gets set.
         */
        fun newInstance(arguments: OrderRowArguments): OrderRowFragment {
            val bundle = Bundle().apply {
                putParcelable(ARG_FRAGMENT_ORDER, arguments)
            }
            return OrderRowFragment().apply {
                this.arguments = bundle
            }
        }
    }
}
