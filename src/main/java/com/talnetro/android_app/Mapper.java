/*
 * Declares a single conversion from a Source value to a Target value.
 */
package com.talnetro.android_app;

public interface Mapper<Source, Target> {
    Target map(Source source);
}
