/*
 * Holds typed references to the views of the replay_video_view layout: a RelativeLayout root, an
 * audio LinearLayout, an ImageView, a VideoLoadingView and a video FrameLayout. inflate builds the
 * view tree and hands it to bind. bind looks up each view by id and throws as soon as one is
 * missing, naming its field, so a layout edit that drops an id fails at bind time instead of
 * leaving a null for later.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.VideoLoadingView;

public final class ReplayVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioRoot;

  @NonNull
  public final ImageView ivAudioUndulate;

  @NonNull
  public final VideoLoadingView videoProgressBar;

  @NonNull
  public final FrameLayout videoRoot;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ReplayVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioRoot, @NonNull ImageView ivAudioUndulate,
      @NonNull VideoLoadingView videoProgressBar, @NonNull FrameLayout videoRoot) {
    this.rootView = rootView;
    this.audioRoot = audioRoot;
    this.ivAudioUndulate = ivAudioUndulate;
    this.videoProgressBar = videoProgressBar;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.replay_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingName;
    // Each step records the id and field name before the lookup, so the exception reports the
    // first missing view, and nothing after it is checked. findViewById searches the whole
    // subtree, not just direct children.
    missingId: {
      id = R.id.audio_root;
      missingName = "audioRoot";
      LinearLayout audioRoot = rootView.findViewById(id);
      if (audioRoot == null) {
        break missingId;
      }

      id = R.id.iv_audio_undulate;
      missingName = "ivAudioUndulate";
      ImageView ivAudioUndulate = rootView.findViewById(id);
      if (ivAudioUndulate == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      missingName = "videoProgressBar";
      VideoLoadingView videoProgressBar = rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      missingName = "videoRoot";
      FrameLayout videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ReplayVideoViewBinding((RelativeLayout) rootView, audioRoot, ivAudioUndulate,
          videoProgressBar, videoRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
