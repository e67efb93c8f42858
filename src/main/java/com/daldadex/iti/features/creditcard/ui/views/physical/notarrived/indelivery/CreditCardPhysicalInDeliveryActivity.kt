/*
 * Tells the user the physical card is on its way, using an arrival forecast from the launching
 * intent. The forecast extra fills the {0} placeholder of one template. That result, after
 * toFormattedString, fills the {0} of a second template, which becomes the subtitle. A missing
 * extra falls back to emptyString(). The screen slides in on resume and slides out on exit.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.replacePlaceholder
import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.setStatusColor
import com.daldadex.iti.core.extensions.toFormattedString
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import javax.inject.Inject

class CreditCardPhysicalInDeliveryActivity : BaseCoreActivity(R.layout.activity_credit_card_physical_in_delivery, true){

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val tvSubTitleDeliveryForecast by lazy { findViewById<TextView>(R.id.tvSubTitle) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val btnUndestand by lazy { findViewById<Button>(R.id.btnUnderstand) }


    /**
     * Lazy, so the intent is read only when setupViews builds the subtitle.
     */
    private val deliveryForecast by lazy {
        getString(R.string.credit_card_physical_tracking_on_the_way_arrival_forecast_instant)
                .replacePlaceholder("{0}", intent.getStringExtra(BUNDLE_DELIVERY_FORECAST) ?: emptyString())
                .toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusColor(R.color.white_off_F9F9F9, true)

        tracker.trackInDeliveryScreen()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not just the first launch.
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
    }

    private fun setupViews() {
        tvTitle.setAccessibility()
        setSubtitleText()
        setUnderstandClickListener()
    }

    private fun setSubtitleText() {
        tvSubTitleDeliveryForecast.text = buildArrivalForecastText()
    }

    private fun setUnderstandClickListener() {
        btnUndestand.setOnClickListener {
            // Routed through onBackPressed so this button and the system back key share the same
            // exit animation.
            onBackPressed()
        }
    }

    private fun buildArrivalForecastText(): CharSequence {
        val template = getString(R.string.credit_card_physical_tracking_on_the_way_arrival_forecast)
                .replacePlaceholder("{0}", deliveryForecast.toFormattedString())

        return template
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    companion object {
        /**
         * Key for the forecast string extra; if a launcher omits it, the placeholder gets the
         * emptyString() fallback.
         */
        const val BUNDLE_DELIVERY_FORECAST = "BUNDLE_DELIVERY_FORECAST"
    }
}
