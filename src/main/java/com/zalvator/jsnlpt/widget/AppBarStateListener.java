/*
 * Maps each app bar offset report to EXPANDED, COLLAPSED or IDLE and calls onStateChanged only
 * when that differs from the previous state, so subclasses get one callback per transition rather
 * than one per scroll step.
 */
package com.zalvator.jsnlpt.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

  /**
   * Starts as IDLE, so a first offset that falls between the two ends fires no callback.
   */
  private State state = State.IDLE;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (verticalOffset == 0) {
      if (state != State.EXPANDED) {
        onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
      }
      state = State.EXPANDED;
    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      if (state != State.COLLAPSED) {
        onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
      }
      state = State.COLLAPSED;
    } else {
      if (state != State.IDLE) {
        onStateChanged(appBarLayout, State.IDLE, verticalOffset);
      }
      state = State.IDLE;
    }
  }

  public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

  public enum State {
    EXPANDED,
    COLLAPSED,
    IDLE
  }
}
