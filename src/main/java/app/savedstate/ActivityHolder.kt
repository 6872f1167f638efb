package app.savedstate

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity type the dialog listeners hold.
 */
open class ActivityHolder : AppCompatActivity()
