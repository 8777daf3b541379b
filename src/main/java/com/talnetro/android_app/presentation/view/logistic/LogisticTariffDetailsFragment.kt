package com.talnetro.android_app.presentation.view.logistic

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.di.components.LogisticTariffDetailsComponent
import com.talnetro.android_app.di.modules.LogisticTariffDetailsModule
import com.talnetro.android_app.domain.model.logistic.DTariffDetailsBundle
import com.talnetro.android_app.domain.model.logistic.formatArrival
import com.talnetro.android_app.domain.model.logistic.formatDeparture
import com.talnetro.android_app.domain.model.logistic.formatTariffLabel
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.logistic.LogisticTariffDetailsArgs
import com.talnetro.android_app.presentation.presenter.logistic.LogisticTariffDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.InfoDialog
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer

/**
 * Details of one tariff picked in LogisticTariffsFragment: its flights, prices by weight and the
 * box figures for the flower type chosen in the spinner.
 */
class LogisticTariffDetailsFragment :
    MvpBaseFragment<LogisticTariffDetailsComponent, LogisticTariffDetailsPresenter>(R.layout.fragment_logistic_tariff_details),
    LogisticTariffDetailsView {

    private lateinit var loadingView: LoadingViewContainer
    private var shownBundle: DTariffDetailsBundle? = null

    private val args: LogisticTariffDetailsArgs?
        get() = arguments?.getParcelable(ARG_TARIFF_DETAILS)

    override fun createComponent(): LogisticTariffDetailsComponent = TalneTroApplication.getAppComponent()
        .createLogisticTariffDetailsComponent(LogisticTariffDetailsModule(args))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectLogisticTariffDetailsFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = createLoadingView { presenter?.showLoading() }
        view.findViewById<View>(R.id.details_back).setOnClickListener { bottomTabsNavigation?.popFragment() }
        args?.let {
            view.findViewById<TextView>(R.id.details_title).text = it.tariff.airline?.name ?: "???"
            view.findViewById<TextView>(R.id.details_route).text = "${it.pointFrom.name} - ${it.pointTo.name}"
        }
    }

    private fun bind(bundle: DTariffDetailsBundle) {
        shownBundle = bundle
        val view = requireView()
        val days = resources.getStringArray(R.array.arrivedays)
        val types = bundle.flowerTypesBundle?.flowerTypes ?: emptyList()
        val spinner = view.findViewById<Spinner>(R.id.details_flower_type)
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, types.map { it.name })
        spinner.setSelection(types.indexOf(bundle.flowerTypesBundle?.sFlowerType).coerceAtLeast(0))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                // The spinner also reports the selection it was set to; only another type reloads.
                if (types[position] != shownBundle?.flowerTypesBundle?.sFlowerType) {
                    presenter?.loadContentByFlowerType(types[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val box = bundle.boxInfoBundle
        view.findViewById<TextView>(R.id.details_box_info).text = listOfNotNull(
            box?.boxTypeWeight?.let { "${it.weight} kg" },
            box?.minimumBoxesAmount?.let { "min ${it.fb} FB" },
        ).plus(box?.averageStemsAmounts.orEmpty().map { "${it.size?.name ?: "?"}: ${it.stems}" }).joinToString("\n")
        view.findViewById<TextView>(R.id.details_schedules).text = bundle.airlineInfoBundle?.schedules.orEmpty()
            .joinToString("\n") { "${it.formatDeparture(days)}  ->  ${it.formatArrival(days)}" }
        view.findViewById<TextView>(R.id.details_prices).text = bundle.airlineInfoBundle?.tariffDetails.orEmpty()
            .joinToString("\n") { "${it.formatTariffLabel("kg")}  ${it.valueTotal} USD" }
    }

    override fun showContent(content: DTariffDetailsBundle) {
        bind(content)
        requireView().findViewById<View>(R.id.details_content).visibility = View.VISIBLE
        loadingView.hide()
    }

    override fun showLoading() {
        requireView().findViewById<View>(R.id.details_content).visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    override fun showError(e: Boolean?) {
        requireView().findViewById<View>(R.id.details_content).visibility = View.GONE
        loadingView.showDefaultWithAction()
    }

    override fun showTariffDetails(data: DTariffDetailsBundle) {
        requireView().findViewById<View>(R.id.details_progress).visibility = View.GONE
        bind(data)
    }

    override fun hideTariffDetails() {
        requireView().findViewById<View>(R.id.details_progress).visibility = View.VISIBLE
    }

    override fun showTariffDetailsError() {
        requireView().findViewById<View>(R.id.details_progress).visibility = View.GONE
        InfoDialog.newTitledMessageInstance(R.string.logistic_tariffs_error_title, R.string.logistic_tariffs_error)
            .show(parentFragmentManager, null)
    }

    companion object {
        private const val ARG_TARIFF_DETAILS = "ex_fragment_tariff_details"

        fun newInstance(args: LogisticTariffDetailsArgs) = LogisticTariffDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_TARIFF_DETAILS, args) }
        }
    }
}
