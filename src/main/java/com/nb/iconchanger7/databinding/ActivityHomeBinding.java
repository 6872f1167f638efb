/*
 * Holds typed references to the views of the activity_home layout and builds them either from a
 * fresh inflation or from an existing view tree. Both inflate overloads end in bind, which looks
 * up every id in turn and stops at the first one absent. bind passes all found views to the
 * private constructor, which stores them in final fields. The caller then reaches the widgets
 * through those fields and the layout root through getRoot. A missing view makes bind throw
 * instead of returning a partly filled binding.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nb.iconchanger7.R;

/**
 * Instances come only from the static factories, so every public field is set once and is non-null
 * whenever a binding exists.
 */
public final class ActivityHomeBinding {
  /**
   * Kept private and exposed as getRoot. It is the same view given to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout appListLayout;

  /**
   * Bound from R.id.appListRecyclerView; this is a separate RecyclerView from iconGridFolder.
   */
  @NonNull
  public final RecyclerView appListRecyclerView;

  @NonNull
  public final TextView appscount;

  @NonNull
  public final LinearLayout bottomToolbars;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnSee;

  @NonNull
  public final ImageView clearButton;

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

  /**
   * The field name is the camel-case form of the dropdown_layout id.
   */
  @NonNull
  public final LinearLayout dropdownLayout;

  /**
   * Typed as a plain CardView, while noticeContainer uses MaterialCardView; each cast in bind must
   * match the class used in the layout.
   */
  @NonNull
  public final CardView floatingWatchPanel;

  @NonNull
  public final TextView homeButtonAll;

  /**
   * Bound from R.id.iRefreshLayout as a SwipeRefreshLayout, so the caller can control the refresh
   * indicator through it.
   */
  @NonNull
  public final SwipeRefreshLayout iRefreshLayout;

  @NonNull
  public final RecyclerView iconGridFolder;

  @NonNull
  public final TextView iconsButtonAll;

  @NonNull
  public final TextView iconscount;

  @NonNull
  public final TextView mineButtonAll;

  @NonNull
  public final ImageView newIcons;

  @NonNull
  public final MaterialCardView noticeContainer;

  @NonNull
  public final TextView noticeMessage;

  @NonNull
  public final TextView overlayDescription;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final LinearLayout popIconsLayout;

  @NonNull
  public final LinearLayout popIconsLayoutText;

  @NonNull
  public final TextView popIconsTitle;

  @NonNull
  public final LinearLayout privacyPolicyDialog;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * Bound from the robo_circle id and typed as ImageButton rather than ImageView.
   */
  @NonNull
  public final ImageButton roboCircle;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextView shareButtonAll;

  /**
   * Typed as MaterialButton, unlike btnAgree, btnDecline and btnSee, which are plain Buttons.
   */
  @NonNull
  public final MaterialButton startButton;

  /**
   * Declared as plain View, so bind stores whatever view has the status_bar_placeholder id without
   * a cast.
   */
  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final LinearLayout welcomePage;

  @NonNull
  public final LinearLayout whiteLayoutPop;

  /**
   * Private and called only from bind. The parameter order must stay in step with the argument
   * list there, since several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout appListLayout, @NonNull RecyclerView appListRecyclerView,
      @NonNull TextView appscount, @NonNull LinearLayout bottomToolbars, @NonNull Button btnAgree,
      @NonNull Button btnDecline, @NonNull Button btnSee, @NonNull ImageView clearButton,
      @NonNull ImageView creditAddIcon, @NonNull LinearLayout creditContainer,
      @NonNull TextView creditCount, @NonNull ImageView creditIcon, @NonNull TextView creditInAd,
      @NonNull LinearLayout dropdownLayout, @NonNull CardView floatingWatchPanel,
      @NonNull TextView homeButtonAll, @NonNull SwipeRefreshLayout iRefreshLayout,
      @NonNull RecyclerView iconGridFolder, @NonNull TextView iconsButtonAll,
      @NonNull TextView iconscount, @NonNull TextView mineButtonAll, @NonNull ImageView newIcons,
      @NonNull MaterialCardView noticeContainer, @NonNull TextView noticeMessage,
      @NonNull TextView overlayDescription, @NonNull ImageView overlayImage,
      @NonNull TextView overlayTitle, @NonNull LinearLayout popIconsLayout,
      @NonNull LinearLayout popIconsLayoutText, @NonNull TextView popIconsTitle,
      @NonNull LinearLayout privacyPolicyDialog, @NonNull TextView privacyPolicyLink,
      @NonNull TextView privacyPolicyText, @NonNull ImageButton roboCircle,
      @NonNull EditText searchBox, @NonNull TextView shareButtonAll,
      @NonNull MaterialButton startButton, @NonNull View statusBarPlaceholder,
      @NonNull LinearLayout welcomePage, @NonNull LinearLayout whiteLayoutPop) {
    this.rootView = rootView;
    this.appListLayout = appListLayout;
    this.appListRecyclerView = appListRecyclerView;
    this.appscount = appscount;
    this.bottomToolbars = bottomToolbars;
    this.btnAgree = btnAgree;
    this.btnDecline = btnDecline;
    this.btnSee = btnSee;
    this.clearButton = clearButton;
    this.creditAddIcon = creditAddIcon;
    this.creditContainer = creditContainer;
    this.creditCount = creditCount;
    this.creditIcon = creditIcon;
    this.creditInAd = creditInAd;
    this.dropdownLayout = dropdownLayout;
    this.floatingWatchPanel = floatingWatchPanel;
    this.homeButtonAll = homeButtonAll;
    this.iRefreshLayout = iRefreshLayout;
    this.iconGridFolder = iconGridFolder;
    this.iconsButtonAll = iconsButtonAll;
    this.iconscount = iconscount;
    this.mineButtonAll = mineButtonAll;
    this.newIcons = newIcons;
    this.noticeContainer = noticeContainer;
    this.noticeMessage = noticeMessage;
    this.overlayDescription = overlayDescription;
    this.overlayImage = overlayImage;
    this.overlayTitle = overlayTitle;
    this.popIconsLayout = popIconsLayout;
    this.popIconsLayoutText = popIconsLayoutText;
    this.popIconsTitle = popIconsTitle;
    this.privacyPolicyDialog = privacyPolicyDialog;
    this.privacyPolicyLink = privacyPolicyLink;
    this.privacyPolicyText = privacyPolicyText;
    this.roboCircle = roboCircle;
    this.searchBox = searchBox;
    this.shareButtonAll = shareButtonAll;
    this.startButton = startButton;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.welcomePage = welcomePage;
    this.whiteLayoutPop = whiteLayoutPop;
  }

  /**
   * Returns the root passed to bind, which an activity can hand to setContentView.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added to it directly.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted. The parent still supplies layout
    // parameters, and the add below does the attach before binding.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and returns a full binding only when all 41 required views are
   * found. A thrown exception names the first missing one in that order.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed.
      id = R.id.appListLayout;
      // A view that exists under this id but has another class throws ClassCastException here
      // rather than being reported as missing.
      FrameLayout appListLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appListLayout == null) {
        break missingId;
      }

      id = R.id.appListRecyclerView;
      RecyclerView appListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (appListRecyclerView == null) {
        break missingId;
      }

      id = R.id.appscount;
      TextView appscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appscount == null) {
        break missingId;
      }

      id = R.id.bottomToolbars;
      LinearLayout bottomToolbars = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbars == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      Button btnAgree = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btnSee;
      Button btnSee = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.creditAddIcon;
      ImageView creditAddIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (creditAddIcon == null) {
        break missingId;
      }

      id = R.id.creditContainer;
      LinearLayout creditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditContainer == null) {
        break missingId;
      }

      id = R.id.creditCount;
      TextView creditCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditCount == null) {
        break missingId;
      }

      id = R.id.creditIcon;
      ImageView creditIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (creditIcon == null) {
        break missingId;
      }

      id = R.id.creditInAd;
      TextView creditInAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditInAd == null) {
        break missingId;
      }

      // The layout id is dropdown_layout in snake case, while the field is dropdownLayout.
      id = R.id.dropdown_layout;
      LinearLayout dropdownLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.floatingWatchPanel;
      CardView floatingWatchPanel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (floatingWatchPanel == null) {
        break missingId;
      }

      id = R.id.homeButtonAll;
      TextView homeButtonAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeButtonAll == null) {
        break missingId;
      }

      id = R.id.iRefreshLayout;
      SwipeRefreshLayout iRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (iRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iconGridFolder;
      RecyclerView iconGridFolder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (iconGridFolder == null) {
        break missingId;
      }

      id = R.id.iconsButtonAll;
      TextView iconsButtonAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconsButtonAll == null) {
        break missingId;
      }

      id = R.id.iconscount;
      TextView iconscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconscount == null) {
        break missingId;
      }

      id = R.id.mineButtonAll;
      TextView mineButtonAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineButtonAll == null) {
        break missingId;
      }

      id = R.id.newIcons;
      ImageView newIcons = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newIcons == null) {
        break missingId;
      }

      id = R.id.noticeContainer;
      MaterialCardView noticeContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.noticeMessage;
      TextView noticeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeMessage == null) {
        break missingId;
      }

      id = R.id.overlayDescription;
      TextView overlayDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayDescription == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      TextView overlayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.popIconsLayout;
      LinearLayout popIconsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popIconsLayout == null) {
        break missingId;
      }

      id = R.id.popIconsLayoutText;
      LinearLayout popIconsLayoutText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popIconsLayoutText == null) {
        break missingId;
      }

      id = R.id.popIconsTitle;
      TextView popIconsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popIconsTitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyDialog;
      LinearLayout privacyPolicyDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDialog == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // Looked up by the robo_circle id and cast to ImageButton.
      id = R.id.robo_circle;
      ImageButton roboCircle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (roboCircle == null) {
        break missingId;
      }

      id = R.id.searchBox;
      EditText searchBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.shareButtonAll;
      TextView shareButtonAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButtonAll == null) {
        break missingId;
      }

      id = R.id.startButton;
      MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // No cast is needed because the field type is View.
      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.welcomePage;
      LinearLayout welcomePage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (welcomePage == null) {
        break missingId;
      }

      id = R.id.whiteLayoutPop;
      LinearLayout whiteLayoutPop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whiteLayoutPop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appListLayout,
          appListRecyclerView, appscount, bottomToolbars, btnAgree, btnDecline, btnSee, clearButton,
          creditAddIcon, creditContainer, creditCount, creditIcon, creditInAd, dropdownLayout,
          floatingWatchPanel, homeButtonAll, iRefreshLayout, iconGridFolder, iconsButtonAll,
          iconscount, mineButtonAll, newIcons, noticeContainer, noticeMessage, overlayDescription,
          overlayImage, overlayTitle, popIconsLayout, popIconsLayoutText, popIconsTitle,
          privacyPolicyDialog, privacyPolicyLink, privacyPolicyText, roboCircle, searchBox,
          shareButtonAll, startButton, statusBarPlaceholder, welcomePage, whiteLayoutPop);
    }
    // Reached only through a break. For example, if appscount is absent, id still holds
    // R.id.appscount, and getResourceName gives its full name in package:type/entry form, here the
    // package name followed by id/appscount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name appended, so a broken layout fails at
    // bind time instead of leaving null fields for later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
