/*
 * Shows cargo boxes from a parcelled bundle, sorted by AWB, with a formatted FB total, and opens a
 * details screen when a box is tapped. newInstance stores the bundle in the arguments. onCreate
 * reads it back and builds the adapter, and onActivityCreated, which runs later, binds the views
 * to both, so the lateinit fields are set before use. Taps come back through the adapter's
 * Listener callback and are pushed onto the host's tab navigation.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.documents.TCargoBoxWithoutRef
import com.talnetro.android_app.databinding.FragmentCargoCoordinationListWrBinding
import com.talnetro.android_app.domain.model.documents.DCargoWithoutRefBoxesBundleWithDate
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import java.text.DecimalFormat

class CoordinationListWRFragment : Fragment(R.layout.fragment_cargo_coordination_list_wr),
    CoordinationListWRAdapter.Listener {

    private val binding: FragmentCargoCoordinationListWrBinding by viewBinding(FragmentCargoCoordinationListWrBinding::bind)

    private lateinit var bundle: DCargoWithoutRefBoxesBundleWithDate

    private lateinit var adapter: CoordinationListWRAdapter

    private var tabsNavigation: BottomTabsNavigation? = null


    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            // An empty box list hides the list container and shows the text view instead; a
            // non-empty list does the reverse.
            container.visibility = if (bundle.cargoBoxesBundles.boxes.isEmpty()) View.GONE else View.VISIBLE
            textView.visibility = if (bundle.cargoBoxesBundles.boxes.isEmpty()) View.VISIBLE else View.GONE

            // A default DecimalFormat uses the device locale's number pattern, so the grouping and
            // decimal separators in the total follow that locale.
            val df = DecimalFormat()
            tableHead.tvFbTotal.text = "${df.format(bundle.cargoBoxesBundles.fbTotal)} FB"

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host activity is not a BottomTabsNavigation, and onBoxClick
        // then does nothing.
        tabsNavigation = context as? BottomTabsNavigation
    }

    override fun onBoxClick(box: TCargoBoxWithoutRef) {
        // The details screen gets the adapter's sorted list rather than the bundle's original
        // order, together with the bundle's date.
        tabsNavigation?.pushFragment(
            CoordinationWRDetailsFragment.newInstance(
                box, adapter.items, bundle.date
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing entry under ARG_BUNDLE throw here, so the fragment has to
        // be built through newInstance.
        bundle =
            arguments?.getParcelable(ARG_BUNDLE) ?: throw NullPointerException("arguments cannot be null!")
        // Sorting on the upper-cased AWB makes the order case-insensitive, so "ab1" and "AB2" sort
        // as ab1 then AB2.
        adapter =
                    CoordinationListWRAdapter(
                        bundle.cargoBoxesBundles.boxes.sortedBy { it.awb.uppercase() },
                this
            )
    }

    companion object {

        private const val ARG_BUNDLE = "ex_bundle"

        fun newInstance(bundle: DCargoWithoutRefBoxesBundleWithDate): CoordinationListWRFragment {
            val args = Bundle()
            args.putParcelable(ARG_BUNDLE, bundle)
            val fragment =
                CoordinationListWRFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
