/*
 * Shows the confirmation screen after a physical card setup, filling an information view with a
 * title and a message taken from the launching intent's extras. The message's "{0}" token is
 * handed to replacePlaceholder together with the maximum delivery date, which is normalized and
 * colored pink first. The header's close button and the information view's action button share one
 * exit path that starts the home screen and then the loading screen. The back key does not take
 * that path; it returns RESULT_OK and closes instead. A screen view is tracked on each onCreate.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.success

import android.os.Bundle
import android.text.SpannableStringBuilder
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyColor
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.normalizeText
import com.daldadex.iti.core.extensions.replacePlaceholder
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.ui.extensions.setupAccessibility
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity
import com.elrerix.viewinformation.ItiInformationView
import javax.inject.Inject

class CreditCardPhysicalSetupSuccessActivity : BaseCoreActivity(R.layout.activity_physical_setup_success, true) {

    /**
     * These lookups run lazily on first use, so they must not be touched before setContentView in
     * onCreate; initHeader and initInformationView are called after it for that reason.
     */
    private val informationView by lazy { findViewById<ItiInformationView>(R.id.informationViewSuccess) }
    private val header by lazy { findViewById<HeaderSimpleView>(R.id.headerSuccess) }

    @Inject
    lateinit var creditCardRoutes: CreditCardRoutes

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.iti_c_sec_light_pink)

        setContentView(R.layout.activity_physical_setup_success)

        initHeader()
        initInformationView()

        tracker.trackScreen()
    }

    private fun initInformationView() {
        informationView.apply {
            setTitle(getTitleText())
            setSubtitle(getMessageText())
            // Only the primary action is offered, and it leads to the same exit as the header's
            // close button.
            setButtonSecundaryVisibility(false)
            setButtonAction { openNextScreens() }
        }
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun initHeader() {
        header.apply {
            setupAccessibility()
            closeButton.setOnClickListener {
                openNextScreens()
            }
        }
    }

    /**
     * The home intent is started first and the loading activity second, so the loading activity
     * lands above home. This method does not call finish itself.
     */
    private fun openNextScreens() {
        startActivity(modularizationRouter.buildHomeIntent(activity = this))
        startActivity(CreditCardLoadingActivity.newIntent(context = this))
    }

    /**
     * Back skips the home and loading screens, unlike the close and action buttons. It only hands
     * RESULT_OK to the caller and closes.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * When the BUNDLE_TITLE extra is absent, the default physical-card title string is used.
     */
    private fun getTitleText() =
        intent.getStringExtra(BUNDLE_TITLE)
            ?: getString(R.string.creditcard_success_physical_title)

    /**
     * A missing message extra becomes an empty string, so the placeholder call still runs. For
     * example, a message "Arrives by {0}" with a max-date extra D has its {0} token paired with D
     * rendered in pink.
     */
    private fun getMessageText() = (intent.getStringExtra(BUNDLE_MESSAGE) ?: emptyString())
        .replacePlaceholder(
            DELIVERY_DATE_PLACEHOLDER,
            getDeliveryDateText()
        )

    /**
     * A missing date extra yields an empty string that is still normalized and colored, so
     * replacePlaceholder always receives a non-null builder.
     */
    private fun getDeliveryDateText(): SpannableStringBuilder {
        val spannableString = (intent.getStringExtra(BUNDLE_MAX_DELIVERY_DATE) ?: emptyString()).normalizeText()
        return spannableString.applyColor(getColorCompat(R.color.pink_california_FF5592))
    }

    companion object {
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_MESSAGE = "BUNDLE_MESSAGE"
        private const val BUNDLE_MAX_DELIVERY_DATE = "BUNDLE_MAX_DELIVERY_DATE"
        /**
         * This is the literal token inside the message extra that getMessageText pairs with the
         * colored delivery date.
         */
        private const val DELIVERY_DATE_PLACEHOLDER = "{0}"
    }
}
