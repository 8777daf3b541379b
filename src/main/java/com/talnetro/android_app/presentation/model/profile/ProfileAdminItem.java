/*
 * Immutable pairing of a user with its display label. Both values are stored as passed in and
 * exposed through getters.
 */
package com.talnetro.android_app.presentation.model.profile;

import com.talnetro.android_app.data.network.model.profile.TUser;

public final class ProfileAdminItem {
    private final TUser user;
    private final String label;

    public final String getLabel() {
        return this.label;
    }

    public final TUser getUser() {
        return this.user;
    }

    public ProfileAdminItem(TUser user, String label) {
        super();
        this.user = user;
        this.label = label;
    }
}
