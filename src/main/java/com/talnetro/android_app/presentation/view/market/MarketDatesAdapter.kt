/*
 * Binds date rows for a RecyclerView. Each row shows a prefixed, dot-formatted date and the row's
 * info text with every '*' drawn as an info icon, and only the first row shows the divider line. A
 * click reports the row's date to the Listener. setItems clears and refills the constructor's list
 * in place, so the adapter and the caller share one list object, then rebinds all rows.
 */
package com.talnetro.android_app.presentation.view.market

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDotted
import java.time.LocalDate

class MarketDatesAdapter(
    private val dates: MutableList<Pair<LocalDate, String>>,
    private var listener: Listener
) : androidx.recyclerview.widget.RecyclerView.Adapter<MarketDatesAdapter.ViewHolder>() {

    private val layoutId = R.layout.layout_market_date

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // The position is passed so that bind can tell whether this is the first row, which gets
        // the divider.
        holder.bind(dates[i].first, dates[i].second, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(itemView)
    }

    fun setItems(items: List<Pair<LocalDate, String>>) {
        dates.clear()
        dates.addAll(items)
        // The whole data set is replaced, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    interface Listener {
        fun onDateSelected(date: LocalDate)
    }

    inner class ViewHolder(private val rootView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(rootView) {

        @SuppressLint("SetTextI18n")
        fun bind(date: LocalDate, data: String, position: Int) {
            rootView.findViewById<TextView>(R.id.text_day).text =
                rootView.resources.getString(R.string.market_date_item_prefix) + " " + date.formatDotted()


            // Rows are recycled, so the GONE branch is needed to clear a divider left over from a
            // view that was once at position 0.
            rootView.findViewById<View>(R.id.view_line).setVisibility(if (position == 0) View.VISIBLE else View.GONE)

            val ss = SpannableString(data)
            // apply image span replacing * symbol if present
            val starPos: MutableList<Int> = mutableListOf()
            // Records every star index first. For example, "A*B*" yields the indices 1 and 3.
            for (i in 0 until ss.length) {
                if (ss[i] == '*') {
                    starPos.add(i)
                }
            }

            starPos.forEach {
                val infoIcon: Drawable? = ContextCompat.getDrawable(rootView.context, R.drawable.ic_info)
                // ImageSpan draws within the drawable's bounds, so without this setBounds call the
                // icon would have zero size.
                infoIcon?.setBounds(0, 0, infoIcon.intrinsicWidth, infoIcon.intrinsicHeight)
                if (infoIcon != null) {
                    // The span covers exactly [index, index+1), so the star character is drawn as
                    // the icon and the text length is unchanged.
                    ss.setSpan(ImageSpan(infoIcon, ImageSpan.ALIGN_BASELINE), it, it + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            rootView.findViewById<TextView>(R.id.text_info).text = ss

            // set onclick handler
            rootView.setOnClickListener { listener.onDateSelected(date) }
        }

    }
}
