/*
 * Profile screen view on MvpViewLUE with ProfileBundle and Boolean as type arguments; showProfile
 * receives the bundle.
 */
package com.talnetro.android_app.presentation.view.profile;

import com.talnetro.android_app.presentation.common.MvpViewLUE;
import com.talnetro.android_app.presentation.model.profile.ProfileBundle;

public interface ProfileView extends MvpViewLUE<ProfileBundle, Boolean> {

    void showProfile(ProfileBundle profileBundle);

}
