/*
 * Supplies a new LikeCopyPresenter built from a profile service, a preference service and
 * schedulers.
 */
package com.talnetro.android_app.di.modules;

import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.domain.service.PreferenceService;
import com.talnetro.android_app.domain.service.ProfileService;
import com.talnetro.android_app.presentation.presenter.preferences.LikeCopyPresenter;

public class LikeCopyModule {
    /**
     * Package-private, so it is reachable from the factory in this package. It returns a new
     * presenter on each call.
     */
    LikeCopyPresenter createPresenter(ProfileService profileService, PreferenceService preferenceService, RxSchedulers schedulers) {
        return new LikeCopyPresenter(profileService, preferenceService, schedulers);
    }
}
