/*
 * Backs a message list in which allItems holds every message newest first and filteredItems holds
 * the rows actually shown. updateItems replaces both lists, and filter rebuilds filteredItems from
 * allItems for a search word. Each row is bound by its index into filteredItems. The Listener
 * decides the row icon and contributes to search matches, and it receives icon and detail taps.
 */
package com.talnetro.android_app.presentation.view.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.messages.titleByLangId
import com.talnetro.android_app.databinding.ItemNotificationHistory1Binding
import com.talnetro.android_app.domain.model.messages.DMessage

/**
 * context and currentUser are read only during construction, to resolve the colours and langId.
 */
class MessagesAdapter(
    context: Context,
    currentUser: CurrentUser,
    private val listener: Listener
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {
    interface Listener {
        fun onItemSelected(item: DMessage)
        fun onDetailsRequested(item: DMessage)
        /**
         * Used twice: it picks a row's icon, and any item it accepts passes every non-empty
         * filter.
         */
        fun matchesSearch(item: DMessage): Boolean
    }

    private val readColor: Int = ContextCompat.getColor(context, R.color.textWhite)
    private val unreadColor: Int = ContextCompat.getColor(context, R.color.button)
    /**
     * Fixed at construction, so a later locale change does not alter category titles until a new
     * adapter is made.
     */
    private val langId: Int = TLanguages.getLangIdForCurLocale(currentUser.currentLocale)
    private val allItems: MutableList<DMessage> = mutableListOf()
    /**
     * RecyclerView positions index this list, not allItems.
     */
    private var filteredItems: MutableList<DMessage> = mutableListOf()

    fun getAllItems(): List<DMessage> {
        // Returns a copy, so callers cannot change allItems behind the adapter.
        return allItems.toList()
    }

    inner class ViewHolder(private val binding: ItemNotificationHistory1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            binding.apply {
                val item = filteredItems[position]
                // Only the first row shows the bottom separator.
                separatorBottom.isVisible = position == 0
                val created = ApiUtils.formatDateMillisWithPattern("dd.MM.yyyy", item.date.time)
                message.text = created
                icon.setImageResource(
                    if (listener.matchesSearch(item)) {
                        R.drawable.notification_seen
                    } else {
                        R.drawable.notification_unseen
                    }
                )
                count.text = item.content.tittle
                time.text = item.content.body
                title.text = item.category.titleByLangId(langId)
                // Unread rows show the status marker and the unread colour, with a bold title.
                // Read rows revert all three, which matters because holders are reused.
                if (!item.read) {
                    status.isVisible = true
                    time.setTextColor(unreadColor)
                    count.setTextColor(unreadColor)
                    count.setTypeface(null, Typeface.BOLD)
                } else {
                    status.isVisible = false
                    time.setTextColor(readColor)
                    count.setTextColor(readColor)
                    count.setTypeface(null, Typeface.NORMAL)
                }
                icon.setOnClickListener {
                    listener.onItemSelected(item)
                    // Rebinds the row so that the icon reflects whatever matchesSearch now
                    // returns. The position is the one captured at bind time.
                    notifyItemChanged(position)
                }
                actionLayout.setOnClickListener {
                    listener.onDetailsRequested(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemNotificationHistory1Binding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Matching is case-sensitive, so "Sale" matches a title "Sale today" but not "sale today". An
     * empty word restores every item.
     */
    fun filter(word: String) {
        filteredItems.clear()
        if (word.isEmpty()) {
            filteredItems.addAll(allItems)
        } else {
            filteredItems.addAll(allItems.filter {
                it.content.tittle.contains(word)
                        || it.content.body.contains(word)
                        || it.category.tittleEng.contains(word)
                        || it.category.tittleEsp.contains(word)
                        || it.category.tittleRus.contains(word)
                        || listener.matchesSearch(it)
            })
        }
        // The whole list may change, so every row is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Any active search is dropped here, so all items show until filter is called again.
     */
    fun updateItems(items: List<DMessage>) {
        allItems.run {
            clear()
            addAll(items.sortedByDescending { it.date })
        }

        filteredItems.run {
            clear()
            addAll(allItems)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

}
