/*
 * Inflates the login binding under the app theme, checks that every listed view field is bound,
 * and checks that the username layout keeps an error text set on it.
 */
package com.talnetro.android_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.talnetro.android_app.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application replaces the app's own one, so only the layout and its theme are involved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginLayoutTest {

    @Test
    public void loginBindingInflatesTheViewsLogInActivityUses() {
        // The theme wrapper lets the layout's widgets inflate with the app's theme attributes
        // instead of the bare application context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(LayoutInflater.from(context));

        View[] used = {binding.logo, binding.usernameInput, binding.passwordInput, binding.usernameLayout,
                binding.passwordLayout, binding.subtitle, binding.footerText, binding.cardView, binding.loginButton,
                binding.headerSection, binding.socialSection, binding.footerSection, binding.buttonRow,
                binding.divider1, binding.divider2, binding.divider3, binding.divider4, binding.topContainer};
        // The loop fails on the first view the binding left null.
        for (View view : used) {
            assertNotNull(view);
        }
        // Setting then reading back the error shows the layout accepts an error message.
        binding.usernameLayout.setError("x");
        assertEquals("x", binding.usernameLayout.getError());
    }
}
