/*
 * Shows the reports from the passed employee parameters as a selectable list and returns the
 * chosen report ids to the screen below it. One `reportsIds` set is shared by the fragment, the
 * adapter and the listener callbacks. Its starting value comes from the fragment arguments, and
 * Icepick saves and restores it when the fragment is recreated. Confirming clears the tab back
 * stack, then hands the set to whichever fragment is current, but only if that fragment implements
 * `Callback`.
 */
package com.talnetro.android_app.presentation.view.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters
import com.talnetro.android_app.databinding.FragmentEmployeeDetailsReportsBinding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State

class EmployeeDetailsReportsFragment : Fragment(R.layout.fragment_employee_details_reports),
    EmployeeDetailsReportsAdapter.Listener {

    private val binding by viewBinding(FragmentEmployeeDetailsReportsBinding::bind)

    private var tabsNavigation: BottomTabsNavigation? = null
    private var employeeParameters: TEmployeeParameters? = null
    @JvmField
    @State
    var reportsIds = HashSet<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host activity does not implement `BottomTabsNavigation`, and
        // then both buttons do nothing.
        tabsNavigation = context as? BottomTabsNavigation
    }

    private fun onBackClick(v: View) {
        tabsNavigation?.clearBackStack()
    }

    private fun onConfirmClick(v: View) {
        // Clearing comes first, so the fragment asked for next is the one left on top after the
        // stack is cleared.
        tabsNavigation?.clearBackStack()
        val currentFragment = tabsNavigation?.getCurrentFragment()
        if (currentFragment is Callback) {
            currentFragment.onReportsConfirmed(reportsIds)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        employeeParameters = arguments?.getParcelable(ARG_EMPLOYEE_PARAMETERS)
        // The arguments seed the set only on first creation. After recreation, the Icepick restore
        // below replaces it with the saved selection.
        if (savedInstanceState == null) {
            reportsIds =
                HashSet(arguments?.getIntegerArrayList(ARG_REPORT_IDS) ?: listOf())
        }
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the binding is null, no listeners or adapter are set.
        binding?.run {
            firstTextView.setOnClickListener(this@EmployeeDetailsReportsFragment::onBackClick)
            secondTextView.setOnClickListener(this@EmployeeDetailsReportsFragment::onConfirmClick)
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // For example, with arguments holding ids [3, 5], unselecting 5 leaves {3}, and
            // confirming sends {3}.
            recyclerView.adapter = EmployeeDetailsReportsAdapter(
                employeeParameters?.reports ?: listOf(),
                reportsIds,
                this@EmployeeDetailsReportsFragment
            )
        }
    }

    override fun onReportSelected(id: Int) {
        reportsIds.add(id)
    }

    override fun onReportUnselected(id: Int) {
        reportsIds.remove(id)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    interface Callback {
        fun onReportsConfirmed(reportIds: HashSet<Int>)
    }

    companion object {
        private const val ARG_EMPLOYEE_PARAMETERS = "einfoprms_1"
        private const val ARG_REPORT_IDS = "einfopostsdis_2"

        fun newInstance(
            employeeParameters: TEmployeeParameters?,
            postIds: HashSet<Int>
        ): EmployeeDetailsReportsFragment {
            Bundle().apply {
                // When the parameters are null they are left out, so `onCreate` gets null and the
                // list shows no reports.
                if (employeeParameters != null) {
                    putParcelable(ARG_EMPLOYEE_PARAMETERS, employeeParameters)
                }
                // The set is copied into an `ArrayList` because the `Bundle` stores integer lists,
                // not sets.
                putIntegerArrayList(ARG_REPORT_IDS, ArrayList(postIds))
            }.let {
                return EmployeeDetailsReportsFragment().apply { arguments = it }
            }
        }
    }
}
