/*
 * Holds a full sorted list of BaseLike items and a filtered visible subset, and binds each visible
 * item to a row with a plantation image, name, brand and preference icon. updateItems sorts the
 * input and replaces both lists. filter rebuilds the visible subset from the full list.
 * updatePlantation swaps a single item in place. Row taps go to the optional Listener, and
 * readOnly decides whether the toggle button is shown.
 */
package com.talnetro.android_app.presentation.view.plantations

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.orders.TPlantation
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import java.util.Locale

class PlantationPreferencesAdapter(
  private var listener: Listener?,
  private var readOnly: Boolean
) : RecyclerView.Adapter<PlantationPreferencesAdapter.ViewHolder>() {

  /**
   * An empty query restores every item. Otherwise an item is kept when its lowercased name or
   * brand contains the lowercased query, with a null name or brand treated as empty. For example,
   * "ro" matches the brand "Rosa". The kept items stay in allItems order.
   */
  fun filter(name: String) {
    visibleItems.clear()
    if (name.isEmpty()) {
      visibleItems.addAll(allItems)
    } else {
      val filtered = allItems.filter {
        it.plantation?.name.orEmpty().lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault()))
        || it.plantation?.brand.orEmpty().lowercase(Locale.getDefault()).contains(name.lowercase(Locale.getDefault()))
      }
      visibleItems.addAll(filtered)
    }
    notifyDataSetChanged()
  }

  interface Listener {
    fun onPlantationOpened(plantation: TPlantation)
    fun onPreferenceClicked(like: BaseLike)
  }

  /**
   * allItems keeps the order set by updateItems. Adapter positions always index visibleItems,
   * never allItems.
   */
  private val allItems = mutableListOf<BaseLike>()
  private val visibleItems = mutableListOf<BaseLike>()

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plantation_preference, parent, false)
    return ViewHolder(view)
  }

  override fun getItemCount() = visibleItems.size

  @SuppressLint("DefaultLocale")
  override fun onBindViewHolder(
    holder: ViewHolder, position: Int
  ) {
    val baseLike = visibleItems[position]

    val context = holder.itemView.context

    val preferenceIcon: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_preference)
    val preferenceIndicator: ImageView = holder.itemView.findViewById<ImageView>(R.id.iv_plantation)
    val preferenceHint: TextView = holder.itemView.findViewById<TextView>(R.id.tv_plantation_name)
    val preferenceOptions: TextView = holder.itemView.findViewById<TextView>(R.id.tv_plantation_brand)
    val purchaseContainer: View = holder.itemView.findViewById<View>(R.id.purchase_container)
    val openButton: View = holder.itemView.findViewById<View>(R.id.btn_open_plantation)
    val togglePreferenceButton = holder.itemView.findViewById<View>(R.id.btn_toggle_preference)

    Glide.with(preferenceIndicator.context)
        .load(baseLike.plantation?.imgUrl)
        .into(preferenceIndicator)

    preferenceHint.text = baseLike.plantation?.name ?: "???"
    preferenceOptions.text = baseLike.plantation?.brand ?: ""
    // Only the first visible row shows the purchase container, so after filtering it moves to the
    // first matching item.
    purchaseContainer.visibility = if (position == 0) View.VISIBLE else View.GONE
    preferenceHint.setTextColor(
        ContextCompat.getColor(
            context, if (baseLike.plantation?.active == true) R.color.plantation_active else R.color.plantation_inactive
        )
    )

    // The branch order matters: isActive wins over the preference string. An active item marked
    // "negative" still gets the active icon, and a null or unknown preference falls through to
    // neutral.
    preferenceIcon.setImageResource(
        when {
          baseLike.isActive -> R.drawable.ic_preference_active
          baseLike.preference == "negative" -> R.drawable.ic_preference_negative
          baseLike.preference == "positive" -> R.drawable.ic_preference_positive
          else -> R.drawable.ic_preference_neutral
        }
    )

    openButton.setOnClickListener {
      openPlantation(
        baseLike, it
      )
    }

    // Both branches set visibility because recycled rows keep the state of the row bound before
    // them.
    if (readOnly) {
      togglePreferenceButton.visibility = View.GONE
    } else {
      togglePreferenceButton.setOnClickListener { onPreferenceToggled(baseLike, it) }
      togglePreferenceButton.visibility = View.VISIBLE
    }
  }

  /**
   * Rebinds every row only when the flag actually changes, so the toggle buttons are shown or
   * hidden again.
   */
  fun setReadOnly(readOnly: Boolean) {
    if (this.readOnly != readOnly) {
      this.readOnly = readOnly
      notifyDataSetChanged()
    }
  }

  private fun openPlantation(plantation: BaseLike, view: View) {
    // Items without a plantation are silently ignored when opened.
    plantation.plantation?.let { listener?.onPlantationOpened(it) }
  }

  private fun onPreferenceToggled(
    plantation: BaseLike, view: View
  ) {
    listener?.onPreferenceClicked(plantation)
  }

  /**
   * indexOf relies on BaseLike equality, so the passed item must compare equal to the stored one.
   * It then replaces that stored entry.
   */
  fun updatePlantation(plantation: BaseLike) {
    allItems.indexOf(plantation).takeIf { it != -1 }?.let { index ->
      allItems[index] = plantation
    }


    // Only a visible position is notified. An item hidden by the filter is updated in allItems and
    // appears in its new form when the filter is next rebuilt.
    visibleItems.indexOf(plantation).takeIf { it != -1 }?.let { index ->
      visibleItems[index] = plantation
      notifyItemChanged(index)
    }
  }

  fun updateItems(plantations: List<BaseLike>) {
    // Active plantations first, then by purchase percent (highest first), then by name
    val sortedItems = plantations.sortedWith(
        compareByDescending<BaseLike> { it.plantation?.active ?: false }.thenByDescending { it.plantation?.purchasePercent ?: 0.0 }
            .thenBy { it.plantation?.name?.lowercase(Locale.getDefault()) ?: "" })
    // Both lists are reset to the sorted input, so any previous filter is discarded.
    allItems.clear()
    allItems.addAll(sortedItems)
    visibleItems.clear()
    visibleItems.addAll(sortedItems)
  }
}
