/*
 * Shows a single news item. onCreate reads the item's id, title, date, search text, category and
 * language from the arguments, builds a dependency component from them, and injects the fragment.
 * After that, the presenter drives the screen through showLoading, showContent and showError.
 * Content arrives as an HTML string that is loaded into a WebView with a base URL. newInstance
 * writes the argument bundle under the same keys that onCreate reads back.
 */
package com.talnetro.android_app.presentation.view.news

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.databinding.FragmentDetailsNewsBinding
import com.talnetro.android_app.di.components.NewsDetailsComponent
import com.talnetro.android_app.di.modules.NewsDetailsModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.model.news.NewsDetails
import com.talnetro.android_app.presentation.presenter.news.NewsDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack

class NewsDetailsFragment: MvpBaseFragment<NewsDetailsComponent, NewsDetailsPresenter>(R.layout.layoutId2131493012), MvpViewLUE<NewsDetails, Void?> {

    private val binding by viewBinding(FragmentDetailsNewsBinding::bind)

    private lateinit var loadingView: LoadingViewContainer

    private var newsId: Int = 0
    private lateinit var newsTitle: String
    private lateinit var newsDate: String
    private lateinit var newsSearch: String
    private var langId: Int? = null
    private lateinit var title: String
    private var isFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required value throws if it is missing, so the fragment cannot start without the
        // bundle that newInstance builds.
        newsId = (arguments ?: throw NullPointerException("Arguments cannot be null")).getInt(NEWS_ID)
        newsTitle = arguments?.getString(NEWS_TITLE)
            ?: throw NullPointerException("Arguments cannot be null")
        newsDate = arguments?.getString(NEWS_DATE)
            ?: throw NullPointerException("Arguments cannot be null")
        // newInstance stores an empty string when no search text is given, so bundles built there
        // never fail this check.
        newsSearch = arguments?.getString(NEWS_SEARCH)
            ?: throw NullPointerException("Arguments cannot be null")
        title = arguments?.getString(NEWS_CATEGORY)
            ?: throw NullPointerException("Arguments cannot be null")
        isFirst = arguments?.getBoolean(NEWS_IS_FIRST) ?: false
        // Bundle.getInt returns 0 for a missing key, so when newInstance received no langId this
        // yields 0 rather than null.
        langId = arguments?.getInt(NEWS_LANG_ID)
        // createComponent passes the fields assigned above into NewsDetailsModule, so they must be
        // set before the component is built and injected.
        component.injectNewsDetailsFragment(this)
    }

    override fun createComponent(): NewsDetailsComponent {
        return TalneTroApplication.getAppComponent().createNewsDetailsComponent(
            NewsDetailsModule(
                newsId,
                newsTitle,
                newsDate,
                newsSearch,
                langId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = LoadingViewContainer(binding.root)
        // The loading container's action button asks the presenter to switch back to the loading
        // state.
        loadingView.setActionListener { v -> onBackClicked(v) }
        binding.icon.setOnClickListener { v -> onActionClicked(v) }
        binding.body.text = newsDate
        // With wide viewport and overview mode, the page is fitted to the view's width. Zoom works
        // by gesture without on-screen controls, and JavaScript is enabled for the loaded HTML.
        with(binding.webView) {
            isVerticalScrollBarEnabled = false
            settings.apply {
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            }
        }
    }

    private fun onBackClicked(v: View?) {
        presenter.showLoading()
    }

    override fun showContent(details: NewsDetails?) {
        with(binding) {
            // A null result is treated the same as a failed load and shows the error state with
            // its action.
            if (details == null) {
                showError(null)
                return
            }
            title.text = details.title
            // Relative links and resources in the HTML resolve against baseUrl, and the mime type
            // and encoding come from the details.
            webView.loadDataWithBaseURL(
                details.baseUrl,
                details.html,
                details.mineType,
                details.encoding,
                null
            )
            webView.visibility = View.VISIBLE
            loadingView.hide()
        }
    }

    private fun onActionClicked(v: View) {
        // The top icon leaves the screen by popping the back stack of the bottom-tabs navigation.
        popBackStack(bottomTabsNavigation, activity)
    }

    override fun showError(v: Void?) {
        loadingView.showDefaultWithAction()
    }

    override fun showLoading() {
        loadingView.showLoadingMessage()
    }

    companion object {
        /**
         * Builds the fragment with its argument bundle. newsSearch defaults to an empty string,
         * and langId is written only when it is given.
         */
        fun newInstance(
                newsId: Int,
                newsCategory: String,
                newsTitle: String,
                newsDate: String,
                isFirst: Boolean,
                newsSearch: String? = null,
                langId: Int? = null
        ): NewsDetailsFragment {
            val args = Bundle().apply {
                putInt(NEWS_ID, newsId)
                putString(NEWS_CATEGORY, newsCategory)
                putString(NEWS_TITLE, newsTitle)
                putString(NEWS_DATE, newsDate)
                putString(NEWS_SEARCH, newsSearch ?: "")
                putBoolean(NEWS_IS_FIRST, isFirst)
                langId?.also { putInt(NEWS_LANG_ID, langId) }
            }
            return NewsDetailsFragment().apply { arguments = args }
        }

        /**
         * These keys are shared by newInstance and onCreate, so any change must keep both sides in
         * step.
         */
        const val NEWS_ID = "ex_News_Id"
        const val NEWS_SEARCH = "ex_NewsSearch"
        const val NEWS_DATE = "ex_NewsDate"
        const val NEWS_TITLE = "ex_NewsTitle"
        const val NEWS_CATEGORY = "ex_Title"
        const val NEWS_IS_FIRST = "ex_is_first"
        const val NEWS_LANG_ID = "ex_LangId"
    }
}
