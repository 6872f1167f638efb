/*
 * Gives typed references to the views of the icon-list screen layout, so callers can reach them
 * without their own id lookups. Either inflate method builds the layout's view tree and hands its
 * root to bind. A caller can also pass an already inflated root straight to bind. bind finds each
 * required child by id, casts it to its expected widget type and passes them all to the private
 * constructor. If a required child is absent, no binding is built and bind throws, naming that
 * child's resource id. The root must be a CoordinatorLayout, and it serves both as getRoot's
 * result and as the rootLayout field.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.nb.iconchanger7.ResourceIds;

/**
 * Instances come only from bind, so every public field is set to a found view and none of them can
 * change after construction.
 */
public final class ActivityIconListBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind sets it to the same
   * object it puts in rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout adViewContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnBlank;

  @NonNull
  public final ImageView btnCircle;

  @NonNull
  public final ImageView btnLargeRoundRect;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnRateNext;

  @NonNull
  public final ImageView btnRoundRect;

  @NonNull
  public final ImageView creditAddIcon;

  @NonNull
  public final LinearLayout creditContainer;

  @NonNull
  public final TextView creditCount;

  @NonNull
  public final ImageView creditIcon;

  @NonNull
  public final TextView creditInAd;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final CardView floatingWatchPanel;

  @NonNull
  public final TextView guideText;

  /**
   * One of two GridView fields; the other is iconGridFolder, and each is found under its own id.
   */
  @NonNull
  public final GridView iconGrid;

  @NonNull
  public final GridView iconGridFolder;

  @NonNull
  public final FrameLayout iconPreviewContainer;

  @NonNull
  public final FrameLayout iconPreviewContainerIcons;

  @NonNull
  public final TextView iconscount;

  @NonNull
  public final Button okButton;

  /**
   * Declared as plain View, so bind accepts whatever widget type carries this id without casting
   * it.
   */
  @NonNull
  public final View overlayBackground;

  @NonNull
  public final ImageView pngSequenceView;

  /**
   * The only EditText in this binding; bind fails with ClassCastException if the view under this
   * id is not one.
   */
  @NonNull
  public final EditText previewAppName;

  @NonNull
  public final ImageView previewBackgroundOK;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final ImageView previewIconBackground;

  @NonNull
  public final ImageView previewIconOK;

  @NonNull
  public final TextView previewSubTitleOK;

  @NonNull
  public final TextView previewTextOK;

  @NonNull
  public final TextView previewTitleOK;

  /**
   * Typed as TextView in this layout, while the icon-selector binding holds an ImageView under the
   * same id name; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final TextView refreshButton;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout shapeButtonsContainers;

  @NonNull
  public final ConstraintLayout simpleRatePanel;

  /**
   * Filled from the snake-case id status_bar_placeholder; only the field name is camel case.
   */
  @NonNull
  public final Space statusBarPlaceholder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tipBox;

  @NonNull
  public final TextView tipContentText;

  @NonNull
  public final TextView tipTitleText;

  @NonNull
  public final Space topSpaceExtend;

  private ActivityIconListBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout adViewContainer, @NonNull ImageView backButton,
      @NonNull ImageView btnBlank, @NonNull ImageView btnCircle,
      @NonNull ImageView btnLargeRoundRect, @NonNull Button btnRate, @NonNull Button btnRateNext,
      @NonNull ImageView btnRoundRect, @NonNull ImageView creditAddIcon,
      @NonNull LinearLayout creditContainer, @NonNull TextView creditCount,
      @NonNull ImageView creditIcon, @NonNull TextView creditInAd, @NonNull ImageView editButton,
      @NonNull FrameLayout endContainer, @NonNull CardView floatingWatchPanel,
      @NonNull TextView guideText, @NonNull GridView iconGrid, @NonNull GridView iconGridFolder,
      @NonNull FrameLayout iconPreviewContainer, @NonNull FrameLayout iconPreviewContainerIcons,
      @NonNull TextView iconscount, @NonNull Button okButton, @NonNull View overlayBackground,
      @NonNull ImageView pngSequenceView, @NonNull EditText previewAppName,
      @NonNull ImageView previewBackgroundOK, @NonNull ImageView previewIcon,
      @NonNull ImageView previewIconBackground, @NonNull ImageView previewIconOK,
      @NonNull TextView previewSubTitleOK, @NonNull TextView previewTextOK,
      @NonNull TextView previewTitleOK, @NonNull TextView refreshButton,
      @NonNull CoordinatorLayout rootLayout,
      @NonNull ConstraintLayout shapeButtonsContainers, @NonNull ConstraintLayout simpleRatePanel,
      @NonNull Space statusBarPlaceholder, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout tipBox, @NonNull TextView tipContentText,
      @NonNull TextView tipTitleText, @NonNull Space topSpaceExtend) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.backButton = backButton;
    this.btnBlank = btnBlank;
    this.btnCircle = btnCircle;
    this.btnLargeRoundRect = btnLargeRoundRect;
    this.btnRate = btnRate;
    this.btnRateNext = btnRateNext;
    this.btnRoundRect = btnRoundRect;
    this.creditAddIcon = creditAddIcon;
    this.creditContainer = creditContainer;
    this.creditCount = creditCount;
    this.creditIcon = creditIcon;
    this.creditInAd = creditInAd;
    this.editButton = editButton;
    this.endContainer = endContainer;
    this.floatingWatchPanel = floatingWatchPanel;
    this.guideText = guideText;
    this.iconGrid = iconGrid;
    this.iconGridFolder = iconGridFolder;
    this.iconPreviewContainer = iconPreviewContainer;
    this.iconPreviewContainerIcons = iconPreviewContainerIcons;
    this.iconscount = iconscount;
    this.okButton = okButton;
    this.overlayBackground = overlayBackground;
    this.pngSequenceView = pngSequenceView;
    this.previewAppName = previewAppName;
    this.previewBackgroundOK = previewBackgroundOK;
    this.previewIcon = previewIcon;
    this.previewIconBackground = previewIconBackground;
    this.previewIconOK = previewIconOK;
    this.previewSubTitleOK = previewSubTitleOK;
    this.previewTextOK = previewTextOK;
    this.previewTitleOK = previewTitleOK;
    this.refreshButton = refreshButton;
    this.rootLayout = rootLayout;
    this.shapeButtonsContainers = shapeButtonsContainers;
    this.simpleRatePanel = simpleRatePanel;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipBox = tipBox;
    this.tipContentText = tipContentText;
    this.tipTitleText = tipTitleText;
    this.topSpaceExtend = topSpaceExtend;
  }

  /**
   * Returns the root that bind received, already cast to CoordinatorLayout; it is the same object
   * as rootLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; attaching happens here with addView only when
   * attachToParent is true, so bind runs on the new root in both cases. A non-null parent still
   * lets the inflater build fitting layout params for the root even when it is not attached.
   */
  @NonNull
  public static ActivityIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layout.activity_icon_list, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated elsewhere from this layout, and returns either a complete binding
   * or an exception, never null and never a partial binding. The root must be a CoordinatorLayout,
   * or the casts that fill rootView and rootLayout throw ClassCastException.
   */
  @NonNull
  public static ActivityIconListBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets every failed check jump straight to the error code after it. id is
    // written before each lookup, so after a break it still holds the id that failed. Example: if
    // both backButton and tipBox are absent, the break happens at backButton and only that name is
    // reported, because the checks run in this fixed order.
    missingId: {
      id = ResourceIds.id.adView;
      // findChildViewById searches the views under rootView and yields null when none has the id.
      // A view with the right id but the wrong widget type makes the cast throw ClassCastException
      // instead of reaching the missing-view message.
      AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ResourceIds.id.adViewContainer;
      ConstraintLayout adViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = ResourceIds.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.id.btnBlank;
      ImageView btnBlank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBlank == null) {
        break missingId;
      }

      id = ResourceIds.id.btnCircle;
      ImageView btnCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCircle == null) {
        break missingId;
      }

      id = ResourceIds.id.btnLargeRoundRect;
      ImageView btnLargeRoundRect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLargeRoundRect == null) {
        break missingId;
      }

      id = ResourceIds.id.btnRate;
      Button btnRate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = ResourceIds.id.btnRateNext;
      Button btnRateNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRateNext == null) {
        break missingId;
      }

      id = ResourceIds.id.btnRoundRect;
      ImageView btnRoundRect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRoundRect == null) {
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
      ImageView creditIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = ResourceIds.id.creditInAd;
      TextView creditInAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditInAd == null) {
        break missingId;
      }

      id = ResourceIds.id.editButton;
      ImageView editButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ResourceIds.id.endContainer;
      FrameLayout endContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = ResourceIds.id.floatingWatchPanel;
      CardView floatingWatchPanel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (floatingWatchPanel == null) {
        break missingId;
      }

      id = ResourceIds.id.guideText;
      TextView guideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = ResourceIds.id.iconGrid;
      GridView iconGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = ResourceIds.id.iconGridFolder;
      GridView iconGridFolder = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (iconGridFolder == null) {
        break missingId;
      }

      id = ResourceIds.id.iconPreviewContainer;
      FrameLayout iconPreviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconPreviewContainer == null) {
        break missingId;
      }

      id = ResourceIds.id.iconPreviewContainerIcons;
      FrameLayout iconPreviewContainerIcons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconPreviewContainerIcons == null) {
        break missingId;
      }

      id = ResourceIds.id.iconscount;
      TextView iconscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconscount == null) {
        break missingId;
      }

      id = ResourceIds.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ResourceIds.id.overlayBackground;
      // No cast here: the field's type is View, so any widget with this id passes, and only its
      // absence stops the binding.
      View overlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackground == null) {
        break missingId;
      }

      id = ResourceIds.id.pngSequenceView;
      ImageView pngSequenceView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pngSequenceView == null) {
        break missingId;
      }

      id = ResourceIds.id.previewAppName;
      EditText previewAppName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (previewAppName == null) {
        break missingId;
      }

      id = ResourceIds.id.previewBackgroundOK;
      ImageView previewBackgroundOK = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewBackgroundOK == null) {
        break missingId;
      }

      id = ResourceIds.id.previewIcon;
      ImageView previewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = ResourceIds.id.previewIconBackground;
      ImageView previewIconBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIconBackground == null) {
        break missingId;
      }

      id = ResourceIds.id.previewIconOK;
      ImageView previewIconOK = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIconOK == null) {
        break missingId;
      }

      id = ResourceIds.id.previewSubTitleOK;
      TextView previewSubTitleOK = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewSubTitleOK == null) {
        break missingId;
      }

      id = ResourceIds.id.previewTextOK;
      TextView previewTextOK = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewTextOK == null) {
        break missingId;
      }

      id = ResourceIds.id.previewTitleOK;
      TextView previewTitleOK = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewTitleOK == null) {
        break missingId;
      }

      id = ResourceIds.id.refreshButton;
      TextView refreshButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root fills rootLayout without an id lookup or null check; a root of any other type
      // fails at this cast with ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.id.shapeButtonsContainers;
      ConstraintLayout shapeButtonsContainers = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeButtonsContainers == null) {
        break missingId;
      }

      id = ResourceIds.id.simpleRatePanel;
      ConstraintLayout simpleRatePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (simpleRatePanel == null) {
        break missingId;
      }

      // The id name keeps its snake-case spelling while the local variable and field use camel
      // case.
      id = ResourceIds.id.status_bar_placeholder;
      Space statusBarPlaceholder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = ResourceIds.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.tipBox;
      LinearLayout tipBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipBox == null) {
        break missingId;
      }

      id = ResourceIds.id.tipContentText;
      TextView tipContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipContentText == null) {
        break missingId;
      }

      id = ResourceIds.id.tipTitleText;
      TextView tipTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      id = ResourceIds.id.topSpaceExtend;
      Space topSpaceExtend = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpaceExtend == null) {
        break missingId;
      }

      // Reached only when all 43 id lookups found a view. The root is passed twice, once as
      // rootView and once as rootLayout.
      return new ActivityIconListBinding((CoordinatorLayout) rootView, adView, adViewContainer,
          backButton, btnBlank, btnCircle, btnLargeRoundRect, btnRate, btnRateNext, btnRoundRect,
          creditAddIcon, creditContainer, creditCount, creditIcon, creditInAd, editButton,
          endContainer, floatingWatchPanel, guideText, iconGrid, iconGridFolder,
          iconPreviewContainer, iconPreviewContainerIcons, iconscount, okButton, overlayBackground,
          pngSequenceView, previewAppName, previewBackgroundOK, previewIcon,
          previewIconBackground, previewIconOK, previewSubTitleOK, previewTextOK, previewTitleOK,
          refreshButton, rootLayout, shapeButtonsContainers, simpleRatePanel, statusBarPlaceholder,
          swipeRefreshLayout, tipBox, tipContentText, tipTitleText, topSpaceExtend);
    }
    // Reached only through a break. getResourceName turns the numeric id that failed into its full
    // package:type/entry name for the message; an id with no name in these resources would make
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, rather than
    // leaving a null field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
