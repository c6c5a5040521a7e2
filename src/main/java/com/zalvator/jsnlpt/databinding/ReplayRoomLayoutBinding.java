/*
 * Gives typed, null-checked references to the 27 named children of the replay_room_layout tree,
 * whose root is a RelativeLayout. Several views come in pairs, with and without Land in the name,
 * such as replayProgressbar and replayLandProgressbar or replayPlayIcon and replayLandPlayIcon.
 * Control flows from either inflate overload into bind, which makes one id lookup per child in
 * alphabetical order of field name and stops at the first null. Only a full set reaches the
 * private constructor, which stores each reference once, and callers then read the public fields
 * directly.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bokecc.sdk.mobile.live.widget.MarqueeView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.replay.RePlaySeekBar;

public final class ReplayRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout idErrorLayout;

  @NonNull
  public final TextView idMsgTips;

  @NonNull
  public final TextView idTry;

  @NonNull
  public final ImageView ivPortraitLiveClose;

  @NonNull
  public final ImageView ivPortraitLiveFull;

  /**
   * MarqueeView is a type from the imported live SDK widget package, not from this app; bind
   * requires it like any other child.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView progressRecord;

  @NonNull
  public final TextView replayCurrentTime;

  @NonNull
  public final FrameLayout replayDotLayout;

  @NonNull
  public final TextView replayDuration;

  @NonNull
  public final RelativeLayout replayLandBottomLayout;

  @NonNull
  public final TextView replayLandCurrentTime;

  @NonNull
  public final TextView replayLandDuration;

  @NonNull
  public final ImageView replayLandPlayIcon;

  /**
   * Same RePlaySeekBar type as replayProgressbar; the two are distinct views found through
   * different ids, replay_land_progressbar and replay_progressbar.
   */
  @NonNull
  public final RePlaySeekBar replayLandProgressbar;

  @NonNull
  public final ImageView replayPlayIcon;

  @NonNull
  public final RelativeLayout replayPortBottomLayout;

  @NonNull
  public final RePlaySeekBar replayProgressbar;

  @NonNull
  public final RelativeLayout rlPcPortraitLayout;

  @NonNull
  public final RelativeLayout rlPortraitLiveTopLayout;

  @NonNull
  public final RelativeLayout seekRoot;

  @NonNull
  public final TextView tvPortraitLiveTitle;

  @NonNull
  public final TextView tvSeekTime;

  @NonNull
  public final TextView tvSumTime;

  @NonNull
  public final ImageView videoDocLandSwitch;

  @NonNull
  public final ImageView videoDocSwitch;

  /**
   * Parameters follow the same alphabetical field order that bind uses. Many share a type, so a
   * swapped TextView or ImageView argument in the call from bind would compile yet wire a field to
   * the wrong view. Private, and reached only after all 27 checks pass.
   */
  private ReplayRoomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout idErrorLayout,
      @NonNull TextView idMsgTips, @NonNull TextView idTry, @NonNull ImageView ivPortraitLiveClose,
      @NonNull ImageView ivPortraitLiveFull, @NonNull MarqueeView marqueeView,
      @NonNull TextView progressRecord, @NonNull TextView replayCurrentTime,
      @NonNull FrameLayout replayDotLayout, @NonNull TextView replayDuration,
      @NonNull RelativeLayout replayLandBottomLayout, @NonNull TextView replayLandCurrentTime,
      @NonNull TextView replayLandDuration, @NonNull ImageView replayLandPlayIcon,
      @NonNull RePlaySeekBar replayLandProgressbar, @NonNull ImageView replayPlayIcon,
      @NonNull RelativeLayout replayPortBottomLayout, @NonNull RePlaySeekBar replayProgressbar,
      @NonNull RelativeLayout rlPcPortraitLayout, @NonNull RelativeLayout rlPortraitLiveTopLayout,
      @NonNull RelativeLayout seekRoot, @NonNull TextView tvPortraitLiveTitle,
      @NonNull TextView tvSeekTime, @NonNull TextView tvSumTime, @NonNull ImageView videoDocLandSwitch,
      @NonNull ImageView videoDocSwitch) {
    this.rootView = rootView;
    // Fields are final and assigned only here, so a binding always reflects the views found when
    // bind ran, even if the tree changes later.
    this.bottomLayout = bottomLayout;
    this.idErrorLayout = idErrorLayout;
    this.idMsgTips = idMsgTips;
    this.idTry = idTry;
    this.ivPortraitLiveClose = ivPortraitLiveClose;
    this.ivPortraitLiveFull = ivPortraitLiveFull;
    this.marqueeView = marqueeView;
    this.progressRecord = progressRecord;
    this.replayCurrentTime = replayCurrentTime;
    this.replayDotLayout = replayDotLayout;
    this.replayDuration = replayDuration;
    this.replayLandBottomLayout = replayLandBottomLayout;
    this.replayLandCurrentTime = replayLandCurrentTime;
    this.replayLandDuration = replayLandDuration;
    this.replayLandPlayIcon = replayLandPlayIcon;
    this.replayLandProgressbar = replayLandProgressbar;
    this.replayPlayIcon = replayPlayIcon;
    this.replayPortBottomLayout = replayPortBottomLayout;
    this.replayProgressbar = replayProgressbar;
    this.rlPcPortraitLayout = rlPcPortraitLayout;
    this.rlPortraitLiveTopLayout = rlPortraitLiveTopLayout;
    this.seekRoot = seekRoot;
    this.tvPortraitLiveTitle = tvPortraitLiveTitle;
    this.tvSeekTime = tvSeekTime;
    this.tvSumTime = tvSumTime;
    this.videoDocLandSwitch = videoDocLandSwitch;
    this.videoDocSwitch = videoDocSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout; ViewBinding declares getRoot as returning View,
    // and this override narrows it.
    return rootView;
  }

  @NonNull
  public static ReplayRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so whichever ViewGroup later
    // receives it supplies default ones when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params for the root; attachToRoot stays false.
    // Attaching is done by the addView below, which throws NullPointerException if attachToParent
    // is true but parent is null.
    View root = inflater.inflate(R.layout.replay_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link ReplayRoomLayoutBinding}.
   *
   * <p><strong>Note:</strong>
   * The root of {@code rootView} must be {@link android.widget.RelativeLayout}.
   *
   * @throws NullPointerException if a required child view is missing from {@code rootView}.
   */
  @NonNull
  public static ReplayRoomLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up; after a break it names the view that was
    // missing.
    String missingId;
    // Labeled block: each break skips the remaining lookups and the return and lands on the throw
    // after the block. Only falling through every check returns a binding.
    missingId: {
      missingId = "bottomLayout";
      // findViewById is generic, so the result is cast to RelativeLayout at this assignment. A
      // view with this id but a different class throws ClassCastException here rather than failing
      // the null check.
      RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "idErrorLayout";
      LinearLayout idErrorLayout = rootView.findViewById(R.id.id_error_layout);
      if (idErrorLayout == null) {
        break missingId;
      }

      missingId = "idMsgTips";
      TextView idMsgTips = rootView.findViewById(R.id.id_msg_tips);
      if (idMsgTips == null) {
        break missingId;
      }

      missingId = "idTry";
      TextView idTry = rootView.findViewById(R.id.id_try);
      if (idTry == null) {
        break missingId;
      }

      missingId = "ivPortraitLiveClose";
      ImageView ivPortraitLiveClose = rootView.findViewById(R.id.iv_portrait_live_close);
      if (ivPortraitLiveClose == null) {
        break missingId;
      }

      missingId = "ivPortraitLiveFull";
      ImageView ivPortraitLiveFull = rootView.findViewById(R.id.iv_portrait_live_full);
      if (ivPortraitLiveFull == null) {
        break missingId;
      }

      missingId = "marqueeView";
      // Lookup order only decides which name is reported. If both marquee_view and tv_seek_time
      // were absent, the message would name marqueeView, since it is checked first.
      MarqueeView marqueeView = rootView.findViewById(R.id.marquee_view);
      if (marqueeView == null) {
        break missingId;
      }

      missingId = "progressRecord";
      TextView progressRecord = rootView.findViewById(R.id.progress_record);
      if (progressRecord == null) {
        break missingId;
      }

      missingId = "replayCurrentTime";
      TextView replayCurrentTime = rootView.findViewById(R.id.replay_current_time);
      if (replayCurrentTime == null) {
        break missingId;
      }

      missingId = "replayDotLayout";
      FrameLayout replayDotLayout = rootView.findViewById(R.id.replay_dot_layout);
      if (replayDotLayout == null) {
        break missingId;
      }

      missingId = "replayDuration";
      TextView replayDuration = rootView.findViewById(R.id.replay_duration);
      if (replayDuration == null) {
        break missingId;
      }

      missingId = "replayLandBottomLayout";
      // Reported names are field names, not ids: a missing replay_land_bottom_layout produces
      // "Missing required view with ID: replayLandBottomLayout".
      RelativeLayout replayLandBottomLayout = rootView.findViewById(R.id.replay_land_bottom_layout);
      if (replayLandBottomLayout == null) {
        break missingId;
      }

      missingId = "replayLandCurrentTime";
      TextView replayLandCurrentTime = rootView.findViewById(R.id.replay_land_current_time);
      if (replayLandCurrentTime == null) {
        break missingId;
      }

      missingId = "replayLandDuration";
      TextView replayLandDuration = rootView.findViewById(R.id.replay_land_duration);
      if (replayLandDuration == null) {
        break missingId;
      }

      missingId = "replayLandPlayIcon";
      ImageView replayLandPlayIcon = rootView.findViewById(R.id.replay_land_play_icon);
      if (replayLandPlayIcon == null) {
        break missingId;
      }

      missingId = "replayLandProgressbar";
      // Each lookup searches the whole tree under rootView, so these views may be nested at any
      // depth; the land and portrait seek bars are found the same way.
      RePlaySeekBar replayLandProgressbar = rootView.findViewById(R.id.replay_land_progressbar);
      if (replayLandProgressbar == null) {
        break missingId;
      }

      missingId = "replayPlayIcon";
      ImageView replayPlayIcon = rootView.findViewById(R.id.replay_play_icon);
      if (replayPlayIcon == null) {
        break missingId;
      }

      missingId = "replayPortBottomLayout";
      RelativeLayout replayPortBottomLayout = rootView.findViewById(R.id.replay_port_bottom_layout);
      if (replayPortBottomLayout == null) {
        break missingId;
      }

      missingId = "replayProgressbar";
      RePlaySeekBar replayProgressbar = rootView.findViewById(R.id.replay_progressbar);
      if (replayProgressbar == null) {
        break missingId;
      }

      missingId = "rlPcPortraitLayout";
      RelativeLayout rlPcPortraitLayout = rootView.findViewById(R.id.rl_pc_portrait_layout);
      if (rlPcPortraitLayout == null) {
        break missingId;
      }

      missingId = "rlPortraitLiveTopLayout";
      RelativeLayout rlPortraitLiveTopLayout = rootView.findViewById(R.id.rl_portrait_live_top_layout);
      if (rlPortraitLiveTopLayout == null) {
        break missingId;
      }

      missingId = "seekRoot";
      // seekRoot, tvSeekTime and tvSumTime are three separate required views; a layout lacking any
      // of them cannot be bound at all.
      RelativeLayout seekRoot = rootView.findViewById(R.id.seek_root);
      if (seekRoot == null) {
        break missingId;
      }

      missingId = "tvPortraitLiveTitle";
      TextView tvPortraitLiveTitle = rootView.findViewById(R.id.tv_portrait_live_title);
      if (tvPortraitLiveTitle == null) {
        break missingId;
      }

      missingId = "tvSeekTime";
      TextView tvSeekTime = rootView.findViewById(R.id.tv_seek_time);
      if (tvSeekTime == null) {
        break missingId;
      }

      missingId = "tvSumTime";
      TextView tvSumTime = rootView.findViewById(R.id.tv_sum_time);
      if (tvSumTime == null) {
        break missingId;
      }

      missingId = "videoDocLandSwitch";
      // Unlike most ids here, this one is camelCase and matches the field name, so the message for
      // it names the id exactly.
      ImageView videoDocLandSwitch = rootView.findViewById(R.id.videoDocLandSwitch);
      if (videoDocLandSwitch == null) {
        break missingId;
      }

      missingId = "videoDocSwitch";
      ImageView videoDocSwitch = rootView.findViewById(R.id.videoDocSwitch);
      if (videoDocSwitch == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views; the RelativeLayout cast still
      // throws ClassCastException if rootView is another layout type.
      return new ReplayRoomLayoutBinding((RelativeLayout) rootView, bottomLayout, idErrorLayout,
          idMsgTips, idTry, ivPortraitLiveClose, ivPortraitLiveFull, marqueeView, progressRecord,
          replayCurrentTime, replayDotLayout, replayDuration, replayLandBottomLayout,
          replayLandCurrentTime, replayLandDuration, replayLandPlayIcon, replayLandProgressbar,
          replayPlayIcon, replayPortBottomLayout, replayProgressbar, rlPcPortraitLayout,
          rlPortraitLiveTopLayout, seekRoot, tvPortraitLiveTitle, tvSeekTime, tvSumTime,
          videoDocLandSwitch, videoDocSwitch);
    }
    // missingId is always assigned by this point because every break comes after it is set. For
    // example, when id_try is absent the message reads "Missing required view with ID: idTry".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
