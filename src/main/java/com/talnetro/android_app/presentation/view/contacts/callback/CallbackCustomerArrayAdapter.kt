/*
 * Adapts a list of strings for a spinner. The closed view shows the selected string next to one
 * icon, chosen once from textOption, and the drop-down rows show only the string. Both getView and
 * getDropDownView reuse convertView and keep a holder in the view's tag, so findViewById runs only
 * when a row is first inflated.
 */
package com.talnetro.android_app.presentation.view.contacts.callback

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talnetro.android_app.R

/**
 * The bind methods index contacts directly by position, the same list passed to the superclass.
 */
class CallbackCustomerArrayAdapter(context: Context, textOption: Int, private val contacts: ArrayList<String>) : ArrayAdapter<String>(
    context,
    R.layout.spinner_item,
    R.id.spinnerItemTopTv,
    contacts
) {

    private class ViewHolder(view: View) {
        val textView: TextView = view.findViewById<TextView>(R.id.spinnerItemTopTv)
        val iconView: ImageView = view.findViewById<ImageView>(R.id.spinnerItemIv)
    }

    private class DropDownViewHolder(view: View) {
        val textView: TextView = view.findViewById<TextView>(android.R.id.text1)
    }

    /**
     * Any value not listed, for example 99, falls back to the same icon as 16.
     */
    private val iconResId = when (textOption) {
        13 -> R.drawable.phone_no_circle_filled
        16 -> R.drawable.client_icon_gray
        20 -> R.drawable.seller_circle_filled
        21 -> R.drawable.phone_callback_circle_filled
        22 -> R.drawable.support_circle_filled
        else -> R.drawable.client_icon_gray
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.spinner_item, parent, false)
        val viewHolder = (convertView?.tag ?: ViewHolder(view)) as ViewHolder

        bindItemView(viewHolder, position)

        // The tag must be set here so the next reuse of this view can find its holder without a
        // cast failure on a null tag.
        view.tag = viewHolder
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.spinner_dropdown_item, parent, false
        )
        // This follows the same reuse rule as getView, but with the drop-down holder, which looks
        // up only the text view.
        val viewHolder = (convertView?.tag ?: DropDownViewHolder(view)) as DropDownViewHolder

        bindDropDownView(viewHolder, position)

        view.tag = viewHolder
        return view
    }

    private fun bindDropDownView(viewHolder: DropDownViewHolder, position: Int) {
        val contact = contacts[position]
        viewHolder.textView.text = contact
    }

    @SuppressLint("SetTextI18n")
    private fun bindItemView(viewHolder: ViewHolder, position: Int) {
        val contact = contacts[position]
        viewHolder.textView.text = contact
        // Every position gets the same icon, because iconResId depends only on textOption.
        viewHolder.iconView.setImageResource(iconResId)
    }
}
