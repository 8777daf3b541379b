/*
 * Holds typed references to the views of the bottom-tabs activity layout. The inflate methods
 * create the layout and hand its root to bind. bind finds the content frame, the bottom navigation
 * view and the title by id, and fails with a NullPointerException naming the first one that is
 * missing. Only bind calls the private constructor, so every instance has all three views set.
 */
package com.talnetro.android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetro.android_app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityBottomTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView title;

  private ActivityBottomTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull BottomNavigationView bottomNavigation,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.bottomNavigation = bottomNavigation;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the layout
    // root and not the parent; passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bottom_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomTabsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_tabs_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityBottomTabsBinding((RelativeLayout) rootView, contentFrame,
          bottomNavigation, title);
    }
    // At this point id holds the lookup that failed, and getResourceName turns it into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
