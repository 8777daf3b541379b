/*
 * Holds the one TalneTroApplication and builds app-wide objects from it, each read by its matching
 * factory class: the application, the same object typed as a Context, a Uri-aware Gson, default
 * RxSchedulers and reactive preferences.
 */
package com.talnetro.android_app.di.modules;

import android.content.Context;
import android.net.Uri;

import com.talnetro.android_app.TalneTroApplication;
import com.talnetro.android_app.RxSchedulers;
import com.talnetro.android_app.RxSchedulersDefault;
import com.talnetro.android_app.UriGsonAdapter;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ApplicationModule {
    private final TalneTroApplication application;

    TalneTroApplication getApplication() {
        return application;
    }

    /**
     * The Context handed out is the application itself, so it outlives any single screen.
     */
    Context getContext() {
        return application;
    }

    Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriGsonAdapter())
                .create();
    }

    RxSchedulers createRxSchedulers() {
        return new RxSchedulersDefault();
    }

    RxSharedPreferences createRxSharedPreferences() {
        // Values live in the preferences file named pref_dao_v1; a different name would open a
        // separate file without the stored values.
        return RxSharedPreferences.create(application.getSharedPreferences("pref_dao_v1", 0));
    }

    public ApplicationModule(TalneTroApplication application) {
        this.application = application;
    }
}
