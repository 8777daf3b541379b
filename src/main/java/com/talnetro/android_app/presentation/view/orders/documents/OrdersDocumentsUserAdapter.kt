/*
 * Shows users in a sticky-header list grouped by the first character of each name, and reports
 * taps through Listener. The adapter keeps items, the full set, and visibleItems, the rows
 * actually shown, which start as a copy of items sorted case-insensitively by name. filter
 * rebuilds visibleItems from items, so count, rows and headers all read the filtered list. mode
 * and currentUser only change the icon on each row.
 */
package com.talnetro.android_app.presentation.view.orders.documents

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.profile.TUser
import com.talnetro.android_app.presentation.view.utils.Utils
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import java.util.Locale

class OrdersDocumentsUserAdapter(
    private val items: List<TUser>,
    private val visibleItems: MutableList<TUser> = items.sortedBy { it.name.lowercase(Locale.getDefault()) }.toMutableList(),
    private val mode: Int = 3,
    private val currentUser: TUser? = null,
    private val listener: Listener?
) : BaseAdapter(), StickyListHeadersAdapter {

    interface Listener {
        fun onUserSelected(user: TUser?)
    }

    class HeaderViewHolder(
        val headView: View,
        val user: TUser
    )

    @SuppressLint("DefaultLocale")
    private fun setupHeader(holder: HeaderViewHolder) {
        /**
         * A name with no first character shows '?' as its header.
         */
        val initial = (holder.user.name.firstOrNull() ?: '?')
            .toString()
            .uppercase(Locale.getDefault())
        holder.headView
            .findViewById<TextView>(R.id.tv_header)
            .text = initial
    }

    @SuppressLint("DefaultLocale")
    private fun setupItem(holder: ItemViewHolder) {
        val user = holder.user
        holder.itemView
            .findViewById<TextView>(R.id.tv_name)
            .text = user.name.capitalize()
        holder.itemView
            .setOnClickListener {
                listener?.onUserSelected(user)
            }
        val ivConfirmed = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        // Mode 2 shows the icon only on the row whose user equals currentUser, so with no
        // currentUser no row shows it. INVISIBLE keeps the row layout unchanged. Every other mode,
        // including the default 3, shows the other icon on every row.
        when (mode) {
            2 -> {
                // In this mode only the current user is marked
                ivConfirmed.setImageResource(R.drawable.plus_white)
                ivConfirmed.visibility = if (currentUser == user) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                ivConfirmed.setImageResource(R.drawable.drawer_icon_fr)
                ivConfirmed.visibility = View.VISIBLE
            }
        }

    }

    class ItemViewHolder(
        val itemView: View,
        val user: TUser
    )

    // getNumericValue maps the letters a to z to 10 to 35 in either case. So "anna" and "Anton"
    // both get id 10 and share the "A" header. A digit maps to its own value, and the '?' used for
    // an empty name gives -1.
    override fun getHeaderId(position: Int): Long = Character.getNumericValue(
        getItem(position)
            .name
            .firstOrNull() ?: '?'
    ).toLong()

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View =
        Utils.inflateAdapterViewAndFillViewHolder(
            convertView,
            parent ?: throw NullPointerException("Parent cannot be null"),
            R.layout.layout_adapter_header,
            { itemView -> HeaderViewHolder(itemView, getItem(position)) },
            { holder, _ -> setupHeader(HeaderViewHolder(holder.headView, getItem(position))) },
            position
        )


    override fun getItem(position: Int): TUser = visibleItems[position]

    fun filter(word: String) {
        // An empty word keeps every user; otherwise a case-insensitive substring match applies, so
        // "an" keeps "Anna" and "Ivan". Results follow the order of items, not the sorted order
        // that visibleItems starts with.
        val filtered = items.filter { word.isEmpty() || it.name.contains(word, true) }
        visibleItems.clear()
        visibleItems.addAll(filtered)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = visibleItems.size

    override fun getItemId(position: Int): Long = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        Utils.inflateAdapterViewAndFillViewHolder(
            convertView,
            parent ?: throw NullPointerException("Parent cannot be null"),
            R.layout.adapter_item_user,
            { itemView -> ItemViewHolder(itemView, getItem(position)) },
            { holder, _ -> setupItem(ItemViewHolder(holder.itemView, getItem(position))) },
            position
        )


}
