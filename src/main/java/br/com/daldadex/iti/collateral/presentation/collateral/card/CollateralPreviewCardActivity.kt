/*
 * Shows a card preview screen whose back action and main button both leave it for another screen.
 * onCreate gets analytics before anything tracks, and inflates the layout so the lazy view lookups
 * resolve. It then wires both click handlers and copies a boolean extra from the launching intent
 * into the view model, where the back handler reads it later. Each handler sends a tracking event
 * tagged with the same page name, starts the next screen and finishes this one.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.card

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralPreviewCardAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.card.viewmodel.CollateralPreviewCardViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.onClickDebounced
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollateralPreviewCardActivity : CollateralBaseInjectActivity() {

    private val creatorStateA: CollateralExternalRoutes by inject()
    private val creatorStateB: CollateralPreviewCardViewModel by viewModel()
    private val headerView by lazy { findViewById<IdsNavigationHeader>(R.id.header_collateral_card) }
    private val mainButton by lazy { findViewById<IdsMainButton>(R.id.btn_collateral_card) }

    private var analytics: ItauAnalytics? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = provideAnalytics(this)
        setContentView(R.layout.activity_collateral_preview_card)
        setupBackButton()
        setupCardButton()
        handleIntent(intent)
        analytics?.track(
            CollateralPreviewCardAnalytics.getPageState(
                "PreviaCartaoColateral"
            )
        )
    }

    private fun handleIntent(intent: Intent?) {
        // When a bundle is present, getBoolean falls back to false for a missing key; only a null
        // intent or bundle leaves the view model's default false untouched.
        intent?.extras?.getBoolean("extra_collateral")?.let { isCollateral ->
            creatorStateB.isCollateral = isCollateral
        }
    }

    private fun setupBackButton() {
        headerView.setOnBackClick {
            analytics?.track(
                CollateralPreviewCardAnalytics.getPageAction(
                    "Voltar",
                    "PreviaCartaoColateral"
                )
            )
            // A true flag returns to the details screen; otherwise the injected routes build the
            // target intent. In both cases finish removes this screen from the back stack.
            if (creatorStateB.isCollateral) {
                startActivity(Intent(this, CollateralDetailsActivity::class.java))
                finish()
            } else {
                startActivity(creatorStateA.buildExternalIntent(this))
                finish()
            }
        }
    }

    private fun setupCardButton() {
        mainButton.onClickDebounced {
            analytics?.track(
                CollateralPreviewCardAnalytics.getPageAction(
                    "QueroCartao",
                    "PreviaCartaoColateral"
                )
            )
            // The seen flag is written before the launch and finish, so the preview is recorded
            // even though the screen closes right after.
            creatorStateB.markSeen("IS_FIRST_RUN_CARD_INTRODUCTION_COLLATERAL")
            creatorStateA.launchExternal(this)
            finish()
        }
    }
}
