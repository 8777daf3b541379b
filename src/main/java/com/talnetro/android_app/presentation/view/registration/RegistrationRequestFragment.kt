/*
 * Reads its arguments in onViewCreated, lists them and, on each tap of the send button, hands them
 * to the presenter with the device's current UTC offset in whole hours. The presenter answers
 * through the view callbacks: onRequestSent locks the button, onError unlocks it and shows a
 * toast, and onContactsLoaded opens the result dialog. The component must inject the presenter in
 * onCreate before the click listener can use it. The button field is set in onViewCreated, so no
 * callback may arrive before the view exists.
 */
package com.talnetro.android_app.presentation.view.registration

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TGeneralContact
import com.talnetro.android_app.di.components.RegistrationRequestComponent
import com.talnetro.android_app.di.modules.RegistrationRequestModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.model.registration.RegistrationContacts
import com.talnetro.android_app.presentation.model.registration.RegistrationDetails
import com.talnetro.android_app.presentation.model.registration.RegistrationType
import com.talnetro.android_app.presentation.presenter.registration.RegistrationRequestPresenter
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Last step of the registration flow: lists the contacts entered, sends the request through the
 * presenter and shows the returned contacts in RegistrationRequestResultDialog.
 */
class RegistrationRequestFragment :
    MvpBaseFragment<RegistrationRequestComponent, RegistrationRequestPresenter>(R.layout.fragment_registration_request),
    RegistrationRequestView {

    /**
     * These keys are shared by newInstance, which writes the bundle, and onViewCreated, which
     * reads it back, so both sides must change together.
     */
    companion object {
        private const val ARG_TYPE = "ex_reg_type"
        private const val ARG_PICKED = "ex_reg_p_bus"
        private const val ARG_CONTACTS = "ex_reg_contacts"
        private const val ARG_DETAILS = "ex_reg_details"
        private const val RESULT_DIALOG_TAG = "registration_result"

        /**
         * Everything goes into the arguments bundle, which the fragment manager restores when it
         * recreates the fragment; the type travels as its code string and is turned back by
         * RegistrationType.fromCode.
         */
        fun newInstance(
            type: RegistrationType,
            pickedBusinesses: ArrayList<String>,
            contacts: RegistrationContacts,
            details: RegistrationDetails
        ) = RegistrationRequestFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TYPE, type.code)
                putStringArrayList(ARG_PICKED, pickedBusinesses)
                putParcelable(ARG_CONTACTS, contacts)
                putParcelable(ARG_DETAILS, details)
            }
        }
    }

    /**
     * Set in onViewCreated and then used by onError and onRequestSent; either callback firing
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sendButton: TextView

    override fun createComponent(): RegistrationRequestComponent =
        TalneTroApplication.getAppComponent().createRegistrationRequestComponent(RegistrationRequestModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated sets the click listener that calls the
        // presenter.
        component.injectRegistrationRequestFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing type falls back to the OTHER code, and a missing picked list becomes empty, so
        // the list then has just the header and the three contact rows.
        val type = RegistrationType.fromCode(args.getString(ARG_TYPE) ?: RegistrationType.OTHER.code)
        val picked = args.getStringArrayList(ARG_PICKED) ?: arrayListOf()
        // Contacts and details are required: without them the view can't be built, and this throws
        // at view creation instead of later on send.
        val contacts = args.getParcelable<RegistrationContacts>(ARG_CONTACTS)
            ?: throw NullPointerException("contacts can't be null!")
        val details = args.getParcelable<RegistrationDetails>(ARG_DETAILS)
            ?: throw NullPointerException("details can't be null!")

        // With picked = ["A", "B"] this gives six rows: the header, then person, email and
        // "country, city" marked obligatory, then A and B as plain rows.
        val items = listOf(
            RegistrationRequestAdapter.Item(isHeader = true, text = getString(R.string.registration_contacts_title)),
            RegistrationRequestAdapter.Item(text = contacts.person, isObligatory = true),
            RegistrationRequestAdapter.Item(text = contacts.email, isObligatory = true),
            RegistrationRequestAdapter.Item(text = "${contacts.country}, ${contacts.city}", isObligatory = true)
        ) + picked.map { RegistrationRequestAdapter.Item(text = it) }
        val list = view.findViewById<RecyclerView>(R.id.request_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = RegistrationRequestAdapter(items)

        sendButton = view.findViewById(R.id.send_request)
        sendButton.setOnClickListener {
            // Offset is taken at tap time, so daylight saving is included; toHours truncates, so
            // +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
            val offsetHours = TimeUnit.MILLISECONDS.toHours(
                TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
            ).toInt()
            presenter.sendRequest(type, contacts, details, picked, offsetHours)
        }
    }

    override fun onError(error: TApiError) {
        // Only this callback re-enables the button, so after a success it stays locked; a null
        // description falls back to the error type.
        sendButton.isEnabled = true
        Toast.makeText(context, error.description ?: error.type, Toast.LENGTH_LONG).show()
    }

    override fun onContactsLoaded(contacts: List<TGeneralContact>) {
        // Shown in the parent fragment manager under a fixed tag; each successful answer opens a
        // new dialog.
        RegistrationRequestResultDialog.newInstance(contacts).show(parentFragmentManager, RESULT_DIALOG_TAG)
    }

    /** Called while the request is in progress: the button is locked until an answer comes. */
    override fun onRequestSent() {
        sendButton.isEnabled = false
    }
}
