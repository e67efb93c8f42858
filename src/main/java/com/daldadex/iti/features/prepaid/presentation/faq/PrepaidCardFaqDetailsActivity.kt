/*
 * Displays one question and its answer, taken from string extras, and closes on the back button.
 */
package com.daldadex.iti.features.prepaid.presentation.faq

import android.os.Bundle
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import javax.inject.Inject

/** One FAQ question with its answer, as PrepaidCardFaqActivity hands them on. */
class PrepaidCardFaqDetailsActivity : BaseCoreActivity(R.layout.activity_prepaid_card_faq_details, true) {

    @Inject
    lateinit var analytics: PrepaidAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()
        // A missing extra gives null, and setText(null) leaves the TextView empty.
        findViewById<TextView>(R.id.tvFaqQuestion).text = intent.getStringExtra("ask_extra_key")
        findViewById<TextView>(R.id.tvFaqAnswer).text = intent.getStringExtra("response_extra_key")
        // finish() just closes this screen and sends no result back.
        findViewById<TextView>(R.id.btBack).setOnClickListener { finish() }
    }
}
