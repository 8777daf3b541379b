/*
 * Lets callers ask for RxJava schedulers for computation, I/O and main-thread work.
 */
package com.talnetro.android_app;

import io.reactivex.Scheduler;

public interface RxSchedulers {
    Scheduler computationThread();

    Scheduler ioThread();

    Scheduler mainThread();
}
