/*
 * Binds the live_room_layout resource, a RelativeLayout root, to twenty-five typed view fields,
 * among them chat input widgets, a BarrageLayout and a MarqueeView. Inflation runs through one of
 * two inflate overloads into bind, the only caller of the private constructor. bind searches each
 * ID under the root in alphabetical field order and throws on the first one absent. Holders of
 * this binding can therefore read any field without a null check, while a layout lacking any of
 * the twenty-five IDs fails at bind time.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bokecc.sdk.mobile.live.widget.MarqueeView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.barrage.BarrageLayout;

public final class LiveRoomLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idChatBottom;

  @NonNull
  public final TextView idCountDownTime;

  @NonNull
  public final LinearLayout idErrorLayout;

  @NonNull
  public final TextView idMsgTips;

  @NonNull
  public final ImageView idPushChatEmoji;

  @NonNull
  public final EditText idPushChatInput;

  @NonNull
  public final TextView idPushChatSend;

  @NonNull
  public final GridView idPushEmojiGrid;

  @NonNull
  public final TextView idTry;

  @NonNull
  public final ImageView ivBarrageControl;

  @NonNull
  public final ImageView ivNoStream;

  @NonNull
  public final ImageView ivPortraitLiveClose;

  @NonNull
  public final ImageView ivPortraitLiveFull;

  /**
   * BarrageLayout comes from the app's own barrage package, so the view inflated for live_barrage
   * must be that class or a subclass.
   */
  @NonNull
  public final BarrageLayout liveBarrage;

  @NonNull
  public final LinearLayout llBarrageControl;

  /**
   * MarqueeView comes from an imported SDK widget package rather than this app, so this field ties
   * the layout to that library's class.
   */
  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout noStreamRoot;

  @NonNull
  public final RelativeLayout portraitLiveBottom;

  @NonNull
  public final RelativeLayout rlPcPortraitLayout;

  @NonNull
  public final RelativeLayout rlPortraitLiveBottomLayout;

  @NonNull
  public final RelativeLayout rlPortraitLiveTopLayout;

  @NonNull
  public final TextView tvChatLabel;

  @NonNull
  public final TextView tvNoStream;

  @NonNull
  public final TextView tvPortraitLiveTitle;

  @NonNull
  public final ImageView videoDocSwitch;

  /**
   * Parameters follow alphabetical field order and match bind's lookup order one for one. A new
   * view needs a field, a parameter, an assignment here, and a lookup plus an argument in bind,
   * all kept in the same position.
   */
  private LiveRoomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idChatBottom, @NonNull TextView idCountDownTime,
      @NonNull LinearLayout idErrorLayout, @NonNull TextView idMsgTips,
      @NonNull ImageView idPushChatEmoji, @NonNull EditText idPushChatInput,
      @NonNull TextView idPushChatSend, @NonNull GridView idPushEmojiGrid, @NonNull TextView idTry,
      @NonNull ImageView ivBarrageControl, @NonNull ImageView ivNoStream,
      @NonNull ImageView ivPortraitLiveClose, @NonNull ImageView ivPortraitLiveFull,
      @NonNull BarrageLayout liveBarrage, @NonNull LinearLayout llBarrageControl,
      @NonNull MarqueeView marqueeView, @NonNull RelativeLayout noStreamRoot,
      @NonNull RelativeLayout portraitLiveBottom, @NonNull RelativeLayout rlPcPortraitLayout,
      @NonNull RelativeLayout rlPortraitLiveBottomLayout,
      @NonNull RelativeLayout rlPortraitLiveTopLayout, @NonNull TextView tvChatLabel,
      @NonNull TextView tvNoStream, @NonNull TextView tvPortraitLiveTitle,
      @NonNull ImageView videoDocSwitch) {
    // Plain stores with no checks; null safety comes from bind, the only caller, which rejects
    // null lookups before reaching here.
    this.rootView = rootView;
    this.idChatBottom = idChatBottom;
    this.idCountDownTime = idCountDownTime;
    this.idErrorLayout = idErrorLayout;
    this.idMsgTips = idMsgTips;
    this.idPushChatEmoji = idPushChatEmoji;
    this.idPushChatInput = idPushChatInput;
    this.idPushChatSend = idPushChatSend;
    this.idPushEmojiGrid = idPushEmojiGrid;
    this.idTry = idTry;
    this.ivBarrageControl = ivBarrageControl;
    this.ivNoStream = ivNoStream;
    this.ivPortraitLiveClose = ivPortraitLiveClose;
    this.ivPortraitLiveFull = ivPortraitLiveFull;
    this.liveBarrage = liveBarrage;
    this.llBarrageControl = llBarrageControl;
    this.marqueeView = marqueeView;
    this.noStreamRoot = noStreamRoot;
    this.portraitLiveBottom = portraitLiveBottom;
    this.rlPcPortraitLayout = rlPcPortraitLayout;
    this.rlPortraitLiveBottomLayout = rlPortraitLiveBottomLayout;
    this.rlPortraitLiveTopLayout = rlPortraitLiveTopLayout;
    this.tvChatLabel = tvChatLabel;
    this.tvNoStream = tvNoStream;
    this.tvPortraitLiveTitle = tvPortraitLiveTitle;
    this.videoDocSwitch = videoDocSwitch;
  }

  /**
   * Narrows ViewBinding's View return to RelativeLayout, the type checked by the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and its layout_
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new RelativeLayout tree, not parent. When
    // attachToParent is true, addView attaches it afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.live_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    int id;
    String missingId;
    // Twenty-five checks each set missingId before the search, so a break reports the current
    // name. With ivNoStream and tvNoStream both absent, the first ten searches succeed and the
    // message names ivNoStream, the eleventh.
    missingId: {
      id = R.id.id_chat_bottom;
      missingId = "idChatBottom";
      // findViewById walks rootView and its children and returns the first view with the ID. The
      // generic result is cast to the local's type, so a view of another class fails here with
      // ClassCastException instead of returning null.
      RelativeLayout idChatBottom = rootView.findViewById(id);
      if (idChatBottom == null) {
        break missingId;
      }

      id = R.id.id_count_down_time;
      missingId = "idCountDownTime";
      TextView idCountDownTime = rootView.findViewById(id);
      if (idCountDownTime == null) {
        break missingId;
      }

      id = R.id.id_error_layout;
      missingId = "idErrorLayout";
      LinearLayout idErrorLayout = rootView.findViewById(id);
      if (idErrorLayout == null) {
        break missingId;
      }

      id = R.id.id_msg_tips;
      missingId = "idMsgTips";
      TextView idMsgTips = rootView.findViewById(id);
      if (idMsgTips == null) {
        break missingId;
      }

      id = R.id.id_push_chat_emoji;
      missingId = "idPushChatEmoji";
      // These four push-chat and emoji IDs use the same R.id constants that the portrait chat
      // layout binding looks up, and each binding searches only its own tree.
      ImageView idPushChatEmoji = rootView.findViewById(id);
      if (idPushChatEmoji == null) {
        break missingId;
      }

      id = R.id.id_push_chat_input;
      missingId = "idPushChatInput";
      EditText idPushChatInput = rootView.findViewById(id);
      if (idPushChatInput == null) {
        break missingId;
      }

      id = R.id.id_push_chat_send;
      missingId = "idPushChatSend";
      TextView idPushChatSend = rootView.findViewById(id);
      if (idPushChatSend == null) {
        break missingId;
      }

      id = R.id.id_push_emoji_grid;
      missingId = "idPushEmojiGrid";
      GridView idPushEmojiGrid = rootView.findViewById(id);
      if (idPushEmojiGrid == null) {
        break missingId;
      }

      id = R.id.id_try;
      missingId = "idTry";
      TextView idTry = rootView.findViewById(id);
      if (idTry == null) {
        break missingId;
      }

      id = R.id.iv_barrage_control;
      missingId = "ivBarrageControl";
      ImageView ivBarrageControl = rootView.findViewById(id);
      if (ivBarrageControl == null) {
        break missingId;
      }

      id = R.id.iv_no_stream;
      missingId = "ivNoStream";
      ImageView ivNoStream = rootView.findViewById(id);
      if (ivNoStream == null) {
        break missingId;
      }

      id = R.id.iv_portrait_live_close;
      missingId = "ivPortraitLiveClose";
      ImageView ivPortraitLiveClose = rootView.findViewById(id);
      if (ivPortraitLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_portrait_live_full;
      missingId = "ivPortraitLiveFull";
      ImageView ivPortraitLiveFull = rootView.findViewById(id);
      if (ivPortraitLiveFull == null) {
        break missingId;
      }

      id = R.id.live_barrage;
      missingId = "liveBarrage";
      BarrageLayout liveBarrage = rootView.findViewById(id);
      if (liveBarrage == null) {
        break missingId;
      }

      id = R.id.ll_barrage_control;
      missingId = "llBarrageControl";
      LinearLayout llBarrageControl = rootView.findViewById(id);
      if (llBarrageControl == null) {
        break missingId;
      }

      // This ID is spelled in camelCase, unlike the snake_case IDs around it, and the field name
      // matches it unchanged.
      id = R.id.marqueeView;
      missingId = "marqueeView";
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.no_stream_root;
      missingId = "noStreamRoot";
      RelativeLayout noStreamRoot = rootView.findViewById(id);
      if (noStreamRoot == null) {
        break missingId;
      }

      id = R.id.portrait_live_bottom;
      missingId = "portraitLiveBottom";
      RelativeLayout portraitLiveBottom = rootView.findViewById(id);
      if (portraitLiveBottom == null) {
        break missingId;
      }

      id = R.id.rl_pc_portrait_layout;
      missingId = "rlPcPortraitLayout";
      RelativeLayout rlPcPortraitLayout = rootView.findViewById(id);
      if (rlPcPortraitLayout == null) {
        break missingId;
      }

      id = R.id.rl_portrait_live_bottom_layout;
      missingId = "rlPortraitLiveBottomLayout";
      RelativeLayout rlPortraitLiveBottomLayout = rootView.findViewById(id);
      if (rlPortraitLiveBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_portrait_live_top_layout;
      missingId = "rlPortraitLiveTopLayout";
      RelativeLayout rlPortraitLiveTopLayout = rootView.findViewById(id);
      if (rlPortraitLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_label;
      missingId = "tvChatLabel";
      TextView tvChatLabel = rootView.findViewById(id);
      if (tvChatLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_stream;
      missingId = "tvNoStream";
      TextView tvNoStream = rootView.findViewById(id);
      if (tvNoStream == null) {
        break missingId;
      }

      id = R.id.tv_portrait_live_title;
      missingId = "tvPortraitLiveTitle";
      TextView tvPortraitLiveTitle = rootView.findViewById(id);
      if (tvPortraitLiveTitle == null) {
        break missingId;
      }

      id = R.id.video_doc_switch;
      missingId = "videoDocSwitch";
      // This is the last lookup, so a break here still means the previous twenty-four views were
      // found.
      ImageView videoDocSwitch = rootView.findViewById(id);
      if (videoDocSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The RelativeLayout cast is
      // the last check and throws ClassCastException if the layout's top element is another type.
      return new LiveRoomLayoutBinding((RelativeLayout) rootView, idChatBottom, idCountDownTime,
          idErrorLayout, idMsgTips, idPushChatEmoji, idPushChatInput, idPushChatSend,
          idPushEmojiGrid, idTry, ivBarrageControl, ivNoStream, ivPortraitLiveClose,
          ivPortraitLiveFull, liveBarrage, llBarrageControl, marqueeView, noStreamRoot,
          portraitLiveBottom, rlPcPortraitLayout, rlPortraitLiveBottomLayout,
          rlPortraitLiveTopLayout, tvChatLabel, tvNoStream, tvPortraitLiveTitle, videoDocSwitch);
    }
    // concat builds the message from the field name, not the resource ID, so the report reads like
    // Missing required view with ID: marqueeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
