/*
 * Shows three registration options, and a click on one replaces this screen with the customer,
 * producer or service registration fragment through replaceFragment. Each click passes the
 * bottom-tab navigation from getBottomTabs and the hosting activity. The back image pops the back
 * stack through the same navigation and activity.
 */
package com.talnetro.android_app.presentation.view.registration

import android.os.Bundle
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationCooperationBinding
import com.talnetro.android_app.presentation.view.registration.customer.RegistrationCustomerFragment
import com.talnetro.android_app.presentation.view.registration.producer.RegistrationProducerFragment
import com.talnetro.android_app.presentation.view.registration.services.RegistrationServiceFragment
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class RegistrationCooperationFragment : RegistrationBaseFragment(R.layout.fragment_registration_cooperation) {
    private val binding by viewBinding(FragmentRegistrationCooperationBinding::bind)

    /**
     * Listeners are attached here because onActivityCreated runs after the fragment's view exists,
     * which the binding delegate reads from.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.firstOptionLayout.setOnClickListener { replaceFragment(RegistrationCustomerFragment(), getBottomTabs(), activity) }
        // The layout names don't follow click order: the third option opens service registration
        // and the second opens producer registration.
        binding.thirdOptionLayout.setOnClickListener {
                replaceFragment(
                        RegistrationServiceFragment(),
                    getBottomTabs(),
                    activity,
                ) }
        binding.secondOptionLayout.setOnClickListener { replaceFragment(RegistrationProducerFragment(), getBottomTabs(), activity) }
        binding.backImage.setOnClickListener { popBackStack(getBottomTabs(), activity) }
    }
}
