/*
 * Binds the item_replay_list layout, a ConstraintLayout holding a groupTag view and name, play,
 * startTime and tag children. Either inflate overload ends in bind. bind looks the five children
 * up in that order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ItemReplayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get the base View methods such as visibility and background but
   * nothing widget-specific.
   */
  @NonNull
  public final View groupTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tag;

  private ItemReplayListBinding(@NonNull ConstraintLayout rootView, @NonNull View groupTag,
      @NonNull TextView name, @NonNull ImageView play, @NonNull TextView startTime,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.groupTag = groupTag;
    this.name = name;
    this.play = play;
    this.startTime = startTime;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attaching happens before bind, so when attachToParent is true the returned binding's
    // root already sits inside parent.
    View root = inflater.inflate(R.layout.item_replay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayListBinding bind(@NonNull View rootView) {
    String id;
    // For example, a layout lacking both play and tag throws with the message ending in play,
    // since play is checked first.
    missingId: {
      View groupTag = rootView.findViewById(2131296624);
      if (groupTag == null) {
        id = "groupTag";
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = "name";
        break missingId;
      }

      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        id = "play";
        break missingId;
      }

      TextView startTime = rootView.findViewById(2131297070);
      if (startTime == null) {
        id = "startTime";
        break missingId;
      }

      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        id = "tag";
        break missingId;
      }

      return new ItemReplayListBinding((ConstraintLayout) rootView, groupTag, name, play, startTime,
          tag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
