/*
 * Shows a searchable list of users split into letter-headed groups, mixing two row types in one
 * list. allItems keeps the full input, while displayedItems holds what is shown and mirrors the
 * input as given until filter is first called. filter rebuilds displayedItems as header rows, each
 * carrying only a label, each followed by that group's user rows. Each row's view type depends on
 * whether it has a label, and a click on a user row passes that user to Listener.
 */
package com.talnetro.android_app.presentation.view.main.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.presentation.model.profile.ProfileAdminItem

@SuppressLint("DefaultLocale")
class GeneralUserFilterAdapter(
    items: List<ProfileAdminItem>,
    private val listener: Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemLayout = R.layout.item_user_filter
    private val headerLayout = R.layout.item_user_filter_header

    private val headerViewType = 0
    private val itemViewType = 1

    private val allItems: List<ProfileAdminItem> = items.toList()
    private val displayedItems: MutableList<ProfileAdminItem> = items.toMutableList()

    // Rebuilds the list as users grouped under headers by the first letter of their name
    fun filter(word: String) {
        displayedItems.clear()
        // Rows without a user are dropped. A user matches when the name contains the word or the
        // login starts with it, ignoring case, and an empty word keeps everyone; for the word
        // "an", the name "Diana" and the login "andrew" both match.
        val items = allItems
            .mapNotNull { item -> item.user }
            .filter { user ->
                word.isEmpty() ||
                    user.name.lowercase().contains(word.lowercase()) ||
                    user.login.lowercase().startsWith(word.lowercase())
            }
        // groupBy keeps first-seen order, so groups follow the order of allItems rather than the
        // alphabet; a blank name falls under an empty key.
        val groups = items.groupBy { item ->
            item.name.lowercase().trim().firstOrNull()?.toString() ?: ""
        }
        for ((key, groupItems) in groups) {
            displayedItems.add(ProfileAdminItem(null, key))
            for (item in groupItems) {
                displayedItems.add(ProfileAdminItem(item, null))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any row with a label is a header, and all other rows use the user layout.
        return when (displayedItems[position].label) {
            null -> itemViewType
            else -> headerViewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (viewType) {
            headerViewType -> headerLayout
            else -> itemLayout
        }
        val view = inflater.inflate(layout, parent, false)
        return when (viewType) {
            headerViewType -> HeaderViewHolder(view)
            else -> ViewHolder(view)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = displayedItems[position]
        val user = item.user
        // The user is checked first, and each branch binds only when the holder type matches, so a
        // row whose holder type does not match is left unbound.
        when {
            user != null -> {
                if (holder is ViewHolder) {
                    holder.bind(item.user!!, position)
                }
            }
            item.label != null -> {
                if (holder is HeaderViewHolder) {
                    holder.bindHeader(item.label!!, position)
                }
            }
        }
    }

    inner class ViewHolder(
        private val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

        fun bind(
            item: TUser,
            position: Int
        ) {
            val name = rootView.findViewById<TextView>(R.id.tv_user_name)
            val mail = rootView.findViewById<TextView>(R.id.tv_user_login)

            name.text = item.name.lowercase().trim()
            mail.text = item.login.lowercase()

            // No divider under the last row
            rootView.findViewById<View>(R.id.v_item_divider).visibility =
                if (position != displayedItems.size - 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            rootView.findViewById<View>(R.id.item_user_container).setOnClickListener {
                listener?.onUserSelected(item)
            }
        }

    }

    inner class HeaderViewHolder(
        private val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

        fun bindHeader(
            title: String,
            position: Int
        ) {
            // The first header has no divider above it, so the list starts without a line and
            // dividers only separate later groups.
            rootView.findViewById<View>(R.id.v_header_divider).visibility =
                if (position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            rootView.findViewById<TextView>(R.id.tv_header_letter).text = title.trim()
        }
    }

    interface Listener {
        fun onUserSelected(item: TUser)
    }
}
