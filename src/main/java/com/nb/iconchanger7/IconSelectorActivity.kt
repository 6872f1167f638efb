/*
 * Shows a fixed grid of two bundled alternate icons and, when one is tapped, asks ShortcutHelper
 * for a desktop shortcut to the app named in the intent, using that drawable. newIntent builds the
 * launching intent from an AppInfo, and the companion lets back and refresh be triggered from
 * outside the instance.
 */
package com.nb.iconchanger7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.nb.iconchanger7.adapter.IconAdapter
import com.nb.iconchanger7.databinding.ActivityIconSelectorBinding
import com.nb.iconchanger7.model.AppInfo
import com.nb.iconchanger7.util.ShortcutHelper

class IconSelectorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityIconSelectorBinding

    /**
     * Grid positions index this list directly, so the adapter and the click handler rely on the
     * same order.
     */
    private val icons = listOf(
        R.drawable.ic_alternate1,
        R.drawable.ic_alternate2
    )

    companion object {
        const val EXTRA_PACKAGE_NAME = "package_name"

        fun newIntent(context: Context, appInfo: AppInfo): Intent {
            return Intent(context, IconSelectorActivity::class.java).apply {
                putExtra(EXTRA_PACKAGE_NAME, appInfo.packageName)
            }
        }

        @JvmStatic
        fun onBackClick(activity: IconSelectorActivity, view: View) = activity.finish()

        @JvmStatic
        fun onRefreshClick(activity: IconSelectorActivity, view: View) = activity.refreshIcons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIconSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        binding.iconGrid.adapter = IconAdapter(this, icons)
        binding.iconGrid.setOnItemClickListener { _, _, pos, _ -> handleIconSelection(pos) }
        binding.backButton.setOnClickListener { finish() }
        binding.refreshButton.setOnClickListener { refreshIcons() }
    }

    private fun handleIconSelection(position: Int) {
        // Without the package extra, a tap does nothing.
        intent.getStringExtra(EXTRA_PACKAGE_NAME)?.let {
            ShortcutHelper.createDesktopShortcut(this, it, icons[position])
        }
    }

    /**
     * The list is fixed, so this only redraws the same icons.
     */
    private fun refreshIcons() {
        (binding.iconGrid.adapter as? IconAdapter)?.notifyDataSetChanged()
    }
}
