/*
 * Shows a fixed list of DNewsItem values as RecyclerView rows through view binding, and passes the
 * whole tapped item to the Listener. The list is taken as given at construction, and the adapter
 * offers no way to replace it.
 */
package com.talnetro.android_app.presentation.view.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.ItemNewsBinding
import com.talnetro.android_app.domain.model.news.DNewsItem

class MainFragmentNewsAdapter(
        private val items: List<DNewsItem>,
        private val listener: Listener?
) : RecyclerView.Adapter<MainFragmentNewsAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("DefaultLocale")
        fun bind(item: DNewsItem) {
            binding.title.text = item.category.title.replaceFirstChar { it.uppercase() }
            binding.date.text = item.title.replaceFirstChar { it.uppercase() }
            binding.summary.text = formatDate(item.date)
            binding.root.setOnClickListener { listener?.onNewsClick(item) }
        }
    }

    interface Listener {
        fun onNewsClick(item: DNewsItem)
    }
}
