// Stand-in for fragnav's FragNavSwitchController (ncapdevi/FragNav), written for this project from the app's callers.
package com.ncapdevi.fragnav;

/** Asked to select a tab in the app's own tab UI when tab history navigates back to it. */
public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
