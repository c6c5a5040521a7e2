/*
 * Wraps the live_portrait_chat_single resource, a LinearLayout root holding an inner LinearLayout,
 * a custom HeadView, two images and two text views. bind resolves all six by ID and is the only
 * caller of the private constructor, and both inflate overloads finish by calling it on the
 * freshly inflated top view. Several IDs here, such as pc_chat_single_msg, are also looked up by
 * the system broadcast binding, because R.id constants are shared across layouts.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.chat.HeadView;

public final class LivePortraitChatSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayout;

  @NonNull
  public final HeadView idPrivateHead;

  @NonNull
  public final ImageView ivHeadviewLogo;

  @NonNull
  public final ImageView pcChatImg;

  @NonNull
  public final TextView pcChatSingleMsg;

  @NonNull
  public final TextView pcChatSystemBroadcast;

  private LivePortraitChatSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayout, @NonNull HeadView idPrivateHead,
      @NonNull ImageView ivHeadviewLogo, @NonNull ImageView pcChatImg,
      @NonNull TextView pcChatSingleMsg, @NonNull TextView pcChatSystemBroadcast) {
    this.rootView = rootView;
    this.chatItemLayout = chatItemLayout;
    this.idPrivateHead = idPrivateHead;
    this.ivHeadviewLogo = ivHeadviewLogo;
    this.pcChatImg = pcChatImg;
    this.pcChatSingleMsg = pcChatSingleMsg;
    this.pcChatSystemBroadcast = pcChatSystemBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller receives a detached root and decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated row itself. The caller-requested attach
    // is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_portrait_chat_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitChatSingleBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    int id;
    String missingId;
    // Six lookups run in constructor order. If only pcChatImg is missing, the first three succeed
    // and the exception message ends in pcChatImg.
    missingId: {
      id = R.id.chat_item_layout;
      missingId = "chatItemLayout";
      LinearLayout chatItemLayout = rootView.findViewById(id);
      if (chatItemLayout == null) {
        break missingId;
      }

      id = R.id.id_private_head;
      missingId = "idPrivateHead";
      // HeadView is the app's own view class, and an element with this ID of some other class
      // fails the cast on assignment.
      HeadView idPrivateHead = rootView.findViewById(id);
      if (idPrivateHead == null) {
        break missingId;
      }

      id = R.id.iv_headview_logo;
      missingId = "ivHeadviewLogo";
      ImageView ivHeadviewLogo = rootView.findViewById(id);
      if (ivHeadviewLogo == null) {
        break missingId;
      }

      id = R.id.pc_chat_img;
      missingId = "pcChatImg";
      ImageView pcChatImg = rootView.findViewById(id);
      if (pcChatImg == null) {
        break missingId;
      }

      id = R.id.pc_chat_single_msg;
      missingId = "pcChatSingleMsg";
      TextView pcChatSingleMsg = rootView.findViewById(id);
      if (pcChatSingleMsg == null) {
        break missingId;
      }

      id = R.id.pc_chat_system_broadcast;
      missingId = "pcChatSystemBroadcast";
      TextView pcChatSystemBroadcast = rootView.findViewById(id);
      if (pcChatSystemBroadcast == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups have already succeeded.
      return new LivePortraitChatSingleBinding((LinearLayout) rootView, chatItemLayout,
          idPrivateHead, ivHeadviewLogo, pcChatImg, pcChatSingleMsg, pcChatSystemBroadcast);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
