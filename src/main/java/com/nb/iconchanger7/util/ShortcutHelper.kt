/*
 * Pins a home-screen shortcut that launches another installed app under that app's own label, with
 * an icon from this app's resources. The public method reads the label, chooses the pinning API by
 * Android version, and reports the outcome in a toast. Any exception from either path is caught
 * and shown in a toast instead.
 */
package com.nb.iconchanger7.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.RequiresApi

object ShortcutHelper {

    fun createDesktopShortcut(context: Context, packageName: String, iconResId: Int) {
        try {
            val pm = context.packageManager
            // Throws NameNotFoundException when the package is not installed, and the catch below
            // reports it.
            val appInfo = pm.getApplicationInfo(packageName, 0)
            // 获取应用原有名字
            val appName = pm.getApplicationLabel(appInfo).toString()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0+ 现代快捷方式
                createModernShortcut(context, packageName, appName, iconResId)
            } else {
                // Android 8.0 以下 传统方式
                createLegacyShortcut(context, packageName, appName, iconResId)
            }
            // Shown once the request is sent; on Android 8.0+ the launcher may still ask the user
            // to confirm.
            android.widget.Toast.makeText(context, "快捷方式创建成功", android.widget.Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            android.widget.Toast.makeText(context, "创建失败: ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createModernShortcut(context: Context, packageName: String, appName: String, iconResId: Int) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        val pm = context.packageManager

        // 找到目标应用的启动 Intent
        var intent = pm.getLaunchIntentForPackage(packageName)
        // When the app has no launcher activity, a bare ACTION_MAIN intent limited to the package
        // is used instead.
        if (intent == null) {
            intent = Intent().apply {
                setPackage(packageName)
                action = Intent.ACTION_MAIN
            }
        }

        // The id comes from the package, e.g. "shortcut_com.example.app", so each target app gets
        // a single id.
        val shortcut = ShortcutInfo.Builder(context, "shortcut_$packageName")
            .setShortLabel(appName)
            .setIcon(Icon.createWithResource(context, iconResId))
            .setIntent(intent)
            .build()

        // The callback is null, so this code receives no result from the pin request.
        shortcutManager?.requestPinShortcut(shortcut, null)
    }

    @Suppress("DEPRECATION")
    private fun createLegacyShortcut(context: Context, packageName: String, appName: String, iconResId: Int) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: Intent().apply {
            setPackage(packageName)
            action = Intent.ACTION_MAIN
        }

        val shortcutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT").apply {
            putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
            putExtra(Intent.EXTRA_SHORTCUT_NAME, appName)

            // 老版获取图标Resource的方式
            val iconRes = Intent.ShortcutIconResource.fromContext(context, iconResId)
            putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes)
            // Extra that launchers read to skip adding an identical shortcut a second time.
            putExtra("duplicate", false)
        }
        // On older versions the launcher handles this broadcast, so the request gives no direct
        // result.
        context.sendBroadcast(shortcutIntent)
    }
}
