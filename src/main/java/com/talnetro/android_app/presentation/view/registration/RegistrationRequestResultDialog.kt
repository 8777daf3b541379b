/*
 * Shows a non-cancellable dialog that lists the contacts passed in at creation and leads the user
 * on to the main tabs screen. newInstance stores the contacts as a parcelable list in the fragment
 * arguments, and onViewCreated reads them back. Each contact except type 23 is split on commas
 * into separate entries with spaces removed, and the entries are sorted by contactRank. They are
 * then shown in a two-column grid. Tapping the go-login view dismisses the dialog, starts
 * BottomTabsActivity and finishes the host activity.
 */
package com.talnetro.android_app.presentation.view.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TGeneralContact
import com.talnetro.android_app.data.network.model.profile.TContact
import com.talnetro.android_app.domain.model.profile.DContact
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity

class RegistrationRequestResultDialog : DialogFragment() {
    companion object {
        private const val ARG_CONTACTS = "ex_cntc"

        /**
         * Keeping the contacts in the arguments lets them survive fragment recreation, and the
         * list is wrapped in an ArrayList because putParcelableArrayList accepts only that type.
         */
        fun newInstance(contacts: List<TGeneralContact>): RegistrationRequestResultDialog {
            val dialog = RegistrationRequestResultDialog()
            val args = Bundle()
            args.putParcelableArrayList(ARG_CONTACTS, ArrayList(contacts))
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.themeDefault)
        // Back presses and outside taps do not close the dialog, so openMainScreen is the only way
        // out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_registration_request_result, container, false)
    }

    override fun onStart() {
        super.onStart()
        val configuration = requireContext().resources.configuration
        val dialog = dialog
        // Only windows whose smallest width is under 600dp are stretched to the full screen width,
        // so a 360dp phone gets a match_parent width while tablets keep the size from the theme.
        if ((dialog != null) && (configuration.smallestScreenWidthDp < 600)) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog built without newInstance has no arguments and fails here.
        val args = arguments ?: throw NullPointerException("arguments cannot be null")
        val contacts = args.getParcelableArrayList<TGeneralContact>(ARG_CONTACTS)
        val domainContacts: MutableList<DContact> = ArrayList()
        if (contacts != null) {
            for (targetContact in contacts.filter { c: TGeneralContact -> c.contactTypeId != 23 }) {
                // For example, a value "+1 234, +5 67" gives the parts "+1 234" and " +5 67",
                // which become two contacts "+1234" and "+567" with the same type id.
                val parts: List<String> = targetContact.value.split(",")

                for (part in parts) {
                    domainContacts.add(
                        DContact(
                            targetContact.contactTypeId, if (part.contains(" "))
                                part.replace(" ", "")
                            else
                                part
                        )
                    )
                }
            }
        }
        // Kotlin's sortWith is stable, so contacts of equal rank, including all parts of one
        // value, keep their input order.
        domainContacts.sortWith { val1, val2 -> compareContacts(val1, val2) }
        val contactsList = view.findViewById<RecyclerView>(R.id.contacts_list)
        val contactsAdapter = RegistrationRequestContactsAdapter(domainContacts)
        contactsList.layoutManager = GridLayoutManager(activity, 2)
        contactsList.adapter = contactsAdapter
        val goLoginTextView =
            view.findViewById<TextView>(R.id.go_login)
        goLoginTextView.setOnClickListener { v: View ->
            this.openMainScreen(
                v
            )
        }
    }

    /**
     * The dialog is dismissed first, and if the fragment is already detached nothing else happens;
     * otherwise finishing the activity keeps the back button from returning to registration.
     */
    private fun openMainScreen(v: View) {
        dismiss()
        val activity: Activity? = activity
        if (activity != null) {
            val intent = Intent(activity, BottomTabsActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * The result is negative when val1 ranks earlier, and because ranks lie in 0..5 the
     * subtraction cannot overflow.
     */
    private fun compareContacts(val1: DContact, val2: DContact): Int =
        contactRank(val1.contactId) - contactRank(val2.contactId)

    // Position of a contact type in the displayed list; unlisted types go last.
    private fun contactRank(contactTypeId: Int): Int =
        when (contactTypeId) {
            1, 10 -> 0
            TContact.SKYPE -> 1
            TContact.VIBER -> 2
            TContact.WHATS_APP -> 3
            TContact.TELEGRAM -> 4
            else -> 5
        }
}
