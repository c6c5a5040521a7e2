/*
 * Wraps the live_portrait_chat_layout resource, whose root is a FrameLayout, and exposes eight of
 * its views as typed fields: a custom AutoScrollView, a RecyclerView, an ImageView, an EditText, a
 * LinearLayout, a TextView, a GridView and one plain View. Either inflate overload builds the view
 * tree and passes its top view to bind, which looks up every field and is the only caller of the
 * private constructor. A binding therefore never exists with a null field, because a missing view
 * ends in an exception instead.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.chat.AutoScrollView;

public final class LivePortraitChatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScrollView autoScrollView;

  @NonNull
  public final RecyclerView chatContainer;

  @NonNull
  public final ImageView idPushChatEmoji;

  @NonNull
  public final EditText idPushChatInput;

  @NonNull
  public final LinearLayout idPushChatLayout;

  @NonNull
  public final TextView idPushChatSend;

  @NonNull
  public final GridView idPushEmojiGrid;

  /**
   * Declared as plain View, so a view of any class that carries the v_marge ID satisfies this
   * lookup.
   */
  @NonNull
  public final View vMarge;

  private LivePortraitChatLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollView autoScrollView, @NonNull RecyclerView chatContainer,
      @NonNull ImageView idPushChatEmoji, @NonNull EditText idPushChatInput,
      @NonNull LinearLayout idPushChatLayout, @NonNull TextView idPushChatSend,
      @NonNull GridView idPushEmojiGrid, @NonNull View vMarge) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
    this.chatContainer = chatContainer;
    this.idPushChatEmoji = idPushChatEmoji;
    this.idPushChatInput = idPushChatInput;
    this.idPushChatLayout = idPushChatLayout;
    this.idPushChatSend = idPushChatSend;
    this.idPushEmojiGrid = idPushEmojiGrid;
    this.vMarge = vMarge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePortraitChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePortraitChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated top view, not parent, which is what bind
    // needs. addView below does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.live_portrait_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePortraitChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    int id;
    String missingId;
    // Lookups run in alphabetical field order, the same order as the constructor parameters. If
    // both idPushChatSend and vMarge are absent, the message names idPushChatSend and the later
    // searches never run.
    missingId: {
      id = R.id.auto_scroll_view;
      missingId = "autoScrollView";
      // findViewById searches rootView and its descendants. A match of another class fails the
      // implicit cast on assignment with ClassCastException rather than reaching the
      // NullPointerException below.
      AutoScrollView autoScrollView = rootView.findViewById(id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.chat_container;
      missingId = "chatContainer";
      RecyclerView chatContainer = rootView.findViewById(id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.id_push_chat_emoji;
      missingId = "idPushChatEmoji";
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

      id = R.id.id_push_chat_layout;
      missingId = "idPushChatLayout";
      LinearLayout idPushChatLayout = rootView.findViewById(id);
      if (idPushChatLayout == null) {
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

      id = R.id.v_marge;
      missingId = "vMarge";
      View vMarge = rootView.findViewById(id);
      if (vMarge == null) {
        break missingId;
      }

      return new LivePortraitChatLayoutBinding((FrameLayout) rootView, autoScrollView, chatContainer,
          idPushChatEmoji, idPushChatInput, idPushChatLayout, idPushChatSend, idPushEmojiGrid,
          vMarge);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
