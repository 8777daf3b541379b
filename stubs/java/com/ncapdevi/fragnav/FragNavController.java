// Stand-in for fragnav's FragNavController (ncapdevi/FragNav), written for this project from the app's callers.
// It keeps one stack of fragments per tab and shows the top of the current tab's stack in the container,
// attaching and detaching fragments through the given FragmentManager.
package com.ncapdevi.fragnav;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.tabhistory.NavigationStrategy;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragNavController {
    public static final int TAB1 = 0;
    public static final int TAB2 = 1;
    public static final int TAB3 = 2;
    public static final int TAB4 = 3;
    public static final int TAB5 = 4;

    private static final String KEY_CURRENT_TAB = "fragnav:current_tab";
    private static final String KEY_TAG_COUNT = "fragnav:tag_count";
    private static final String KEY_HISTORY = "fragnav:history";
    private static final String KEY_STACK = "fragnav:stack_";

    public enum TransactionType { PUSH, POP }

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Stack<Fragment>> stacks = new ArrayList<>();
    /** Visited tabs, each once, the current one last. */
    private final ArrayList<Integer> tabHistory = new ArrayList<>();
    private int currentTab = -1;
    private int tagCount;

    private RootFragmentListener rootFragmentListener;
    private TransactionListener transactionListener;
    private FragNavLogger fragNavLogger;
    private NavigationStrategy navigationStrategy;
    private boolean createEager;

    public FragNavController(FragmentManager fragmentManager, @IdRes int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public RootFragmentListener getRootFragmentListener() {
        return rootFragmentListener;
    }

    public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
        this.rootFragmentListener = rootFragmentListener;
    }

    public TransactionListener getTransactionListener() {
        return transactionListener;
    }

    public void setTransactionListener(TransactionListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    public FragNavLogger getFragNavLogger() {
        return fragNavLogger;
    }

    public void setFragNavLogger(FragNavLogger fragNavLogger) {
        this.fragNavLogger = fragNavLogger;
    }

    public NavigationStrategy getNavigationStrategy() {
        return navigationStrategy;
    }

    public void setNavigationStrategy(NavigationStrategy navigationStrategy) {
        this.navigationStrategy = navigationStrategy;
    }

    /** When true, initialize creates every tab's root fragment at once, not on the first switch to it. */
    public boolean getCreateEager() {
        return createEager;
    }

    public void setCreateEager(boolean createEager) {
        this.createEager = createEager;
    }

    /** Shows tab index, or brings back the stacks saved by onSaveInstanceState. */
    public void initialize(int index, Bundle savedInstanceState) {
        stacks.clear();
        tabHistory.clear();
        int count = rootFragmentListener.getNumberOfRootFragments();
        for (int i = 0; i < count; i++) stacks.add(new Stack<>());

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_TAB)) {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB);
            tagCount = savedInstanceState.getInt(KEY_TAG_COUNT);
            for (int i = 0; i < count; i++) {
                ArrayList<String> tags = savedInstanceState.getStringArrayList(KEY_STACK + i);
                if (tags == null) continue;
                for (String tag : tags) {
                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    if (fragment != null) stacks.get(i).push(fragment);
                }
            }
            ArrayList<Integer> history = savedInstanceState.getIntegerArrayList(KEY_HISTORY);
            if (history != null) tabHistory.addAll(history);
            return;
        }

        currentTab = index;
        tabHistory.add(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < count; i++) {
            if (i != index && !createEager) continue;
            Fragment root = rootFragmentListener.getRootFragment(i);
            stacks.get(i).push(root);
            transaction.add(containerId, root, newTag(i));
            if (i != index) transaction.detach(root);
        }
        commit(transaction);
    }

    public void switchTab(int index) {
        if (index < 0 || index >= stacks.size()) {
            throw new IndexOutOfBoundsException("No root fragment for tab " + index);
        }
        if (index == currentTab) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) transaction.detach(current);
        currentTab = index;
        Stack<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(index);
            stack.push(root);
            transaction.add(containerId, root, newTag(index));
        } else {
            transaction.attach(stack.peek());
        }
        commit(transaction);
        tabHistory.remove(Integer.valueOf(index));
        tabHistory.add(index);
        if (transactionListener != null) transactionListener.onTabTransaction(stack.peek(), index);
    }

    /** Puts fragment on top of the current tab's stack. */
    public void pushFragment(Fragment fragment) {
        if (fragment == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = getCurrentFrag();
        if (current != null) transaction.detach(current);
        transaction.add(containerId, fragment, newTag(currentTab));
        commit(transaction);
        stacks.get(currentTab).push(fragment);
        notifyTransaction(fragment, TransactionType.PUSH);
    }

    /**
     * Removes the top of the current tab's stack. From a root fragment it goes back to the previous tab
     * when a UniqueTabHistoryStrategy is set; otherwise it does nothing and returns false.
     */
    public boolean popFragment() {
        Stack<Fragment> stack = stacks.get(currentTab);
        if (stack.size() <= 1) return popToPreviousTab();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(stack.pop());
        transaction.attach(stack.peek());
        commit(transaction);
        notifyTransaction(stack.peek(), TransactionType.POP);
        return true;
    }

    private boolean popToPreviousTab() {
        if (!(navigationStrategy instanceof UniqueTabHistoryStrategy) || tabHistory.size() < 2) return false;
        tabHistory.remove(tabHistory.size() - 1);
        int previous = tabHistory.get(tabHistory.size() - 1);
        switchTab(previous);
        ((UniqueTabHistoryStrategy) navigationStrategy).getFragNavSwitchController().switchTab(previous, null);
        return true;
    }

    /** Pops the current tab back to its root fragment. */
    public void clearStack() {
        clearStack(currentTab);
    }

    /** Pops tab tabIndex back to its root fragment. */
    public void clearStack(int tabIndex) {
        Stack<Fragment> stack = stacks.get(tabIndex);
        if (stack.size() <= 1) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > 1) transaction.remove(stack.pop());
        if (tabIndex == currentTab) transaction.attach(stack.peek());
        commit(transaction);
        if (tabIndex == currentTab) notifyTransaction(stack.peek(), TransactionType.POP);
    }

    public Fragment getCurrentFrag() {
        if (currentTab < 0 || currentTab >= stacks.size() || stacks.get(currentTab).isEmpty()) return null;
        return stacks.get(currentTab).peek();
    }

    /** A copy of the current tab's stack, root first. */
    public Stack<Fragment> getCurrentStack() {
        return getStack(currentTab);
    }

    /** A copy of tab index's stack, root first; null for a tab that does not exist. */
    public Stack<Fragment> getStack(int index) {
        if (index < 0 || index >= stacks.size()) return null;
        Stack<Fragment> copy = new Stack<>();
        copy.addAll(stacks.get(index));
        return copy;
    }

    public boolean isRootFragment() {
        return currentTab < 0 || currentTab >= stacks.size() || stacks.get(currentTab).size() <= 1;
    }

    /** Shows dialogFragment from the current fragment, which then is its parent fragment. */
    public void showDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment == null) return;
        Fragment current = getCurrentFrag();
        FragmentManager manager = current != null && current.isAdded() ? current.getChildFragmentManager() : fragmentManager;
        dialogFragment.show(manager, dialogFragment.getClass().getName());
    }

    /** Saves the current tab, the tab history and the tags of each tab's fragments. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        outState.putInt(KEY_CURRENT_TAB, currentTab);
        outState.putInt(KEY_TAG_COUNT, tagCount);
        outState.putIntegerArrayList(KEY_HISTORY, new ArrayList<>(tabHistory));
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) tags.add(fragment.getTag());
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    private String newTag(int tab) {
        return "fragnav:" + tab + ":" + (++tagCount);
    }

    private void notifyTransaction(Fragment fragment, TransactionType type) {
        if (transactionListener != null) transactionListener.onFragmentTransaction(fragment, type);
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commit();
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // The transaction stays queued and runs with the FragmentManager's own pending ones.
            if (fragNavLogger != null) fragNavLogger.error("Unable to execute pending transactions", e);
        }
    }
}
