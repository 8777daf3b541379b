/*
 * Shows one page, chosen by the id given to newInstance, which onCreate reads back and
 * createComponent hands to PageDetailsModule. The presenter reports through showLoading,
 * showContent and showError. showContent takes the first row of the returned bundle and puts its
 * title in the body view and its HTML content in the WebView. A missing bundle, key or row goes to
 * showError instead. onActivityCreated sets up loadingView and the WebView, so the view callbacks
 * depend on it having run first.
 */
package com.talnetro.android_app.presentation.view.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.model.general.TApiError
import com.talnetro.android_app.data.network.model.general.TApiErrorSubtype
import com.talnetro.android_app.data.network.model.general.TApiErrorType
import com.talnetro.android_app.data.network.model.pages.TPagesBundle
import com.talnetro.android_app.databinding.FragmentDetailsNewsBinding
import com.talnetro.android_app.di.components.PageDetailsComponent
import com.talnetro.android_app.di.modules.PageDetailsModule
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.pages.PageDetailsPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack

class PageDetailsFragment : MvpBaseFragment<PageDetailsComponent, PageDetailsPresenter>(R.layout.layoutId2131493012), MvpViewLUE<TPagesBundle, TApiError> {

    companion object {
        /**
         * The id is stored under the same key that onCreate reads back.
         */
        fun newInstance(id: Int) = PageDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("ex_pg_id", id)
            }
        }
    }

    private val binding by viewBinding(FragmentDetailsNewsBinding::bind)
    private lateinit var loadingView: LoadingViewContainer

    private var pageId = 0

    override fun showLoading() = loadingView.showLoadingMessage()

    /**
     * A null bundle shows the default state with its action, while an empty row map or a null row
     * becomes an UnknownError/ApiErrorIsInvalid error with a short message.
     */
    override fun showContent(bundle: TPagesBundle?) {
        if (bundle == null) {
            showError(null)
            return
        }
        // Only the first row of the result is shown
        val rowKey = bundle.result.rows.keys.firstOrNull()
        val error: TApiError?
        if (rowKey == null) {
            error = TApiError(
                TApiErrorType.UnknownError.type,
                TApiErrorSubtype.ApiErrorIsInvalid.subtype,
                "key is null!"
            )
        } else {
            val item = bundle.result.rows[rowKey]
            if (item != null) {
                binding.body.text = item.title
                // The row's content is loaded as an HTML string against a fixed base URL, so
                // relative links and images in it resolve against that base.
                binding.webView.loadDataWithBaseURL(
                    "https://portal.example",
                    item.content,
                    "text/html",
                    "UTF-8",
                    null
                )
                binding.webView.visibility = View.VISIBLE
                loadingView.hide()
                // Returning here skips the showError call at the end, which only the two failure
                // branches reach.
                return
            } else {
                error = TApiError(
                    TApiErrorType.UnknownError.type,
                    TApiErrorSubtype.ApiErrorIsInvalid.subtype,
                    "row is null!"
                )
            }
        }
        showError(error)
    }

    override fun showError(error: TApiError?) {
        if (error == null) loadingView.showDefaultWithAction()
        else loadingView.showApiError(error)
    }

    override fun createComponent() = TalneTroApplication.getAppComponent()
        .createPageDetailsComponent(PageDetailsModule(pageId))

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // showLoading, showContent and showError all use this lateinit field, so calling them
        // before this line throws.
        loadingView = LoadingViewContainer(binding.root)
        loadingView.setActionListener { presenter.showLoading() }

        binding.icon.setOnClickListener { popBackStack(getBottomTabsNavigation(), activity) }
        binding.body.setText("")
        // The title view stays hidden, and showContent writes the page title into body instead.
        binding.title.visibility = View.GONE

        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.settings.apply {
            // Pinch zoom is on while the on-screen zoom buttons are hidden, and wide viewport plus
            // overview mode start the page zoomed out to fit the screen width.
            builtInZoomControls = true
            setDisplayZoomControls(false)
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment built without newInstance has no arguments and fails here; with arguments but
        // no id, getInt yields 0.
        val args = arguments ?: throw NullPointerException("Arguments cannot be null")
        pageId = args.getInt("ex_pg_id")

        // pageId is assigned before this because createComponent builds PageDetailsModule from it.
        component.injectPageDetailsFragment(this)
    }
}
