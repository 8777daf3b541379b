/*
 * Callbacks that a news search screen implements to show loading, a paged list of DNewsItem
 * results, or an error.
 */
package com.talnetro.android_app.presentation.view.news;

import androidx.paging.PagedList;

import com.talnetro.android_app.domain.model.news.DNewsItem;

public interface NewsSearchView {

    void showLoading(Boolean pullToRefresh);

    void showNews(PagedList<DNewsItem> items);

    void showError(Throwable throwable);

}
