/*
 * Stand-in for TxtReader (com.github.bifan-wei:TxtReader, not served): the selection's end handle.
 */
package com.bifan.txtreaderlib.bean;

public class MuiRightSlider extends Slider {
}
