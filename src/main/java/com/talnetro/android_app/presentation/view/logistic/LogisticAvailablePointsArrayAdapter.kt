/*
 * Adapts a list of DPoint entries for a spinner-style widget. The closed view shows each point's
 * name with its country, plus its short name, in two text views. The drop-down list shows only the
 * name, using a separate layout. Both paths inflate a row only when no recycled view is given,
 * reuse the holder kept in the view's tag, bind from the constructor's list by position, and store
 * the holder back in the tag.
 */
package com.talnetro.android_app.presentation.view.logistic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.domain.model.orders.DPoint

class LogisticAvailablePointsArrayAdapter(
    context: Context,
    private val points: List<DPoint>
) : ArrayAdapter<DPoint>(context, R.layout.item_logistic_point, R.id.title, points) {

    private inner class ViewHolder(view: View) {
        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subtitle)
    }

    private inner class DropDownViewHolder(view: View) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val v = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_simple_search_result, parent, false)
        // A recycled view carries the holder stored in its tag by an earlier call, so its text
        // view lookup is not repeated; a new view gets a fresh holder.
        val holder = (convertView?.tag as DropDownViewHolder?) ?: DropDownViewHolder(v)

        bindDropDownView(holder, position)

        v.tag = holder

        return v
    }

    private fun bindDropDownView(
        holder: DropDownViewHolder,
        position: Int
    ) {
        with(points[position]) {
            holder.text.text = name
        }
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val v = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_logistic_point, parent, false)
        val holder = (convertView?.tag as ViewHolder?) ?: ViewHolder(v)

        bindView(holder, position)

        v.tag = holder

        return v
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(
        holder: ViewHolder,
        position: Int
    ) {
        with(points[position]) {
            // The country name is lowercased and then its first character is titlecased, so a
            // point named "Paris" with country "FRANCE" gets the title "Paris , France"; with no
            // country the suffix is empty.
            val countryInfo = country?.let { ", " + it.name.lowercase().replaceFirstChar(Char::titlecase) } ?: ""
            holder.title.text = name
            holder.title.text = "$name $countryInfo"
            // The subtitle is blanked when the short name equals the name, which also clears text
            // left over in a recycled row.
            holder.subtitle.text = if (name != shortName) shortName else ""
        }
    }
}
