/*
 * Turns the home screen's folder grid back on so it takes input.
 */
package com.nb.iconchanger7

internal fun HomeActivity.enableFolderGrid(){
    binding.iconGridFolder.isEnabled = true
}
