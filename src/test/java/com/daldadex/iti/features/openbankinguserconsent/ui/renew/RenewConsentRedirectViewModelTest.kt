/*
 * Runs the renew consent redirect view model with fake use cases. Renewing emits a loading state
 * and then a fixed redirect, and validation echoes its input back as a success. Results arrive
 * through LiveData, so waitFor idles the main looper until a value shows up.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.renew

import br.com.daldadex.iti.feature.domain.model.LoadingConsentRedirect
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import br.com.daldadex.iti.feature.domain.model.RedirectAnimData
import br.com.daldadex.iti.feature.domain.model.RenewConsentState
import br.com.daldadex.iti.feature.domain.model.SucceedRenewRedirect
import br.com.daldadex.iti.feature.domain.model.SucceedValidation
import br.com.daldadex.iti.feature.domain.model.ValidationRedirectState
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import com.daldadex.iti.features.openbankinguserconsent.di.RenewConsentRedirectModule
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RenewConsentRedirectViewModelTest {

    /**
     * The fixed redirect that the renew fake ends with; the first test expects it as the last
     * state seen.
     */
    private val redirect = SucceedRenewRedirect("https://bank.invalid/auth", "c-2", "st", RedirectAnimData(false, emptyList()))
    private val asked = mutableListOf<String>()

    private val renew = object : RenewConsentUseCase {
        override suspend fun renewConsent(consentId: String, logoUrl: String, shouldRedirectOnly: Boolean): Flow<RenewConsentState> {
            asked += "$consentId $logoUrl $shouldRedirectOnly"
            return flowOf(LoadingConsentRedirect(null), redirect)
        }
    }

    private val validation = object : OAuthValidationUseCase {
        override suspend fun validateOAuthResult(oAuthResult: OAuthResult, consentId: String): ValidationRedirectState =
            SucceedValidation(oAuthResult, consentId)
    }

    /**
     * The tracking use case is a dynamic proxy whose handler throws for every method, toString and
     * equals included, and names that method; any use of it on these paths throws.
     */
    private val viewModel = RenewConsentRedirectModule.RenewConsentRedirectProvidingModule()
        .providesRenewConsentRedirectViewModel(renew, validation, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase::class.java)) { _, m, _ ->
            error("${m.name} is not expected here") } as br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase)

    /**
     * Up to 100 tries 20 ms apart, about 2 s of sleep in all. The return inside the inline repeat
     * leaves waitFor with the first non-null value, and running out throws.
     */
    private fun <T> waitFor(read: () -> T?): T {
        repeat(100) { ShadowLooper.idleMainLooper(); read()?.let { return it }; Thread.sleep(20) }
        error("no value")
    }

    @Test
    fun `renewing asks the institution's address for the consent and hands it on`() {
        val seen = mutableListOf<RenewConsentState>()
        viewModel.renewState.observeForever { seen += it }
        viewModel.renew("c-1", "logo-1")

        waitFor { seen.lastOrNull() as? SucceedRenewRedirect }
        // The consent id and logo pass through unchanged, and the full flow is asked for, not the
        // redirect only.
        assertEquals(listOf("c-1 logo-1 false"), asked)
        assertEquals(redirect, seen.last())
    }

    @Test
    fun `the institution's answer is validated for the renewed consent`() {
        val answer = OAuthResult("code", "token", "st", "iti://callback")
        viewModel.validateOAuthResult(answer, "c-2")

        // waitFor returns as soon as validationState holds any value, and assertEquals then
        // compares it by equals.
        assertEquals(SucceedValidation(answer, "c-2"), waitFor { viewModel.validationState.value })
    }
}
