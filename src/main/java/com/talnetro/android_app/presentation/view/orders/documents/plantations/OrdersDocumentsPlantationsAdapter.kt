/*
 * Shows a list of plantation documents as cards, one per item, filling customer, dates, country,
 * DAE status, cargo and buy period, with "???" for any missing value. The two card background
 * colours are resolved once from the given context in init, and each bind picks one by the item's
 * active flag. A tap on a card is handed to the optional listener with the item and its root view.
 */
package com.talnetro.android_app.presentation.view.orders.documents.plantations

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.domain.model.orders.DOrderPlantationDocument

class OrdersDocumentsPlantationsAdapter(
    private val items: List<DOrderPlantationDocument>,
    private val listener: Listener?, context: Context
) : RecyclerView.Adapter<OrdersDocumentsPlantationsAdapter.ViewHolder>() {
	/**
	 * Card colours are read once at construction, so binding never repeats the resource lookup.
	 */
	private val layoutRes: Int = R.layout.item_orders_documents_plantation
	private val normalColor: Int
	private val highlightColor: Int

	inner class ViewHolder internal constructor(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
		@SuppressLint("SetTextI18n")
		internal fun bind(item: DOrderPlantationDocument) {
			val customer = rootView.findViewById<TextView>(R.id.tv_customer)
			val orderDate = rootView.findViewById<TextView>(R.id.tv_order_date)
			val sessionDate = rootView.findViewById<TextView>(R.id.tv_session_date)

			val country = rootView.findViewById<TextView>(R.id.tv_country)
			val status = rootView.findViewById<TextView>(R.id.tv_dae_status)
			val cargo = rootView.findViewById<TextView>(R.id.tv_cargo)
			val period = rootView.findViewById<TextView>(R.id.tv_buy_period)
			val cardView = rootView.findViewById<CardView>(R.id.card_view)
			customer.text = item.customer?.name ?: "???"
			orderDate.text = item.orderDate?.let { formatDate(it, "dd-MM-yyyy") } ?: "???"
			sessionDate.text = item.orderSessionDate?.let { formatDate(it, "dd-MM-yyyy [E]") } ?: "???"
			country.text =
				(item.documentGroup?.city?.country?.name ?: "???").capitalize()
			val res = rootView.resources
			// The DAE label comes from string resources, so it follows the app locale, unlike the
			// raw names above.
			status.text = res.getString(if (item.docHasDAE) R.string.with_dae else R.string.without_dae).capitalize()
			cargo.text = (item.cargo?.name ?: "???").capitalize()
			// Each end of the range falls back on its own, so a missing buyTo gives "dd-MM-yyyy -
			// ???".
			period.text = String.format(
				"%s - %s", item.buyFrom?.let { formatDate(it, "dd-MM-yyyy") } ?: "???",
				item.buyTo?.let { formatDate(it, "dd-MM-yyyy") } ?: "???")
			cardView.setCardBackgroundColor(if (item.isActive) highlightColor else normalColor)
			// The listener is nullable, so with no listener a tap does nothing.
			rootView.setOnClickListener { listener?.onDocumentClick(item, rootView) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int {
		return items.size
	}

	interface Listener {
		fun onDocumentClick(document: DOrderPlantationDocument, view: View)
	}

	/**
	 * Runs after layoutRes is set and fills the two colour fields, which have no initializer.
	 */
	init {
		val res = context
		normalColor = ContextCompat.getColor(res, R.color.document_card_background)
		highlightColor = ContextCompat.getColor(res, R.color.document_card_background_active)
	}
}
