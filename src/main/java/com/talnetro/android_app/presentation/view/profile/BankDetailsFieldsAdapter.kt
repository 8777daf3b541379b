/*
 * Shows each bank-details entry as a card with a currency label, a copy icon and a nested list of
 * field rows. Each bind of the outer ViewHolder builds a new BankDetailsAdapterCell, which
 * flattens main fields, an optional heading and additional fields into one list of AdapterItem.
 * Rows that have a value pass their key and value to the shared Listener's onFieldClick. The copy
 * icon sends the whole details object to onDetailsClick.
 */
package com.talnetro.android_app.presentation.view.profile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TCurrency
import com.talnetro.android_app.domain.model.documents.DBankDetails

class BankDetailsFieldsAdapter(
  val listener: BankDetailsAdapter.Listener
) : RecyclerView.Adapter<BankDetailsFieldsAdapter.ViewHolder>() {

  private val items = ArrayList<DBankDetails>()

  /**
   * Replaces every item with the given list, and a null list clears it. notifyDataSetChanged
   * redraws all cards because no diff is computed.
   */
  fun setItems(list: List<DBankDetails>?) {
    items.clear()
    items.addAll(list ?: emptyList())
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.s2, parent, false)
    )
  }

  override fun getItemCount(): Int = items.size
  override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: DBankDetails) {
      val currency = TCurrency.getTCurrencyById(item.details.currencyId)

      // An unknown currency id leaves the label empty instead of showing stale or null text.
      itemView.findViewById<TextView>(R.id.Fc).text =
        currency?.short ?: ""

      // A new layout manager and cell adapter are set on every bind, so a recycled card never
      // keeps the rows of the entry it showed before.
      itemView.findViewById<RecyclerView>(R.id.t8).run {
        layoutManager = LinearLayoutManager(itemView.context)
        isNestedScrollingEnabled = false
        adapter = BankDetailsAdapterCell(
          item.additional,
          item.mainFields,
          item.additionalFields
        )
      }

      // The icon copies the whole entry, whereas tapping a single row copies only that field's
      // value.
      itemView.findViewById<ImageView>(R.id.b3).setOnClickListener {
        listener.onDetailsClick(item.details)
      }
    }
  }

  /**
   * Row order is main fields, then the heading, then additional fields. For example, main {A:1,
   * B:2}, title "X" and additional {C:3} give the rows A, B, heading X, C. If title and
   * additionalFields are both null, only the main rows appear.
   */
  inner class BankDetailsAdapterCell(
    title: String?,
    mainFields: Map<String, String>,
    additionalFields: Map<String, String>?
  ) : RecyclerView.Adapter<BankDetailsAdapterCell.ViewHolder>() {

    private val title: String? = title
    private val items: List<AdapterItem>

    init {
      val fieldsArray = ArrayList<AdapterItem>()

      mainFields.forEach { fieldsArray.add(AdapterItem(it.key, it.value)) }

      // The title is shown as a heading row between main and additional fields
      title?.let { fieldsArray.add(AdapterItem(it, null)) }

      additionalFields?.forEach { fieldsArray.add(AdapterItem(it.key, it.value)) }

      items = fieldsArray.toList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(
        LayoutInflater.from(parent.context)
          .inflate(R.layout.t2, parent, false)
      )
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
      holder.bind(items[position])

    inner class ViewHolder(
      itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

      @SuppressLint("SetTextI18n")
      fun bind(item: AdapterItem) {
        val tvHeading = itemView.findViewById<TextView>(R.id.cb)
        val tvTitle = itemView.findViewById<TextView>(R.id.Me)
        val tvMessage = itemView.findViewById<TextView>(R.id.vi)
        val icon = itemView.findViewById<ImageView>(R.id.k3)

        // A null value marks the heading row built from the title. Both sets of views are switched
        // in each branch because a recycled holder may last have shown the other kind of row.
        if (item.value == null) {
          tvHeading.visibility = View.VISIBLE
          tvHeading.text = item.key

          icon.visibility = View.GONE
          tvTitle.visibility = View.GONE
          tvMessage.visibility = View.GONE
        } else {
          icon.visibility = View.VISIBLE
          tvMessage.visibility = View.VISIBLE
          tvTitle.visibility = View.VISIBLE
          tvHeading.visibility = View.GONE

          // A key such as "Account" is shown as "Account:" above its value.
          tvTitle.text = "${item.key}:"
          tvMessage.text = item.value
        }

        // Heading rows also get a listener, but it does nothing because their value is null.
        itemView.setOnClickListener {
          item.value?.let { value ->
            listener.onFieldClick(item.key, value)
          }
        }
      }
    }
  }

  /**
   * key holds either a field name or the heading text, and value is null only for the heading.
   */
  data class AdapterItem(val key: String, val value: String?)
}
