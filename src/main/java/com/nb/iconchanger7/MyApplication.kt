/*
 * At process start, initializes AdHelper and then asks it to load ads.
 */
package com.nb.iconchanger7

import android.app.Application

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AdHelper.initialize(this)
        AdHelper.loadAllAds(this)
    }
}
