/*
 * Binds one grid cell holding an icon image and a second image for iconFav, under a RelativeLayout
 * root. inflate builds the cell from icon_grid_item and passes it to bind, which requires both
 * images and throws with the first missing one's name.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nb.iconchanger7.ResourceIds;

public final class IconGridItemBinding {
  /**
   * A RelativeLayout, because bind casts the cell root to that type.
   */
  private final RelativeLayout rootView;

  public final ImageView iconFav;

  public final ImageView iconImage;

  private IconGridItemBinding(RelativeLayout rootView, ImageView iconFav,
      ImageView iconImage) {
    this.rootView = rootView;
    this.iconFav = iconFav;
    this.iconImage = iconImage;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IconGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false so the cell, not parent, is returned.
    // Attachment is handled below.
    View root = inflater.inflate(ResourceIds.layout.icon_grid_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconGridItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // iconFav is checked before iconImage, so if both are absent the message names iconFav.
    missingId: {
      id = ResourceIds.id.iconFav;
      ImageView iconFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFav == null) {
        break missingId;
      }

      id = ResourceIds.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Both images were found, so neither field is null.
      return new IconGridItemBinding((RelativeLayout) rootView, iconFav, iconImage);
    }
    // Turns the numeric id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
