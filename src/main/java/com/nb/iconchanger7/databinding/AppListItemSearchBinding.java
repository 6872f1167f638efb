/*
 * Binds the search variant of an app list row, with its own icon and name ids plus a right-side
 * image. inflate uses the app_list_item_search layout, attaches to parent only on request, and
 * hands the inflated root to bind. bind resolves appIconSearch, appNameSearch and rightButton in
 * that order. It either returns a binding with all three set or throws naming the first missing
 * one.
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

public final class AppListItemSearchBinding {
  /**
   * Typed as LinearLayout, matching the cast applied in bind.
   */
  private final LinearLayout rootView;

  public final ImageView appIconSearch;

  public final TextView appNameSearch;

  public final ImageView rightButton;

  private AppListItemSearchBinding(LinearLayout rootView, ImageView appIconSearch,
      TextView appNameSearch, ImageView rightButton) {
    this.rootView = rootView;
    this.appIconSearch = appIconSearch;
    this.appNameSearch = appNameSearch;
    this.rightButton = rightButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppListItemSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppListItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, so the inflater returns the row itself and not the
    // parent.
    View root = inflater.inflate(ResourceIds.layout.app_list_item_search, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppListItemSearchBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = ResourceIds.id.appIconSearch;
      ImageView appIconSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIconSearch == null) {
        break missingId;
      }

      id = ResourceIds.id.appNameSearch;
      TextView appNameSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appNameSearch == null) {
        break missingId;
      }

      // This is the same id name as in the plain list row. Lookup is scoped to this rootView's
      // descendants, so the two rows do not interfere.
      id = ResourceIds.id.rightButton;
      ImageView rightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Every lookup passed, so all three fields are non-null.
      return new AppListItemSearchBinding((LinearLayout) rootView, appIconSearch, appNameSearch,
          rightButton);
    }
    // Builds a readable resource name from the numeric id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
