/*
 * Contract for the news screen: MvpViewLUE typed by a list of TNewsCategory and Boolean, plus the
 * same loading, paged news and error callbacks as NewsSearchView.
 */
package com.talnetro.android_app.presentation.view.news;

import androidx.paging.PagedList;

import com.talnetro.android_app.data.network.model.news.TNewsCategory;
import com.talnetro.android_app.domain.model.news.DNewsItem;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

public interface NewsView extends MvpViewLUE<List<? extends TNewsCategory>, Boolean> {

    void showLoading(Boolean pullToRefresh);

    void showNews(PagedList<DNewsItem> items);

    void showError(Throwable throwable);

}
