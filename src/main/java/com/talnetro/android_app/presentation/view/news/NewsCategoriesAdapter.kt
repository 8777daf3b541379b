/*
 * Shows a list of news categories, each as a title whose color and selected state mark whether it
 * is the current selection. A single selected category is held in the adapter and matched against
 * rows by id during binding. Tapping a row makes that category the selection, rebinds every row so
 * the highlight moves, and reports the choice to the optional listener.
 */
package com.talnetro.android_app.presentation.view.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.news.TNewsCategory

class NewsCategoriesAdapter(
        private val categories: List<TNewsCategory>,
        private var selectedCategory: TNewsCategory?,
        private val listener: Listener?
) : RecyclerView.Adapter<NewsCategoriesAdapter.ViewHolder>() {

    /**
     * Every row is rebound here, not just the tapped one, so that the previously selected row also
     * loses its highlight.
     */
    private fun onCategoryClicked(category: TNewsCategory, view: View) {
        selectedCategory = category
        notifyDataSetChanged()
        listener?.onCategorySelected(category)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        // Comparing by id means a different object with the same id still counts as the selection.
        val selected = category.id == selectedCategory?.id

        holder.itemView.findViewById<TextView>(R.id.categoryTitle)!!.apply {
            text = category.title
            setTextColor(if (selected) holder.selectedColor else holder.normalColor)
        }

        holder.itemView.isSelected = selected

        // The listener is set again on each bind so that a recycled view reports the category it
        // currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener { onCategoryClicked(category, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layoutId2131493235, parent, false))

    override fun getItemCount() = categories.size

    /**
     * Both colors are resolved once, when the holder is created from the view's context, instead
     * of on every bind.
     */
    inner class ViewHolder(private val view: View,
                           val selectedColor: Int = ContextCompat.getColor(view.context, R.color.colorId2131099960),
                           val normalColor: Int = ContextCompat.getColor(view.context, R.color.colorId2131099948)): RecyclerView.ViewHolder(view)

    interface Listener {
        fun onCategorySelected(category: TNewsCategory)
    }
}
