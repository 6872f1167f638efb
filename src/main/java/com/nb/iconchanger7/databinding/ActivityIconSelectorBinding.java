/*
 * Gives typed references to the three views of the icon-selector layout. inflate builds the tree
 * and passes its root to bind, which finds the back button, grid and refresh button by id and
 * throws with the resource name of the first one missing. The root must be a CoordinatorLayout,
 * and getRoot returns it.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nb.iconchanger7.ResourceIds;

public final class ActivityIconSelectorBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final GridView iconGrid;

  /**
   * An ImageView in this layout, unlike the TextView that the icon-list layout has under the same
   * id name.
   */
  @NonNull
  public final ImageView refreshButton;

  private ActivityIconSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull GridView iconGrid, @NonNull ImageView refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconGrid = iconGrid;
    this.refreshButton = refreshButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.activity_icon_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconSelectorBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run back button, grid, refresh button; id is set before each lookup, so after a break
    // it names the first absent view.
    missingId: {
      id = ResourceIds.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.id.iconGrid;
      GridView iconGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = ResourceIds.id.refreshButton;
      ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ActivityIconSelectorBinding((CoordinatorLayout) rootView, backButton, iconGrid,
          refreshButton);
    }
    // Turns the failing numeric id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
