/*
 * Runnable bound to one view that either hides it through HomeActivity or asks the input method to
 * show the keyboard for it. Kind picks which, and the view's own context supplies the system
 * service.
 */
package com.nb.iconchanger7;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public final class SoftInputRunnable implements Runnable {
    public final int kind;
    public final View view;

    public SoftInputRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 only hides the view and never touches the input method.
                HomeActivity.hideView(view);
                return;
            default:
                // Every kind other than 0 shows the keyboard for the view instead of hiding it.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
