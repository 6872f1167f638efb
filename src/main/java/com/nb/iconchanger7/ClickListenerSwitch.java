/*
 * Packs seven click handlers into one View.OnClickListener. Kind selects the handler, and target
 * and extra carry the two objects it needs; each is cast back to its expected type only when a
 * click arrives. Kinds 0 and 1 go to HomeActivity and kind 2 goes to IconListActivity. Kinds 3 and
 * 4 go to the two app-list adapters with an AppInfo, and every other kind goes to a folder adapter
 * with a FolderInfo. Because the casts run at click time, a kind paired with the wrong target or
 * extra fails only when the view is clicked.
 */
package com.nb.iconchanger7;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.nb.iconchanger7.adapter.AppListAdapter;
import com.nb.iconchanger7.adapter.AppListAdapterSearch;
import com.nb.iconchanger7.adapter.FolderIconAdapter;
import com.nb.iconchanger7.adapter.FolderInfo;
import com.nb.iconchanger7.adapter.HorizontalFolderAdapter;
import com.nb.iconchanger7.model.AppInfo;

public final class ClickListenerSwitch implements View.OnClickListener {
    public final Object extra;
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with objects of the types its branch casts to. For example, kind 2
     * needs an IconListActivity as target and a SharedPreferences as extra.
     */
    public ClickListenerSwitch(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeActivity.hideSearchPanel((HomeActivity) this.target, (View) this.extra, view);
                return;
            case 1:
                // Unlike the other branches, this call takes extra first and target second.
                HomeActivity.randomizeOverlayImage((ImageView) this.extra, (HomeActivity) this.target, view);
                return;
            case 2:
                IconListActivity.onRateNowClicked((IconListActivity) this.target, (SharedPreferences) this.extra, view);
                return;
            case 3:
                AppListAdapter.handleItemClick((AppInfo) this.target, (AppListAdapter) this.extra, view);
                return;
            case 4:
                AppListAdapterSearch.handleItemClick((AppInfo) this.target, (AppListAdapterSearch) this.extra, view);
                return;
            case 5:
                FolderIconAdapter.handleFolderClick((FolderInfo) this.target, (FolderIconAdapter) this.extra, view);
                return;
            // Reached by kind 6 and by any value outside 0 to 5, so an unknown kind is handled as
            // a HorizontalFolderAdapter click.
            default:
                HorizontalFolderAdapter.handleFolderClick((FolderInfo) this.target, (HorizontalFolderAdapter) this.extra, view);
                return;
        }
    }

    /**
     * Shortcut for kind 1. It stores the activity as target and the image as extra, which matches
     * the casts in that branch.
     */
    public ClickListenerSwitch(HomeActivity homeActivity, ImageView imageView) {
        this.kind = 1;
        this.extra = imageView;
        this.target = homeActivity;
    }
}
