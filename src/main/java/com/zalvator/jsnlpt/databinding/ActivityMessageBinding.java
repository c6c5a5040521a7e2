/*
 * Inflates the message screen layout and collects its back button, content text, scroll container,
 * title and toolbar into final fields next to the root RelativeLayout. Both inflate methods end in
 * bind, which can also be called on a view already inflated elsewhere. bind looks up each child in
 * a fixed order and throws on the first one that is absent, so a built binding never holds a null
 * field.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView content, @NonNull NestedScrollView scroll,
      @NonNull MediumBoldTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.scroll = scroll;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, which
    // is what bind needs; the parent is still passed so its layout params apply, and attaching is
    // done by hand afterwards.
    View root = inflater.inflate(com.zalvator.jsnlpt.R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // id and name are set before each lookup, so a break leaves them naming the missing view for
    // the exception below.
    missingId: {
      id = R.id.back;
      name = "back";
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      name = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.scroll;
      name = "scroll";
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // This id comes from the app's R. It must resolve to the title id used in the layout,
      // or the lookup returns null and bind throws.
      id = R.id.title;
      name = "title";
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityMessageBinding((RelativeLayout) rootView, back, content, scroll, title,
          toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
