/*
 * Serves as the item callback for both folders and apps. Kind 0 forwards the item as a FolderInfo
 * to HomeActivity.openFolderIcons. Any other kind forwards it as an AppInfo to
 * HomeActivity.openAppIcons. The called method's result is returned.
 */
package com.nb.iconchanger7;

import com.nb.iconchanger7.adapter.FolderInfo;
import com.nb.iconchanger7.model.AppInfo;

import kotlin.jvm.functions.Function1;

public final class HomeFolderAppFunction1 implements Function1 {
    public final HomeActivity activity;
    public final int kind;

    public HomeFolderAppFunction1(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        switch (kind) {
            case 0:
                return HomeActivity.openFolderIcons(this.activity, (FolderInfo) item);
            // Every kind except 0 lands here, so the item must be an AppInfo or the cast throws
            // ClassCastException.
            default:
                return HomeActivity.openAppIcons(this.activity, (AppInfo) item);
        }
    }
}
