/*
 * Holds a user list and the selected user behind getters.
 */
package com.talnetro.android_app.presentation.model.profile;

import com.talnetro.android_app.data.network.model.profile.TUser;

import java.util.List;

public final class ProfileUsersBundle {
    private final List<TUser> users;
    private final TUser selectedUser;

    public final TUser getSelectedUser() {
        return this.selectedUser;
    }

    public final List<TUser> getUsers() {
        return this.users;
    }

    public ProfileUsersBundle(List<? extends TUser> users, TUser selectedUser) {
        super();
        // The cast only narrows the wildcard type. The caller's list object itself is stored, so
        // later changes to it show through here.
        this.users = (List<TUser>) users;
        this.selectedUser = selectedUser;
    }
}
