/*
 * Implements RxSchedulers with the standard RxJava schedulers. Each method simply returns what the
 * matching library factory returns: RxAndroid's main-thread scheduler, or RxJava's io or
 * computation scheduler.
 */
package com.talnetro.android_app;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulersDefault implements RxSchedulers {

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler ioThread() {
        return Schedulers.io();
    }

    @Override
    public Scheduler computationThread() {
        return Schedulers.computation();
    }
}
