/*
 * Screen that shows a list of news items from NewsPrinciplePresenter and switches between a
 * loading message, the list and an error view with a retry action. The component is built from the
 * ex_mode argument set by newInstance and injected in onCreate. onViewCreated then sets up the
 * loading view, the list layout and the back button. Tapping an item opens NewsDetailsFragment
 * with a header built from the item's date and category.
 */
package com.talnetro.android_app.presentation.view.news

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnetro.android_app.TalneTroApplication
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.formatDate
import com.talnetro.android_app.databinding.FragmentNewsPrinciplesBinding
import com.talnetro.android_app.di.components.NewsPrincipleComponent
import com.talnetro.android_app.di.modules.NewsPrinciplesModule
import com.talnetro.android_app.domain.model.news.DNewsItem
import com.talnetro.android_app.presentation.common.MvpBaseFragment
import com.talnetro.android_app.presentation.common.MvpViewLUE
import com.talnetro.android_app.presentation.presenter.news.NewsPrinciplePresenter
import com.talnetro.android_app.presentation.view.utils.LoadingViewContainer
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding
import com.talnetro.android_app.presentation.view.utils.popBackStack
import com.talnetro.android_app.presentation.view.utils.replaceFragment

class NewsPrincipleFragment : MvpBaseFragment<NewsPrincipleComponent, NewsPrinciplePresenter>(R.layout.fragment_news_principles),
    MvpViewLUE<List<DNewsItem>?, Boolean?>, NewsPrincipleAdapter.Listener {

    private val binding: FragmentNewsPrinciplesBinding by viewBinding(FragmentNewsPrinciplesBinding::bind)

    /**
     * Created in onViewCreated, so the show methods that use it work only after that point. Before
     * it they throw UninitializedPropertyAccessException.
     */
    private lateinit var loadingView: LoadingViewContainer

    /**
     * Reads back the ex_mode value written by newInstance. It is false when the key is absent or
     * arguments is null.
     */
    override fun createComponent(): NewsPrincipleComponent =
            TalneTroApplication.getAppComponent().createNewsPrincipleComponent(
                    NewsPrinciplesModule(arguments?.getBoolean("ex_mode", false) ?: false)
            )

    override fun showLoading() {
        loadingView.showLoadingMessage()
        binding.recyclerView.visibility = View.GONE
    }

    override fun showContent(data: List<DNewsItem>?) {
        // Each result gets a fresh adapter, and a null list shows as an empty one.
        binding.recyclerView.adapter = NewsPrincipleAdapter(data ?: listOf(), this)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.recyclerView.visibility = View.VISIBLE
        loadingView.hide()
    }

    /**
     * The error value is not read, so every error shows the same default view with its action.
     */
    override fun showError(error: Boolean?) {
        loadingView.showDefaultWithAction()
        binding.recyclerView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.injectNewsPrincipleFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = LoadingViewContainer(binding.root)

        loadingView.setActionListener { onRetryClick() }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.iconFirst.setOnClickListener { onBackClick() }
    }

    override fun onNewsClick(news: DNewsItem) {
        // The formatted date goes both into the header, for example "<date> - <category title>",
        // and on its own to the details screen.
        val date = news.date.formatDate()
        val header = "$date - ${news.category.title}"
        replaceFragment(NewsDetailsFragment.newInstance(news.id, header, news.title, date, false), bottomTabsNavigation, activity)
    }

    /**
     * Retry goes through the presenter's showLoading rather than this fragment's, so the presenter
     * decides what happens next.
     */
    private fun onRetryClick() {
        presenter.showLoading()
    }

    private fun onBackClick() {
        popBackStack(bottomTabsNavigation, activity)
    }

    companion object {

        /**
         * Stores exMode under "ex_mode", which createComponent reads back, so the key must match
         * in both places.
         */
        fun newInstance(exMode: Boolean): NewsPrincipleFragment =
            NewsPrincipleFragment().apply {
                arguments = (Bundle().apply {
                    putBoolean("ex_mode", exMode)
                })
            }
    }
}
