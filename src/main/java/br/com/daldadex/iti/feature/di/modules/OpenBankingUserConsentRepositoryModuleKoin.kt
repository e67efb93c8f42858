package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionRedirectRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.repository.management.ManagementConsentRepository
import org.koin.core.module.Module

/**
 * Implements Function1<Module, Unit> so this object can be passed where Koin expects a module
 * declaration block; invoking it adds the repository definitions to that module.
 */
internal object OpenBankingUserConsentRepositoryModuleKoin : Function1<Module, Unit> {
  public override fun invoke(module: Module) {
    registerRepositories(module)}

  // Registers every consent repository as a single instance in the given module.
  fun registerRepositories(module: Module) {
    // Kind.Single means this definition runs at most once per Koin application, and every later
    // request gets the same instance.
    // No override and no creation at start: the instance is built on first request. Every
    // definition below uses the same options.
    // Without a qualifier each repository is resolved only by its own interface. A second
    // unqualified definition for that interface would clash with this one.
    module.single<ConsentDetailsRepository>(definition = ConsentDetailsDefinition)
    module.single<ConsentDraftRepository>(definition = ConsentDraftRepositoryFactory)
    module.single<ConsentInfoRepository>(definition = ConsentInfoRepositoryFactory)
    module.single<InstitutionLogoRepository>(definition = InstitutionLogoRepositoryFactory)
    module.single<InstitutionRedirectRepository>(definition = InstitutionRedirectRepositoryFactory)
    module.single<InstitutionSearchRepository>(definition = InstitutionSearchRepositoryFactory)
    module.single<ManagementConsentRepository>(definition = ManagementConsentRepositoryFactory)
    module.single<OAuthRepository>(definition = OAuthRepositoryFactory)
    module.single<UserConsentHomeRepository>(definition = UserConsentHomeRepositoryFactory)}
}
