/*
 * Final screen of the card setup flow. It shows the title from the CardSuccessVO in the intent
 * extras and tracks a success event on creation. Back, close and the card button all go through
 * navigateToHome, which starts the setup intent in a cleared task and finishes this screen. The
 * FAQ button opens the setup flow intent on top of this screen and does not finish it.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.success

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecardsetup.analytics.faqState
import br.com.daldadex.iti.multiplecardsetup.analytics.successRequestState
import br.com.daldadex.iti.multiplecardsetup.analytics.virtualCardState
import br.com.daldadex.iti.multiplecardsetup.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureWindow
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import org.koin.android.ext.android.inject

class SuccessSetupActivity : BaseInjectActivity(R.layout.activity_success_setup) {

    private val titleText: IdsText by lazy { findViewById<View>(R.id.ids_success_title) as IdsText }

    private val cardButton: IdsMainButton by lazy { findViewById<View>(R.id.ids_btn_card) as IdsMainButton }

    private val closeButton: IdsIconButton by lazy { findViewById<View>(R.id.ib_close) as IdsIconButton }

    private val faqButton: IdsIconButton by lazy { findViewById<View>(R.id.ib_faq) as IdsIconButton }

    private val routes: SetupExternalRoutes by inject()

    private val analytics: ItauAnalytics by lazy { provideItauAnalytics(this) as ItauAnalytics }

    /**
     * If the extra is missing or has another type, a default CardSuccessVO is used instead of
     * throwing.
     */
    private val successData: CardSuccessVO by lazy {
        (intent.extras?.get("card_success_data") as? CardSuccessVO) ?: CardSuccessVO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTexts()
        setupClickListeners()
        configureWindow(this)

        analytics.trackEvent(successRequestState())
    }

    /**
     * Back goes home like the close button, with no analytics event, rather than returning to
     * earlier setup screens.
     */
    override fun onBackPressed() {
        navigateToHome()
    }

    private fun setupTexts() {
        titleText.text = successData.title
    }

    private fun setupClickListeners() {
        closeButton.setOnClickListener {
            analytics.trackEvent(virtualCardState())
            navigateToHome()
        }
        // Goes home like the close button but tracks no event.
        cardButton.setOnClickListener {
            navigateToHome()
        }
        faqButton.setOnClickListener {
            analytics.trackEvent(faqState())
            startActivity(routes.getSetupFlowIntent(this))
        }
    }

    private fun navigateToHome() {
        startActivity(
            routes.getSetupIntent(this).apply {
                // NEW_TASK with CLEAR_TASK removes every activity in the current task before the
                // target starts, so back cannot return to this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
        finish()
    }

    companion object
}
