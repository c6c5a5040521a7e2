/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): an Activity's own design size. No density
 * adaptation runs here (see CancelAdapt).
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
