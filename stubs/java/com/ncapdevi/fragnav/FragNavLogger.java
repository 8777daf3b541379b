// Stand-in for fragnav's FragNavLogger (ncapdevi/FragNav), written for this project from the app's callers.
package com.ncapdevi.fragnav;

public interface FragNavLogger {
    void error(String message, Throwable throwable);
}
