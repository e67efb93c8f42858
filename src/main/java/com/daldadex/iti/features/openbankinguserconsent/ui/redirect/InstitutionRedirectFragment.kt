/*
 * setupViews reads two arguments, shows a loading state for the brand, observes the redirect state
 * and starts the load. A SucceedRedirect stores the consent id and starts OAuth with its redirect
 * URI; a failed validation goes to the multiple-validation redirect. The three overrides hand
 * building and parsing of the browser intent to OpenBankRedirectOAuthDelegate. The parsed result
 * goes to the view model for validation, together with the stored consent id.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.redirect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import br.com.daldadex.iti.feature.domain.model.FailedValidationRedirect
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.SucceedRedirect
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.OpenBankRedirectOAuthDelegate
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.base.BaseRedirectFragment
import javax.inject.Inject

/**
 * Sends the user to the chosen institution: loads the institution's authorization address for
 * the draft (or consent) and brand it receives, opens it, and validates the institution's answer.
 */
internal class InstitutionRedirectFragment : BaseRedirectFragment(R.layout.obuc_fragment_institution_redirect) {

    @Inject
    lateinit var viewModel: InstitutionRedirectViewModel

    private val oAuthDelegate = OpenBankRedirectOAuthDelegate()
    /**
     * A plain field set only by a SucceedRedirect and not saved in instance state. A result
     * reaching onOAuthResult before that is validated with an empty id.
     */
    private var consentId: String = ""

    override fun setupViews() {
        // The value stored as redirectPageId is read as consentBrandId, and redirectUrl as
        // brandId, so callers of createArguments must pass them in that order.
        val consentBrandId = requireArguments().getString(getString(R.string.navigation_component_args_redirect_page_id)).orEmpty()
        val brandId = requireArguments().getString(getString(R.string.navigation_component_args_redirect_url)).orEmpty()
        // The loading state shows the brand by id alone, before any logo has been fetched.
        showInstitutionalLoading(LogoData(brand = brandId))
        // Any other redirect state is ignored by this observer.
        viewModel.redirectState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SucceedRedirect -> {
                    consentId = state.consentId
                    startOAuth(state.redirectUri)
                }
                is FailedValidationRedirect -> goToMultipleValidationRedirect()
            }
        }
        // Runs on each setupViews call, after the observer is attached, so every outcome of the
        // load reaches it.
        viewModel.loadRedirect(consentBrandId, brandId)
    }

    override fun createRedirectIntent(context: Context, uri: String): Intent = oAuthDelegate.buildAuthorizationIntent(context, uri)

    override fun getAuthorizationResult(intent: Intent?): OAuthResult = oAuthDelegate.parseResult(intent)

    override fun onOAuthResult(oAuthResult: OAuthResult) {
        viewModel.validateOAuthResult(oAuthResult, consentId)
    }

    companion object {
        fun createArguments(redirectPageId: String, redirectUrl: String, context: Context): Bundle = bundleOf(
            context.getString(R.string.navigation_component_args_redirect_page_id) to redirectPageId,
            context.getString(R.string.navigation_component_args_redirect_url) to redirectUrl
        )
    }
}
