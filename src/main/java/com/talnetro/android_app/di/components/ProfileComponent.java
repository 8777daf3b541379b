/*
 * Declares three injection entry points on one component type, for a ProfileFragment, an
 * EmbargoSlideFragment from the preferences package and a CoordinationMenuFragment from the cargo
 * coordination package.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.documents.coordination.cargo.CoordinationMenuFragment;
import com.talnetro.android_app.presentation.view.preferences.EmbargoSlideFragment;
import com.talnetro.android_app.presentation.view.profile.ProfileFragment;

/**
 * Returned by createProfileComponent.
 */
public interface ProfileComponent {
    void injectProfileFragment(ProfileFragment profileFragment);

    void injectEmbargoSlideFragment(EmbargoSlideFragment embargoSlideFragment);

    void injectCoordinationMenuFragment(CoordinationMenuFragment coordinationMenuFragment);
}
