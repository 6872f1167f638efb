/*
 * Binds a folder tile used on the home layout, which has a container, a name label and an icon
 * image. inflate builds the tile from home_item_folder and passes the root to bind, adding it to
 * parent only when asked. bind requires folderContainerHome, folderNameHome and iconImageHome,
 * checked in that order. A missing one raises an exception carrying its resource name instead of
 * yielding a partly filled binding.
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

public final class HomeItemFolderBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the root to that type, so a different
   * root type raises ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout folderContainerHome;

  public final TextView folderNameHome;

  public final ImageView iconImageHome;

  private HomeItemFolderBinding(ConstraintLayout rootView,
      LinearLayout folderContainerHome, TextView folderNameHome,
      ImageView iconImageHome) {
    this.rootView = rootView;
    this.folderContainerHome = folderContainerHome;
    this.folderNameHome = folderNameHome;
    this.iconImageHome = iconImageHome;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeItemFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeItemFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the tile root that bind expects. parent
    // only shapes layout params.
    View root = inflater.inflate(ResourceIds.layout.home_item_folder, parent, false);
    // Adding to parent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeItemFolderBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break keeps id at the failed lookup. For example, with folderNameHome and iconImageHome
    // both absent, folderNameHome is reported.
    missingId: {
      id = ResourceIds.id.folderContainerHome;
      // A view with this id that is not a LinearLayout raises ClassCastException here instead of
      // the missing-view error.
      LinearLayout folderContainerHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderContainerHome == null) {
        break missingId;
      }

      id = ResourceIds.id.folderNameHome;
      TextView folderNameHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderNameHome == null) {
        break missingId;
      }

      id = ResourceIds.id.iconImageHome;
      ImageView iconImageHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageHome == null) {
        break missingId;
      }

      // Only reached when the container, label and image were all found.
      return new HomeItemFolderBinding((ConstraintLayout) rootView, folderContainerHome,
          folderNameHome, iconImageHome);
    }
    // The resource name replaces the bare integer in the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
