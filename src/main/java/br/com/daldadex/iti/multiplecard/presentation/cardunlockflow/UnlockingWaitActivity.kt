/*
 * Shows a wait screen in the card unlock flow, logs an analytics event on creation, and routes
 * every exit to the card home. The back key, the header's left icon and the primary button all end
 * in navigateToHome, which starts home in a fresh task.
 */
package br.com.daldadex.iti.multiplecard.presentation.cardunlockflow

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.cardunlockflow.unlockingWaitAnalytics
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.get

class UnlockingWaitActivity : BaseInjectActivity(R.layout.activity_unlocking_wait) {

    private val onExit: ItiHeaderView by lazy {
        findViewById(R.id.iti_header)
    }
    private val onDismiss: IdsMainButton by lazy {
        findViewById(R.id.ids_btn_primary)
    }
    /**
     * A provider that is not an ItauAnalytics makes this cast throw on first use in onCreate.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    /**
     * Koin resolves this when the activity is constructed, before onCreate.
     */
    private val externalRoutes: MultipleCardExternalRoutes = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(unlockingWaitAnalytics(this))
        bindHeader()
        bindPrimaryButton()
    }

    override fun onBackPressed() {
        navigateToHome()
    }

    private fun bindHeader() {
        onExit.setIconLeftContentDescription(getString(R.string.card_presentation_back))
        onExit.setOnIconLeftClickListener {
            onBackPressed()
        }
    }

    private fun bindPrimaryButton() {
        onDismiss.setOnClickListener {
            navigateToHome()
        }
    }

    private fun navigateToHome() {
        startActivity(externalRoutes.openCardHome(this).apply {
            // CLEAR_TASK works only with NEW_TASK; together they empty the old task so back cannot
            // return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })

        finish()
    }
}
