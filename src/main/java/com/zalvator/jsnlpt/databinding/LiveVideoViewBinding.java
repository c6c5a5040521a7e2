/*
 * Holds typed references to the children of the live_video_view layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and pass it to bind. A tree that is
 * already inflated can go straight to bind. bind finds the four required children by id and calls
 * the private constructor only when all four are present. The resulting object never changes, and
 * getRoot returns the same tree it was bound to.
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

public final class LiveVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioRoot;

  @NonNull
  public final ImageView ivAudioUndulate;

  @NonNull
  public final FrameLayout liveVideoContainer;

  @NonNull
  public final VideoLoadingView videoProgressBar;

  private LiveVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioRoot, @NonNull ImageView ivAudioUndulate,
      @NonNull FrameLayout liveVideoContainer, @NonNull VideoLoadingView videoProgressBar) {
    this.rootView = rootView;
    this.audioRoot = audioRoot;
    this.ivAudioUndulate = ivAudioUndulate;
    this.liveVideoContainer = liveVideoContainer;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent without adding it. Attaching, when asked, happens on the next line, so a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.live_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "audioRoot";
      LinearLayout audioRoot = rootView.findViewById(R.id.audio_root);
      if (audioRoot == null) {
        break missingId;
      }

      missingId = "ivAudioUndulate";
      ImageView ivAudioUndulate = rootView.findViewById(R.id.iv_audio_undulate);
      if (ivAudioUndulate == null) {
        break missingId;
      }

      missingId = "liveVideoContainer";
      FrameLayout liveVideoContainer = rootView.findViewById(R.id.liveVideoContainer);
      if (liveVideoContainer == null) {
        break missingId;
      }

      missingId = "videoProgressBar";
      VideoLoadingView videoProgressBar = rootView.findViewById(R.id.videoProgressBar);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
      // from some other layout.
      return new LiveVideoViewBinding((RelativeLayout) rootView, audioRoot, ivAudioUndulate,
          liveVideoContainer, videoProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
