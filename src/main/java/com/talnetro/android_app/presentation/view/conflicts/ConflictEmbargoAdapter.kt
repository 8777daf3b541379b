/*
 * Adapts a list of embargoes, each tied to a user, for a sticky-header list in which each header
 * shows a user name and date. getHeaderId decides which rows share a header, while getHeaderView
 * and getView inflate or reuse views through Utils and then fill them with bindHeader or bindItem.
 * A missing name or date is shown as "???".
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.preferences.TEmbargo
import com.talnetro.android_app.presentation.model.preferences.EmbargoWithUser
import com.talnetro.android_app.presentation.view.utils.Utils
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

class ConflictEmbargoAdapter(private val rows: List<EmbargoWithUser>) :
    BaseAdapter(),
    StickyListHeadersAdapter {
    private fun bindHeader(holder: HeaderViewHolder) {
        val v = holder.headView
        v.findViewById<TextView>(R.id.embargo_user_name).text = holder.embargo.user.name ?: "???"
        v.findViewById<TextView>(R.id.embargo_date).text = holder.embargo.date
            ?.let { formatDate(it) }
            ?: "???"
    }

    private fun bindItem(holder: ItemViewHolder) {
        val embargo = holder.embargo

        // A sort embargo shows its type and sort names; any other type shows the plant name and
        // brand.
        val isSort = embargo.type == TEmbargo.EMBARGO_TYPE_SORT

        val v = holder.itemView
        v.findViewById<TextView>(R.id.embargo_title).text =
            if (isSort) embargo.typeName else embargo.plantName

        v.findViewById<TextView>(R.id.embargo_subtitle).text =
            if (isSort) embargo.sortName else embargo.plantBrand
    }

    class HeaderViewHolder(val headView: View, val embargo: EmbargoWithUser)

    private fun createHeaderHolder(position: Int, view: View): HeaderViewHolder {
        return HeaderViewHolder(view, getItem(position))
    }

    /**
     * Adds the user id to the date's epoch milliseconds. For example, user 7 with a date at 1000
     * ms gives 1007, and user 7 with no date gives 7.
     */
    override fun getHeaderId(position: Int): Long {
        val embargo = getItem(position)

        // header id combines the user id and the date
        val uid: Long = embargo.user.id.toLong()

        return uid + (getItem(position).date?.time ?: 0)
    }

    override fun getHeaderView(pos: Int, v: View?, parent: ViewGroup?): View {
        if (parent == null) throw NullPointerException("Parent cannot be null")
        return Utils.inflateAdapterViewAndFillViewHolder(
            v, parent,
            R.layout.item_conflict_embargo_header,
            {
                createHeaderHolder(pos, it)
            },
            { holder, _ -> bindHeader(HeaderViewHolder(holder.headView, getItem(pos))) }, pos
        )
    }

    override fun getItem(position: Int): EmbargoWithUser {
        return rows[position]
    }

    override fun getCount(): Int {
        return rows.size
    }

    /**
     * Every row reports id 0, so rows can't be told apart by id.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    class ItemViewHolder(val itemView: View, val embargo: EmbargoWithUser)

    private fun createItemHolder(position: Int, view: View): ItemViewHolder {
        return ItemViewHolder(view, getItem(position))
    }

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
        if (parent == null) throw NullPointerException("Parent cannot be null")
        return Utils.inflateAdapterViewAndFillViewHolder(
            v, parent, R.layout.item_conflict_embargo,
            {
                createItemHolder(position, it)
            },
            { holder, _ -> bindItem(ItemViewHolder(holder.itemView, getItem(position))) }, position
        )
    }
}
