/*
 * Inflates each listed layout under the app theme and passes its root to the matching view
 * binding's bind. bind throws when a view the binding requires is missing. The test passes only
 * when every pair inflates and binds without throwing.
 */
package com.talnetro.android_app.start;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.ActivityBottomTabsBinding;
import com.talnetro.android_app.databinding.FragmentGeneralUserFilterBinding;
import com.talnetro.android_app.databinding.FragmentLogInAsUserBinding;
import com.talnetro.android_app.databinding.FragmentMainBinding;
import com.talnetro.android_app.databinding.FragmentMenuBinding;
import com.talnetro.android_app.databinding.FragmentRegistrationLangBinding;
import com.talnetro.android_app.databinding.FragmentRestoreBinding;
import com.talnetro.android_app.databinding.FragmentSettingsBinding;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each start and shell screen inflates the layout its fragment names, and its binding finds every view there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLayoutsTest {

    @Test
    public void theScreensBindTheLayoutsTheyInflate() {
        // The theme wrapper lets the theme attributes that the layouts use resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Used only for layout params. Inflating with attachToRoot false returns the layout's own
        // root rather than parent, and that root is what bind expects.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        // Each row pairs a layout id with the bind method of its binding class. The casts turn the
        // method references into Function objects so they can be stored in an Object array.
        Object[][] screens = {
                {R.layout.activity_bottom_tabs, (Function<View, Object>) ActivityBottomTabsBinding::bind},
                {R.layout.fragment_main, (Function<View, Object>) FragmentMainBinding::bind},
                {R.layout.fragment_menu, (Function<View, Object>) FragmentMenuBinding::bind},
                // SettingsFragment names its layout by number.
                {R.layout.layoutId2131493118, (Function<View, Object>) FragmentSettingsBinding::bind},
                {R.layout.fragment_log_in_as_user, (Function<View, Object>) FragmentLogInAsUserBinding::bind},
                {R.layout.fragment_general_user_filter, (Function<View, Object>) FragmentGeneralUserFilterBinding::bind},
                {R.layout.fragment_restore, (Function<View, Object>) FragmentRestoreBinding::bind},
                {R.layout.fragment_registration_lang, (Function<View, Object>) FragmentRegistrationLangBinding::bind},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Function<View, Object> bind = (Function<View, Object>) screen[1];
            // screen[0] holds the layout id, boxed as an Integer when it was put in the array.
            bind.apply(inflater.inflate((Integer) screen[0], parent, false));
        }
    }
}
