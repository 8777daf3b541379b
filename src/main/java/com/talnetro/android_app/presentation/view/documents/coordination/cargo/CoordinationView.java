/*
 * Declares the cargo coordination view contract: MvpViewLUE typed with DCargoBoxesResponse data
 * and TApiError errors, plus a request to reload the cargo list.
 */
package com.talnetro.android_app.presentation.view.documents.coordination.cargo;

import com.talnetro.android_app.data.network.model.general.TApiError;
import com.talnetro.android_app.domain.model.documents.DCargoBoxesResponse;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface CoordinationView extends MvpViewLUE<DCargoBoxesResponse, TApiError> {
    void refreshCargoList();
}
