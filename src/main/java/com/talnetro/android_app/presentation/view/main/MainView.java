/*
 * Declares the view contract for a list of DNewsItem values paired with a Boolean through
 * MvpViewLUE, plus calls for news loading and tab switching.
 */
package com.talnetro.android_app.presentation.view.main;

import com.talnetro.android_app.domain.model.news.DNewsItem;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

public interface MainView extends MvpViewLUE<List<? extends DNewsItem>, Boolean> {
    void showNewsLoading(Boolean b);

    void showTab(int tabId);
}
