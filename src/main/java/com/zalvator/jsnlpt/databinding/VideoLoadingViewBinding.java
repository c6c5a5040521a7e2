/*
 * Typed view references for the video_loading_view layout: a RelativeLayout root, three
 * RelativeLayout containers and four TextViews. inflate creates the tree and delegates to bind.
 * bind resolves every field by id in a fixed order and throws a NullPointerException naming the
 * first field whose id is absent, so all public fields are non-null once an instance exists.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class VideoLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idPopupWindowOutsideView;

  @NonNull
  public final RelativeLayout rlLargeRoot;

  @NonNull
  public final RelativeLayout rlSmallRoot;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetSmall;

  @NonNull
  public final TextView tvVideoLoadingText2;

  /**
   * Note the lowercase t. The field names follow the ids tv_video_loading_text_2 and
   * tv_video_loadingtext, so this field and tvVideoLoadingText2 are easy to mix up.
   */
  @NonNull
  public final TextView tvVideoLoadingtext;

  /**
   * Private, so the only way to get an instance is through bind, after all seven views are found.
   */
  private VideoLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idPopupWindowOutsideView, @NonNull RelativeLayout rlLargeRoot,
      @NonNull RelativeLayout rlSmallRoot, @NonNull TextView tvNet, @NonNull TextView tvNetSmall,
      @NonNull TextView tvVideoLoadingText2, @NonNull TextView tvVideoLoadingtext) {
    this.rootView = rootView;
    this.idPopupWindowOutsideView = idPopupWindowOutsideView;
    this.rlLargeRoot = rlLargeRoot;
    this.rlSmallRoot = rlSmallRoot;
    this.tvNet = tvNet;
    this.tvNetSmall = tvNetSmall;
    this.tvVideoLoadingText2 = tvVideoLoadingText2;
    this.tvVideoLoadingtext = tvVideoLoadingtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be generated for the root. Adding happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingName;
    // Lookups run in the order the fields are declared, and each one updates id and missingName
    // first. If, for example, both tv_net and tv_net_small were absent, the exception would name
    // only tvNet.
    missingId: {
      id = R.id.id_popup_window_outside_view;
      missingName = "idPopupWindowOutsideView";
      RelativeLayout idPopupWindowOutsideView = rootView.findViewById(id);
      if (idPopupWindowOutsideView == null) {
        break missingId;
      }

      id = R.id.rl_large_root;
      missingName = "rlLargeRoot";
      RelativeLayout rlLargeRoot = rootView.findViewById(id);
      if (rlLargeRoot == null) {
        break missingId;
      }

      id = R.id.rl_small_root;
      missingName = "rlSmallRoot";
      RelativeLayout rlSmallRoot = rootView.findViewById(id);
      if (rlSmallRoot == null) {
        break missingId;
      }

      id = R.id.tv_net;
      missingName = "tvNet";
      TextView tvNet = rootView.findViewById(id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_net_small;
      missingName = "tvNetSmall";
      TextView tvNetSmall = rootView.findViewById(id);
      if (tvNetSmall == null) {
        break missingId;
      }

      id = R.id.tv_video_loading_text_2;
      missingName = "tvVideoLoadingText2";
      TextView tvVideoLoadingText2 = rootView.findViewById(id);
      if (tvVideoLoadingText2 == null) {
        break missingId;
      }

      id = R.id.tv_video_loadingtext;
      missingName = "tvVideoLoadingtext";
      TextView tvVideoLoadingtext = rootView.findViewById(id);
      if (tvVideoLoadingtext == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new VideoLoadingViewBinding((RelativeLayout) rootView, idPopupWindowOutsideView,
          rlLargeRoot, rlSmallRoot, tvNet, tvNetSmall, tvVideoLoadingText2, tvVideoLoadingtext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
