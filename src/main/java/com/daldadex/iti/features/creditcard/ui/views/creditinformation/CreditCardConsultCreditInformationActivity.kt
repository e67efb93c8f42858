/*
 * A static information screen with a single action. onCreate marks the title as a heading for
 * screen readers and makes the close button finish the activity. It reads no extras, so
 * createIntent starts it with none. Views are looked up on first use, in onCreate after
 * super.onCreate.
 */
package com.daldadex.iti.features.creditcard.ui.views.creditinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import javax.inject.Inject

/**
 * Tells how the customer can consult the credit information that the analysis used; its button
 * closes it.
 */
class CreditCardConsultCreditInformationActivity :
    BaseCoreActivity(R.layout.activity_creditcard_consult_credit_information, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val title by lazy { findViewById<TextView>(R.id.tvConsultCreditInformationTitle) }
    private val btnClose by lazy { findViewById<Button>(R.id.btnConsultCreditInformationClose) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title.markAsHeading()
        // Finishing returns to whichever screen started this one.
        btnClose.setOnClickListener { finish() }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, CreditCardConsultCreditInformationActivity::class.java)
    }
}
