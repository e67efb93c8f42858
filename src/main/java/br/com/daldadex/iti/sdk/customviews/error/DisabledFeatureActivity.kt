/*
 * Shows a static screen from the activity_disabled_feature layout. Its only action is the close
 * button, which finishes the activity.
 */
package br.com.daldadex.iti.sdk.customviews.error

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityProperties

internal class DisabledFeatureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the two setup calls, because both look up their views in
        // it with findViewById.
        setContentView(R.layout.activity_disabled_feature)
        setupTitleAccessibility()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        findViewById<ButtonIcon>(R.id.btClose).setOnClickListener { finish() }
    }

    private fun setupTitleAccessibility() {
        findViewById<TextView>(R.id.fd_title).setupAccessibilityProperties(true)
    }
}
