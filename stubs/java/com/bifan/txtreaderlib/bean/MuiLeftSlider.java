/*
 * Stand-in for TxtReader (com.github.bifan-wei:TxtReader, not served): the selection's start handle.
 */
package com.bifan.txtreaderlib.bean;

public class MuiLeftSlider extends Slider {
}
