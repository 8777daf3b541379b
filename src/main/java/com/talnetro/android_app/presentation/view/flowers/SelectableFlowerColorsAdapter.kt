/*
 * Lists flower colors in a RecyclerView and marks one as selected. Each row shows the color's
 * image, falling back to a drawable for the flower type, plus its name, and the card stroke shows
 * whether it is selected. Selection is compared by id. Clicking an unselected row reports it to
 * the listener, stores it as selectedColor and rebinds every row. Clicking the selected row does
 * nothing.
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
import com.talnetro.android_app.data.network.model.catalogs.TFlowerColor
import com.talnetro.android_app.data.network.model.catalogs.TFlowerType
import com.talnetro.android_app.presentation.model.flowers.FlowerTypesDefImages
import com.google.android.material.card.MaterialCardView

class SelectableFlowerColorsAdapter constructor(
    private val colors: List<TFlowerColor>,
    private val flowerType: TFlowerType?,
    private var selectedColor: TFlowerColor?,
    private var listener: FlowerColorsAdapter.ColorsAdapterListener?
) : RecyclerView.Adapter<SelectableFlowerColorsAdapter.ViewHolder>() {

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val color = colors[position]
        // A null selection leaves every row unhighlighted.
        val isSelected = if (selectedColor != null) color.id == selectedColor?.id else false
        // A null type falls back to id 104 for the drawable lookup.
        var drawable = FlowerTypesDefImages.drawableForType(flowerType?.id ?: 104)
        // Groups 1 and 2 use their own placeholder images, other groups keep the type image
        if (flowerType != null && flowerType.isGroup == true) {
            when (flowerType.id) {
                1 -> drawable = FlowerTypesDefImages.drawableForType(-1)
                2 -> drawable = FlowerTypesDefImages.drawableForType(-2)
            }
        }
        val itemView = viewHolder.itemView
        // ViewHolder keeps no view references, so the views are looked up again on every bind.
        val image = itemView.findViewById<ImageView>(R.id.F3)
        val name = itemView.findViewById<TextView>(R.id.le)
        val card = itemView.findViewById<MaterialCardView>(R.id.l0)
        Glide.with(image.context)
            .load(color.imgUrl)
            .error(AppCompatResources.getDrawable(image.context, drawable))
            .centerCrop()
            .into(image)
        name.text = color.name.trim()
        val strokeColorId = if (isSelected)
            R.color.C
        else
            R.color.S
        card.strokeColor = ContextCompat.getColor(itemView.context, strokeColorId)
        // The click handler is replaced on each bind and captures this bind's color and position.
        itemView.setOnClickListener { view ->
            if (selectedColor != null && color.id == selectedColor?.id) {
                return@setOnClickListener
            }
            // The listener is called while selectedColor still holds the previous selection.
            listener?.onColorSelected(color, position)
            selectedColor = color
            // Every row is rebound, because the previously selected row's position isn't tracked,
            // and that row must lose its highlighted stroke.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.W2, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
