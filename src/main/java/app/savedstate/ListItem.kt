package app.savedstate

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The dialog type the dialog listeners hold.
 */
open class ListItem(context: Context) : AlertDialog(context)
