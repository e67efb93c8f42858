/*
 * Shows a dismissible maintenance screen whose title and message come from intent extras that
 * newIntent sets. onCreate runs the base screen setup, then fills in the texts and wires the close
 * button, then marks accessibility roles.
 */
package br.com.daldadex.iti.feature.features.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationFeatureInMaintenanceActivity : BaseLoanOriginationCoreActivity(
    R.layout.loan_origination_activity_feature_in_maintenance
) {

    /**
     * Lazy, so findViewById runs on first access in setupContent, after super.onCreate, rather
     * than at construction when the activity has no views yet.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.tvMaintenanceTitle) }
    private val messageView by lazy { findViewById<TextView>(R.id.tvMaintenanceMessage) }
    private val closeButton by lazy { findViewById<ItiTextViewIcon>(R.id.btnClose) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenController().setup()
        setupContent()
        setupAccessibility()
    }


    private fun setupContent() {
        // Closing only finishes this activity; no result is set.
        closeButton.setOnClickListener { finish() }
        // getStringExtra returns null when the extra is missing, which leaves the TextView empty;
        // newIntent always supplies both extras.
        titleView.text = intent.getStringExtra(EXTRA_TITLE)
        messageView.text = intent.getStringExtra(EXTRA_MESSAGE)

    }

    private fun setupAccessibility() {
        closeButton.setAccessibilityButton()
        titleView.setAccessibilityHeading()
    }

    /**
     * The extra keys are private, so callers rely on newIntent to pass the title and message.
     */
    companion object {
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        fun newIntent(
            context: Context,
            title: String,
            message: String,
        ) = Intent(context, LoanOriginationFeatureInMaintenanceActivity::class.java).apply {
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_MESSAGE, message)
        }
    }
}
