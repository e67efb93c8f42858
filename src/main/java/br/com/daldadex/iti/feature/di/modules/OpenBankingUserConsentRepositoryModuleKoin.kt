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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.ModuleKt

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
    val def = ConsentDetailsDefinition.instance
    // Options (false, false) mean the definition may not override an existing one for the same
    // type, and the instance is built on first request rather than at startup. Every definition
    // below uses the same options.
    val options = module.makeOptions(false, false)
    // A null qualifier and an empty secondary-type list mean each repository is resolved only by
    // its own interface. A second unqualified definition for that interface would clash with this
    // one.
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(
        module.ˏ(), ConsentDetailsRepository::class, null, def, Kind.Single,
        emptyList(), options))
    val def_1 = ConsentDraftDefinition.instance
    val options_1 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(module.ˏ(),
        ConsentDraftRepository::class, null, def_1, Kind.Single, emptyList(), options_1))
    val def_2 = ConsentInfoDefinition.instance
    val options_2 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(module.ˏ(),
        ConsentInfoRepository::class, null, def_2, Kind.Single, emptyList(), options_2))
    val def_3 = InstitutionLogoDefinition.instance
    val options_3 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(),
        BeanDefinition(module.ˏ(), InstitutionLogoRepository::class, null, def_3,
        Kind.Single, emptyList(), options_3))
    val def_4 = InstitutionRedirectDefinition.instance
    val options_4 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(module.ˏ(),
        InstitutionRedirectRepository::class, null, def_4, Kind.Single, emptyList(), options_4))
    val def_5 = InstitutionSearchDefinition.instance
    val options_5 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(module.ˏ(),
        InstitutionSearchRepository::class, null, def_5, Kind.Single, emptyList(), options_5))
    val def_6 = ManagementConsentDefinition.instance
    val options_6 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(module.ˏ(),
        ManagementConsentRepository::class, null, def_6, Kind.Single, emptyList(), options_6))
    val def_7 = OAuthDefinition.instance
    val options_7 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(), BeanDefinition(module.ˏ(),
        OAuthRepository::class, null, def_7, Kind.Single, emptyList(), options_7))
    val def_8 = UserConsentHomeDefinition.instance
    val options_8 = module.makeOptions(false, false)
    ModuleKt.addDefinition(module.ˋ(),
        BeanDefinition(module.ˏ(), UserConsentHomeRepository::class, null,
        def_8, Kind.Single, emptyList(), options_8))}
}
