/*
 * Lets the user pick posts from the employee parameters and passes the chosen ids to the fragment
 * that navigation reports as current. The selection lives in postsIds. It is seeded from the
 * arguments on a fresh start, and Icepick saves and restores it across recreation. The adapter is
 * given this same set instance and mutates it directly. The listener methods here then repeat each
 * change, which has no further effect on a set.
 */
package com.talnetro.android_app.presentation.view.profile

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TEmployeeParameters
import com.talnetro.android_app.databinding.FragmentEmployeeDetailsPostsBinding
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

import icepick.Icepick
import icepick.State

class EmployeeDetailsPostsFragment : Fragment(R.layout.fragment_employee_details_posts), EmployeeDetailsPostsAdapter.Listener {

    private val binding by viewBinding(FragmentEmployeeDetailsPostsBinding::bind)

    private var parameters: TEmployeeParameters? = null
    @JvmField
    @State
    var postsIds = HashSet<Int>()

    private var navigation: BottomTabsNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parameters = arguments?.getParcelable(PARAMETERS)
        // The set is seeded from the arguments only on a fresh start. On recreation, Icepick
        // restores the saved set just below, which keeps the user's edits rather than the original
        // ids.
        if (savedInstanceState == null) {
            postsIds = HashSet(arguments?.getIntegerArrayList(POST_IDS).orEmpty())
        }
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host does not implement BottomTabsNavigation, and then both
        // buttons do nothing.
        navigation = context as? BottomTabsNavigation
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Leaves without reporting the selection.
        binding.firstTextView.setOnClickListener {
            navigation?.clearBackStack()
        }
        binding.secondTextView.setOnClickListener {
            // The callback is looked up after the back stack is cleared, from whatever fragment
            // navigation reports as current at that moment.
            navigation?.clearBackStack()
            (navigation?.currentFragment as? Callback)?.onPostsConfirmed(postsIds)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = EmployeeDetailsPostsAdapter(parameters?.posts ?: emptyList(), postsIds, this)
    }

    override fun onPostUnselected(postId: Int) {
        postsIds.remove(postId)
    }

    override fun onPostSelected(postId: Int) {
        postsIds.add(postId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        Icepick.saveInstanceState(this, outState)
    }

    companion object {

        /**
         * These argument keys are shared by newInstance and onCreate and must match in both.
         */
        private const val PARAMETERS = "einfoprms_1"
        private const val POST_IDS = "einfopostsdis_2"

        fun newInstance(
            parameters: TEmployeeParameters?,
            postIds: HashSet<Int>
        ): EmployeeDetailsPostsFragment {
            with(Bundle()) {
                parameters?.let {
                    putParcelable(PARAMETERS, it)
                }
                // Bundle has no set type, so the ids travel as an ArrayList and onCreate turns
                // them back into a HashSet.
                putIntegerArrayList(POST_IDS, ArrayList(postIds))
                return EmployeeDetailsPostsFragment().apply { arguments = this@with }
            }
        }
    }

    interface Callback {
        fun onPostsConfirmed(postIds: HashSet<Int>)
    }
}
