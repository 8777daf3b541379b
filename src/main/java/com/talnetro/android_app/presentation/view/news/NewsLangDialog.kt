/*
 * Asks the user to choose one of up to three languages for a news item and reports the choice to
 * the parent fragment. newInstance stores the language ids and the parcelable item in the
 * arguments, which keeps them across recreation. setupViews shows one row for each of the ids 2, 1
 * and 3 found there. Tapping a row dismisses the dialog and passes that id to onLanguageSelected,
 * while a fourth row only dismisses.
 */
package com.talnetro.android_app.presentation.view.news

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.talnetro.android_app.databinding.DialogNewsLangBinding
import com.talnetro.android_app.domain.model.news.DNewsItem
import kotlin.LazyThreadSafetyMode
import kotlin.collections.ArrayList

class NewsLangDialog : DialogFragment() {
    companion object {
        private const val ARG_LANG_KEY = "arg_lang_key"
        private const val ARG_NEWS_KEY = "arg_news_key"

        fun newInstance(availableLanguages: List<Int>?, newsItem: DNewsItem): NewsLangDialog {
            val arguments = Bundle()
            // A null list becomes an empty one. It is copied into an ArrayList because
            // putIntegerArrayList only takes that type.
            arguments.putIntegerArrayList(ARG_LANG_KEY, ArrayList(availableLanguages ?: listOf()))
            arguments.putParcelable(ARG_NEWS_KEY, newsItem)

            val dialog = NewsLangDialog()
            dialog.arguments = arguments

            return dialog
        }
    }

    interface Listener {
        fun onLanguageSelected(lang: Int, newsItem: DNewsItem)
    }

    /**
     * Looked up from parentFragment on every access rather than cached, so after recreation it
     * finds the new parent. The dialog fails with IllegalStateException when the parent does not
     * implement Listener.
     */
    private val listener: Listener
        get() {
            val parent = parentFragment

            if (parent is Listener)
                return parent

            throw IllegalStateException("Parent fragment must implement Listener")
        }

    /**
     * Read from the arguments each time; the non-null assertions rely on the dialog having been
     * built through newInstance.
     */
    private val newsItem: DNewsItem
        get() = arguments!!.getParcelable<DNewsItem>(ARG_NEWS_KEY)!!

    /**
     * Inflated on first access, in onCreateView; NONE skips locking because the binding is only
     * used from UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogNewsLangBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            // The transparent decor lets the layout's own background show. The no-title feature
            // has to be requested before the dialog's content is set, so it happens here, before
            // the view is returned.
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applied in onStart, once the dialog's window exists, so the dialog shrinks to the
            // rows that are visible.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            // Missing ids give an empty list, which hides all three language rows.
            val availableLanguages = arguments!!.getIntegerArrayList(ARG_LANG_KEY) ?: listOf()
            // Each row maps to a fixed id: layout1 to 2, layout2 to 1, layout3 to 3. The click
            // handlers below must pass the same ids.
            if (availableLanguages.contains(2)) {
                layout1.visibility = View.VISIBLE
                icon1.visibility = View.VISIBLE
            } else {
                layout1.visibility = View.GONE
                icon1.visibility = View.GONE
            }
            if (availableLanguages.contains(1)) {
                layout2.visibility = View.VISIBLE
                icon2.visibility = View.VISIBLE
            } else {
                layout2.visibility = View.GONE
                icon2.visibility = View.GONE
            }
            if (availableLanguages.contains(3)) {
                layout3.visibility = View.VISIBLE
                icon3.visibility = View.VISIBLE
            } else {
                layout3.visibility = View.GONE
                icon3.visibility = View.GONE
            }
            layout1.setOnClickListener {
                // The dialog is dismissed before the choice is reported: opening the news detaches
                // the parent fragment, whose fragment manager then takes no more transactions.
                dismiss()
                listener.onLanguageSelected(2, newsItem)
            }
            layout2.setOnClickListener {
                dismiss()
                listener.onLanguageSelected(1, newsItem)
            }
            layout3.setOnClickListener {
                dismiss()
                listener.onLanguageSelected(3, newsItem)
            }
            // Closes the dialog without reporting any choice.
            layout4.setOnClickListener {
                dismiss()
            }
        }
    }
}
