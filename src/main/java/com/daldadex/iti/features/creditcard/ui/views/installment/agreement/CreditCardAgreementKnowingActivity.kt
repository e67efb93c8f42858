/*
 * An explanatory step of the agreement flow. Its only action starts the outstanding invoices
 * screen and closes this one, and createIntent starts it without extras.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import javax.inject.Inject

/** Tells what an invoice agreement is; continuing opens the outstanding invoices it settles. */
class CreditCardAgreementKnowingActivity : BaseCoreActivity(
    R.layout.activity_creditcard_agreement_knowing,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val continueButton by lazy { findViewById<Button>(R.id.btnAgreementKnowingContinue) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        continueButton.setOnClickListener {
            startActivity(Intent(this, CreditCardAgreementOutstandingInvoicesActivity::class.java))
            // Finishing here means going back from the outstanding invoices does not return to
            // this explanation.
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CreditCardAgreementKnowingActivity::class.java)
    }
}
