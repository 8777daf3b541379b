/*
 * Ties the layout inflated from R.layout.layoutId2131493012 to typed fields for an icon, a title,
 * a body TextView and a WebView. inflate builds that layout and calls bind. bind looks the four
 * children up under the root and throws on the first one absent, naming its id.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;

/**
 * Holds the views of the news and info page details layout: back icon, title, date line and the WebView.
 */
public final class FragmentDetailsNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  /**
   * Bound from R.id.web_view and searched last, so it is reported missing only after icon, title
   * and body were found.
   */
  @NonNull
  public final WebView webView;

  private FragmentDetailsNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView body, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.body = body;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. The addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutId2131493012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it on the first missing view, which the
    // code after the block names in the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all four views exist, and the root must be a LinearLayout for this cast.
      return new FragmentDetailsNewsBinding((LinearLayout) rootView, icon, title, body, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
