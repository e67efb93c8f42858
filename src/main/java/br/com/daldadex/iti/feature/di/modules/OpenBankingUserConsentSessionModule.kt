/*
 * Binds each session repository interface to one Koin singleton and returns those bindings as a
 * one-element module list for the caller to load. Koin creates each singleton on first request and
 * reuses it afterwards. The secure storage passed to createModules is captured and reaches only
 * the renew-consent implementation.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.repository.session.common.SessionCommonImpl
import br.com.daldadex.iti.feature.data.local.repository.session.draft.SessionDraftsImpl
import br.com.daldadex.iti.feature.data.local.repository.session.homepage.SessionHomePageImpl
import br.com.daldadex.iti.feature.data.local.repository.session.management.SessionManagementImpl
import br.com.daldadex.iti.feature.data.local.repository.session.renewconsent.SessionRenewConsentImpl
import br.com.daldadex.iti.feature.data.local.repository.session.userdata.SessionUserDataImpl
import br.com.daldadex.iti.feature.domain.repository.session.SessionCommon
import br.com.daldadex.iti.feature.domain.repository.session.SessionDrafts
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage
import br.com.daldadex.iti.feature.domain.repository.session.SessionManagement
import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import org.koin.core.module.Module
import org.koin.dsl.module

object OpenBankingUserConsentSessionModule {

    fun createModules(secureStorage: SecureStorageContract): List<Module> =
        listOf(
            getSessionModuleKoin(secureStorage),
        )

    private fun getSessionModuleKoin(
        secureStorage: SecureStorageContract,
    ): Module = module {
        single<SessionCommon> { SessionCommonImpl() }
        single<SessionDrafts> { SessionDraftsImpl() }
        single<SessionHomePage> { SessionHomePageImpl() }
        // The lambda captures the secureStorage argument, so every resolution of
        // SessionRenewConsent shares that one storage instance.
        single<SessionRenewConsent> { SessionRenewConsentImpl(secureStorage) }
        single<SessionManagement> { SessionManagementImpl() }
        // Each get() is resolved by its constructor parameter's type on first request; a missing
        // binding fails then, not when the module loads.
        single<SessionUserData> { SessionUserDataImpl(get(), get()) }
    }
}
