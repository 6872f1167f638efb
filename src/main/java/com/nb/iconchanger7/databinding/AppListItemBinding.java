/*
 * Binds one row of the app list layout: an icon, a name label and a right-side image. inflate
 * creates the row from app_list_item, optionally adds it to the given parent, and passes the new
 * root to bind. bind finds the three children in a fixed order and throws naming the first one
 * that is absent.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nb.iconchanger7.ResourceIds;

public final class AppListItemBinding {
  /**
   * A LinearLayout, because bind casts the row's root to that type.
   */
  private final LinearLayout rootView;

  public final ImageView appIcon;

  public final TextView appName;

  public final ImageView rightButton;

  private AppListItemBinding(LinearLayout rootView, ImageView appIcon,
      TextView appName, ImageView rightButton) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.rightButton = rightButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value; parent is used only for layout params
    // until addView below.
    View root = inflater.inflate(ResourceIds.layout.app_list_item, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppListItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each break carries the failed id to the error path. If appName and rightButton are both
    // missing, only appName is reported.
    missingId: {
      id = ResourceIds.id.appIcon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ResourceIds.id.appName;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = ResourceIds.id.rightButton;
      ImageView rightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Every field is non-null at this point, since each lookup above was checked.
      return new AppListItemBinding((LinearLayout) rootView, appIcon, appName, rightButton);
    }
    // The numeric id becomes a resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
