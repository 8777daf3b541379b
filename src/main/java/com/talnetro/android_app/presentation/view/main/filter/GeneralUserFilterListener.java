/*
 * Lets a child filter screen read the user filter state from its parent and report a new role and
 * user selection back.
 */
package com.talnetro.android_app.presentation.view.main.filter;

import com.talnetro.android_app.data.network.model.profile.TUser;
import com.talnetro.android_app.data.network.model.general.TUserRole;

import java.util.List;

import kotlin.Pair;

/**
 * Получение информации о состоянии фильтра и обработка изменений
 */
public interface GeneralUserFilterListener {

    interface ParentListener {

        /**
         * The first element of the pair holds a list of roles and the second holds a single role.
         */
        Pair<List<TUserRole>, TUserRole> getUserFilterState();

        void onUserFilterChanged(Pair<? extends TUserRole, ? extends TUser> newState);
    }
}
