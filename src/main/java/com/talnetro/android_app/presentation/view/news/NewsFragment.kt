/*
 * Shows a news screen with a horizontal strip of categories above a paged list of news items; the
 * screen is driven by NewsPresenter through the NewsView callbacks. onCreate restores the selected
 * category, injects dependencies and works out the reader's language id, and onActivityCreated
 * builds the list adapter, seeds the categories and wires the views. The presenter then delivers
 * categories to showContent, pages to showNews, and load or error states to the showLoading and
 * showError overloads. Picking a category asks the presenter to invalidate the list, and tapping
 * an item opens its details either directly or through NewsLangDialog.
 */
package com.talnetro.android_app.presentation.view.news

import android.os.Bundle
import android.view.View
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnetro.android_app.CurrentUser
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.data.network.model.news.TNewsCategory
import com.talnetro.android_app.databinding.FragmentNewsBinding
import com.talnetro.android_app.di.components.NewsComponent
import com.talnetro.android_app.di.modules.NewsModule
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.presenter.news.NewsPresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.ViewUtils
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import icepick.Icepick
import icepick.State
import javax.inject.Inject

class NewsFragment : MvpBaseFragment<NewsComponent, NewsPresenter>(R.layout.fragment_news), NewsView, NewsListAdapter.Listener, NewsLangDialog.Listener, NewsCategoriesAdapter.Listener {

    /**
     * Filled by component.injectNewsFragment in onCreate, so it can only be read after that call.
     */
    @Inject
    lateinit var currentUser: CurrentUser

    private val binding: FragmentNewsBinding by viewBinding(FragmentNewsBinding::bind)

    private lateinit var loadingView: LoadingViewContainer
    private lateinit var adapter: NewsListAdapter

    /**
     * Kept on the fragment instance, not the view, so when the view is rebuilt the list already
     * loaded can be reused.
     */
    private lateinit var categories: MutableList<TNewsCategory>
    /**
     * Synthetic entry with id -1 standing for "no category filter". It is lazy because resources
     * need the fragment to be attached.
     */
    private val allNewsCategory by lazy { TNewsCategory(-1, resources.getString(R.string.all_news), "", true) }
    @JvmField
    @State
    var selectedCategory:
            TNewsCategory? = null
    /**
     * Fallback value only; onCreate replaces it with the id for the user's locale.
     */
    private var langId: Int = 2

    /**
     * The "all news" entry and a missing selection both reach NewsModule as null. For example, id
     * 5 gives NewsModule(5), while id -1 or a null selection gives NewsModule(null).
     */
    override fun createComponent(): NewsComponent =
            TalneTroApplication.getAppComponent().createNewsComponent(NewsModule(if (selectedCategory?.id == allNewsCategory.id)
                null else selectedCategory?.id
            ))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Rebuilt each time the view is created; the retry lambda hands footer retries to the
        // presenter.
        adapter = NewsListAdapter(
                listener = this,
                retry = { presenter?.retry() }
        )

        // If categories survived from an earlier view and still has entries, they are kept;
        // otherwise the list restarts with just the all-news entry, so its first element is always
        // that entry.
        if (::categories.isInitialized) {
            if (categories.isEmpty()) {
                categories = mutableListOf(allNewsCategory)
            }
        } else {
            categories = mutableListOf(allNewsCategory)
        }

        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        component.injectNewsFragment(this)
        // A master user is shown news in exUserLocale, and any other user in currentLocale.
        langId = TLanguages.getLangIdForCurLocale(if (currentUser.isCurrentMaster)
            currentUser.exUserLocale else currentUser.currentLocale)
    }

    override fun onResume() {
        super.onResume()

        ViewUtils.hideKeyboard(activity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun showLoading() {
        binding.recyclerSecond.visibility = View.GONE
        binding.recyclerFirst.visibility = View.GONE
        loadingView.showLoadingMessage()
    }

    /**
     * A null error is ignored. If items are already listed, the error appears in the list footer
     * so paging can be retried; with an empty list it fills the screen with a retry action
     * instead.
     */
    override fun showError(e: Throwable?) {
        e?.let {
            val isLoading = presenter.isListEmpty()
            if (!isLoading)
                adapter.setFooterState(false, true)
            else
                loadingView.showDefaultWithAction()
        }
    }

    /**
     * A null flag first shows the "no news" message. If the list has items, the footer mirrors the
     * flag and the full-screen view is hidden: for example, null with items gives footer(false,
     * false) and the message is hidden again.
     */
    override fun showLoading(loading: Boolean?) {
        loading?.let {
            if (presenter.isListEmpty())
                loadingView.showLoadingMessage()
        } ?: run {
            loadingView.showMessageResNoAction(R.string.no_news)
        }

        if (!presenter.isListEmpty()) {
            adapter.setFooterState(if (loading == null) false else loading, false)
            loadingView.hide()
        }
    }

    /**
     * The reader's own language wins. If the item has exactly one language, that one is opened.
     * Otherwise, including when there are no languages, the user picks in a dialog hosted on
     * childFragmentManager, which is where the dialog looks for its listener.
     */
    override fun onNewsClick(item: DNewsItem) {
        ViewUtils.hideKeyboard(activity)

        if (item.langIds.contains(langId)) {
            openNewsDetails(item, langId)
        } else {
            if (item.langIds.isNotEmpty() && item.langIds.size < 2)
                openNewsDetails(item, item.langIds[0])
            else
                NewsLangDialog.newInstance(item.langIds, item).show(childFragmentManager, null)
        }
    }

    override//NewsLangDialog.Listener
    fun onLanguageSelected(lang: Int, newsItem: DNewsItem) {
        openNewsDetails(newsItem, lang)
    }

    private fun openNewsDetails(item: DNewsItem, lang: Int?) {
        val date = item.date.formatDate()
        // For example, a formatted date D and category "Sport" give the title "D - Sport".
        val title = "$date - ${item.category.title}"

        val fragment = NewsDetailsFragment.newInstance(item.id, title, item.title, date, false, null, lang)

        bottomTabsNavigation?.pushFragment(fragment)
    }

    private fun setupViews() {
        binding.apply {
            loadingView = LoadingViewContainer(root)
            // The retry action reloads the presenter with the currently selected category id,
            // which is null before any category has been chosen.
            loadingView.setActionListener {
                if (this@NewsFragment::categories.isInitialized)
                    presenter.refresh(selectedCategory?.id)
                else
                    presenter.showLoading()
            }

            recyclerSecond.layoutManager = LinearLayoutManager(activity)
            recyclerSecond.adapter = adapter

            iconSecond.setOnClickListener {
                bottomTabsNavigation?.pushFragment(NewsSearchFragment())
            }

            // Its adapter is only attached once showContent receives categories.
            recyclerFirst.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            iconFirst.setOnClickListener {
                bottomTabsNavigation?.clearBackStack()
            }
        }
    }

    override fun onCategorySelected(category: TNewsCategory) {
        // Compared with equals, so re-tapping the current category does not reload the list.
        if (selectedCategory != category){
            selectedCategory = category

            presenter.invalidate(category.id)
        }
    }

    override fun showContent(list: List<TNewsCategory>?) {
        binding.apply {
            list?.let {
                // Appends only while the list holds just the all-news entry, so later deliveries
                // add no duplicates. For example, four categories grow the list to five, and a
                // second delivery leaves it at five.
                if (categories.size <= 1) categories.addAll(it)
                if (selectedCategory == null) selectedCategory = allNewsCategory

                recyclerFirst.adapter = NewsCategoriesAdapter(categories, selectedCategory, this@NewsFragment)
                recyclerFirst.visibility = View.VISIBLE
                binding.recyclerSecond.visibility = View.VISIBLE
                loadingView.hide()
            } ?: run {
                // A null category list goes to the Boolean overload of showError, which replaces
                // the whole screen with an error.
                showError(true)
            }
        }
    }

    override fun showNews(list: PagedList<DNewsItem>?) {
        list?.apply {
            // An empty page still shows the loading message over the list.
            if (isEmpty()) loadingView.showLoadingMessage()
            adapter.submitList(this)
            adapter.setFooterState(false, false)
        }
    }

    /**
     * The flag is ignored: both lists are hidden and the full-screen error with its action is
     * shown.
     */
    override fun showError(z: Boolean?) {
        binding.recyclerSecond.visibility = View.GONE
        binding.recyclerFirst.visibility = View.GONE
        loadingView.showDefaultWithAction()
    }
}
