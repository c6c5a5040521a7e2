/*
 * Binds a layout whose root is a BaseWebView and which holds a view with the id webView, also a
 * BaseWebView. inflate builds the layout and passes it to bind, which finds that one view and
 * throws if it is absent.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.webview.BaseWebView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final BaseWebView rootView;

  @NonNull
  public final BaseWebView webView;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentWebViewBinding(@NonNull BaseWebView rootView, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public BaseWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // If the root itself has the id webView, findViewById returns the root, and webView and
    // getRoot() then refer to one view.
    BaseWebView webView = rootView.findViewById(R.id.webView);
    if (webView == null) {
      // With a single lookup, the name is given directly instead of being tracked in a variable.
      throw new NullPointerException("Missing required view with ID: ".concat("webView"));
    }

    // The cast requires the view given to bind to be a BaseWebView, or a ClassCastException is
    // thrown.
    return new FragmentWebViewBinding((BaseWebView) rootView, webView);
  }
}
