/*
 * Shows the logistic tariffs for a route picked in two spinners, and passes route changes and
 * tariff taps on. showContent fills both spinners and the tariff list from a bundle and stores it
 * in tariffsBundle. The spinner listeners, the route title and tariff taps all read that stored
 * bundle later. After that, showTariffs and hideTariffs refresh only the list and the label in
 * textView2. onActivityCreated must run before any show method, because it sets loadingView.
 * showContent must run before showTariffs or hideTariffs, because it creates the adapter.
 */
package com.talnetro.android_app.presentation.view.logistic

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentLogisticTariffsBinding
import com.talnetro.android_app.di.components.LogisticTariffsComponent
import com.talnetro.android_app.di.modules.LogisticTariffsModule
import com.talnetro.android_app.domain.model.logistic.DLogisticTariffsBundle
import com.talnetro.android_app.domain.model.logistic.DTariff
import com.talnetro.android_app.domain.model.logistic.withTariffsPointFrom
import com.talnetro.android_app.domain.model.logistic.withTariffsPointTo
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.logistic.LogisticTariffDetailsArgs
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffsPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class LogisticTariffsFragment :
    MvpBaseFragment<LogisticTariffsComponent, LogisticTariffsPresenter>(R.layout.fragment_logistic_tariffs),
    LogisticTariffsView, LogisticTariffsAdapter.Listener {
    private val binding by viewBinding(FragmentLogisticTariffsBinding::bind)

    /**
     * A single tag is shared by the loading dialog, the info dialog from imageView3 and every
     * dismissDialog call, so each dismiss closes whichever of these dialogs is currently shown.
     */
    private val dialogTag = "dialog_getting_tariffs"
    private lateinit var adapter: LogisticTariffsAdapter
    /**
     * Holds the latest bundle from showContent or showTariffs and stays null until one arrives;
     * every reader goes through safe calls, so nothing happens before then.
     */
    private var tariffsBundle: DLogisticTariffsBundle? = null

    private lateinit var loadingView: LoadingViewContainer

    // Shows the selected route ("from - to") highlighted after the title text.
    private fun updateRouteTitle() {
        // Returns early while the fragment has no context, because ContextCompat.getColor needs
        // one.
        val context = context ?: return
        // A missing point and a null name both fall back to "?", so a route with no origin renders
        // as " ? - B".
        val pointFromText = tariffsBundle?.resourceBundle?.points?.sPointFrom?.let {
            it.name?.trim()
        } ?: "?"
        val pointToText = tariffsBundle?.resourceBundle?.points?.sPointTo?.let {
            it.name?.trim()
        } ?: "?"
        val routeTitle = SpannableString(resources.getString(R.string.logistic_tariffs_route_title))
        val routePoints = SpannableString(" $pointFromText - $pointToText")
        val blueColor = ContextCompat.getColor(context, R.color.colorAccent)
        val fcs = ForegroundColorSpan(blueColor)
        // The colour spans only the points part, so the title text keeps its default colour.
        routePoints.setSpan(fcs, 0, routePoints.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val ssbMain = SpannableStringBuilder()
        ssbMain.append(routeTitle)
        ssbMain.append(routePoints)
        binding.textView3.text =ssbMain
    }

    /**
     * Replaces only the list rows and leaves the spinners alone; the label is shown only when the
     * list is empty.
     */
    override fun showTariffs(newTariffs: DLogisticTariffsBundle) {
        tariffsBundle = newTariffs
        adapter.replaceTariffs(newTariffs.tariffs)
        binding.textView2.visibility =
            if (newTariffs.tariffs.isEmpty()) View.VISIBLE else View.GONE
        // The text is set every time because hideTariffs writes its error text into this same
        // view.
        binding.textView2.text = resources.getString(R.string.logistic_tariffs_empty)
        // Closes the loading dialog that showEmpty may have opened under dialogTag.
        ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
        updateRouteTitle()
    }

    override fun onTariffSelected(tariff: DTariff) {
        // The tap is ignored unless both route points are known, since the details screen needs
        // both.
        val pointFrom = tariffsBundle?.resourceBundle?.points?.sPointFrom ?: return
        val pointTo = tariffsBundle?.resourceBundle?.points?.sPointTo ?: return

        val fragment = LogisticTariffDetailsFragment.newInstance(
            LogisticTariffDetailsArgs(
                tariff = tariff,
                pointFrom = pointFrom,
                pointTo = pointTo
            )
        )
        bottomTabsNavigation?.pushFragment(fragment)
    }

    /**
     * Instead of an empty message, this shows a loading dialog; any dialog already under dialogTag
     * is dismissed first.
     */
    override fun showEmpty() {
        ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
        binding.textView2.visibility = View.GONE
        LoadingDialog.newInstanceWithMessage(R.string.logistic_tariffs_loading)
            .show(parentFragmentManager, dialogTag)
    }

    /**
     * showLoading and showError hide the same seven views and differ only in the state of
     * loadingView.
     */
    override fun showLoading() {
        binding.recyclerView.visibility = View.GONE
        binding.relativeLayout1.visibility = View.GONE
        binding.relativeLayout2.visibility = View.GONE
        binding.textView1.visibility = View.GONE
        binding.imageView1.visibility = View.GONE
        binding.textView3.visibility = View.GONE
        binding.textView2.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * The Boolean argument is not read; every error gets the same default view with its retry
     * action.
     */
    override fun showError(@Suppress("unused") ignored: Boolean?) {
        binding.recyclerView.visibility = View.GONE
        binding.relativeLayout1.visibility = View.GONE
        binding.relativeLayout2.visibility = View.GONE
        binding.textView1.visibility = View.GONE
        binding.imageView1.visibility = View.GONE
        binding.textView3.visibility = View.GONE
        binding.textView2.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun showContent(content: DLogisticTariffsBundle) {
        tariffsBundle = content
        val context = this.context ?: return

        binding.spinner1.adapter = LogisticAvailablePointsArrayAdapter(context, content.resourceBundle.points.pointsFrom)
        // Preselects the stored origin; if that point is not in the list, indexOf returns -1 and
        // the selection falls back to 0.
        content.resourceBundle.points.sPointFrom?.let { initPointFrom ->
            val initialIndex = content.resourceBundle.points.pointsFrom.indexOf(initPointFrom)
            binding.spinner1.setSelection(if (initialIndex < 0) 0 else initialIndex)
        }
        // The listener reads tariffsBundle rather than content, so it sees whatever bundle
        // showTariffs stored later.
        binding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                val tappedPoint = tariffsBundle?.resourceBundle?.points?.pointsFrom?.get(position)
                // Only a point that differs from the current origin reloads tariffs, so selecting
                // the point already in use makes no presenter call; the title is refreshed either
                // way.
                if (tappedPoint != null && tappedPoint != tariffsBundle?.resourceBundle?.points?.sPointFrom) {
                    presenter?.updateTariffs(tariffsBundle?.withTariffsPointFrom(tappedPoint))
                }
                updateRouteTitle()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinner2.adapter = LogisticAvailablePointsArrayAdapter(context, content.resourceBundle.points.pointsTo)
        content.resourceBundle.points.sPointTo?.let { initPointTo ->
            val initialIndex = content.resourceBundle.points.pointsTo.indexOf(initPointTo)
            // Same fallback as the origin spinner: a destination missing from pointsTo selects
            // index 0.
            binding.spinner2.setSelection(if (initialIndex < 0) 0 else initialIndex)
        }

        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                val tappedPoint = tariffsBundle?.resourceBundle?.points?.pointsTo?.get(position)
                if (tappedPoint != null && tappedPoint != tariffsBundle?.resourceBundle?.points?.sPointTo) {
                    presenter?.updateTariffs(tariffsBundle?.withTariffsPointTo(tappedPoint))
                }
                updateRouteTitle()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The adapter is created only here, and showTariffs and hideTariffs use it, so they depend
        // on showContent having run.
        adapter = LogisticTariffsAdapter(content.tariffs, this, context)
        binding.recyclerView.adapter = adapter

        // textView2 is not made visible here; whether it shows is decided by showTariffs or
        // hideTariffs.
        binding.recyclerView.visibility = View.VISIBLE
        binding.relativeLayout1.visibility = View.VISIBLE
        binding.relativeLayout2.visibility = View.VISIBLE
        binding.textView1.visibility = View.VISIBLE
        binding.imageView1.visibility = View.VISIBLE
        binding.textView3.visibility = View.VISIBLE
        loadingView.hide()
    }

    override fun hideTariffs() {
        // Clears the rows and shows the error text both inline and in a dialog.
        adapter.replaceTariffs(emptyList())
        binding.textView2.visibility = View.VISIBLE
        binding.textView2.text = resources.getString(R.string.logistic_tariffs_error)
        ViewUtils.dismissDialog(parentFragmentManager, dialogTag)
        // This dialog is shown with a null tag, so dismissDialog(dialogTag) never closes it and it
        // does not block the info button.
        InfoDialog.newTitledMessageInstance(R.string.logistic_tariffs_error_title, R.string.logistic_tariffs_error)
            .show(parentFragmentManager, null)
    }

    /**
     * Builds a component for this fragment from the application component, using a new module.
     */
    override fun createComponent(): LogisticTariffsComponent = TalneTroApplication.getAppComponent()
        .createLogisticTariffsComponent(LogisticTariffsModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before onActivityCreated uses presenter.
        component.injectLogisticTariffsFragment(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The retry action of the loading view asks the presenter to show loading; it must be
        // assigned before showLoading, showError or showContent touch loadingView.
        loadingView = createLoadingView {
            presenter?.showLoading()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Back goes through the bottom tab navigation and does nothing if it is null.
        binding.imageView2.setOnClickListener { bottomTabsNavigation?.popFragment() }
        binding.imageView3.setOnClickListener {
            // The info dialog opens only when no dialog with dialogTag is present, so repeated
            // taps or an open loading dialog do not stack another one.
            if (parentFragmentManager.findFragmentByTag(dialogTag) == null) {
                InfoDialog.newMessageOnlyInstance(R.string.logistic_tariffs_info)
                    .show(parentFragmentManager, dialogTag)
            }
        }
    }
}
