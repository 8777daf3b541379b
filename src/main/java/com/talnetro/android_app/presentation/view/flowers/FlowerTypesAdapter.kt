/*
 * Draws one card per flower type, with its image, name and sort count, and outlines the selected
 * type. Selection is tracked by name. A tap on an unselected card tells the listener, stores the
 * new selection and redraws every card so the highlight moves. Images load from the type's URL,
 * and if the load fails a bundled drawable from FlowerTypesDefImages is shown.
 */
package com.talnetro.android_app.presentation.view.flowers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.google.android.material.card.MaterialCardView

class FlowerTypesAdapter(
    types: List<TFlowerType>?,
    private var selectedType: TFlowerType?,
    private val listener: Listener?
) : RecyclerView.Adapter<FlowerTypesAdapter.ViewHolder>() {

    interface Listener {
        fun onTypeSelected(type: TFlowerType)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A null list becomes empty, so getItemCount returns 0 rather than failing.
     */
    private val types: List<TFlowerType> = types ?: emptyList()

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = types[position]
        val typeName = type.name
        /**
         * Compared by name, not id, so every type sharing the selected name is highlighted.
         */
        val isSelected = typeName == selectedType?.name

        var typeImageRes = FlowerTypesDefImages.drawableForType(type.id)

        // Group types use their own images
        type.isGroup?.let { isGroup ->
            if (isGroup) {
                when (type.id) {
                    1 -> typeImageRes = FlowerTypesDefImages.drawableForType(-1)
                    2 -> typeImageRes = FlowerTypesDefImages.drawableForType(-2)
                }
            }
        }

        with(holder.itemView) {
            with(type) {
                // A missing count shows as 0 in the label, but the label is hidden in that case
                // below.
                val sortsCount: Int = sortsCount ?: 0
                val sortsLabel = "$sortsCount ${resources.getString(R.string.e4).lowercase()}"

                findViewById<ImageView>(R.id.F3).let {
                    Glide.with(it.context)
                        .load(imgUrl)
                        .error(AppCompatResources.getDrawable(it.context, typeImageRes)).centerCrop()
                        .into(it)
                }
                findViewById<TextView>(R.id.le).text = typeName.trim()
                findViewById<TextView>(R.id.hg).let {
                    it.text = sortsLabel
                    it.visibility = if (type.sortsCount == null) View.GONE else View.VISIBLE
                }
                // The selected card gets a dark_blue outline and the others yellow, and the name
                // colour switches the same way.
                findViewById<MaterialCardView>(R.id.l0).strokeColor =
                    ContextCompat.getColor(context, if (!isSelected) R.color.yellow else R.color.dark_blue)
                findViewById<TextView>(R.id.le).setTextColor(
                    ContextCompat.getColor(context, if (!isSelected) R.color.grey_transp else R.color.dark_blue)
                )
                setOnClickListener {
                    // A tap on the already selected type does nothing. The listener is called
                    // before selectedType changes, and notifyDataSetChanged then rebinds every
                    // card.
                    if (typeName != selectedType?.name) {
                        listener?.onTypeSelected(this)
                        selectedType = this
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flower_type, parent, false))
    }

    override fun getItemCount(): Int = types.size
}
