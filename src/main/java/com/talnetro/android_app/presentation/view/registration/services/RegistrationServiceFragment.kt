/*
 * Presents the registration service menu. Each of four rows replaces the current screen with a
 * fresh fragment for one service, and the back icon pops the back stack, all through bottomTabs
 * and the host activity. Listeners are wired in onActivityCreated, and every tap builds a new
 * fragment instance.
 */
package com.talnetro.android_app.presentation.view.registration.services

import android.os.Bundle
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationServiceBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class RegistrationServiceFragment :
    RegistrationBaseFragment(R.layout.fragment_registration_service) {

    private val binding by viewBinding(FragmentRegistrationServiceBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run {
            imageView.setOnClickListener {
                popBackStack(bottomTabs, requireActivity())
            }

            // Logistic and control services have their own fragments, built without arguments.
            relativeLayout1.setOnClickListener {
                replaceFragment(
                    RegistrationLogisticFragment(),
                    bottomTabs,
                    requireActivity()
                )
            }

            relativeLayout2.setOnClickListener {
                replaceFragment(
                    RegistrationControlFragment(),
                    bottomTabs,
                    requireActivity()
                )
            }

            // The fourth row opens the package form in PACKAGE mode and the third row opens it in
            // OTHER mode. Both rows use RegistrationPackageFragment, which reads the type from its
            // arguments in onCreate.
            relativeLayout4.setOnClickListener {
                replaceFragment(
                    RegistrationPackageFragment.newInstance(RegistrationType.PACKAGE),
                    bottomTabs,
                    requireActivity()
                )
            }

            relativeLayout3.setOnClickListener {
                replaceFragment(
                    RegistrationPackageFragment.newInstance(RegistrationType.OTHER),
                    bottomTabs,
                    requireActivity()
                )
            }
        }
    }
}
