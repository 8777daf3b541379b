/*
 * Shows a dialog that cannot be cancelled and asks the user to resolve a like conflict for one
 * user. It presents a single BaseLike with its flower, plantation, date and two images, and
 * reports the choice to its parent fragment. newInstance packs the first like and the user name
 * into the arguments, and onCreate sets the style and blocks cancelling. onCreateView returns the
 * lazily inflated binding, and onActivityCreated reads the arguments and fills the views. Either
 * button notifies the parent's Listener, if the parent implements it, and then dismisses.
 */
package com.talnetro.android_app.presentation.view.conflicts

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.DialogLikeConflict1Binding
import com.talnetro.android_app.presentation.model.preferences.BaseLike
import com.talnetro.android_app.presentation.model.preferences.sortName
import com.talnetro.android_app.presentation.model.preferences.typeAbbreviation
import timber.log.Timber
import java.util.Locale

class ConflictLikeDialog : DialogFragment() {
  /**
   * Inflated on first access, normally from onCreateView; onActivityCreated works on the same
   * instance, so it fills the views actually shown.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogLikeConflict1Binding.inflate(layoutInflater) }

  @SuppressLint("DefaultLocale", "SetTextI18n")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Missing arguments or a missing "ex_emb" like throw, so the dialog must be created through
    // newInstance; a missing user name only shows "???".
    val args = arguments ?: throw NullPointerException("arguments cannot be null")
    val userName = args.getString("ex_usr") ?: "???"
    val color = ContextCompat.getColor(binding.text5.context, R.color.colorHint)
    val like = args.getParcelable<BaseLike>("ex_emb") ?: throw NullPointerException("arguments cannot be null")
    binding.apply {
      // The user name is padded with spaces and drawn bold in the hint color between the title
      // prefix and suffix.
      text5.text = SpannableStringBuilder(resources.getString(R.string.like_conflict_title_prefix)).apply {
        append(SpannableString(" $userName ").apply {
          setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        append(resources.getString(R.string.like_conflict_title_suffix))
      }

      text4.text = SpannableStringBuilder(resources.getString(R.string.like_conflict_flower_label)).apply {
        append(SpannableString(like.typeAbbreviation).apply {
          setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        append(SpannableString(like.sortName).apply {
          setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
      }

      text2.text = SpannableStringBuilder(resources.getString(R.string.like_conflict_plantation_label)).apply {
        // The plantation name is lowercased with the default locale; a null plantation or name
        // shows "???".
        append(SpannableString(" ${like.plantation?.name?.lowercase(Locale.getDefault()) ?: "???"}").apply {
          setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
      }

      text1.text = "${resources.getString(R.string.like_conflict_date_label)} ${like.date?.formatDate() ?: "???"}"

      Timber.d(like.comment)
      Timber.d(like.note)

      // The like's comment is used as the image source first, falling back to the sort image URL;
      // icon1 likewise prefers the note over the plantation image.
      Glide.with(icon2.context)
          .load(like.comment ?: like.flowerSort?.imgUrl).centerCrop()
          .into(icon2)
      Glide.with(icon1.context)
          .load(like.note ?: like.plantation?.imgUrl)
          .into(icon1)

      // If the parent fragment does not implement Listener, the choice is dropped but the dialog
      // still closes.
      text6.setOnClickListener {
        (parentFragment as? Listener)?.onLikeChosen(like)
        dismiss()
      }

      text3.setOnClickListener {
        (parentFragment as? Listener)?.onNoneChosen()
        dismiss()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NO_TITLE, R.style.themeDefault)
    // With cancelling off, back presses and outside touches do not close it, so only the two
    // buttons dismiss the dialog.
    isCancelable = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

  override fun onResume() {
    super.onResume()
    requireContext().resources.configuration.run {
      dialog?.apply {
        // Full width on phone-sized screens
        if (smallestScreenWidthDp < 600)
          window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
      }
    }
  }

  interface Listener {
    fun onLikeChosen(like: BaseLike)
    fun onNoneChosen()
  }

  companion object {
    fun newInstance(likes: List<BaseLike>, userName: String) =
      ConflictLikeDialog().apply {
        arguments = Bundle().apply {
          // first() throws on an empty list, and any further likes in the list are not passed to
          // the dialog.
          putParcelable("ex_emb", likes.first())
          putString("ex_usr", userName)
        }
      }
  }
}
