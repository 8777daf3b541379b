/*
 * Runs the first step of logistic-service registration with five toggles: airlines, cargo,
 * customs, handling and other. Three text fields appear only while their options are ticked. Flags
 * live in Icepick-saved fields restored in onCreate, and setupViews, called from
 * onActivityCreated, redraws icons and field visibility from them. Each toggle and each field's
 * done action recompute isValid to recolor the submit button. On submit the code collects labels
 * of the chosen services and a RegistrationLogisticDetails holding text only for shown fields,
 * then replaces this fragment with RegistrationContactsFragment.
 */
package com.talnetro.android_app.presentation.view.registration.services

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationLogisticBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationLogisticDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.RegistrationBaseFragment
import com.talnetro.android_app.presentation.view.registration.RegistrationContactsFragment
import com.talnetro.android_app.presentation.view.utils.ContactUtils
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.setOnDoneAction
import com.talnetro.android_app.presentation.view.utils.setTextColorRes
import com.talnetro.android_app.presentation.view.utils.setColoredSpan
import com.talnetro.android_app.presentation.view.utils.setupDoneInput
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State

class RegistrationLogisticFragment :
        RegistrationBaseFragment(R.layout.fragment_registration_logistic) {
    private val binding by viewBinding(FragmentRegistrationLogisticBinding::bind)

    @JvmField
    @State
    var isAirlines: Boolean = false
    @JvmField
    @State
    var isCargo: Boolean = false
    @JvmField
    @State
    var isCustoms: Boolean = false
    @JvmField
    @State
    var isHandling: Boolean = false
    @JvmField
    @State
    var isOther: Boolean = false

    /**
     * && binds tighter than ||, so this reads as: other with text, or handling with text, or any
     * of airlines/cargo/customs with directions text. For example, cargo ticked with empty
     * directions plus handling with text gives true, but cargo alone with empty directions gives
     * false.
     */
    private fun isValid() =
        (isOther && binding.etOther.text.toString().isNotEmpty()) ||
        (isHandling && binding.etHandling.text.toString().isNotEmpty()) ||
                (isCustoms || isCargo || isAirlines) &&
                binding.etDirections.text.toString().isNotEmpty()

    /**
     * A ticked option gets the blue icon and blue text, and an unticked one gets the empty icon
     * and green text.
     */
    private fun updateCheckItem(view: ImageView, textView: TextView, checked: Boolean) {
        if (checked) {
            view.setImageResource(R.drawable.ic_enabled_blue)
            textView.setTextColorRes(R.color.colorBlueSecondary)
        } else {
            view.setImageResource(R.drawable.ic_empty_disabled)
            textView.setTextColorRes(R.color.colorGreen)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden field also gives up its layout space.
     */
    private infix fun View.setVisibleIf(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() = binding.run {
        textView9.text = "1. ${requireContext().getString(R.string.registration_logistic)}"

        val onBackButtonClick = View.OnClickListener {
            popBackStack(bottomTabs, requireActivity())
        }
        imageView2.setOnClickListener(onBackButtonClick)
        relativeLayout1.setOnClickListener(onBackButtonClick)

        // Recolors the submit image and label from isValid at call time. It is re-run after every
        // toggle and done action.
        fun updateSubmitState() {
            if (isValid()) {
                imageView6.setImageResource(R.drawable.ic_button_enabled)
                ContextCompat.getColor(textView6.context, R.color.colorBlueSecondary).let { textView6.setTextColor(it) }
            } else {
                imageView6.setImageResource(R.drawable.ic_button_disabled)
                ContextCompat.getColor(textView6.context, R.color.colorGreyMid).let{ textView6.setTextColor(it) }
            }
        }

        etDirections.setupDoneInput()
        // Done actions only refresh the button. Typing without pressing done leaves it as it was
        // until the next toggle, though the submit tap checks isValid itself.
        etDirections.setOnDoneAction(requireActivity(), EditorInfo.IME_ACTION_DONE) {
            updateSubmitState()
        }
        etHandling.setupDoneInput()
        etHandling.setOnDoneAction(requireActivity(), EditorInfo.IME_ACTION_DONE) {
            updateSubmitState()
        }
        etOther.setupDoneInput()
        etOther.setOnDoneAction(requireActivity(), EditorInfo.IME_ACTION_DONE) {
            updateSubmitState()
        }

        // Draw from the flags first, since they may be true after a restore.
        updateCheckItem(ivAirline, tvAirline, isAirlines)
        updateCheckItem(ivCargo, tvCargo, isCargo)
        updateCheckItem(ivCustoms, tvCustoms, isCustoms)
        updateCheckItem(ivHandling, tvHandling, isHandling)
        updateCheckItem(ivOther, tvOther, isOther)

        // The directions field shows while any of the three options is ticked. Unticking cargo
        // while customs stays ticked keeps it visible.
        vDirections setVisibleIf (isCustoms || isCargo || isAirlines)
        vHandlingEdit setVisibleIf isHandling
        vOtherEdit setVisibleIf isOther

        // Tapping this layout flips airlines and re-applies the shared directions visibility rule.
        linearLayout2.setOnClickListener {
            isAirlines = !isAirlines
            updateCheckItem(ivAirline, tvAirline, isAirlines)
            vDirections setVisibleIf (isCustoms || isCargo || isAirlines)
            updateSubmitState()
        }
        linearLayout3.setOnClickListener {
            isCargo = !isCargo
            updateCheckItem(ivCargo, tvCargo, isCargo)
            // Same rule as setVisibleIf, written out for cargo and customs.
            vDirections.visibility = if (isCustoms || isCargo || isAirlines) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateSubmitState()
        }
        linearLayout4.setOnClickListener {
            isCustoms = !isCustoms
            updateCheckItem(ivCustoms, tvCustoms, isCustoms)
            vDirections.visibility = if (isCustoms || isCargo || isAirlines) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateSubmitState()
        }
        // Handling and other each own their own field, so only that field's visibility follows the
        // flag.
        linearLayout5.setOnClickListener {
            isHandling = !isHandling
            updateCheckItem(ivHandling, tvHandling, isHandling)
            vHandlingEdit setVisibleIf isHandling
            updateSubmitState()
        }
        linearLayout6.setOnClickListener {
            isOther = !isOther
            updateCheckItem(ivOther, tvOther, isOther)
            vOtherEdit setVisibleIf isOther
            updateSubmitState()
        }

        tvSendEmail.setOnClickListener {
            ContactUtils.sendEmail(requireActivity(), "info@company.example")
        }
        // Highlights the e-mail address at the end of the text
        requireContext().getString(R.string.registration_send_email_info).let {
            // Colors the last 18 characters. For a 60-character string the span runs from index 42
            // to 60.
            tvSendEmail.setColoredSpan(it.length - 18, it.length, it, R.color.colorBlueSecondary)
        }
        relativeLayout4.setOnClickListener {
            // The button only looks disabled, so an incomplete form is ignored on click.
            if (!isValid()) return@setOnClickListener
            // The list starts with the logistic title label, then adds sub-service labels in a
            // fixed order. A valid submit therefore yields at least two entries.
            val selectedServices = arrayListOf(requireContext().getString(R.string.registration_logistic))
            if (isAirlines) {
                selectedServices.add(requireContext().getString(R.string.registration_logistic_airlines))
            }
            if (isCargo) {
                selectedServices.add(requireContext().getString(R.string.registration_logistic_cargo))
            }
            if (isCustoms) {
                selectedServices.add(requireContext().getString(R.string.registration_logistic_customs))
            }
            if (isHandling) {
                selectedServices.add(requireContext().getString(R.string.registration_logistic_handling))
            }
            if (isOther) {
                selectedServices.add(requireContext().getString(R.string.registration_logistic_other))
            }
            // Text goes only into fields for ticked options; others get an empty string. A hidden
            // EditText still holds what was typed before its option was unticked.
            val logisticDetails = RegistrationLogisticDetails(
                isAirlines,
                isCargo,
                isCustoms,
                isHandling,
                isOther,
                if (isCustoms || isCargo || isAirlines) {
                    etDirections.text.toString()
                } else {
                    ""
                },
                if (isHandling) {
                    etHandling.text.toString()
                } else {
                    ""
                },
                if (isOther) {
                    etOther.text.toString()
                } else {
                    ""
                }
            )
            // Hands the type, labels and details to the contacts step, which replaces this
            // fragment in the bottomTabs container.
            RegistrationContactsFragment.newInstance(RegistrationType.LOGISTIC, selectedServices,
                RegistrationDetails.ofLogisticDetails(logisticDetails)).let { replaceFragment(it, bottomTabs, requireActivity()) }
        }

        // Sets the initial button state after icons and fields reflect the restored flags.
        updateSubmitState()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so the restored flags are in place before setupViews reads them.
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores all five flags before the views are set up.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves all five flags so they survive fragment recreation.
        Icepick.saveInstanceState(this, outState)
    }
}
