package com.talnetro.android_app.presentation.common;

/**
 * MvpDelegate casts the Application to this type to reach the shared component cache.
 */
public interface DaggerComponentsCacheHolder {
    DaggerComponentsCache getComponentsCache();
}
