/*
 * Wraps the settings screen's inflated view tree and gives typed access to the 18 views on it that
 * carry ids. Both inflate overloads build the tree from the activity_settings layout and then pass
 * its root to bind. bind looks up every required child by id in a fixed order and builds the
 * binding only if all of them are present. If one is missing, it throws with that view's resource
 * name. The object holds no state beyond these final view references, and each inflate or bind
 * call returns a new binding.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.nb.iconchanger7.ResourceIds;

public final class ActivitySettingsBinding {
  /**
   * Private and reached only through getRoot, which returns it as a CoordinatorLayout. bind casts
   * the root to that type, so a layout with a different top-level element raises
   * ClassCastException during binding.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout adCards;

  public final SwitchCompat advertisementSwitch;

  public final TextView automaticDescription;

  public final TextView backButton;

  public final MaterialRadioButton darkTheme;

  public final TextView homeButton;

  public final TextView iconsButton;

  public final LinearLayout languageCard;

  public final MaterialRadioButton lightTheme;

  public final TextView mineButton;

  public final LinearLayout privacyCard;

  public final LinearLayout rateCard;

  public final ImageButton roboCircle;

  public final TextView shareButton;

  public final Space statusBarPlaceholder;

  public final RadioGroup themeRadioGroup;

  public final LinearLayout updateCard;

  public final TextView versionText;

  /**
   * Private, so instances come only from bind, where every argument has already been checked as
   * non-null.
   */
  private ActivitySettingsBinding(CoordinatorLayout rootView,
      LinearLayout adCards, SwitchCompat advertisementSwitch,
      TextView automaticDescription, TextView backButton,
      MaterialRadioButton darkTheme, TextView homeButton,
      TextView iconsButton, LinearLayout languageCard,
      MaterialRadioButton lightTheme, TextView mineButton,
      LinearLayout privacyCard, LinearLayout rateCard,
      ImageButton roboCircle, TextView shareButton,
      Space statusBarPlaceholder, RadioGroup themeRadioGroup,
      LinearLayout updateCard, TextView versionText) {
    this.rootView = rootView;
    this.adCards = adCards;
    this.advertisementSwitch = advertisementSwitch;
    this.automaticDescription = automaticDescription;
    this.backButton = backButton;
    this.darkTheme = darkTheme;
    this.homeButton = homeButton;
    this.iconsButton = iconsButton;
    this.languageCard = languageCard;
    this.lightTheme = lightTheme;
    this.mineButton = mineButton;
    this.privacyCard = privacyCard;
    this.rateCard = rateCard;
    this.roboCircle = roboCircle;
    this.shareButton = shareButton;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.themeRadioGroup = themeRadioGroup;
    this.updateCard = updateCard;
    this.versionText = versionText;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must place getRoot() in the hierarchy itself.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, LayoutInflater returns
    // the parent instead of the inflated view, and bind would search and cast the wrong view.
    // Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(ResourceIds.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants through ViewBindings.findChildViewById. All 18
   * must resolve for a binding to be returned.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each break skips the return and lands on the error path below, with id still set to the
    // lookup that just failed. The block ends in a return, so the error path runs only through a
    // break.
    missingId: {
      id = ResourceIds.id.ad_cards;
      // The cast assumes this id sits on a LinearLayout in the layout. A view of another type with
      // the same id raises ClassCastException here, not the missing-view error.
      LinearLayout adCards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adCards == null) {
        break missingId;
      }

      id = ResourceIds.id.advertisement_switch;
      SwitchCompat advertisementSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (advertisementSwitch == null) {
        break missingId;
      }

      id = ResourceIds.id.automatic_description;
      TextView automaticDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (automaticDescription == null) {
        break missingId;
      }

      id = ResourceIds.id.backButton;
      TextView backButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.id.dark_theme;
      MaterialRadioButton darkTheme = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = ResourceIds.id.homeButton;
      TextView homeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = ResourceIds.id.iconsButton;
      TextView iconsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconsButton == null) {
        break missingId;
      }

      id = ResourceIds.id.language_card;
      LinearLayout languageCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageCard == null) {
        break missingId;
      }

      id = ResourceIds.id.light_theme;
      MaterialRadioButton lightTheme = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }

      id = ResourceIds.id.mineButton;
      TextView mineButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineButton == null) {
        break missingId;
      }

      id = ResourceIds.id.privacy_card;
      LinearLayout privacyCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyCard == null) {
        break missingId;
      }

      id = ResourceIds.id.rate_card;
      LinearLayout rateCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = ResourceIds.id.robo_circle;
      ImageButton roboCircle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (roboCircle == null) {
        break missingId;
      }

      id = ResourceIds.id.shareButton;
      TextView shareButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.id.status_bar_placeholder;
      Space statusBarPlaceholder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = ResourceIds.id.theme_radio_group;
      RadioGroup themeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      id = ResourceIds.id.update_card;
      LinearLayout updateCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateCard == null) {
        break missingId;
      }

      id = ResourceIds.id.version_text;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view, so none of the public fields
      // can be null.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, adCards, advertisementSwitch,
          automaticDescription, backButton, darkTheme, homeButton, iconsButton, languageCard,
          lightTheme, mineButton, privacyCard, rateCard, roboCircle, shareButton,
          statusBarPlaceholder, themeRadioGroup, updateCard, versionText);
    }
    // Converts the numeric id into its full resource name so the message is readable. For example,
    // if both rate_card and version_text are absent, rate_card is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException naming the first missing view, so binding never returns
    // a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
