/*
 * Shows an informational screen: on creation it inflates the layout, records an analytics event,
 * sets accessibility text and wires two buttons. The confirm button replaces the whole task with
 * the host's payment contacts screen, and the close icon only finishes this screen.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.authorizelater

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.analytics.OPFPTrackerGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityContentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSingleClickListener
import com.elrerix.core.extensions.contentDescription
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.android.ext.android.inject

class TransferOpenFinanceAuthorizeLaterActivity :
    OpenFinancePaymentBaseInjectActivity() {

    /**
     * Resolved lazily through Koin on first access, which happens inside the confirm click
     * listener.
     */
    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()
    private val icTopClose: ItiTextViewIcon by lazy { findViewById<ItiTextViewIcon>(R.id.opfp_icTopClose) }
    private val btnGotIt: Button by lazy { findViewById<Button>(R.id.opfp_btnGotIt) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.opfp_tvTitle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setup, because the lazy views call findViewById on first
        // access and would get null without it.
        setContentView(R.layout.opfp_ip_cv_authorize_later_open_finance_view)
        setup()
    }

    private fun setup() {
        OPFPTrackerGenericIpActivity.decideLaterDefenseModalState()
        setupAccessibility()
        setupListeners()
    }

    private fun setupAccessibility() {
        icTopClose.contentDescription(
            accessibilityText = getString(R.string.opfp_close_button),
            accessibilityTrait = "android.widget.Button"
        )
        tvTitle.accessibilityContentDescription()
    }

    private fun setupListeners() {
        btnGotIt.setOnSingleClickListener {
            startActivity(
                externalRoutes
                    .getPaymentContactsIntent(this)
                    .apply {
                        // Clearing the task and starting a new one leaves contacts as the only
                        // screen, so back returns neither here nor to earlier screens.
                        setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
            )
            finish()
        }

        icTopClose.setOnSingleClickListener {
            finish()
        }
    }
}
