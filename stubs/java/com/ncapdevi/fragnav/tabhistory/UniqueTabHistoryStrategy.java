// Stand-in for fragnav's UniqueTabHistoryStrategy (ncapdevi/FragNav), written for this project from the app's
// callers.
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;

/** Popping from a tab's root goes back to the previously visited tab; each tab is kept once in the history. */
public class UniqueTabHistoryStrategy extends NavigationStrategy {
    private final FragNavSwitchController fragNavSwitchController;

    public UniqueTabHistoryStrategy(FragNavSwitchController fragNavSwitchController) {
        this.fragNavSwitchController = fragNavSwitchController;
    }

    public FragNavSwitchController getFragNavSwitchController() {
        return fragNavSwitchController;
    }
}
