// Stand-in for fragnav's NavigationStrategy (ncapdevi/FragNav), written for this project from the app's callers.
package com.ncapdevi.fragnav.tabhistory;

/** How FragNavController behaves when popping from a tab's root fragment. */
public abstract class NavigationStrategy {
    NavigationStrategy() {
    }
}
