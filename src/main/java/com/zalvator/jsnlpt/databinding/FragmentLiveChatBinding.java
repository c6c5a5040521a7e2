/*
 * Binds the fragment_live_chat layout, whose root is a LiveChatComponent that must contain a view
 * with id chat of that same type. With only one required view, bind checks it directly instead of
 * using a labelled block. Both references are kept in final fields.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.chat.LiveChatComponent;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  private final LiveChatComponent rootView;

  @NonNull
  public final LiveChatComponent chat;

  private FragmentLiveChatBinding(@NonNull LiveChatComponent rootView,
      @NonNull LiveChatComponent chat) {
    this.rootView = rootView;
    this.chat = chat;
  }

  @Override
  @NonNull
  public LiveChatComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root reaches bind. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the view it is called on, so if the root itself carries id
    // chat, chat and the root are the same object.
    LiveChatComponent chat = rootView.findViewById(R.id.chat);
    if (chat == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("chat"));
    }

    // A root that is not a LiveChatComponent throws ClassCastException here.
    return new FragmentLiveChatBinding((LiveChatComponent) rootView, chat);
  }
}
