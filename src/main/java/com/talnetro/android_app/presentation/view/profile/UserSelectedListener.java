/*
 * Callback for a user selection; both profile fragments reload when the selected id changes.
 */
package com.talnetro.android_app.presentation.view.profile;

import com.talnetro.android_app.data.network.model.profile.TUser;

public interface UserSelectedListener {

    void onUserSelected(TUser user);

}
