package com.talnetro.android_app.documents;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation;
import com.talnetro.android_app.start.AppDriver;

/** Reads and taps the screens of this area as a user does: by the text shown, the button pressed. */
final class Screens {
    private Screens() {
    }

    /** The shown view whose text is the given one, searched from root; null when none. */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shown(Fragment screen, String text) {
        return find(screen.requireView(), text) != null;
    }

    /** Waits for the text to show, as the screen loads. */
    static boolean appears(Fragment screen, String text) {
        return AppDriver.waitFor(() -> shown(screen, text), 20);
    }

    /**
     * Taps the text's nearest clickable ancestor; the screen then on top of the tabs, once loaded
     * (itself when the tap opened none).
     */
    static Fragment tap(Fragment screen, String text) {
        View view = appears(screen, text) ? find(screen.requireView(), text) : null;
        if (view == null) throw new AssertionError("no " + text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        BottomTabsNavigation tabs = (BottomTabsNavigation) screen.requireActivity();
        AppDriver.waitFor(() -> tabs.getCurrentFragment() != null && tabs.getCurrentFragment().isResumed()
                && AppDriver.loaded(tabs.getCurrentFragment().requireView()), 20);
        AppDriver.idle();
        return tabs.getCurrentFragment();
    }

    static void press(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        AppDriver.idle();
    }

    /** The dialog of the given type that the screen shows as its child, the latest shown. */
    static <T extends DialogFragment> T dialog(Fragment screen, Class<T> type) {
        screen.getChildFragmentManager().executePendingTransactions();
        T found = null;
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) found = type.cast(f);
        }
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    static void button(DialogFragment dialog, int which) {
        Dialog shown = dialog.getDialog();
        if (shown instanceof AlertDialog) ((AlertDialog) shown).getButton(which).performClick();
        else ((android.app.AlertDialog) shown).getButton(which).performClick();
        AppDriver.idle();
    }
}
