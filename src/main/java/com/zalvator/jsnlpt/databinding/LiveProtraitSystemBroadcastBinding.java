/*
 * Wraps the live_protrait_system_broadcast resource, a LinearLayout root with a custom HeadView
 * and three text views. Inflation always flows through bind, which finds the four views by ID
 * before the private constructor runs, so each field is non-null once an instance exists.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.chat.HeadView;

public final class LiveProtraitSystemBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView idPrivateHead;

  @NonNull
  public final TextView pcChatSingleMsg;

  @NonNull
  public final TextView pcChatSingleName;

  @NonNull
  public final TextView pcChatSystemBroadcast;

  private LiveProtraitSystemBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView idPrivateHead, @NonNull TextView pcChatSingleMsg,
      @NonNull TextView pcChatSingleName, @NonNull TextView pcChatSystemBroadcast) {
    this.rootView = rootView;
    this.idPrivateHead = idPrivateHead;
    this.pcChatSingleMsg = pcChatSingleMsg;
    this.pcChatSingleName = pcChatSingleName;
    this.pcChatSystemBroadcast = pcChatSystemBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveProtraitSystemBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveProtraitSystemBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens through addView so the
    // returned value stays the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_protrait_system_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProtraitSystemBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    int id;
    String missingId;
    // Four lookups run in field order. missingId is overwritten before each one, so after a break
    // it holds the name of the failing view, for example pcChatSingleName when that ID is absent.
    missingId: {
      id = R.id.id_private_head;
      missingId = "idPrivateHead";
      HeadView idPrivateHead = rootView.findViewById(id);
      if (idPrivateHead == null) {
        break missingId;
      }

      id = R.id.pc_chat_single_msg;
      missingId = "pcChatSingleMsg";
      TextView pcChatSingleMsg = rootView.findViewById(id);
      if (pcChatSingleMsg == null) {
        break missingId;
      }

      id = R.id.pc_chat_single_name;
      missingId = "pcChatSingleName";
      TextView pcChatSingleName = rootView.findViewById(id);
      if (pcChatSingleName == null) {
        break missingId;
      }

      id = R.id.pc_chat_system_broadcast;
      missingId = "pcChatSystemBroadcast";
      TextView pcChatSystemBroadcast = rootView.findViewById(id);
      if (pcChatSystemBroadcast == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout. The broadcast TextView uses the same
      // pc_chat_system_broadcast constant that the single chat binding looks up in its own tree.
      return new LiveProtraitSystemBroadcastBinding((LinearLayout) rootView, idPrivateHead,
          pcChatSingleMsg, pcChatSingleName, pcChatSystemBroadcast);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
