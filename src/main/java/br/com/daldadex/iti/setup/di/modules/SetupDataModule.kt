/*
 * Registers the setup feature's data layer with Koin: each remote API interface is built by the
 * injected ServiceApiBuilder, and each domain repository contract is bound to an implementation
 * that resolves one of those APIs. Every definition is a single, so Koin creates it once on first
 * request and then reuses it. Callers read modules and load them into Koin before anything
 * resolves these types.
 */
package br.com.daldadex.iti.setup.di.modules

import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.repository.MultipleCardRepositoryImpl
import br.com.daldadex.iti.setup.data.accountcard.multiplecard.source.MultipleApi
import br.com.daldadex.iti.setup.data.accountcard.person.source.PersonApi
import br.com.daldadex.iti.setup.data.carousel.repository.SetupRepositoryImpl
import br.com.daldadex.iti.setup.data.carousel.source.SetupCloudApi
import br.com.daldadex.iti.setup.data.errors.SetupManageError
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.repository.BankSlipRepositoryImpl
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.repository.LimitsRepositoryImpl
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.source.BankSlipApi
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.source.LimitsApi
import br.com.daldadex.iti.setup.data.hubcashin.pix.repository.PixKeyRepositoryImpl
import br.com.daldadex.iti.setup.data.hubcashin.pix.repository.ReceivePixRepositoryImpl
import br.com.daldadex.iti.setup.data.hubcashin.pix.source.PixKeyEJ9Api
import br.com.daldadex.iti.setup.data.hubcashin.pix.source.ReceivePixApi
import br.com.daldadex.iti.setup.data.person.repository.PersonRepositoryImpl
import br.com.daldadex.iti.setup.data.setupcustom.repository.SetupCustomRepositoryImpl
import br.com.daldadex.iti.setup.data.setupcustom.source.SetupCustomApi
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.contract.MultipleCardRepository
import br.com.daldadex.iti.setup.domain.carousel.contract.SetupRepository
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.repository.BankSlipRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.PixKeyRepository
import br.com.daldadex.iti.setup.domain.hubcashin.pix.contract.ReceivePixRepository
import br.com.daldadex.iti.setup.domain.hubcashin.userlimits.repository.UserLimitsRepository
import br.com.daldadex.iti.setup.domain.person.contract.PersonRepository
import br.com.daldadex.iti.setup.domain.setupcustom.contract.SetupCustomRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The suppression covers the casts applied to each createService result below.
 */
@Suppress("UNCHECKED_CAST")
class SetupDataModule(private val apiBuilder: ServiceApiBuilder) {

    /**
     * The definitions are lambdas that capture apiBuilder, so they run only when Koin first
     * resolves each type. The builder is therefore used at that moment, not when this class is
     * constructed.
     */
    private val koinModule = module {
        // If createService returns an object that is not the requested type, the cast throws
        // ClassCastException when this definition is first resolved. It does not fail when the
        // module is loaded.
        single { apiBuilder.createService(SetupCloudApi::class) as SetupCloudApi }
        single { apiBuilder.createService(ReceivePixApi::class) as ReceivePixApi }
        single { apiBuilder.createService(PixKeyEJ9Api::class) as PixKeyEJ9Api }
        single { apiBuilder.createService(LimitsApi::class) as LimitsApi }
        single { apiBuilder.createService(BankSlipApi::class) as BankSlipApi }
        single { apiBuilder.createService(SetupCustomApi::class) as SetupCustomApi }
        single { apiBuilder.createService(PersonApi::class) as PersonApi }
        single { apiBuilder.createService(MultipleApi::class) as MultipleApi }

        // get() resolves by the declared type of the implementation's constructor parameter. That
        // type must be registered here or in another loaded module, or resolution fails at
        // runtime. Each repository receives its own new DefaultDispatcherProvider instance rather
        // than a shared one.
        single<SetupRepository> {
            SetupRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
        single<PixKeyRepository> {
            PixKeyRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
        single<ReceivePixRepository> {
            ReceivePixRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
        // This type is registered without an interface binding and takes no dependencies, so
        // consumers must request it by its concrete class.
        single { SetupManageError() }
        // Unlike the other repositories, this implementation takes only its resolved dependency
        // and no dispatcher provider.
        single<UserLimitsRepository> { LimitsRepositoryImpl(get()) }
        single<BankSlipRepository> {
            BankSlipRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
        single<SetupCustomRepository> {
            SetupCustomRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
        single<PersonRepository> {
            PersonRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
        single<MultipleCardRepository> {
            MultipleCardRepositoryImpl(
                get(),
                DefaultDispatcherProvider()
            )
        }
    }

    /**
     * Built once per SetupDataModule instance, so reading this property repeatedly returns the
     * same Module object.
     */
    val modules: List<Module> = listOf(koinModule)
}
