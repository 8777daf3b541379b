/*
 * Runs the first step of control-service registration, where the user ticks farm control, cargo
 * control or both, types text, and moves on to the contacts step. Both flags are Icepick-saved
 * fields restored in onCreate, so setupViews, called from onActivityCreated, draws the icons and
 * submit button from the restored values. Each toggle and the keyboard's done action re-run
 * isValid to recolor the submit button. The footer checks isValid again, then builds the chosen
 * option labels and a RegistrationControlDetails and hands them to RegistrationContactsFragment.
 */
package com.talnetro.android_app.presentation.view.registration.services

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationControlBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationControlDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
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
import icepick.Icepick
import icepick.State

class RegistrationControlFragment : RegistrationBaseFragment(R.layout.fragment_registration_control) {
    private val binding by viewBinding(FragmentRegistrationControlBinding::bind)
    @JvmField
    @State
    var isFarmControl = false
    /**
     * Also a plain field for Icepick; true while the cargo option is ticked.
     */
    @JvmField
    @State
    var isCargoControl = false

    /**
     * Needs at least one ticked option and non-empty text, so farm ticked with blank text gives
     * false. Whitespace-only text counts as non-empty.
     */
    private fun isValid() =
        (isCargoControl || isFarmControl) &&
                binding.inputEdit.text.toString().isNotEmpty()

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so the flags Icepick restored are already set when the views are
        // drawn.
        setupViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() = binding.run {
        titleText.text = "1. ${requireContext().getString(R.string.registration_control)}"
        // One listener is shared by the back icon and the bottom layout, so both pop the same back
        // stack.
        val onBackButtonClick = View.OnClickListener {
            popBackStack(bottomTabs, requireActivity())
        }
        backImage.setOnClickListener(onBackButtonClick)
        bottomLayout.setOnClickListener(onBackButtonClick)
        fun updateCheckIcon(view: ImageView, checked: Boolean) {
            view.setImageResource(
                if (checked) {
                    R.drawable.ic_enabled_blue
                } else {
                    R.drawable.ic_empty_disabled
                }
            )
        }
        // Draw the icons from the current flags first, because after a restore they may already be
        // true.
        updateCheckIcon(checkImage, isFarmControl)
        updateCheckIcon(crossImage, isCargoControl)
        // Reads the text when called, so typing alone does not refresh the button. Only the
        // toggles and the done action do.
        fun updateSubmitState() {
            if (isValid()) {
                statusImage.setImageResource(R.drawable.ic_button_enabled)
                ContextCompat.getColor(nextText.context, R.color.colorBlueSecondary).let { nextText.setTextColor(it) }
            } else {
                statusImage.setImageResource(R.drawable.ic_button_disabled)
                ContextCompat.getColor(nextText.context, R.color.colorGreyMid).let { nextText.setTextColor(it) }
            }
        }
        updateSubmitState()
        // Tapping this layout flips the farm flag, then redraws its icon and the button state.
        inputLayout.setOnClickListener {
            isFarmControl = !isFarmControl
            updateCheckIcon(checkImage, isFarmControl)
            updateSubmitState()
        }
        buttonsLayout.setOnClickListener {
            isCargoControl = !isCargoControl
            updateCheckIcon(crossImage, isCargoControl)
            updateSubmitState()
        }
        inputEdit.setupDoneInput()
        // Pressing done on the keyboard only re-evaluates the submit button.
        inputEdit.setOnDoneAction(requireActivity()) {
            updateSubmitState()
        }
        // Highlights the e-mail address at the end of the text
        requireContext().getString(R.string.registration_send_email_info).let {
            // Colors the last 18 characters. For a 60-character string the span runs from index 42
            // to 60.
            hintText.setColoredSpan(it.length - 18, it.length, it, R.color.colorBlueSecondary)
        }
        hintText.setOnClickListener {
            ContactUtils.sendEmail(requireActivity(), "info@company.example")
        }
        footerLayout.setOnClickListener {
            // The button only looks disabled, so an incomplete form is ignored here on click.
            if (!isValid()) return@setOnClickListener

            // Labels are added in a fixed order, farm before cargo. After isValid passes, the list
            // has one or two entries.
            val intentions = ArrayList<String>()
            if (isFarmControl) {
                intentions.add(requireContext().getString(R.string.registration_control_farm))
            }
            if (isCargoControl) {
                intentions.add(requireContext().getString(R.string.registration_control_cargo))
            }
            // Passes the type, the labels, and the raw flags plus text to the contacts step. That
            // step replaces this fragment in the bottomTabs container.
            RegistrationContactsFragment.newInstance(RegistrationType.CONTROL,
                intentions,
                RegistrationDetails.ofControlDetails(
                    RegistrationControlDetails(
                        isFarmControl,
                        isCargoControl,
                        binding.inputEdit.text.toString()
                    ))
            ).let { replaceFragment(it, bottomTabs, requireActivity()) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores both flags before any view setup runs in onActivityCreated.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes both flags into the bundle so they survive recreation.
        Icepick.saveInstanceState(this, outState)
    }
}
