/*
 * Lists contacts, one row per DContact, using a single layout and holder type with the contact
 * name as the row text. The contactId picks the row icon and a click action. Each action hands
 * contactName to a ContactUtils helper that sends email, opens Skype, WhatsApp, Viber or Telegram,
 * or places a call. The same string is therefore both what the user sees and the address or number
 * the action uses.
 */
package com.talnetro.android_app.presentation.view.registration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TContact
import com.talnetro.android_app.domain.model.profile.DContact
import com.talnetro.android_app.presentation.view.utils.ContactUtils

class RegistrationRequestContactsAdapter(
    private val contacts: List<DContact>
) : RecyclerView.Adapter<RegistrationRequestContactsAdapter.ContactViewHolder>() {

    private val layoutId: Int = R.layout.layout_many_item

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    /**
     * Inflating with attachToRoot false takes layout params from the parent and leaves attaching
     * to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ContactViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The click listener is replaced on each bind, so a recycled row acts on its current
         * contact's name.
         */
        fun bind(contact: DContact) {
            itemView.findViewById<TextView>(R.id.text_contact).text = contact.contactName
            val img = itemView.findViewById<ImageView>(R.id.image_contact)
            // The contact kind decides the icon and the action on click
            when (contact.contactId) {
                // when takes the first branch that matches, so ids 1 and 10 always go to email
                // even if a TContact constant has the same value.
                1, 10 -> {
                    img.setImageResource(R.drawable.ic_outline_mail_24)
                    itemView.setOnClickListener {
                        ContactUtils.sendEmail(it.context, contact.contactName)
                    }
                }
                TContact.SKYPE -> {
                    img.setImageResource(R.drawable.ic_skype)
                    itemView.setOnClickListener {
                        ContactUtils.openSkype(it.context, contact.contactName)
                    }
                }
                // Mobile and office phones share the call icon and callPhone.
                TContact.PHONE_MOBILE, TContact.PHONE_OFFICE -> {
                    img.setImageResource(R.drawable.ic_outline_call_24)
                    itemView.setOnClickListener {
                        ContactUtils.callPhone(it.context, contact.contactName)
                    }
                }
                TContact.WHATS_APP -> {
                    img.setImageResource(R.drawable.ic_whatsapp)
                    itemView.setOnClickListener {
                        ContactUtils.openWhatsApp(it.context, contact.contactName)
                    }
                }
                TContact.VIBER -> {
                    img.setImageResource(R.drawable.ic_viber)
                    itemView.setOnClickListener {
                        ContactUtils.openViber(it.context, contact.contactName)
                    }
                }
                TContact.TELEGRAM -> {
                    img.setImageResource(R.drawable.ic_telegram)
                    itemView.setOnClickListener {
                        ContactUtils.openTelegram(it.context, contact.contactName)
                    }
                }
                // Id 23 opens Telegram like TContact.TELEGRAM but shows the green Telegram icon.
                23 -> {
                    img.setImageResource(R.drawable.ic_telegram_green)
                    itemView.setOnClickListener {
                        ContactUtils.openTelegram(it.context, contact.contactName)
                    }
                }
                else -> img.setImageResource(R.drawable.ic_outline_call_24)

            }
        }
    }
}
