/*
 * LiveData that hands each set value out once: setValue raises a pending flag and the wrapping
 * observer clears it as it delivers. A consumed value is not replayed when an observer becomes
 * active again. With several observers, only the first wrapper to run receives it.
 */
package com.talnetro.android_app.presentation.view.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SingleLiveEvent<T : Any?> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if(hasObservers()) {
            Timber.i("Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once after it was set
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        // Raised before super, because super dispatches to active observers at once and their
        // wrappers must see the flag.
        pending.set(true)
        super.setValue(t)
    }
}
