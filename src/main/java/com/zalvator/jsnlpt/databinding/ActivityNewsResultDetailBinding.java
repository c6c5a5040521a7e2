/*
 * Inflates the news detail layout, whose root is a NestedScrollView, and binds its title, author,
 * person, type, time and content texts plus the time and watch icons. The inflate methods feed the
 * new root to bind, which resolves the eight ids in order and throws naming the first missing
 * view. Only after every lookup succeeds does it construct the binding, so each public field is
 * non-null.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityNewsResultDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView time;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView type;

  /**
   * Parameter order must match the argument order in bind; author, content, person, time and type
   * are all TextView, so a swap would still compile.
   */
  private ActivityNewsResultDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView author, @NonNull TextView content, @NonNull ImageView ivTime,
      @NonNull ImageView ivWatch, @NonNull TextView person, @NonNull TextView time,
      @NonNull MediumBoldTextView title, @NonNull TextView type) {
    this.rootView = rootView;
    this.author = author;
    this.content = content;
    this.ivTime = ivTime;
    this.ivWatch = ivWatch;
    this.person = person;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the NestedScrollView root rather than the parent;
    // the parent still supplies layout params, and addView attaches it when asked.
    View root = inflater.inflate(com.zalvator.jsnlpt.R.layout.activity_news_result_detail, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsResultDetailBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // The labeled block gives every failed lookup one exit; name is set before each lookup, so a
    // missing ivWatch, for example, yields a message ending in "ivWatch".
    missingId: {
      id = com.zalvator.jsnlpt.R.id.author;
      name = "author";
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      // content, time and title below use R. Each must
      // resolve to the value used in this layout, or its lookup returns null and bind throws.
      id = R.id.content;
      name = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The exception reports the field name ivTime, not the resource entry iv_time.
      id = com.zalvator.jsnlpt.R.id.iv_time;
      name = "ivTime";
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.iv_watch;
      name = "ivWatch";
      ImageView ivWatch = rootView.findViewById(id);
      if (ivWatch == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.person;
      name = "person";
      TextView person = rootView.findViewById(id);
      if (person == null) {
        break missingId;
      }

      id = R.id.time;
      name = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      name = "title";
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.type;
      name = "type";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new ActivityNewsResultDetailBinding((NestedScrollView) rootView, author, content,
          ivTime, ivWatch, person, time, title, type);
    }
    // Reached only by a break, since the block itself always ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
