package com.talnetro.android_app.presentation.view.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog and keyboard helpers shared by the screens.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Dismisses the dialog shown under tag, if there is one; a null manager or an unknown tag does
     * nothing.
     */
    public static void dismissDialog(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) return;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Hides the soft keyboard from the focused view of the activity behind context.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View focused = activity.getCurrentFocus();
        if (focused == null) focused = new View(activity);
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /**
     * The field keeps showing its text, but can't be focused or typed into.
     */
    public static void makeReadOnly(EditText editText) {
        editText.setKeyListener(null);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
    }
}
