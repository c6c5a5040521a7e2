/*
 * Holds typed references to the four children of the item_notification layout, whose root is a
 * LinearLayout: a close image, a content label, a notification icon and a play image. The inflate
 * overloads inflate the layout without attaching it and then hand the root to bind. bind fetches
 * the children in order, stops at the first missing one and reports it by name through a
 * NullPointerException.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idClosePlay;

  @NonNull
  public final TextView idContent;

  @NonNull
  public final ImageView idNotificationIcon;

  @NonNull
  public final ImageView idPlayBtn;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView idClosePlay,
      @NonNull TextView idContent, @NonNull ImageView idNotificationIcon,
      @NonNull ImageView idPlayBtn) {
    this.rootView = rootView;
    this.idClosePlay = idClosePlay;
    this.idContent = idContent;
    this.idNotificationIcon = idNotificationIcon;
    this.idPlayBtn = idPlayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload arrives here with a null parent and false, so the result stays
    // detached and gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    String id;
    // Each check records the field name before breaking out, so id is always assigned by the time
    // the throw after this block runs.
    missingId: {
      ImageView idClosePlay = rootView.findViewById(2131296653);
      if (idClosePlay == null) {
        id = "idClosePlay";
        break missingId;
      }

      TextView idContent = rootView.findViewById(2131296654);
      if (idContent == null) {
        id = "idContent";
        break missingId;
      }

      ImageView idNotificationIcon = rootView.findViewById(2131296659);
      if (idNotificationIcon == null) {
        id = "idNotificationIcon";
        break missingId;
      }

      ImageView idPlayBtn = rootView.findViewById(2131296661);
      if (idPlayBtn == null) {
        id = "idPlayBtn";
        break missingId;
      }

      // The cast runs only after all four lookups pass; a root that is not a LinearLayout raises
      // ClassCastException here instead.
      return new ItemNotificationBinding((LinearLayout) rootView, idClosePlay, idContent,
          idNotificationIcon, idPlayBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
