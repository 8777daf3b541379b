/*
 * Lets the user edit a free-text order example that arrives in the fragment arguments, then hands
 * the edited text back to a RegistrationCustomerDetailsFragment and pops this screen. onCreate
 * reads the argument and restores the Icepick-saved isFirstLoad flag, and onActivityCreated then
 * wires the views and seeds the text field. Because that flag is persisted, the argument text is
 * written into the field only once, so a recreated screen keeps what the user typed.
 */
package com.talnetro.android_app.presentation.view.registration.customer

import android.os.Bundle
import android.view.View
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationOrderExampleBinding
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack
import icepick.Icepick
import icepick.State

class RegistrationOrderExampleFragment : RegistrationBaseFragment(R.layout.fragment_registration_order_example) {

    private val binding by viewBinding(FragmentRegistrationOrderExampleBinding::bind)
    /**
     * Filled from the "ex_reg_type_det" argument in onCreate; it is an empty string when that
     * argument is missing.
     */
    private var orderDetail = ""

    /**
     * Saved and restored by Icepick, so after the first setup it stays false across recreation and
     * the argument text never overwrites restored edits.
     */
    @State
    @JvmField
    var isFirstLoad = true

    private fun setupViews() {
        binding.apply {
            val listener = View.OnClickListener { navigateBack() }
            ivBBack.setOnClickListener(listener)
            ivBack.setOnClickListener(listener)
            val saveListener = View.OnClickListener { onSaveClick() }
            btSave.setOnClickListener(saveListener)
            ivSave.setOnClickListener(saveListener)
            // Only the first setup seeds the field; later calls leave the EditText's restored
            // content alone.
            if (isFirstLoad) {
                isFirstLoad = false
                registrationOrderEt.setText(orderDetail)
            }
        }
    }

    private fun navigateBack() {
        popBackStack(bottomTabs, activity)
    }

    private fun onSaveClick() {
        // The fragment stack of bottomTabs is searched first, then the activity's fragment
        // manager; the first match of either wins.
        ViewUtils.hideKeyboard(activity)
        // Найдем фрагмент детальной регистрации
        val customerDetailsFragment = bottomTabs?.fragmentStack
            ?.filterIsInstance<RegistrationCustomerDetailsFragment>()
            ?.firstOrNull()
            ?: activity?.supportFragmentManager?.fragments
                ?.filterIsInstance<RegistrationCustomerDetailsFragment>()
                ?.firstOrNull()
        // When no details fragment is found, the safe call skips this and the typed text is
        // dropped, but the screen is still popped below.
        customerDetailsFragment?.setOrderExample(binding.registrationOrderEt.text.toString())
        popBackStack(bottomTabs, activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the binding needs the view, which exists by this callback.
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderDetail = arguments?.getString("ex_reg_type_det") ?: ""
        // Runs after the argument read, so a saved isFirstLoad of false replaces the default true
        // before setupViews checks it.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    companion object {
        /**
         * The key must match the one onCreate reads, or the field starts empty.
         */
        fun newInstance(orderExample: String): RegistrationOrderExampleFragment {
            val bundle = Bundle().apply {
                putString("ex_reg_type_det", orderExample)
            }
            return RegistrationOrderExampleFragment().apply {
                arguments = bundle
            }
        }
    }
}
