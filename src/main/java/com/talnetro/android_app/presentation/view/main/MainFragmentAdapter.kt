/*
 * Builds a home menu from the current user's permission codes and role, then shows those entries
 * in a RecyclerView followed by one fixed footer row. The entry list is computed once, when the
 * adapter is created, so a change to the user afterwards needs a new adapter. Menu rows and footer
 * links report clicks to the same Listener as string resource ids, so the receiver tells entries
 * apart by their title resource.
 */
package com.talnetro.android_app.presentation.view.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.R
import com.talnetro.android_app.UserRoles

class MainFragmentAdapter(
        user: CurrentUser?,
        private val listener: Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One menu entry, whose title resource also serves as its id in click callbacks; isDescription
     * and isReady are not read by this adapter's ViewHolder, only by MenuSection.
     */
    data class Item(
            @StringRes val srcTitle: Int,
            @DrawableRes val srcIcon: Int,
            val isDescription: Boolean = false,
            val isReady: Boolean = true,
    )

    /**
     * The two codes are only compared with each other in onCreateViewHolder, so any two distinct
     * values work.
     */
    private val footerViewType = 1
    private val itemViewType = 0

    /**
     * The order of the checks below is the order shown on screen. A null user gives an empty list,
     * so only the footer is shown. Entries are tested with contains, so repeated codes in perms
     * never add an entry twice.
     */
    val items: List<Item> = buildList {
        user?.let {user ->
            val perms = user.getPermissionsForRole()
            val currentRole = user.getCurrentRole()


            if (perms.contains(5)) {
                add(Item(R.string.fragment_main_future_purchase, R.drawable.ic_planning, isDescription = false))
            }
            if (perms.contains(11)) {
                add(Item(R.string.orders, R.drawable.ic_orders, isDescription = false))
            }
            if (perms.contains(3)) {
                add(Item(R.string.market, R.drawable.ic_basket, isDescription = false))
            }
            if (perms.contains(4)) {
                add(Item(R.string.fragment_main_embargo, R.drawable.ic_editor_v, isDescription = false))
            }
            if (perms.contains(6)) {
                add(Item(R.string.fragment_main_documents, R.drawable.ic_search_order, isDescription = false))
            }
            if (perms.contains(7)) {
                add(Item(R.string.fragment_main_likes, R.drawable.ic_favourite, isDescription = false))
            }
            // For permission 1, roles other than the plantation role get the assortment and
            // plantations pair here, mid-list; the opposite role test further down places it
            // later, so the pair appears at most once.
            if (currentRole != UserRoles.ROLE_PLANTATION && perms.contains(1)) {
                add(Item(R.string.fragment_main_assortment, R.drawable.ic_supplies))
                add(Item(R.string.fragment_main_plantations, R.drawable.ic_stock))
            }
            if (perms.contains(10)) {
                add(Item(R.string.fragment_main_complaints, R.drawable.ic_utilization, false))
            }
            if (perms.contains(20)) {
                add(Item(R.string.fragment_main_statistics, R.drawable.ic_home, false))
            }
            if (perms.contains(19)) {
                add(Item(R.string.fragment_main_prices, R.drawable.ic_search_alt))
            }
            if (perms.contains(15)) {
                add(Item(R.string.fragment_main_logistics, R.drawable.ic_wet, isDescription = false))
            }
            // The news entry needs permission 16 and also no ex token on the user.
            if (!user.hasExToken() && perms.contains(16)) {
                add(Item(R.string.fragment_main_news, R.drawable.ic_search_exonon, isDescription = false))
            }
            if (perms.contains(8)) {
                add(Item(R.string.fragment_main_coordination, R.drawable.ic_search_exonon, isDescription = false))
            }
            if (perms.contains(18)) {
                add(Item(R.string.fragment_main_delivery, R.drawable.ic_list_of_agreements_and_prices, isDescription = false))
            }
            // For role 3 supplies and stock go near the end of the menu
            if (currentRole == UserRoles.ROLE_PLANTATION && perms.contains(1)) {
                add(Item(R.string.fragment_main_assortment, R.drawable.ic_supplies))
                add(Item(R.string.fragment_main_plantations, R.drawable.ic_stock))
            }
            if (perms.contains(14)) {
                add(Item(R.string.fragment_main_converter, R.drawable.ic_chat, false))
            }
        }
    }

    /**
     * Counts menu entries only, while getItemCount also counts the footer.
     */
    val dataCount: Int get() = items.size

    /**
     * The footer always takes the last position: with 3 entries the count is 4 and position 3 is
     * the footer.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * With 3 entries, positions 0 to 2 get itemViewType and position 3 gets footerViewType.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.size > position) return itemViewType
        return footerViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType) {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main, parent, false))
        } else {
            FooterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main_footer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has nothing to bind; its clicks are wired once in FooterHolder's
        // init.
        if (!(items.size > position)) return
        val itemHolder = if (holder is ViewHolder) holder else null
        if (itemHolder != null) {
            val item = items[position]
            itemHolder.bind(item)
        }
    }

    /**
     * Inner, so that its click handlers can reach the adapter's listener.
     */
    inner class FooterHolder(view: View): RecyclerView.ViewHolder(view) {
        private val rootView = view

        // The footer's links open the info pages, keyed by their titles as the entries are.
        init {
            rootView.findViewById<View>(R.id.footer_page_logistic).setOnClickListener { listener?.onItemClick(R.string.page_logistic) }
            rootView.findViewById<View>(R.id.footer_page_vacancies).setOnClickListener { listener?.onItemClick(R.string.page_vacancies) }
        }
    }

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val rootView = view
        /**
         * Listeners are set again on every bind because holders are recycled, and each lambda
         * captures the item of the current position.
         */
        fun bind(item: Item) {
            rootView.findViewById<ImageView>(R.id.icon).setImageResource(item.srcIcon)
            rootView.findViewById<TextView>(R.id.title).text = rootView.resources.getText(item.srcTitle)
            rootView.setOnClickListener { listener?.onItemClick(item.srcTitle) }
        }
    }
    /**
     * Receives the title resource of the tapped entry or footer link.
     */
    interface Listener {
        fun onItemClick(@StringRes title: Int)
    }
}
