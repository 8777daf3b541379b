/*
 * Collects a user's contact details during registration, checks them on every edit and forwards
 * them to the next step. newInstance packs the registration type, the picked business codes and
 * optional details into arguments, and onCreate unpacks them and restores the Icepick-saved
 * preferred contact. onViewCreated then calls setupViews, which chooses the step number, visible
 * panels and next screen from the registration type, hooks every field to updateSubmitState and
 * restores the radio selection. The next button navigates only when isFormValid and isContactValid
 * both hold, and it passes on a RegistrationContacts built by readContacts.
 */
package com.talnetro.android_app.presentation.view.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentRegistrationContactsBinding
import com.talnetro.android_app.presentation.model.registration.RegistrationContactLike
import com.talnetro.android_app.presentation.model.registration.RegistrationContacts
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.view.registration.customer.RegistrationCustomerDetailsFragment
import com.talnetro.android_app.presentation.view.utils.EditTextListener
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment
import com.talnetro.android_app.presentation.view.utils.setColoredSpan
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State

class RegistrationContactsFragment : RegistrationBaseFragment(R.layout.fragment_registration_contacts) {

    companion object {
        /**
         * EX_PICKED_DET is written only when details are given, and setupViews reads it back for
         * non-customer types.
         */
        private const val EX_TYPE = "ex_reg_type"
        private const val EX_PICKED = "ex_reg_p_bus"
        private const val EX_PICKED_DET = "ex_reg_p_bus_det"

        /**
         * Non-customer types need details here, because the next-button handler in setupViews
         * throws when EX_PICKED_DET is absent.
         */
        fun newInstance(
            type: RegistrationType,
            pickedBusinesses: ArrayList<String>,
            details: RegistrationDetails? = null
        ): RegistrationContactsFragment {
            return RegistrationContactsFragment().apply {
                arguments = Bundle().apply {
                    // The type is stored as its code and turned back into a RegistrationType by
                    // fromCode in onCreate.
                    putString(EX_TYPE, type.code)
                    putStringArrayList(EX_PICKED, pickedBusinesses)
                    if (details != null) {
                        putParcelable(EX_PICKED_DET, details)
                    }
                }
            }
        }
    }

    /**
     * Both fields are set in onCreate from arguments; because they are lateinit, reading them
     * before that throws.
     */
    private lateinit var registrationType: RegistrationType
    private lateinit var pickedBusinesses: ArrayList<String>

    /**
     * Holds the code of the chosen RegistrationContactLike, which Icepick saves and restores so
     * the radio choice survives recreation; it stays NONE until the user picks an option.
     */
    @JvmField @State
    var contactLike: String = RegistrationContactLike.NONE.code
    @JvmField @State
    var facebookProfile: String = ""

    private val binding by viewBinding(FragmentRegistrationContactsBinding::bind)

    /**
     * Snapshots the form into RegistrationContacts. Required fields are always trimmed strings.
     * Each optional messenger field is null only when its raw text is empty, so a field holding
     * only spaces becomes an empty string. Plantation and brand are filled only for PLANTATION.
     */
    private fun readContacts(): RegistrationContacts = with(binding) {
        RegistrationContacts(
            etPerson.text.toString().trim(),
            etEmail.text.toString().trim(),
            etCountry.text.toString().trim(),
            etCity.text.toString().trim(),
            if (etPhone.text.isNotEmpty()) etPhone.text.toString().trim() else null,
            if (etViber.text.isNotEmpty()) etViber.text.toString().trim() else null,
            if (etWhatsApp.text.isNotEmpty()) etWhatsApp.text.toString().trim() else null,
            if (etTelegram.text.isNotEmpty()) etTelegram.text.toString().trim() else null,
            if (etSkype.text.isNotEmpty()) etSkype.text.toString().trim() else null,
            if (etWeb.text.isNotEmpty()) etWeb.text.toString().trim() else null,
            null,
            if (registrationType == RegistrationType.PLANTATION) etPlantation.text.toString().trim() else null,
            if (registrationType == RegistrationType.PLANTATION) etBrand.text.toString().trim() else null,
            contactLike.trim()
        )
    }

    /**
     * Makes a field revalidate the form: the clear-button helper's text listener calls
     * updateSubmitState on every edit, and the search IME action hides the keyboard and then
     * revalidates.
     */
    private fun watchField(text: EditText) = with(text) {
        setupClearButton(object : EditTextListener {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }, R.drawable.ic_clear)
        setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtils.hideKeyboard(activity)
                updateSubmitState()
                // Returning true consumes the search action; any other action returns false and
                // falls through to default handling.
                true
            } else {
                false
            }
        })
    }

    /**
     * Checks only the field of the chosen preferred contact. Phone-like choices need a global
     * phone number longer than 9 characters: "+123456789" (10 chars) passes, while "12345678"
     * fails. Telegram and Skype need any text. NONE always fails, so a choice is required.
     */
    private fun isContactValid(): Boolean = with(binding) {
        when (RegistrationContactLike.fromCode(contactLike)) {
            RegistrationContactLike.PHONE -> PhoneNumberUtils.isGlobalPhoneNumber(etPhone.text.toString()) && etPhone.text.toString().length > 9
            RegistrationContactLike.TELEGRAM -> etTelegram.text.toString().isNotEmpty()
            RegistrationContactLike.VIBER -> PhoneNumberUtils.isGlobalPhoneNumber(etViber.text.toString()) && etViber.text.toString().length > 9
            RegistrationContactLike.WHATS_APP -> PhoneNumberUtils.isGlobalPhoneNumber(etWhatsApp.text.toString()) && etWhatsApp.text.toString().length > 9
            RegistrationContactLike.SKYPE -> etSkype.text.toString().isNotEmpty()
            RegistrationContactLike.NONE -> false
        }
    }

    /**
     * Required fields must be non-blank after trimming, and the email must match
     * Patterns.EMAIL_ADDRESS. Plantation and brand are required only for PLANTATION.
     */
    private fun isFormValid() = with(binding) {
        etPerson.text.trim().isNotEmpty() &&
            etEmail.text.trim().isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString()).matches() &&
            etCountry.text.trim().isNotEmpty() &&
            etCity.text.trim().isNotEmpty() &&
            (registrationType != RegistrationType.PLANTATION
                || (etPlantation.text.trim().isNotEmpty() &&
                    etBrand.text.trim().isNotEmpty()))
    }

    /**
     * Records the choice, clears the five messenger radios, checks the given icon and then
     * revalidates, since the contact rule depends on the choice.
     */
    private fun selectContactLike(like: RegistrationContactLike, view: ImageView) {
        contactLike = like.code
        resetContactIcons()
        view.setImageResource(R.drawable.ic_radio_checked)
        updateSubmitState()
    }

    /**
     * Changes only the next button's look; the click handlers in setupViews rerun both checks
     * before they navigate.
     */
    private fun updateSubmitState() {
        binding.apply {
            if (isFormValid() && isContactValid()) {
                nextText.setTextColor(ContextCompat.getColor(nextText.context, R.color.registration_text_enabled))
                nameIcon.setImageResource(R.drawable.ic_next_enabled)
            } else {
                nextText.setTextColor(ContextCompat.getColor(nextText.context, R.color.registration_text_disabled))
                nameIcon.setImageResource(R.drawable.ic_next_disabled)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() = with(binding) {
        // Customer types show step 3 and continue to RegistrationCustomerDetailsFragment. Every
        // other type shows step 2 and continues to RegistrationRequestFragment with the details
        // from arguments.
        val needDetails = registrationType != RegistrationType.CUSTOMER_DEFAULT
            && registrationType != RegistrationType.CUSTOMER_PRO
        if (needDetails) {
            captionText.text = "2. ${getString(R.string.registration_contacts_title)}"
            cityIcon.setImageResource(R.drawable.ic_registration_step_2)
            buttonPanel.setOnClickListener {
                // Details are read at click time, so a missing details argument throws only when
                // the user presses next.
                val details = arguments?.getParcelable<RegistrationDetails>(EX_PICKED_DET)
                    ?: throw NullPointerException("details can't be null!")
                if (isFormValid() && isContactValid()) {
                    replaceFragment(
                        RegistrationRequestFragment.newInstance(
                            registrationType,
                            pickedBusinesses,
                            readContacts(),
                            details
                        ),
                        getBottomTabs(),
                        activity
                    )
                }
            }
            // The footer and address panels show only for PLANTATION, which matches the extra
            // fields that isFormValid requires for that type.
            if (registrationType == RegistrationType.PLANTATION) {
                footerPanel.visibility = View.VISIBLE
                addressPanel.visibility = View.VISIBLE
            } else {
                footerPanel.visibility = View.GONE
                addressPanel.visibility = View.GONE
            }
        } else {
            captionText.text = "3. ${getString(R.string.registration_contacts_title)}"
            cityIcon.setImageResource(R.drawable.ic_registration_step_3)
            buttonPanel.setOnClickListener {
                if (isFormValid() && isContactValid()) {
                    replaceFragment(
                        RegistrationCustomerDetailsFragment.newInstance(
                            registrationType,
                            pickedBusinesses,
                            readContacts()
                        ),
                        getBottomTabs(),
                        activity
                    )
                }
            }
            footerPanel.visibility = View.GONE
            addressPanel.visibility = View.GONE
        }

        //to revalidate form
        watchField(etPlantation)
        watchField(etBrand)
        watchField(etPerson)
        watchField(etEmail)
        watchField(etCountry)
        watchField(etCity)
        watchField(etPhone)
        watchField(etViber)
        watchField(etWhatsApp)
        watchField(etTelegram)
        watchField(etSkype)
        watchField(etWeb)

        // Each hint string gets the highlight colour applied by setColoredSpan over the given
        // character range.
        var text = getString(R.string.registration_field_fill)
        tvFieldFill.setColoredSpan(0, 1, text, R.color.registration_highlight)

        text = getString(R.string.registration_field_fill_1)
        tvFieldFill1.setColoredSpan(3, 4, text, R.color.registration_highlight)


        // Restores the saved choice after recreation. For NONE, the five messenger radios are
        // cleared and ivChecked is marked.
        when (RegistrationContactLike.fromCode(contactLike)) {
            RegistrationContactLike.NONE -> selectContactLike(RegistrationContactLike.NONE, ivChecked)
            RegistrationContactLike.PHONE -> selectContactLike(RegistrationContactLike.PHONE, ivPhone)
            RegistrationContactLike.VIBER -> selectContactLike(RegistrationContactLike.VIBER, ivViber)
            RegistrationContactLike.WHATS_APP -> selectContactLike(RegistrationContactLike.WHATS_APP, ivWhatsApp)
            RegistrationContactLike.TELEGRAM -> selectContactLike(RegistrationContactLike.TELEGRAM, ivTelegram)
            RegistrationContactLike.SKYPE -> selectContactLike(RegistrationContactLike.SKYPE, ivSkype)
        }

        // Each radio icon selects its own contact type.
        ivPhone.setOnClickListener { selectContactLike(RegistrationContactLike.PHONE, ivPhone) }
        ivViber.setOnClickListener { selectContactLike(RegistrationContactLike.VIBER, ivViber) }
        ivWhatsApp.setOnClickListener { selectContactLike(RegistrationContactLike.WHATS_APP, ivWhatsApp) }
        ivTelegram.setOnClickListener { selectContactLike(RegistrationContactLike.TELEGRAM, ivTelegram) }
        ivSkype.setOnClickListener { selectContactLike(RegistrationContactLike.SKYPE, ivSkype) }

        // phoneIcon and contactsPanel both pop the back stack through the bottom tabs host.
        val onClickListener = View.OnClickListener {
            popBackStack(getBottomTabs(), activity)
        }
        phoneIcon.setOnClickListener(onClickListener)
        contactsPanel.setOnClickListener(onClickListener)

        // This initial pass makes the next button reflect restored or empty fields before any
        // edit.
        updateSubmitState()

        Unit
    }

    /**
     * Clearing all five messenger icons before one is checked leaves at most one of them looking
     * selected.
     */
    private fun resetContactIcons() = with(binding) {
        ivPhone.setImageResource(R.drawable.ic_radio_unchecked)
        ivViber.setImageResource(R.drawable.ic_radio_unchecked)
        ivWhatsApp.setImageResource(R.drawable.ic_radio_unchecked)
        ivTelegram.setImageResource(R.drawable.ic_radio_unchecked)
        ivSkype.setImageResource(R.drawable.ic_radio_unchecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type argument throws here, before any view is set up.
        registrationType =
            RegistrationType.fromCode(arguments?.getString(EX_TYPE) ?: throw NullPointerException("cannot be null!"))
        // A missing business list falls back to an empty list.
        pickedBusinesses = arguments?.getStringArrayList(EX_PICKED) ?: arrayListOf()
        // Restores contactLike and facebookProfile before onViewCreated, where setupViews reads
        // contactLike to rebuild the selection.
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the @State fields so onCreate can restore them.
        Icepick.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate has set registrationType and pickedBusinesses, and once the view
        // exists for the binding to resolve.
        setupViews()
    }
}
