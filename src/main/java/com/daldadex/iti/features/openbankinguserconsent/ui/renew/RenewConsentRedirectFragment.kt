/*
 * Reads a consent id and a logo url from its arguments and starts the renewal before reacting to
 * two LiveData streams. renewState drives the loading screen and the opening of the authorization
 * address; validationState chooses between the all ready screen and the failure redirect. The
 * OAuth delegate builds the outgoing intent and parses the one that comes back, and onOAuthResult
 * passes that result on to validation.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.renew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import br.com.daldadex.iti.feature.domain.model.LoadingConsentRedirect
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.RenewConsentError
import br.com.daldadex.iti.feature.domain.model.SucceedRenewRedirect
import br.com.daldadex.iti.feature.domain.model.SucceedValidation
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithBundle
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.OpenBankRedirectOAuthDelegate
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.base.BaseRedirectFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.allready.ManagementAllReadyFragment
import javax.inject.Inject

/**
 * Renews a consent at its institution: loads the authorization address for the consent it receives,
 * opens it, validates the institution's answer and, once validated, shows the management "all ready"
 * screen; a failure goes back like the other redirects.
 */
internal class RenewConsentRedirectFragment : BaseRedirectFragment(R.layout.obuc_fragment_institution_redirect) {

    @Inject
    lateinit var viewModel: RenewConsentRedirectViewModel

    private val oAuthDelegate = OpenBankRedirectOAuthDelegate()
    private var consentId: String = ""
    /**
     * Logo data from the last loading state, passed on to the all ready screen; it stays null when
     * no loading state carried any, even if the url fallback was shown.
     */
    private var logo: LogoData? = null

    override fun setupViews() {
        // orEmpty turns a missing argument into an empty string instead of failing, though
        // requireArguments throws when the fragment has no arguments at all.
        consentId = requireArguments().getString(getString(R.string.navigation_component_args_redirect_page_id)).orEmpty()
        val logoUrl = requireArguments().getString(getString(R.string.navigation_component_args_redirect_url)).orEmpty()
        viewModel.renewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingConsentRedirect -> {
                    logo = state.logoData
                    // Example: a loading state with null logoData and an argument url of "x" shows
                    // LogoData(brand = "x").
                    showInstitutionalLoading(state.logoData ?: LogoData(brand = logoUrl))
                }
                is SucceedRenewRedirect -> {
                    // The renewal may answer with another consent id; storing it here makes the
                    // later validation use that id instead of the one from the arguments.
                    consentId = state.consentId
                    startOAuth(state.redirectUri)
                }
                is RenewConsentError -> goToMultipleValidationRedirect()
            }
        }
        // Any state other than SucceedValidation goes to the same failure redirect as a renew
        // error.
        viewModel.validationState.observe(viewLifecycleOwner) { state ->
            if (state is SucceedValidation) showAllReady(state.consentId) else goToMultipleValidationRedirect()
        }
        viewModel.renew(consentId, logoUrl)
    }

    private fun showAllReady(renewedConsentId: String) {
        navigateToDestinationWithBundle(
            R.id.managementAllReadyFragment,
            ManagementAllReadyFragment.createArguments(renewedConsentId, logo, null, requireContext())
        )
    }

    override fun createRedirectIntent(context: Context, uri: String): Intent = oAuthDelegate.buildAuthorizationIntent(context, uri)

    override fun getAuthorizationResult(intent: Intent?): OAuthResult = oAuthDelegate.parseResult(intent)

    override fun onOAuthResult(oAuthResult: OAuthResult) {
        viewModel.validateOAuthResult(oAuthResult, consentId)
    }

    companion object {
        /**
         * Writes under the same string-resource keys that setupViews reads back, so a Context is
         * needed to resolve the key names.
         */
        fun createArguments(consentId: String, logoUrl: String, context: Context): Bundle = bundleOf(
            context.getString(R.string.navigation_component_args_redirect_page_id) to consentId,
            context.getString(R.string.navigation_component_args_redirect_url) to logoUrl
        )
    }
}
