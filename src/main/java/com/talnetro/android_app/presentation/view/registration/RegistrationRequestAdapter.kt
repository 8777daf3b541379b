/*
 * Renders a flat list of Item values, each either a section header or a plain row. getItemViewType
 * maps isHeader to view type 1 or 0. onCreateViewHolder uses that type to inflate the matching
 * layout and holder. onBindViewHolder checks isHeader again to cast the holder back. Obligatory
 * rows get a red leading asterisk, and a row's image view is shown only when the item carries a
 * drawable id.
 */
package com.talnetro.android_app.presentation.view.registration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.presentation.view.utils.setColoredSpan

class RegistrationRequestAdapter(private val items: List<Item>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerViewType = 1
    /**
     * Type for non-header rows; it must stay different from headerViewType or rows and headers
     * would share one holder type.
     */
    private var itemViewType: Int = 0

    /**
     * image is a drawable resource id passed to setImageResource; null hides the image view.
     */
    data class Item(
        val isHeader: Boolean = false,
        val text: String,
        val isObligatory: Boolean = false,
        val image: Int? = null
    )

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position].isHeader) {
            true -> headerViewType
            else -> itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Safe casts make a mismatched holder bind nothing rather than crash; types match because
        // the view type and this branch both come from isHeader.
        if (item.isHeader) (holder as? HeaderViewHolder)?.bind(item)
        else (holder as? ViewHolder)?.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val isHeader = viewType == headerViewType
        val itemView = inflater.inflate(
            if (isHeader) R.layout.layout_request_header_item else R.layout.layout_request_item,
            parent,
            false
        )
        return if (isHeader) HeaderViewHolder(itemView) else ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Item) {
            val text = itemView.findViewById<TextView>(R.id.text_item)
            // Color, text and image visibility are all set on every bind because recycled holders
            // keep the previous row's state.
            text.setTextColor(ContextCompat.getColor(text.context, R.color.colorMain))
            if (item.isObligatory) {
                // The text gets an asterisk prefix and the range 0 to 1, where that asterisk sits,
                // is colored red; for example "Email" becomes "* Email".
                text.setColoredSpan(
                    0,
                    1,
                    "* ${item.text}",
                    R.color.colorRed
                )
            } else {
                text.text = item.text
            }
            val img = itemView.findViewById<ImageView>(R.id.image_item)
            item.image?.let {
                img.setImageResource(it)
                img.visibility = View.VISIBLE
            } ?: run {
                img.visibility = View.GONE
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Item) {
            itemView.findViewById<TextView>(R.id.text_header).text = item.text
        }
    }
}
