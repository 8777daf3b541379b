/*
 * Lets the user pick a contact type, choose one of an employee's stored contacts of that type or
 * type one in, and send it through SosPresenter. The type buttons call selectContactType, which
 * loads that type's contacts from the fragment arguments. It then shows either a spinner of those
 * contacts or the manual entry pane. The submit and save handlers call presenter.sendSos, and the
 * SosView callbacks below show progress or an error, or build a "<label>:<contact>" result for the
 * parent fragment's Callback. contactTypeId, contacts and selectedContact survive recreation
 * through Icepick, while the view references are bound in onActivityCreated and dropped in
 * onDestroyView.
 */
package com.talnetro.android_app.presentation.view.contacts.callback

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TContact
import com.talnetro.android_app.di.components.SosComponent
import com.talnetro.android_app.di.modules.SosModule
import com.talnetro.android_app.domain.model.profile.DEmployee
import com.talnetro.android_app.presentation.common.MvpBaseDialogFragment
import com.talnetro.android_app.presentation.presenter.contacts.SosPresenter
import com.talnetro.android_app.presentation.view.contacts.SosView
import com.talnetro.android_app.presentation.view.profile.UserProfileValidationPatterns
import com.talnetro.android_app.presentation.view.utils.ErrorDialog
import com.talnetro.android_app.presentation.view.utils.UncancelableDialogWithoutButtons
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import icepick.Icepick
import icepick.State

/**
 * The presenter and the component used for injection come from MvpBaseDialogFragment; this class
 * supplies the component through createComponent.
 */
class CallbackCustomerContactListDialog : MvpBaseDialogFragment<SosComponent, SosPresenter>(), SosView {

    //region state
    @JvmField @State var contactTypeId: Int? = null
    /**
     * Rebuilt from the employee argument on every selectContactType call, and given as-is to the
     * spinner adapter, so spinner positions index this list.
     */
    @JvmField @State var contacts: ArrayList<String> = arrayListOf()
    /**
     * An empty string means no stored contact is chosen. showSosSent then reports the typed
     * input instead.
     */
    @JvmField @State var selectedContact: String = ""
    //endregion

    //region views
    private var nameView: TextView? = null

    /**
     * Each of the five type buttons calls selectContactType with its own TContact id.
     */
    private var skypeButton: View? = null
    private var mobileButton: View? = null
    private var viberButton: View? = null
    private var whatsAppButton: View? = null
    private var telegramButton: View? = null

    /**
     * One of three panes: empty state, stored contacts, manual entry. Every show* method below
     * makes exactly one of them visible.
     */
    private var emptyStateView: View? = null

    private var contactsStateView: View? = null
    private var contactSpinner: Spinner? = null

    /**
     * Of the buttons that close the dialog, only this one also notifies the parent through
     * Callback.onCancel; back, close and dismiss just dismiss.
     */
    private var cancelButton: View? = null
    private var submitButton: View? = null
    private var backButton: View? = null
    private var closeButton: View? = null
    private var dismissButton: View? = null

    private var addContactButton: View? = null

    private var manualEntryView: View? = null
    private var contactInputField: TextInputEditText? = null
    private var contactInputLayout: TextInputLayout? = null
    private var saveButton: View? = null

    private var backToListButton: View? = null
    private var toggleButton: View? = null
    //endregion

    //region callback
    interface Callback {
        /**
         * name arrives upper-cased, and action has the form "<lowercased type label>:<contact>",
         * as built in showSosSent.
         */
        fun onContactResult(name: String, action: String)
        fun onCancel()
    }
    //endregion

    //region internal
    private fun showEmptyState() {
        // Reached from the back-to-list button, and from the toggle when the current type has no
        // stored contacts.
        emptyStateView?.visibility = View.VISIBLE
        contactsStateView?.visibility = View.GONE
        manualEntryView?.visibility = View.GONE
    }

    private fun showContactsState() {
        emptyStateView?.visibility = View.GONE
        contactsStateView?.visibility = View.VISIBLE
        manualEntryView?.visibility = View.GONE
    }

    /**
     * Builds a new adapter on each call, so the spinner always reflects the contacts list that
     * selectContactType has just built.
     */
    private fun showContactSpinner() {
        emptyStateView?.visibility = View.GONE
        contactsStateView?.visibility = View.VISIBLE
        manualEntryView?.visibility = View.GONE

        // indexOf gives -1 when selectedContact is empty or not in the list, and the spinner then
        // falls back to the first entry; with contacts ["a", "b"] and selectedContact "b",
        // position 1 is selected.
        val selectedPos = contacts.indexOf(selectedContact)
        // A null type is passed to the adapter as PHONE_MOBILE.
        val callbackCustomerArrayAdapter = CallbackCustomerArrayAdapter(requireContext(), contactTypeId?: TContact.PHONE_MOBILE, contacts)
        contactSpinner?.adapter = callbackCustomerArrayAdapter
        contactSpinner?.setSelection(if (selectedPos != -1) selectedPos else 0)
        // The listener keeps selectedContact in step with the spinner, which is what showSosSent
        // and onSubmitContactClicked read.
        contactSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedContact = contacts[position]
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Configures the input field for the current type (icon, hint, keyboard) and shows the manual
     * entry pane.
     */
    private fun showManualEntry() {
        emptyStateView?.visibility = View.GONE
        contactsStateView?.visibility = View.GONE
        manualEntryView?.visibility = View.VISIBLE

        // Any type outside the five handled ids falls back to the phone icon.
        val drawId = when (contactTypeId) {
            TContact.VIBER -> R.drawable.ic_ww
            TContact.TELEGRAM -> R.drawable.ic_email_blue_24dp
            TContact.SKYPE -> R.drawable.ic_accounts
            TContact.PHONE_MOBILE -> R.drawable.ic_phone_blue_24dp
            TContact.WHATS_APP -> R.drawable.ic_report_blue_24dp
            else -> R.drawable.ic_phone_blue_24dp
        }
        contactInputField?.hint = "${resources.getString(R.string.contact_input_hint)} ${getContactTypeLabel()}"
        // Telegram and Skype take free text; every other type, including null, gets the phone
        // keypad.
        contactInputField?.inputType = if (contactTypeId == TContact.TELEGRAM || contactTypeId == TContact.SKYPE) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_PHONE
        contactInputField?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawId, 0, 0, 0)
        // Clears any previously typed text each time the pane is shown.
        contactInputField?.text = null
    }

    /**
     * Shows the manual entry pane and clears an error left by a failed onSaveClicked validation.
     */
    private fun showManualEntryError() {
        emptyStateView?.visibility = View.GONE
        contactsStateView?.visibility = View.GONE
        manualEntryView?.visibility = View.VISIBLE
        contactInputLayout?.error = null
    }

    /**
     * Used both in the input hint and as the prefix of the result in showSosSent; an unknown or
     * null type gets the mobile label.
     */
    private fun getContactTypeLabel(): String =
        resources.getString(when (contactTypeId) {
            TContact.VIBER -> R.string.contact_type_20
            TContact.TELEGRAM -> R.string.contact_type_22
            TContact.SKYPE -> R.string.contact_type_13
            TContact.PHONE_MOBILE -> R.string.contact_type_16
            TContact.WHATS_APP -> R.string.contact_type_21
            else -> R.string.contact_type_16
        }).lowercase()

    /**
     * Sets the current type and reads that type's stored contacts from the employee argument. A
     * comma-separated value such as "111,222" becomes ["111", "222"] and shows the spinner. A
     * missing employee or entry gives an empty list and opens manual entry.
     */
    @SuppressLint("DefaultLocale")
    private fun selectContactType(typeId: Int) {
        contactTypeId = typeId
        // Absent when newInstance was given a null employee; every type then leads to manual
        // entry.
        val employee = arguments?.getParcelable<DEmployee>("ex_dialog_employee")
        // contacts of one type are stored as a single comma-separated string
        val phones = employee?.contacts?.get(typeId)?.contactName?.split(",")?: listOf()
        contacts = ArrayList(phones)
        // Reset so that a contact chosen under the previous type is not reported under the new
        // one.
        selectedContact = ""

        if (contacts.isEmpty()) {
            showManualEntry()
        } else {
            showContactSpinner()
        }
    }

    /**
     * Must run before any show* method or listener is used; the views are nullable, so an id not
     * found in the layout turns the calls on that view into no-ops.
     */
    private fun bindViews(view: View) {
        nameView = view.findViewById(R.id.name_text)
        skypeButton = view.findViewById(R.id.type_13_button)
        mobileButton = view.findViewById(R.id.type_16_button)
        viberButton = view.findViewById(R.id.type_20_button)
        whatsAppButton = view.findViewById(R.id.type_21_button)
        telegramButton = view.findViewById(R.id.type_22_button)

        emptyStateView = view.findViewById(R.id.empty_state_container)

        contactsStateView = view.findViewById(R.id.contacts_container)
        contactSpinner = view.findViewById(R.id.contact_spinner)

        cancelButton = view.findViewById(R.id.cancel_button)
        submitButton = view.findViewById(R.id.ok_button)
        backButton = view.findViewById(R.id.back_button)
        closeButton = view.findViewById(R.id.close_button)
        dismissButton = view.findViewById(R.id.dismiss_button)

        addContactButton = view.findViewById(R.id.add_contact_button)

        manualEntryView = view.findViewById(R.id.manual_entry_container)
        contactInputField = view.findViewById(R.id.contact_input)
        contactInputLayout = view.findViewById(R.id.contact_input_layout)
        saveButton = view.findViewById(R.id.save_button)

        backToListButton = view.findViewById(R.id.back_to_list_button)
        toggleButton = view.findViewById(R.id.toggle_button)
    }

    /**
     * Called from onDestroyView so the fragment holds no references to a destroyed view hierarchy.
     */
    private fun releaseViews() {
        nameView = null
        skypeButton = null
        mobileButton = null
        viberButton = null
        whatsAppButton = null
        telegramButton = null
        emptyStateView = null
        contactsStateView = null
        contactSpinner = null
        cancelButton = null
        submitButton = null
        backButton = null
        closeButton = null
        dismissButton = null
        addContactButton = null
        manualEntryView = null
        contactInputField = null
        contactInputLayout = null
        saveButton = null
        backToListButton = null
        toggleButton = null
    }
    //endregion

    //region listeners
    private fun onSkypeClicked(view: View) {
        selectContactType(TContact.SKYPE)
    }

    private fun onMobileClicked(view: View) {
        selectContactType(TContact.PHONE_MOBILE)
    }

    private fun onViberClicked(view: View) {
        selectContactType(TContact.VIBER)
    }

    private fun onWhatsAppClicked(view: View) {
        selectContactType(TContact.WHATS_APP)
    }

    private fun onTelegramClicked(view: View) {
        selectContactType(TContact.TELEGRAM)
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        // Nothing is notified when the parent fragment does not implement Callback.
        dismiss()
        (parentFragment as? Callback)?.onCancel()
    }

    private fun onBackToListClicked(view: View) {
        // Always returns to the empty state, even when the current type has stored contacts.
        showEmptyState()
    }

    private fun onToggleClicked(view: View) {
        // Chooses the pane from the current contacts list: empty goes to the empty state,
        // otherwise the contacts pane.
        if (contacts.isEmpty()) {
            showEmptyState()
        } else {
            showContactsState()
        }
    }

    /**
     * showManualEntry configures and clears the field; showManualEntryError then removes any old
     * error message.
     */
    private fun onAddContactClicked(view: View) {
        showManualEntry()
        showManualEntryError()
    }

    private fun onSubmitContactClicked(view: View) {
        // Sends the displayed name and the chosen contact as one space-joined string;
        // contactTypeId stays null if no type button was pressed.
        presenter.sendSos("${nameView?.text} $selectedContact", contactTypeId)
    }

    private fun onSaveClicked(view: View) {
        // Only the phone-like types (mobile, Viber, WhatsApp) are checked against PHONE_PATTERN;
        // Telegram and Skype input is sent unchecked.
        if (contactTypeId == TContact.PHONE_MOBILE || contactTypeId == TContact.VIBER || contactTypeId == TContact.WHATS_APP ) {
            if (contactInputField?.text.toString().isEmpty() || !UserProfileValidationPatterns.PHONE_PATTERN.matcher(
                    contactInputField?.text.toString()
                ).matches()
            ) {
                // A blank error puts the layout into its error state without showing text, and the
                // return stops the request from being sent.
                contactInputLayout?.error = " "
                return
            } else {
                contactInputLayout?.error = null
            }
        }
        // Sends the typed text rather than selectedContact; the name and text are joined with a
        // space as in onSubmitContactClicked.
        presenter.sendSos("${nameView?.text} ${contactInputField?.text}", contactTypeId)
    }
    //endregion

    override fun createComponent(): SosComponent = TalneTroApplication.getAppComponent().createSosComponent(SosModule())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.layout_callback_customer_contacts_list, container, false)

    /**
     * The dependencies are injected and the Icepick state restored here, before onActivityCreated
     * builds any pane from that state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.injectCallbackCustomerContactListDialog(this)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // With this set, back presses and outside touches do not close the dialog; only its own
        // buttons do.
        isCancelable = false
    }

    /**
     * The view exists by this point, so requireView does not throw; views are bound first because
     * every listener and the name text use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        bindViews(view)

        //region initialization
        nameView?.text = arguments?.getString("ex_dialog_name") ?: "???"
        //endregion

        //region views
        viberButton?.setOnClickListener(this::onViberClicked)
        // Every button routes to a private handler from the listeners region.
        telegramButton?.setOnClickListener(this::onTelegramClicked)
        skypeButton?.setOnClickListener(this::onSkypeClicked)
        mobileButton?.setOnClickListener(this::onMobileClicked)
        whatsAppButton?.setOnClickListener(this::onWhatsAppClicked)
        backButton?.setOnClickListener(this::onBackClicked)
        closeButton?.setOnClickListener(this::onCloseClicked)
        dismissButton?.setOnClickListener(this::onDismissClicked)
        cancelButton?.setOnClickListener(this::onCancelClicked)
        backToListButton?.setOnClickListener(this::onBackToListClicked)
        toggleButton?.setOnClickListener(this::onToggleClicked)
        addContactButton?.setOnClickListener(this::onAddContactClicked)
        submitButton?.setOnClickListener(this::onSubmitContactClicked)
        saveButton?.setOnClickListener(this::onSaveClicked)
        //endregion
    }

    /**
     * Pairs with bindViews in onActivityCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the @State fields so that onCreate can restore them after recreation.
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Closes the progress dialog by the tag that showSosProgress uses, then shows the error; this
     * dialog stays open for another try.
     */
    override fun showSosError() {
        // Uses the same tag that showSosProgress shows its dialog under.
        ViewUtils.dismissDialog(parentFragmentManager, "ex_dialog_dialog")
        ErrorDialog.newInstance(resources.getString(R.string.callback_error)).show(parentFragmentManager, null)
    }

    /**
     * Reads nameView, the manual entry pane and the input field, so it must run before dismiss
     * releases them.
     */
    override fun showSosSent() {
        // Becomes an empty string once the view has been released.
        val name = nameView?.text?.toString()?.uppercase()?: ""
        // The stored contact wins when one was selected and the manual entry, which sends the
        // typed text, is not shown. The result has the form "<label>:<contact>".
        val action = if (selectedContact.isEmpty() || manualEntryView?.visibility == View.VISIBLE) "${getContactTypeLabel()}:${contactInputField?.text}" else "${getContactTypeLabel()}:$selectedContact"
        // Closes the progress dialog, then this dialog, and only then hands the result to the
        // parent.
        ViewUtils.dismissDialog(parentFragmentManager, "ex_dialog_dialog")
        dismiss()
        (parentFragment as? Callback)?.onContactResult(name, action)
    }

    /**
     * Shown under "ex_dialog_dialog", the tag that showSosError and showSosSent later dismiss.
     */
    override fun showSosProgress() {
        UncancelableDialogWithoutButtons.newTitledMessageInstance(R.string.callback_progress, R.string.callback_progress).show(parentFragmentManager, "ex_dialog_dialog")
    }

    companion object {
        /**
         * The name is always stored, but the employee only when it is non-null; without it
         * selectContactType finds no stored contacts.
         */
        fun newInstance(name: String, employee: DEmployee?): CallbackCustomerContactListDialog {
            val arguments = Bundle()
            arguments.putString("ex_dialog_name", name)
            employee?.let {
                arguments.putParcelable("ex_dialog_employee", employee)
            }
            val fragment = CallbackCustomerContactListDialog()
            fragment.arguments = arguments
            return fragment
        }
    }
}
