/*
 * Shows the first customer registration choice. One option opens RegistrationBusinessFragment as
 * CUSTOMER_DEFAULT and the other as CUSTOMER_PRO, each replacing this screen in the current bottom
 * tab. The back image pops that tab's back stack, and the chosen type is the only data passed
 * forward.
 */
package com.talnetro.android_app.presentation.view.registration.customer

import android.os.Bundle
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationCustomerBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class RegistrationCustomerFragment : RegistrationBaseFragment(R.layout.fragment_registration_customer) {
    private val binding: FragmentRegistrationCustomerBinding by viewBinding(FragmentRegistrationCustomerBinding::bind)
    /**
     * Listeners are attached here, once the view exists, because the binding is read from the
     * fragment's view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.firstOptionLayout.setOnClickListener {
            replaceFragment(RegistrationBusinessFragment.newInstance(RegistrationType.CUSTOMER_DEFAULT), getBottomTabs(), getActivity())
        }
        binding.otherOptionLayout.setOnClickListener {
            replaceFragment(RegistrationBusinessFragment.newInstance(RegistrationType.CUSTOMER_PRO), getBottomTabs(), getActivity())
        }

        binding.backImage.setOnClickListener {
            popBackStack(getBottomTabs(), getActivity())
        }
    }
}
