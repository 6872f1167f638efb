/*
 * Binds the webview screen's layout and exposes typed references to its six id-bearing views: a
 * back button, a progress bar, a status-bar spacer, a title, a toolbar and a WebView. inflate
 * builds the tree from activity_webview and always hands the inflated root, never the parent, to
 * bind. bind resolves each child in a fixed order. It returns a binding only when all six are
 * found, and otherwise throws with the first missing id's name. The instance only holds these
 * final references.
 */
package com.nb.iconchanger7.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.nb.iconchanger7.ResourceIds;

public final class ActivityWebviewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout. bind casts the root to that type, so another root
   * type raises ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final TextView backButton;

  public final ProgressBar progressBar;

  public final Space statusBarPlaceholder;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  public final WebView webView;

  private ActivityWebviewBinding(CoordinatorLayout rootView, TextView backButton,
      ProgressBar progressBar, Space statusBarPlaceholder,
      TextView titleText, MaterialToolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new view rather than the parent, which bind relies
    // on. Passing parent still supplies layout params, and attachment happens just below when
    // requested.
    View root = inflater.inflate(ResourceIds.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break leaves id holding the lookup that failed, so the message below names exactly that
    // view. For example, if titleText and webView are both absent, titleText is reported because
    // it comes first.
    missingId: {
      id = ResourceIds.id.backButton;
      TextView backButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.id.progressBar;
      // The cast assumes progressBar is a ProgressBar in the layout. Any other view type here
      // raises ClassCastException instead of the missing-view error.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.id.status_bar_placeholder;
      Space statusBarPlaceholder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = ResourceIds.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every public field is non-null.
      return new ActivityWebviewBinding((CoordinatorLayout) rootView, backButton, progressBar,
          statusBarPlaceholder, titleText, toolbar, webView);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
