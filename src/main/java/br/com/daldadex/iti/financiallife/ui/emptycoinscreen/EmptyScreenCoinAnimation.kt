/*
 * Inflates the empty screen and wires its two buttons: the header's left icon finishes the
 * activity, and the add-account button starts the onboarding intent built by the routes, leaving
 * this screen on the back stack.
 */
package br.com.daldadex.iti.financiallife.ui.emptycoinscreen

import android.os.Bundle
import br.com.daldadex.iti.financiallife.databinding.FlEmptyCoinScreenBinding
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import org.koin.android.ext.android.inject

/** The screen shown when no account is connected yet: its button goes to the app's onboarding. */
class EmptyScreenCoinAnimation : BaseInjectActivity() {

    /**
     * Resolved lazily by Koin on first access, which happens only when the add-account button is
     * tapped.
     */
    private val externalRoutes: FinancialLifeExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FlEmptyCoinScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerView.setOnIconLeftClickListener { finish() }
        binding.addAccountButton.setOnClickListener {
            startActivity(externalRoutes.getOnboardingIntent(this))
        }
    }
}
