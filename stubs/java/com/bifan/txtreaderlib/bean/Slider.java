/*
 * Stand-in for TxtReader (com.github.bifan-wei:TxtReader, not served): a handle that marks one end of a text
 * selection. Selection is a drawing matter; TxtReaderView only keeps its sliders.
 */
package com.bifan.txtreaderlib.bean;

public abstract class Slider {
}
