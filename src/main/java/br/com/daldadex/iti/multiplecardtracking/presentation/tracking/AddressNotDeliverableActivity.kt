/*
 * Shows a screen saying a card's address can't receive deliveries, filled from an
 * AddressNotDeliverableBO passed in the launching intent. onCreate records a page-state analytics
 * event, copies the object's texts into the header, subtitle and both buttons, then wires the
 * listeners. The primary button forwards the card and account ids to TrackingCustodyCepActivity.
 * The secondary button opens the card transactions route for a reissue, or shows an error when the
 * card id or the reissue reason id is zero. Each user action is tracked before it navigates.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.Intent
import android.os.Bundle
import android.util.Log
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showError
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.analytics.getBackAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getInformAddressAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getPageState
import br.com.daldadex.iti.multiplecardtracking.analytics.getSendNewCardAction
import br.com.daldadex.iti.multiplecardtracking.domain.entity.AddressNotDeliverableBO
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import br.com.daldadex.iti.multiplecard.R

class AddressNotDeliverableActivity : BaseInjectActivity(R.layout.multiple_activity_addr_not_deiverable) {
    /**
     * Views are looked up lazily on first access, which happens in populateViews after
     * super.onCreate has run.
     */
    private val header by lazy {
        findViewById<IdsNavigationHeader>(R.id.inh_addr_not_deliverable_header)
    }

    private val subtitle by lazy {
        findViewById<IdsText>(R.id.it_addr_not_deliverable_subtitle)
    }

    private val secondaryButton by lazy {
        findViewById<IdsMainButton>(R.id.idm_addr_not_deliverable_secondary_button)
    }

    private val primaryButton by lazy {
        findViewById<IdsMainButton>(R.id.idm_addr_not_deliverable_primary_button)
    }

    private val routes: MultipleCardExternalRoutes by inject()

    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }

    /**
     * A missing or non-Long extra yields 0L, which makes the secondary button show the reissue
     * error instead of navigating.
     */
    private val cardId by lazy { (intent.extras?.get(CARD_ID_BUNDLER) as? Long) ?: 0L }

    /**
     * Falls back to an empty string when absent; it is only forwarded to the next screen.
     */
    private val accountId by lazy { (intent.extras?.get(ACCOUNT_ID_BUNDLER) as? String) ?: "" }

    /**
     * A missing or wrongly typed extra is replaced by an object built with 0, so populateViews
     * never reads from null.
     */
    private val addressData by lazy {
        (intent.extras?.get(ADDRESS_NOT_DELIVERABLE_BUNDLER) as? AddressNotDeliverableBO)
            ?: AddressNotDeliverableBO(0)
    }

    /**
     * The same keys are used to read this screen's intent and to fill the intent sent to
     * TrackingCustodyCepActivity.
     */
    companion object{
        private const val CARD_ID_BUNDLER = "card_id"
        private const val ACCOUNT_ID_BUNDLER = "account_id"
        private const val ADDRESS_NOT_DELIVERABLE_BUNDLER = "address_not_deliverable_object"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(getPageState())
        populateViews()
        setupListeners()
    }

    private fun populateViews() {
        header.setTitleLarge(addressData.title)
        subtitle.text = addressData.description
        primaryButton.text = addressData.primaryButtonLabel
        secondaryButton.text = addressData.secondaryButtonLabel
    }

    private fun setupListeners() {
        header.setOnBackClick {
            analytics.track(getBackAction())
            onBackPressed()
        }
        primaryButton.setOnClickListener {
            analytics.track(getInformAddressAction())
            // With FLAG_ACTIVITY_CLEAR_TOP, if a TrackingCustodyCepActivity is already in the
            // task, the activities above it are finished rather than a new copy being stacked on
            // top.
            startActivity(
                Intent(
                    this,
                    TrackingCustodyCepActivity::class.java
                )
                    .putExtra(CARD_ID_BUNDLER, cardId)
                    .putExtra(ACCOUNT_ID_BUNDLER, accountId)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        secondaryButton.setOnClickListener {
            analytics.track(getSendNewCardAction())
            // Both ids must be nonzero; for example, cardId 42 with reissueReasonId 0 goes to
            // showReissueError.
            if (cardId != 0L && addressData.reissueReasonId != 0L) {
                startActivity(
                    routes.openCardTransactions(
                        this,
                        cardId,
                        addressData.reissueReasonId
                    )
                )
            } else {
                showReissueError()
            }

        }
    }

    /**
     * Wraps the localized message in a Throwable, logs it under this class's name, then hands it
     * to showError together with the analytics instance.
     */
    private fun showReissueError() {
        (getString(R.string.multiple_addr_not_deliverable_reissue_error))
            .let {
                Throwable(it)
            }.also {
                Log.e(AddressNotDeliverableActivity::class.java.name, null, it)
            }.let {
                // Retrying repeats the secondary button's reissue flow
                showError(
                    this,
                    it,
                    analytics
                ) {
                  secondaryButton.performClick()
                }
            }
    }
}
