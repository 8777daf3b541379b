/*
 * Application class that sets up process-wide state at startup: notifications, the ObjectBox
 * store, a component cache, the application component, an RxJava error handler and Timber logging.
 * The component and box store live in static fields so code without an application reference can
 * reach them. Their getters return null until onCreate has run. Building the component also
 * injects currentUser and jobsScheduler into this instance.
 */
package com.talnetro.android_app;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.talnetro.android_app.data.database.model.MyObjectBox;
import com.talnetro.android_app.di.components.ApplicationComponent;
import com.talnetro.android_app.di.components.DaggerApplicationComponent;
import com.talnetro.android_app.di.modules.ApplicationModule;
import com.talnetro.android_app.di.modules.RestApiModule;
import com.talnetro.android_app.di.ui.InjectableHandler;
import com.talnetro.android_app.di.ui.InjectableHolder;
import com.talnetro.android_app.jobs.JobsScheduler;
import com.talnetro.android_app.presentation.common.DaggerComponentsCache;
import com.talnetro.android_app.presentation.common.DaggerComponentsCacheDefault;
import com.talnetro.android_app.presentation.common.DaggerComponentsCacheHolder;
import com.talnetro.android_app.presentation.view.utils.NotificationsUtils;

import io.objectbox.BoxStore;
import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public class TalneTroApplication extends MultiDexApplication implements DaggerComponentsCacheHolder, InjectableHolder<ApplicationComponent> {
    /**
     * Set in createComponent; calling that again replaces it for every caller of getAppComponent.
     */
    private static ApplicationComponent component;
    private static BoxStore boxStore;
    private DaggerComponentsCache componentsCache;

    /**
     * Package-private so TalneTroApplication_MembersInjector can assign it during injection; it
     * stays null until createComponent runs.
     */
    CurrentUser currentUser;
    private InjectableHandler injectableHandler;

    JobsScheduler jobsScheduler;

    public static ApplicationComponent getAppComponent() {
        return component;
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    @Override
    public DaggerComponentsCache getComponentsCache() {
        return this.componentsCache;
    }

    @Override
    public ApplicationComponent getComponent() {
        // Returns the static component, so every holder sees the same graph.
        return getAppComponent();
    }

    public void createComponent() {
        component = DaggerApplicationComponent.newBuilder().setApplicationModule(new ApplicationModule(this)).setRestApiModule(new RestApiModule()).build();
        component.injectTalneTroApplication(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationsUtils.initialize(getApplicationContext());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Built before the component, so getBoxStore already returns the store while the component
        // is created and injected.
        boxStore = MyObjectBox.builder().androidContext(this).build();
        this.componentsCache = new DaggerComponentsCacheDefault();
        createComponent();
        // Errors RxJava cannot deliver to a subscriber are logged at debug level instead of going
        // to the default handler, which would crash the process.
        RxJavaPlugins.setErrorHandler(Timber::d);
        this.injectableHandler = new InjectableHandler<>(this);
        // Timber drops logs until a tree is planted, so Timber calls made earlier in onCreate
        // produce no output; the debug tree is planted regardless of build type.
        Timber.plant(new Timber.DebugTree());
    }

    @Override
    public void onTerminate() {
        // Android does not call onTerminate on real devices, so this cleanup only runs in emulated
        // processes.
        this.componentsCache.clear();
        super.onTerminate();
    }
}
