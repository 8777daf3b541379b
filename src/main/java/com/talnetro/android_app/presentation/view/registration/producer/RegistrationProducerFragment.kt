/*
 * Lets the user choose one of three producer kinds, each row replacing the current screen with a
 * new plantation, breeder or broker registration fragment, while the back image pops the stack.
 */
package com.talnetro.android_app.presentation.view.registration.producer

import android.os.Bundle
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationProducerBinding
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class RegistrationProducerFragment : RegistrationBaseFragment(R.layout.fragment_registration_producer) {

    private val binding by viewBinding(FragmentRegistrationProducerBinding::bind)

    /**
     * Listeners are attached here using bottomTabs from RegistrationBaseFragment. Every tap
     * creates a fresh fragment instance. The row ids do not follow the option order:
     * relativeLayout3 is plantation, relativeLayout1 is breeder and relativeLayout2 is broker.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //back button
        binding.imageView.setOnClickListener { popBackStack(bottomTabs, requireActivity()) }
        //fragment plantation
        binding.relativeLayout3.setOnClickListener { replaceFragment(RegistrationPlantationFragment(), bottomTabs, requireActivity())}
        //fragment breeder
        binding.relativeLayout1.setOnClickListener { replaceFragment(RegistrationBreederFragment(), bottomTabs, requireActivity())}
        //fragment broker
        binding.relativeLayout2.setOnClickListener { replaceFragment(RegistrationBrokerFragment(), bottomTabs, requireActivity())}
    }
}
