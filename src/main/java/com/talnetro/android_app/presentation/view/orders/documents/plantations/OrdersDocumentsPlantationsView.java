/*
 * Extends MvpViewLUE with DOrderPlantationDocumentBundle and Boolean as type arguments and adds
 * one operation that opens a plantation document for a user and an id.
 */
package com.talnetro.android_app.presentation.view.orders.documents.plantations;

import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.domain.model.orders.DOrderPlantationDocumentBundle;
import com.talnetro.android_app.presentation.common.MvpViewLUE;

public interface OrdersDocumentsPlantationsView extends MvpViewLUE<DOrderPlantationDocumentBundle, Boolean> {
    void openPlantationDocument(TUser user, int id);
}
