/*
 * Shows one row per manager with the manager's name and a contact icon. The icon depends on the
 * contact's type: Skype contacts get the Skype icon and every other type gets the phone icon.
 * Tapping a row opens Skype with the contact's value, but only for Skype contacts. For any other
 * type, the tap does nothing.
 */
package com.talnetro.android_app.presentation.view.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TContact
import com.talnetro.android_app.presentation.model.profile.DManager
import com.talnetro.android_app.presentation.view.utils.ContactUtils

class ManagerContactAdapter(private val managers: List<DManager>) :
    RecyclerView.Adapter<ManagerContactAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_contact_manager, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = managers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(managers[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameTextView = view.findViewById<TextView>(R.id.textViewName)
        private val contactImageView = view.findViewById<ImageView>(R.id.imageViewContact)

        fun bind(manager: DManager) {
            nameTextView.text = manager.name
            contactImageView.setImageResource(
                if (manager.contact.typeId == TContact.SKYPE) {
                    R.drawable.ic_skype
                } else {
                    R.drawable.ic_phone
                }
            )
            // The listener is set again on every bind, so a recycled row always acts on the
            // manager now bound to it, not an earlier one.
            itemView.setOnClickListener { onContactClick(manager, itemView) }
        }

        private fun onContactClick(manager: DManager, view: View) {
            // Only Skype contacts are handled here. A row showing the phone icon has a click
            // listener but takes no action.
            if (manager.contact.typeId == TContact.SKYPE) {
                ContactUtils.openSkype(view.context, manager.contact.value)
            }
        }
    }
}
