/*
 * Declares how fragments under the bottom tabs are switched, pushed and popped, and exposes the
 * current fragment and its stack.
 */
package com.talnetro.android_app.presentation.view.main.tabs;

import androidx.fragment.app.Fragment;

import java.util.Stack;

/**
 * управление фрагментами под нижней навигацией
 */
public interface BottomTabsNavigation {
    Fragment getCurrentFragment();

    Stack<Fragment> getFragmentStack();

    void selectTab(int index);

    /**
     * Unlike selectTab, this takes a navigation item id alongside the tab index.
     */
    void openTab(int index, int navigationItemId);

    void clearBackStack();

    void pushFragment(Fragment fragment);

    void popFragment();
}
