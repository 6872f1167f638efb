package app.savedstate

import androidx.appcompat.app.AppCompatActivity

typealias CompatActivity = AppCompatActivity
