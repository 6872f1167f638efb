/*
 * Gives typed references to the views of the app-search layout: a card holding a RecyclerView, a
 * search box, a credit area, a notice area and a few others. inflate builds the tree and passes
 * its root to bind, or a caller passes an inflated root to bind directly. bind finds each of the
 * fourteen children by id, casts each to its expected type and hands them to the private
 * constructor. The first child that is missing stops the binding with an exception naming its
 * resource id. The root must be a CoordinatorLayout; getRoot returns it.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.nb.iconchanger7.ResourceIds;

public final class ActivitySearchsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as MaterialCardView, so bind fails with ClassCastException if this id names a plain
   * CardView or any other widget.
   */
  @NonNull
  public final MaterialCardView appListLayout;

  @NonNull
  public final RecyclerView appListRecyclerView;

  @NonNull
  public final TextView appscount;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView creditAddIcon;

  @NonNull
  public final LinearLayout creditContainer;

  @NonNull
  public final TextView creditCount;

  /**
   * A TextView in this layout, although the icon-list layout's view under the same id name is an
   * ImageView; bind casts to this layout's type.
   */
  @NonNull
  public final TextView creditIcon;

  @NonNull
  public final CardView floatingWatchPanel;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final EditText searchBox;

  /**
   * Filled from the snake-case id status_bar_placeholder.
   */
  @NonNull
  public final Space statusBarPlaceholder;

  private ActivitySearchsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView appListLayout, @NonNull RecyclerView appListRecyclerView,
      @NonNull TextView appscount, @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull ImageView creditAddIcon, @NonNull LinearLayout creditContainer,
      @NonNull TextView creditCount, @NonNull TextView creditIcon,
      @NonNull CardView floatingWatchPanel, @NonNull LinearLayout noticeContainer,
      @NonNull TextView noticeMessage, @NonNull EditText searchBox,
      @NonNull Space statusBarPlaceholder) {
    this.rootView = rootView;
    this.appListLayout = appListLayout;
    this.appListRecyclerView = appListRecyclerView;
    this.appscount = appscount;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.creditAddIcon = creditAddIcon;
    this.creditContainer = creditContainer;
    this.creditCount = creditCount;
    this.creditIcon = creditIcon;
    this.floatingWatchPanel = floatingWatchPanel;
    this.noticeContainer = noticeContainer;
    this.noticeMessage = noticeMessage;
    this.searchBox = searchBox;
    this.statusBarPlaceholder = statusBarPlaceholder;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A non-null parent still supplies layout params for
   * the root, and attaching happens through addView only when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivitySearchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layout.activity_searchs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchsBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // Each check sets id before its lookup and breaks out on null. After a break, id still names
    // the failing view. Example: with noticeMessage and searchBox both absent, only noticeMessage
    // is reported, since it is checked first.
    missingId: {
      id = ResourceIds.id.appListLayout;
      MaterialCardView appListLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (appListLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.appListRecyclerView;
      // findChildViewById returns null when no view under rootView has the id. A view of another
      // type under that id throws ClassCastException at this cast instead.
      RecyclerView appListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (appListRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.id.appscount;
      TextView appscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appscount == null) {
        break missingId;
      }

      id = ResourceIds.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.id.clearButton;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ResourceIds.id.creditAddIcon;
      ImageView creditAddIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (creditAddIcon == null) {
        break missingId;
      }

      id = ResourceIds.id.creditContainer;
      LinearLayout creditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditContainer == null) {
        break missingId;
      }

      id = ResourceIds.id.creditCount;
      TextView creditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditCount == null) {
        break missingId;
      }

      id = ResourceIds.id.creditIcon;
      TextView creditIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = ResourceIds.id.floatingWatchPanel;
      CardView floatingWatchPanel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (floatingWatchPanel == null) {
        break missingId;
      }

      id = ResourceIds.id.noticeContainer;
      LinearLayout noticeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = ResourceIds.id.noticeMessage;
      TextView noticeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessage == null) {
        break missingId;
      }

      id = ResourceIds.id.searchBox;
      EditText searchBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The id keeps its snake-case name, while the local variable and field are camel case.
      id = ResourceIds.id.status_bar_placeholder;
      Space statusBarPlaceholder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root's cast to CoordinatorLayout is
      // not guarded by any check and throws ClassCastException for another root type.
      return new ActivitySearchsBinding((CoordinatorLayout) rootView, appListLayout,
          appListRecyclerView, appscount, backButton, clearButton, creditAddIcon, creditContainer,
          creditCount, creditIcon, floatingWatchPanel, noticeContainer, noticeMessage, searchBox,
          statusBarPlaceholder);
    }
    // Reached only through a break. getResourceName gives the full resource name of the id that
    // failed, for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
