package com.talnetro.android_app.di.components;

/**
 * Returned by createMainComponent.
 */
public interface MainComponent {
}
