/*
 * Shows a screen with a close action that finishes this activity and a history action that starts
 * the intent built by the OpenFinanceCentral singleton. Both buttons are found lazily, so onCreate
 * must call setContentView before setupViews reads them.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentral
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseActivity
import com.elrerix.core.extensions.enableAccessibilityDescription
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CancelSmartTransferActivity : OpenFinanceCentralBaseActivity() {

    /**
     * Resolved on first access; reading it before setContentView finds no view, and the non-null
     * type then makes the access fail.
     */
    private val closeButton: ItiTextViewIcon by lazy {
        findViewById(R.id.opfc_cancel_smart_transfer_close)
    }
    private val showHistoryButton: ItiButton by lazy {
        findViewById(R.id.opfc_cancel_smart_transfer_show_history_button)
    }

    companion object {
        /**
         * Carries no extras, so callers pass nothing but a context.
         */
        fun createIntent(context: Context) = Intent(context, CancelSmartTransferActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opfc_cancel_smart_transfer_fragment)
        setupViews()
    }

    private fun setupViews() {
        // Each button gets its accessibility description enabled before its spoken text is set.
        closeButton.enableAccessibilityDescription()
        closeButton.contentDescription = getString(R.string.opfc_cancel_smart_transfer_close_screen)
        closeButton.setOnClickListener { finish() }
        showHistoryButton.enableAccessibilityDescription()
        showHistoryButton.contentDescription = getString(R.string.opfc_cancel_smart_transfer_show_history)
        showHistoryButton.setOnClickListener {
            // This screen is not finished here, so Back from the history screen returns to it.
            startActivity(OpenFinanceCentral.getInstance().createIntent(this))
        }
    }
}
