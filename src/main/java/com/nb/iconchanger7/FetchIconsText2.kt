/*
 * Downloads the icon list at the given URL and returns its body as text.
 */
package com.nb.iconchanger7

import com.nb.iconchanger7.network.iconService

internal suspend fun HomeActivity.fetchIconsText2(iconsListUrl:String):String{
    return iconService.getIconsList(iconsListUrl).string()
}
