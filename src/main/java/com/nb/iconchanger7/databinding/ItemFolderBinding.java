/*
 * Binds a folder item that, besides a container, name label and icon image, includes an error
 * indicator image. inflate builds it from item_folder, attaches it to parent only when requested,
 * and always binds the inflated root itself. bind resolves the four children in the order
 * errorIndicator, folderContainer, folderName, iconImage. It returns them together or throws with
 * the first absent id. Unlike the home folder tile, these ids carry no Home suffix, so the two
 * bindings look up different ids.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nb.iconchanger7.ResourceIds;

public final class ItemFolderBinding {
  /**
   * Exposed as a ConstraintLayout through getRoot. bind casts the root to that type, so another
   * root type raises ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView errorIndicator;

  public final LinearLayout folderContainer;

  public final TextView folderName;

  public final ImageView iconImage;

  private ItemFolderBinding(ConstraintLayout rootView, ImageView errorIndicator,
      LinearLayout folderContainer, TextView folderName,
      ImageView iconImage) {
    this.rootView = rootView;
    this.errorIndicator = errorIndicator;
    this.folderContainer = folderContainer;
    this.folderName = folderName;
    this.iconImage = iconImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the item view, which bind needs.
    // parent still provides layout params.
    View root = inflater.inflate(ResourceIds.layout.item_folder, parent, false);
    // parent must be non-null if attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFolderBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Four lookups share one exit. Whichever fails first leaves its id for the message, so a
    // missing errorIndicator is reported even if later views are also absent.
    missingId: {
      id = ResourceIds.id.errorIndicator;
      ImageView errorIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = ResourceIds.id.folderContainer;
      // The cast requires folderContainer to be a LinearLayout. Another view type with this id
      // raises ClassCastException here.
      LinearLayout folderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderContainer == null) {
        break missingId;
      }

      id = ResourceIds.id.folderName;
      TextView folderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = ResourceIds.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field is non-null.
      return new ItemFolderBinding((ConstraintLayout) rootView, errorIndicator, folderContainer,
          folderName, iconImage);
    }
    // The numeric id is mapped to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
