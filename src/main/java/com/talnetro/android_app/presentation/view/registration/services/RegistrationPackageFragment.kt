/*
 * Shows one registration step for a package or other service request. The user types free-text
 * details here, and a send row forwards them to the contacts step. newInstance writes the
 * registration type into the arguments bundle, and onCreate reads it back. setupViews then runs
 * from onActivityCreated and uses the type to pick the title, description, hint and the service
 * name passed on. updateSendState sets the send icon and label colour from whether the details
 * field holds text.
 */
package com.talnetro.android_app.presentation.view.registration.services

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationPackageBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationPackagesDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationContactsFragment
import com.talnetro.android_app.presentation.view.utils.ContactUtils
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.setColoredSpan
import com.talnetro.android_app.presentation.view.utils.setOnDoneAction
import com.talnetro.android_app.presentation.view.utils.setupDoneInput
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class RegistrationPackageFragment :
    RegistrationBaseFragment(R.layout.fragment_registration_package) {

    private val binding by viewBinding(FragmentRegistrationPackageBinding::bind)
    /**
     * Set only in onCreate from the fragment arguments. setupViews reads it later, so nothing may
     * touch it before onCreate has run.
     */
    private lateinit var registrationType: RegistrationType

    companion object {

        /**
         * Stores the type's code under the ex_reg_type key, the same key onCreate reads. A
         * fragment built any other way lacks that key, and onCreate then throws.
         */
        fun newInstance(type: RegistrationType) =
            RegistrationPackageFragment().apply {
                arguments = Bundle().apply {
                    putString("ex_reg_type", type.code)
                }
            }
    }

    /**
     * Gives the active icon and primary colour when the details field has at least one character,
     * and the disabled icon and dark gray otherwise; a single space counts as text. It runs only
     * at setup and on the keyboard done action, so typing alone does not refresh it.
     */
    private fun updateSendState() {
        val colorId: Int
        if (binding.etDetails.text.toString().isNotEmpty()) {
            binding.imageView2.setImageResource(R.drawable.ic_send_active)
            colorId = R.color.colorPrimary
        } else {
            binding.imageView2.setImageResource(R.drawable.ic_send_disabled)
            colorId = R.color.colorGrayDark
        }

        binding.textView1.setTextColor(
            ContextCompat.getColor(
                binding.textView1.context,
                colorId
            )
        )
    }

    private fun setupViews() {
        binding.run {
            // One listener is shared by the back icon and its row, so both pop the back stack
            // through bottomTabs and the host activity.
            val backListener = View.OnClickListener {
                popBackStack(bottomTabs, requireActivity())
            }
            imageView1.setOnClickListener(backListener)
            relativeLayout1.setOnClickListener(backListener)
            etDetails.setupDoneInput()
            etDetails.setOnDoneAction(requireActivity()) {
                updateSendState()
            }

            // Gives the indicator a state before any done action, matching whatever text the field
            // holds at this point.
            updateSendState()

            val text = requireContext().getString(R.string.registration_send_email_text)

            // The last 18 characters of the text are highlighted
            tvSendEmail.setColoredSpan(text.length - 18, text.length, text, R.color.colorPrimary)
            tvSendEmail.setOnClickListener {
                ContactUtils.sendEmail(requireActivity(), "info@registration.example")
            }

            // Builds the numbered heading: PACKAGE yields "1. " followed by the package title
            // string, and every other type gets the other title. This concatenation is what the
            // SetTextI18n suppression on onActivityCreated covers.
            textView3.text =
                "1. " + if (registrationType == RegistrationType.PACKAGE) {
                    requireContext().getString(R.string.registration_package_title)
                } else {
                    requireContext().getString(R.string.registration_other_title)
                }

            // Any type other than PACKAGE takes the else branch, not only OTHER.
            if (registrationType == RegistrationType.PACKAGE) {
                textView4.setText(R.string.registration_package_description)
                etDetails.setHint(R.string.registration_package_hint)

                // A tap with empty details does nothing. Otherwise it replaces this screen with
                // the contacts step and passes three things: the type, a one-item list holding the
                // package title, and the typed details wrapped as package details.
                relativeLayout2.setOnClickListener {
                    val details = etDetails.text.toString()
                    if (details.isEmpty()) {
                        return@setOnClickListener
                    }

                    replaceFragment(
                        fragment = RegistrationContactsFragment.newInstance(
                            registrationType,
                            arrayListOf(requireContext().getString(R.string.registration_package_title)),
                            RegistrationDetails.ofPackagesDetails(
                                RegistrationPackagesDetails(
                                    etDetails.text.toString()
                                )
                            )
                        ),
                        navigation = bottomTabs,
                        activity = requireActivity()
                    )
                }
            } else {
                textView4.setText(R.string.registration_other_description)
                etDetails.setHint(R.string.registration_other_hint)

                // Same flow as the package branch, except that the one-item service list holds the
                // other-service string instead of the package title. The details are still wrapped
                // as package details.
                relativeLayout2.setOnClickListener {
                    val details = etDetails.text.toString()
                    if (details.isEmpty()) {
                        return@setOnClickListener
                    }

                    replaceFragment(
                        fragment = RegistrationContactsFragment.newInstance(
                            registrationType,
                            arrayListOf(requireContext().getString(R.string.registration_other_service)),
                            RegistrationDetails.ofPackagesDetails(
                                RegistrationPackagesDetails(
                                    etDetails.text.toString()
                                )
                            )
                        ),
                        navigation = bottomTabs,
                        activity = requireActivity()
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are wired here, after onCreate has set registrationType, which setupViews reads.
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing ex_reg_type argument throws NullPointerException at once, so registrationType
        // is never left uninitialised.
        registrationType =
            RegistrationType.fromCode(
                arguments?.getString("ex_reg_type") ?: throw NullPointerException("cannot be null!")
            )
    }
}
