/*
 * RecyclerView adapter that shows one labelled text input per AdapterItem. It keeps its own
 * mutable copy of the list it is given and writes typed text back into that copy. getCurrentItems
 * exposes that copy, so callers can read the latest edits. disableAllPriceEditing rebuilds every
 * item as non-editable and rebinds all rows. Pressing the keyboard Done action in any row is
 * forwarded to the Listener.
 */
package com.talnetro.android_app.presentation.view.market

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.ItemMarketPropositionDetailsFieldBinding
import kotlinx.parcelize.Parcelize

class MarketPropositionDetailsAdapter(
    arrayList: ArrayList<AdapterItem>,
    private val listener: Listener,
    context: Context
) : RecyclerView.Adapter<MarketPropositionDetailsAdapter.ViewHolder>() {

    /**
     * toMutableList makes a new list, so edits and replacements never touch the caller's
     * ArrayList.
     */
    private val items = arrayList.toMutableList()
    private val textColor: Int = ContextCompat.getColor(context, R.color.colorId2131099953)

    /**
     * Each item keeps its text, suffix and prefix but gets isPriceEditable false.
     * notifyDataSetChanged rebinds every row, so every input ends up disabled.
     */
    fun disableAllPriceEditing() {
        val itemsCopy = items.toList()
        items.clear()
        items.addAll(itemsCopy.map {
            AdapterItem(it.values, it.suffix, it.prefix, false)
        })
        notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, read-only, so it reflects edits made after the call.
     */
    fun getCurrentItems(): List<AdapterItem> = items

    inner class ViewHolder(
        private val binding: ItemMarketPropositionDetailsFieldBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Remembers the watcher from the last bind so it can be detached when the holder is reused
         * for another row.
         */
        private var watcher: TextWatcher? = null

        fun bind(item: AdapterItem, position: Int) {
            binding.apply {
                hint.text = item.suffix
                label.text = item.prefix
                // The old watcher is detached before setText. Otherwise filling in the new text
                // would write it into the previously bound row's position.
                watcher?.let { input.removeTextChangedListener(it) }
                input.setText(item.values)
                input.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        listener.onDone()
                        input.clearFocus()
                        true
                    } else false
                }
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The position was captured at bind time, and each keystroke replaces that
                        // index with a copy holding the new text. A null Editable is stored as an
                        // empty string.
                        items[position] = items[position].copy(
                            values = s?.toString() ?: ""
                        )
                    }
                }
                watcher = textWatcher
                input.addTextChangedListener(textWatcher)
                // The disabled text color is applied only to non-editable items.
                if (!item.isPriceEditable) {
                    input.setTextColor(textColor)
                }
                input.isEnabled = item.isPriceEditable
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMarketPropositionDetailsFieldBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    @Parcelize
    data class AdapterItem(
        val values: String,
        val suffix: String,
        val prefix: String,
        val isPriceEditable: Boolean
    ) : Parcelable

    /**
     * Called from any row when the IME Done action is pressed, after which that input loses focus.
     */
    interface Listener {
        fun onDone()
    }
}
