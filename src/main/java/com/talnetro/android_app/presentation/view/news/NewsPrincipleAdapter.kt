/*
 * Shows a fixed list of news items in a RecyclerView and passes taps on a row to the Listener.
 * Each row, laid out by item_news_principle, gets the item's title, category title and formatted
 * date. The list is given at construction and never changes here, so showing new data needs a new
 * adapter.
 */
package com.talnetro.android_app.presentation.view.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.domain.model.news.DNewsItem

class NewsPrincipleAdapter(
        private val items: List<DNewsItem>,
        private val listener: Listener
) : RecyclerView.Adapter<NewsPrincipleAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news_principle, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface Listener {
        fun onNewsClick(item: DNewsItem)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DNewsItem?) {
            // Views are looked up on every bind, and the !! throws if the layout lacks the id.
            itemView.findViewById<TextView>(R.id.newsTitle)!!.text = item?.title
            itemView.findViewById<TextView>(R.id.newsCategory)!!.text = item?.category?.title
            itemView.findViewById<TextView>(R.id.newsDate)!!.text = item?.date?.formatDate()
            itemView.setOnClickListener {
                item?.let { listener.onNewsClick(item) }
            }
        }
    }
}
