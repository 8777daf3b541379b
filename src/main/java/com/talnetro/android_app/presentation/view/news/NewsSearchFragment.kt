/*
 * Runs a news search screen: the user types a word, gets paged results and opens one item in a
 * detail screen. onCreate restores the saved search word, injects dependencies and picks a
 * language id from the user's locale. setupUI, run from onActivityCreated, wires the list, the
 * search field and the buttons. performSearch passes a word of two or more characters to both the
 * adapter and the presenter. The presenter then reports back through showLoading, showError and
 * showNews, and each of these chooses between the full-screen loading container and the list
 * footer by whether the presenter's list is empty.
 */
package com.talnetro.android_app.presentation.view.news

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.databinding.FragmentSearchNewsBinding
import com.talnetro.android_app.di.components.NewsSearchComponent
import com.talnetro.android_app.di.modules.NewsSearchModule
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.news.NewsSearchPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.setupClearButton
import com.google.android.material.snackbar.Snackbar
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class NewsSearchFragment : MvpBaseFragment<NewsSearchComponent, NewsSearchPresenter>(R.layout.fragment_search_news), NewsSearchView, NewsListAdapter.Listener, NewsLangDialog.Listener {

    @Inject
    lateinit var currentUser: CurrentUser

    private val binding by viewBinding(FragmentSearchNewsBinding::bind)
    private lateinit var adapter: NewsListAdapter
    private lateinit var loadingView: LoadingViewContainer

    @JvmField
    @State
    var searchingWorld: String? = null
    /**
     * Replaced in onCreate by the id for the user's locale.
     */
    private var languageId = 2

    override fun createComponent(): NewsSearchComponent {
        return TalneTroApplication.getAppComponent().createNewsSearchComponent(NewsSearchModule(searchingWorld))
    }

    /**
     * A null languageId is passed through unchanged to the detail screen. The tab title joins the
     * formatted date and the category title, giving "<date> - <category>".
     */
    private fun openNewsDetails(newsItem: DNewsItem, languageId: Int?) {
        val dateTime = newsItem.date.formatDate()
        val tabTitle = "$dateTime - ${newsItem.category.title}"
        bottomTabsNavigation?.pushFragment(
            NewsDetailsFragment.newInstance(
                newsId = newsItem.id,
                newsCategory = tabTitle,
                newsTitle = newsItem.title,
                newsDate = dateTime,
                isFirst = false,
                newsSearch = searchingWorld,
                langId = languageId
            )
        )
    }

    private fun setupUI() {
        binding.run {
            loadingView = LoadingViewContainer(requireView())
            // Clearing the stored word makes the comparison in performSearch see a change, so the
            // same text is searched again.
            loadingView.setActionListener {
                searchingWorld = null
                performSearch()
            }
            // The trailing lambda lets the adapter ask the presenter to retry.
            adapter = NewsListAdapter(this@NewsSearchFragment, searchField?.text?.toString() ?: "") {
                presenter?.retry()
            }
            newsList.layoutManager = LinearLayoutManager(activity)
            newsList.adapter = adapter
            newsList.isVisible = true

            // Only the IME search action is consumed; returning false for any other action leaves
            // it to default handling.
            searchField.setOnEditorActionListener { textView, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return@setOnEditorActionListener true
                }
                false
            }

            searchField.setupClearButton(icon = R.drawable.ic_clear)

            clearButton.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
            }

            searchButton.setOnClickListener {
                performSearch()
            }
        }
    }

    private fun performSearch() {
        binding.run {
            ViewUtils.hideKeyboard(activity)
            // The search runs only when the field text differs from the last stored word, so
            // pressing search again with unchanged text does nothing.
            if (searchingWorld != searchField?.text?.toString()) {
                val inputText = searchField?.text?.toString()
                searchingWorld = inputText
                // This reads as (length ?: 0) >= 2, so null counts as 0. "a" shows the snackbar,
                // while "ab" starts a search.
                if (searchingWorld?.length ?: 0 >= 2) {
                    adapter.setSearchWord(searchingWorld ?: "")
                    presenter.search(searchingWorld)
                } else {
                    Snackbar.make(
                        newsList, R.string.snack_bar_word_must_contain_at_least_2_characters,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectNewsSearchFragment(this)

        // exUserLocale is used only when the user has an ex token; otherwise userLocale is used.
        languageId = if (currentUser.hasExToken()) {
            TLanguages.getLangIdForCurLocale(currentUser.exUserLocale)
        } else {
            TLanguages.getLangIdForCurLocale(currentUser.userLocale)
        }
    }

    override fun onNewsClick(news: DNewsItem) {
        ViewUtils.hideKeyboard(activity)
        // An item that includes the user's language, or lists no languages, opens with a null
        // language id.
        if (news.langIds.contains(languageId) || news.langIds.isEmpty()) {
            openNewsDetails(news, null)
        } else {
            when {
                news.langIds.size >= 2 -> NewsLangDialog.newInstance(news.langIds, news)
                    .show(childFragmentManager, null)
                else -> openNewsDetails(news, news.langIds[0])
            }
        }
    }

    /**
     * The dialog returns the chosen id together with the item it was opened for.
     */
    override fun onLanguageSelected(languageId: Int, newsItem: DNewsItem) {
        openNewsDetails(newsItem, languageId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    // Показываем список + статус загрузки первой страницы / обновления страниц
    override fun showLoading(show: Boolean?) {
        // Worked cases: show=null, or show=false with an empty list, gives the up-to-date message.
        // Otherwise the loading message appears only while the list is empty.
        if (show != null && (show || !presenter.isListEmpty())) {
            if (presenter.isListEmpty()) {
                loadingView.showLoadingMessage()
            }
        } else {
            loadingView.showMessageResNoAction(R.string.news_status_up_to_date)
        }

        // With items present, the footer carries the loading state and the full-screen container
        // is hidden.
        if (!presenter.isListEmpty()) {
            adapter.setFooterState(show ?: false, false)
            loadingView.hide()
        }
    }

    // Показ ошибки загрузки в зависимости от состояния загрузки: первичная или при догрузке страниц
    override fun showError(error: Throwable?) {
        // A null error is ignored. On a first load the container shows its action, whose listener
        // reruns the search; on later pages only the footer shows the error.
        error?.let {
            val firstLoading = presenter.isListEmpty()
            if (!firstLoading) {
                adapter.setFooterState(false, true)
            } else {
                loadingView.showDefaultWithAction()
            }
        }
    }

    override fun showNews(items: PagedList<DNewsItem>?) {
        items?.let {
            if (it.isEmpty()) {
                loadingView.showLoadingMessage()
            }
            // This runs after the empty check, so with no stored word the empty-search message
            // replaces the loading message.
            if (searchingWorld == null) {
                loadingView.showMessageResNoAction(R.string.empty_search)
            }
            adapter.submitList(it)
            adapter.setFooterState(false, false)
        }
    }
}
