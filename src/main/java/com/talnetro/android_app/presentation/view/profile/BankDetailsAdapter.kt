package com.talnetro.android_app.presentation.view.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TCurrency
import com.talnetro.android_app.data.network.model.profile.TBankDetails
import com.talnetro.android_app.domain.model.documents.DBankDetails

/**
 * Plain row per bank detail: currency code plus the whole detail text; a tap on the row copies it.
 */
class BankDetailsAdapter(
  val listener: Listener
) : RecyclerView.Adapter<BankDetailsAdapter.ViewHolder>() {

  /**
   * Also used by BankDetailsFieldsAdapter and implemented by BankDetailsFragment, so both row styles
   * feed the same copy actions.
   */
  interface Listener {
    fun onDetailsClick(details: TBankDetails)
    fun onFieldClick(key: String, value: String)
  }

  private val items = ArrayList<DBankDetails>()

  /**
   * A null list empties the adapter instead of keeping stale rows.
   */
  fun setItems(list: List<DBankDetails>?) {
    items.clear()
    items.addAll(list ?: emptyList())
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.r2, parent, false)
    )
  }

  override fun getItemCount(): Int = items.size
  override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: DBankDetails) {
      // An unknown currency id gives null, shown as an empty label.
      val currency = TCurrency.getTCurrencyById(item.details.currencyId)

      val sb = StringBuilder()

      itemView.findViewById<TextView>(R.id.Fc).text =
        currency?.short ?: ""
      // Carriage returns are stripped first, then blocks are re-joined with blank lines between them
      val value =
        if (item.details.value.contains("\r")) item.details.value.replace("\r", "") else item.details.value;
      val sub = value.split("\n\n")
      sub.forEachIndexed { index, s ->
        val ss = s + if (index + 1 == sub.size) "" else "\n\n"
        sb.append(ss)
      }
      itemView.findViewById<TextView>(R.id.vi).text = sb

      // Hands over the raw details; the listener strips the carriage returns itself before copying.
      itemView.setOnClickListener { listener.onDetailsClick(item.details) }
    }
  }
}
