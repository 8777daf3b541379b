/*
 * Feeds a paged list of news items into a RecyclerView and adds one extra footer row below them.
 * The footer shows a progress bar while more pages load, or a retry area after a failure. The
 * PagedListAdapter base holds the items and diffs them with newsComparator. getItemCount,
 * getItemViewType and onBindViewHolder treat any position at or past the base count as the footer.
 * setFooterState changes the footer flags and tells the RecyclerView whether that row was
 * inserted, removed or changed. A title that contains the current search word is shown with its
 * first match highlighted in yellow.
 */
package com.talnetro.android_app.presentation.view.news

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.ItemNewsBinding
import com.talnetro.android_app.databinding.ItemNewsFooterBinding
import com.talnetro.android_app.domain.model.news.DNewsItem

class NewsListAdapter(
    private val listener: Listener,
    private var searchWord: String = "",
    private val retry: () -> Unit
) : PagedListAdapter<DNewsItem, RecyclerView.ViewHolder>(newsComparator) {

    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_FOOTER = 2

    /**
     * Starts true, so the footer appears below the first page as soon as it arrives, until
     * setFooterState says otherwise.
     */
    private var loadingMore = true
    private var loadFailed = false

    interface Listener {
        fun onNewsClick(item: DNewsItem)
    }

    // The footer is only shown below a non-empty list while loading or after a failure
    private fun shouldShowFooter(): Boolean {
        return super.getItemCount() != 0 && (loadingMore || loadFailed)
    }

    /**
     * Only stores the word and sends no notify call, so rows already bound keep their old
     * highlight until they are rebound.
     */
    fun setSearchWord(searchWord: String) {
        this.searchWord = searchWord
    }

    /**
     * Compares footer visibility before and after the flags change to pick the matching notify
     * call. Example: with 10 items, loading true and failed false, the footer sits at position 10.
     * Calling (false, false) hides it, so notifyItemRemoved(10) fires. Calling (false, true) keeps
     * it shown, so notifyItemChanged(10) rebinds it.
     */
    fun setFooterState(loadingMore: Boolean, loadFailed: Boolean) {
        val footerShown = shouldShowFooter()
        this.loadingMore = loadingMore
        this.loadFailed = loadFailed

        // super.getItemCount() is the footer's position, the index just past the last paged item.
        if (footerShown == shouldShowFooter()) notifyItemChanged(super.getItemCount())
        else if (footerShown) notifyItemRemoved(super.getItemCount())
        else notifyItemInserted(super.getItemCount())
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (shouldShowFooter()) 1 else 0
    }

    /**
     * Any position past the paged items is the footer, which holds because getItemCount adds at
     * most one extra row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < super.getItemCount()) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may return null for a row not yet loaded, and bind accepts null.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as ViewHolder).bind(getItem(position))
        } else {
            (holder as FooterViewHolder).bind(loadingMore, loadFailed, retry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            view = ViewHolder(
                ItemNewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            view = FooterViewHolder(
                ItemNewsFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        return view
    }

    companion object {
        /**
         * Rows match by id. Their contents count as equal only when title, description, category
         * and date all match, so a change in any of these rebinds just that row.
         */
        private val newsComparator = object : DiffUtil.ItemCallback<DNewsItem>() {
            override fun areItemsTheSame(oldItem: DNewsItem, newItem: DNewsItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DNewsItem, newItem: DNewsItem): Boolean =
                oldItem.title == newItem.title && oldItem.description == newItem.description &&
                        oldItem.category == newItem.category && oldItem.date == newItem.date
        }
    }

    inner class ViewHolder(private val binding: ItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DNewsItem?) {
            val title = item?.title
            // The match ignores case, and the isNotEmpty check leaves titles unhighlighted when no
            // search word is set.
            if (item != null && title != null && title.contains(searchWord, true) && searchWord.isNotEmpty()) {
                // Highlight the first occurrence of the search word in the title
                val startIndex = title.lowercase().substringBefore(searchWord.lowercase()).length

                // Continuing the example, span1 is "Big ", span3 is "News" in the title's own
                // case, and span2 is " Today".
                val span1 = SpannableString(title.subSequence(0, startIndex))
                val span2 = SpannableString(title.subSequence(startIndex + searchWord.length, title.length))
                val span3 = SpannableString(title.subSequence(startIndex, startIndex + searchWord.length))
                // The yellow background covers all of span3, whose length equals
                // searchWord.length.
                span3.setSpan(BackgroundColorSpan(Color.YELLOW), 0, searchWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val finalText = SpannableStringBuilder()
                finalText.append(span1)
                finalText.append(span3)
                finalText.append(span2)

                binding.date.text = finalText
            } else {
                binding.date.text = item?.title
            }

            binding.title.text = item?.category?.title
            binding.summary.text = item?.date?.formatDate()
            // Only non-null items reach the listener, so a tap on an unloaded row does nothing.
            binding.root.setOnClickListener {
                item?.let { listener.onNewsClick(it) }
            }
        }
    }

    private class FooterViewHolder(private val binding: ItemNewsFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The two views are set on their own, so the progress bar and the failure layout can both
         * show at once. A tap anywhere on the footer calls retry, even while loading.
         */
        fun bind(loadingMore: Boolean, loadFailed: Boolean, retry: () -> Unit) {
            binding.progressBar.visibility = if (loadingMore) View.VISIBLE else View.GONE
            binding.loadingLayout.visibility = if (loadFailed) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                retry()
            }
        }
    }
}
