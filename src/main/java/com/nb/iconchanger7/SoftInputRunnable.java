package com.nb.iconchanger7;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import content.ServiceLocator;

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
                HomeActivity.hideView(view);
                return;
            default:
                View view = this.view;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT. Every kind other than 0 shows the
                // keyboard for the view instead of hiding it.
                ServiceLocator.get(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
