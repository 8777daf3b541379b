/*
 * Builds a RecyclerView list with a header, the contacts, and, when the managers list is not
 * empty, a second header followed by the managers. getItemCount and getItemViewType together fix
 * which position holds which kind of row. onCreateViewHolder inflates a holder by type, and
 * onBindViewHolder turns the position back into an index into contacts or managers. Contact rows
 * pick an icon and a click action from contactId. Manager rows show an availability icon and open
 * Skype. Managers reuse the contact layout and ContactViewHolder.
 */
package com.talnetro.android_app.presentation.view.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TContact
import com.talnetro.android_app.domain.model.profile.DContact
import com.talnetro.android_app.presentation.model.general.GeneralManager
import com.talnetro.android_app.presentation.view.utils.ContactUtils

class ContactsAdapter(
    private val contacts: List<DContact>,
    private val managers: List<GeneralManager>,
    private val showManagers: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These type codes must stay the same in getItemViewType and onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    private val headerViewType = 0
    private val contactViewType = 1
    private val managerViewType = 2

    private val contactLayoutRes = R.layout.layoutId2131493155
    private val headerLayoutRes = R.layout.layoutId2131493156
    /**
     * Managers share the contact layout, which lets ContactViewHolder bind both kinds of row.
     */
    private val managerLayoutRes = contactLayoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            headerViewType -> {
                val view = inflater.inflate(headerLayoutRes, parent, false)
                HeaderViewHolder(view)
            }

            contactViewType -> {
                val view = inflater.inflate(contactLayoutRes, parent, false)
                ContactViewHolder(view)
            }

            managerViewType -> {
                val view = inflater.inflate(managerLayoutRes, parent, false)
                ContactViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * One row is added for the first header, plus one more for the second header when managers
     * exist. For example, 3 contacts and 2 managers give 7 rows, and 3 contacts with no managers
     * give 4.
     */
    override fun getItemCount(): Int {
        return if (managers.isEmpty()) {
            contacts.size + 1
        } else {
            contacts.size + managers.size + 2
        }
    }

    /**
     * With 3 contacts and 2 managers, position 0 is a header, positions 1 to 3 are contacts, 4 is
     * the second header, and 5 and 6 are managers. With no managers, the count stops at position
     * contacts.size, so only the first two branches are reached.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> headerViewType
            position > 0 && position <= contacts.size -> contactViewType
            position == contacts.size + 1 -> headerViewType
            else -> managerViewType
        }
    }

    /**
     * The `is` checks skip binding if a holder of the wrong class arrives for a type, so no cast
     * can fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == headerViewType) {
            if (holder is HeaderViewHolder) {
                holder.bindHeader(position)
            }
        } else if (viewType == contactViewType) {
            if (holder is ContactViewHolder) {
                holder.bindContact(contacts[position - 1])
            }
        } else if (viewType == managerViewType) {
            if (holder is ContactViewHolder) {
                // The offset removes both headers and all contacts; with 3 contacts, positions 5
                // and 6 map to managers 0 and 1.
                holder.bindManager(managers[position - 2 - contacts.size])
            }
        }
    }

    /**
     * The class is inner so it can read showManagers from the adapter.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView = view

        /**
         * Position 0 always gets the first string. The second header exists only when managers
         * exist, and showManagers chooses which of two strings it shows.
         */
        fun bindHeader(position: Int) {
            rootView.findViewById<TextView>(R.id.Ce).text = if (position == 0) {
                rootView.resources.getString(R.string.F0)
            } else if (showManagers) {
                rootView.resources.getString(R.string.b7)
            } else {
                rootView.resources.getString(R.string.G0)
            }
        }
    }

    inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView = view

        /**
         * contactName is passed as-is to the ContactUtils action, so it must already be the
         * address, number or handle the action expects.
         */
        fun bindContact(contact: DContact) {
            rootView.findViewById<TextView>(R.id.qc).text = contact.contactName
            // Ids 1 and 10 both send email, and both phone types place a call. Id 23 opens
            // Telegram like TContact.TELEGRAM but shows a different icon.
            val listener = when (contact.contactId) {
                1 -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230956)
                    View.OnClickListener { ContactUtils.sendEmail(it.context, contact.contactName) }
                }

                10 -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230956)
                    View.OnClickListener { ContactUtils.sendEmail(it.context, contact.contactName) }
                }

                TContact.SKYPE -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230959)
                    View.OnClickListener { ContactUtils.openSkype(it.context, contact.contactName) }
                }

                TContact.PHONE_OFFICE -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131231115)
                    View.OnClickListener { ContactUtils.callPhone(it.context, contact.contactName) }
                }

                TContact.PHONE_MOBILE -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131231115)
                    View.OnClickListener { ContactUtils.callPhone(it.context, contact.contactName) }
                }

                TContact.VIBER -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230962)
                    View.OnClickListener { ContactUtils.openViber(it.context, contact.contactName) }
                }

                TContact.WHATS_APP -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230963)
                    View.OnClickListener { ContactUtils.openWhatsApp(it.context, contact.contactName) }
                }

                TContact.TELEGRAM -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230961)
                    View.OnClickListener { ContactUtils.openTelegram(it.context, contact.contactName) }
                }

                23 -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131231184)
                    View.OnClickListener { ContactUtils.openTelegram(it.context, contact.contactName) }
                }

                else -> {
                    rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131231115)
                    // Unlisted ids get an icon and no click listener.
                    rootView.setOnClickListener(null)
                    return
                }
            }
            // The listener is set on every bind because holders are recycled; without this a row
            // would keep the action of the contact it showed before.
            rootView.setOnClickListener(listener)
        }

        fun bindManager(manager: GeneralManager) {
            // A manager counts as online only when isOnline is true and neither doNotDisturb nor
            // onVacation is set. For example, a manager who is online but on vacation gets the
            // offline icon.
            val online = !manager.doNotDisturb && !manager.onVacation && manager.isOnline
            // One manager's Skype id is shown under a readable display name
            val managerName = if (manager.contact.contactName == "live:.cid.example0000000000") {
                "example_manager"
            } else {
                manager.contact.contactName
            }
            // For a manager on vacation, a string resource is appended to the shown name after a
            // space.
            rootView.findViewById<TextView>(R.id.qc).text = if (manager.onVacation) {
                "$managerName ${rootView.resources.getString(R.string.J0)}"
            } else {
                managerName
            }
            if (!online) {
                rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230960)
            } else {
                rootView.findViewById<ImageView>(R.id.a3).setImageResource(R.drawable.drawableId2131230959)
            }
            // The click opens Skype with the raw contactName, not the substituted display name.
            rootView.setOnClickListener { view ->
                ContactUtils.openSkype(view.context, manager.contact.contactName)
            }
        }
    }
}
