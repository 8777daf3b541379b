/*
 * Feeds a sticky-header list with LikeWithUser rows. Each row shows a like's flower, plantation,
 * country and preference face, and rows are grouped under headers with the liking user's name and
 * date. Both getView and getHeaderView go through Utils.inflateAdapterViewAndFillViewHolder with a
 * layout, a holder factory and a bind callback. Both bind paths read the row again through
 * getItem(position), and getHeaderId decides which rows share one header.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.presentation.model.preferences.LikeWithUser
import com.talnetro.android_app.presentation.view.utils.Utils
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

/**
 * Can bind dataset of [LikeWithUser]
 */
class ConflictLikeAdapter(
  private val rows: List<LikeWithUser>
) : BaseAdapter(), StickyListHeadersAdapter {

  /**
   * The bind callback builds a fresh HeaderViewHolder for the current position instead of using
   * the like stored in the passed holder, so a reused view shows this row's data.
   */
  override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View =
      Utils.inflateAdapterViewAndFillViewHolder(
          convertView,
          parent ?: throw NullPointerException("Parent cannot be null"), R.layout.layout_conflict_header_item,
          { HeaderViewHolder(it, getItem(position)) },
          { holder, _ -> this.bindHeader(HeaderViewHolder(holder.headView, getItem(position))) },
          position
      )

  private fun bindHeader(holder: HeaderViewHolder) {
    holder.headView.findViewById<TextView>(R.id.like_user_name).text = holder.like.user.name ?: "???"
    holder.headView.findViewById<TextView>(R.id.like_date).text = holder.like.date?.formatDate() ?: "???"
  }

  override fun getItem(position: Int): LikeWithUser = rows[position]

  override fun getItemId(position: Int): Long = 0L

  override fun getCount(): Int = rows.size

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
      Utils.inflateAdapterViewAndFillViewHolder(
          convertView,
          parent ?: throw NullPointerException("Parent cannot be null"),
          R.layout.layout_conflict_item,
          { ItemViewHolder(it, getItem(position)) },
          { holder, _ -> this.bindItem(ItemViewHolder(holder.itemView, getItem(position))) },
          position)

  @SuppressLint("SetTextI18n")
  private fun bindItem(holder: ItemViewHolder) {
    // The type abbreviation gets a trailing dot and space, or is dropped when absent; e.g. abr "R"
    // and sort "Freedom" give "R. Freedom".
    val flowerTypeText = holder.like.base.flowerType?.abr?.let { "$it. " } ?: ""
    val sortText = holder.like.base.flowerSort?.name ?: "???"
    val plantationText = holder.like.base.plantation?.name ?: "???"
    // Country shows its abbreviation, falling back to its name, and "?" when no country is set.
    val countryText = holder.like.base.country?.let {
      it.abr ?: it.name
    } ?: "?"
    holder.itemView.apply {
      findViewById<TextView>(R.id.like_sort).text = "$flowerTypeText$sortText"
      findViewById<TextView>(R.id.like_plantation).text = "$plantationText [$countryText]"

      val ico = findViewById<ImageView>(R.id.like_preference)
      // Any preference other than "neutral" or "positive", null included, shows the unhappy face.
      when (holder.like.base.preference) {
        "neutral" -> ico.setImageResource(R.drawable.ic_face_neutral)
        "positive" -> ico.setImageResource(R.drawable.ic_face_happy)
        else -> ico.setImageResource(R.drawable.ic_face_unhappy)
      }
    }
  }

  /**
   * Rows whose user id plus base date in milliseconds give the same sum share a header; a missing
   * date counts as 0, so user 5 with no date gives id 5.
   */
  override fun getHeaderId(position: Int): Long =
      getItem(position).user.id + (getItem(position).base.date?.time ?: 0L)

  class ItemViewHolder(val itemView: View, val like: LikeWithUser)
  class HeaderViewHolder(val headView: View, val like: LikeWithUser)
}
