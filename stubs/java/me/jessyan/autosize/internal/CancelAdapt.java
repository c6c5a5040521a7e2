/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served): marks an Activity that keeps the system density.
 * No density adaptation runs here, so every screen keeps it.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
