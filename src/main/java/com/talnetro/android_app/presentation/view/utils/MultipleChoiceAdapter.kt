/*
 * Shows a list of check boxes for items of any type, optionally headed by a null entry that acts
 * as a "select all" row. The selected set holds the shared state that binding reads and the
 * listener edits. After a tap it holds either null alone or real items: checking the placeholder
 * clears the others, checking an item drops the placeholder, and unchecking the last item brings
 * it back.
 */
package com.talnetro.android_app.presentation.view.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import java.util.LinkedHashSet

class MultipleChoiceAdapter<T>(
    private val items : MutableList<T?> = emptyList<T>().toMutableList(),
    private val isDisabled: ((T) -> Boolean)? = null,
    private val labelTransform: (T) -> String = { it.toString() },
) : RecyclerView.Adapter<MultipleChoiceAdapter<T>.ViewHolder>() {
    // A null entry stands for the "select all" placeholder item
    private val selected = LinkedHashSet<T?>()
    // Set only by setPlaceholder; setSelectedItems reads it to decide whether an empty list means
    // "all".
    private var hasSelectAll : Boolean = false
    private var placeholderText: String = ""

    // Inserts the null row at position 0 once, even on repeated calls, and makes it the current
    // selection; the listener refreshes row 0 because the row sits there.
    fun setPlaceholder(checkBoxName: String){
        placeholderText = checkBoxName
        hasSelectAll = true
        if(!items.contains(null)){
            items.add(0, null)
        }
        selected.add(null)
        notifyDataSetChanged()
    }

    // Null means the placeholder is selected, i.e. "all"; otherwise the items in the order they
    // were checked.
    fun getSelectedItems(): ArrayList<T>? = when {
        selected.contains(null) -> null
        else -> selected.filterNotNull().toCollection(ArrayList())
    }

    inner class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox),
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val selectedItem = items[bindingAdapterPosition]
            when {
                selectedItem == null && isChecked -> {
                    selected.clear()
                    selected.add(selectedItem)
                    notifyDataSetChanged()
                }
                // The placeholder cannot be unticked by hand while it is the only choice; setting
                // it back to true re-enters this listener through the first branch.
                selectedItem == null && !isChecked && selected.contains(null) && selected.size == 1 -> {
                    checkBox.isChecked = true
                }
                selectedItem != null && isChecked -> {
                    selected.add(selectedItem)
                    if(selected.contains(null)){
                        selected.remove(null)
                        notifyItemChanged(0)
                    }
                }
                selectedItem != null && !isChecked -> {
                    selected.remove(selectedItem)
                    // With nothing left, null is stored even when no placeholder row exists, so
                    // getSelectedItems then returns null.
                    if(selected.size == 0) {
                        selected.add(null)
                        notifyItemChanged(0)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = items[position]
        // Detached so the programmatic isChecked below does not run the selection logic for a
        // recycled holder.
        holder.checkBox.setOnCheckedChangeListener(null)
        when (value) {
            null -> holder.checkBox.text = placeholderText
            else -> {
                holder.checkBox.text = labelTransform(value)
                // Disabled items are only greyed; they can still be checked.
                if(isDisabled != null){
                    holder.checkBox.setTextColor(
                        if(isDisabled(value)) Color.GRAY
                        else Color.BLACK
                    )
                }
            }
        }
        holder.checkBox.isChecked = selected.contains(value)
        holder.checkBox.setOnCheckedChangeListener(holder)
        // One tint for the checked state, another for unchecked.
        holder.checkBox.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(Color.parseColor("#2F80ED"), Color.parseColor(
                "#90A0B7")
            )
        )
        holder.checkBox.maxLines = 1
        holder.checkBox.ellipsize = TextUtils.TruncateAt.END
        holder.checkBox.setTextAppearance(R.style.themeAlternate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        return ViewHolder(
            CheckBox(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Example: with a placeholder, null or [] gives {null} and getSelectedItems returns null;
    // without one, [] gives an empty set and null gives {null}.
    fun setSelectedItems(new: List<T?>?) {
        selected.clear()
        if(new != null && (new.isNotEmpty() || !hasSelectAll)) {
            selected.addAll(new)
        } else {
            selected.add(null)
        }
        notifyDataSetChanged()
    }
}
