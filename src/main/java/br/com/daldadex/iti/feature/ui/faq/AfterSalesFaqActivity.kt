/*
 * Sets the toolbar title and wires three buttons. Back finishes the screen, the help page button
 * calls openExternalPage, and the chat button starts the intent that the injected external routes
 * build.
 */
package br.com.daldadex.iti.feature.ui.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.loanAftersales.R
import org.koin.core.component.inject

/** The after-sales questions: the help page, and the chat for anything else. */
class AfterSalesFaqActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_faq) {

    /**
     * Resolved through Koin on first access, so the lookup happens only when the chat button is
     * tapped.
     */
    private val externalRoutes: AfterSalesExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.after_sales_faq_title)
        toolbar.backButton.setOnClickListener { finish() }
        findViewById<Button>(R.id.btnFaqHelpPage).setOnClickListener { openExternalPage() }
        findViewById<Button>(R.id.btnFaqChat).setOnClickListener {
            // The intent from openChat is started as returned, with null passed as its second
            // argument.
            startActivity(externalRoutes.openChat(this, null))
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AfterSalesFaqActivity::class.java)
    }
}
