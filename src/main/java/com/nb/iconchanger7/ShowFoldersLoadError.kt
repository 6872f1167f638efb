package com.nb.iconchanger7

import android.widget.Toast
import com.nb.iconchanger7.adapter.FolderInfo
import com.nb.iconchanger7.adapter.HorizontalFolderAdapter

internal fun HomeActivity.showFoldersLoadError(e:Exception){
    // A single placeholder entry stands in for the folders that failed to load
    val errorList = listOf(FolderInfo("Error", "", isLoading = true))
    (binding.iconGridFolder.adapter as? HorizontalFolderAdapter)?.submitList(errorList.toList())
    // Enabled even on failure, so the placeholder can still be tapped.
    binding.iconGridFolder.isEnabled = true
    // A null exception message is shown as the text "null".
    Toast.makeText(this,
        "Load Fail: ${e.message}",
        Toast.LENGTH_SHORT).show()
}
