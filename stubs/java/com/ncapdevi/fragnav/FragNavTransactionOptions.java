// Stand-in for fragnav's FragNavTransactionOptions (ncapdevi/FragNav), written for this project from the app's
// callers. The app only receives it (as null) in FragNavSwitchController.switchTab and sets no option.
package com.ncapdevi.fragnav;

public final class FragNavTransactionOptions {
    private FragNavTransactionOptions() {
    }
}
