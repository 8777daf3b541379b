/*
 * Declares the view contract for a list of ProfileAdminItem entries paired with a Boolean, and
 * lets a caller read back the view's selected role.
 */
package com.talnetro.android_app.presentation.view.main.filter;

import com.talnetro.android_app.data.network.model.general.TUserRole;
import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.profile.ProfileAdminItem;

import java.util.List;

public interface GeneralUserFilterView extends MvpViewLUE<List<? extends ProfileAdminItem>, Boolean> {
    TUserRole getSelectedRole();
}
