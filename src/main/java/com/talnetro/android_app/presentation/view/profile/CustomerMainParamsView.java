/*
 * View contract for a customer's general info screen that receives a TGeneralInfoCustomer or a
 * Throwable and also controls progress, editability, allowed ids and content or empty states.
 */
package com.talnetro.android_app.presentation.view.profile;

import com.talnetro.android_app.data.network.model.profile.TGeneralInfoCustomer;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

import java.util.List;

public interface CustomerMainParamsView extends MvpViewLUE<TGeneralInfoCustomer, Throwable> {
    void hideProgress();

    void setAllowedIds(List<Integer> mailedIds);

    void setEditable(boolean editable);

    void showContent();

    void showEmpty();
}
