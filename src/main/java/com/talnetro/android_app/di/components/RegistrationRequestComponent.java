/*
 * Single injection entry point: passing a RegistrationRequestFragment lets the component's
 * implementation supply that fragment's dependencies.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.registration.RegistrationRequestFragment;

/**
 * Returned by createRegistrationRequestComponent.
 */
public interface RegistrationRequestComponent {
    void injectRegistrationRequestFragment(RegistrationRequestFragment registrationRequestFragment);
}
