/*
 * Declares the setup feature's use cases for Koin dependency injection and hands them out as a
 * module list. Koin builds each use case on request from a repository it resolves by the
 * parameter's type, so this module works only when loaded alongside modules that define those
 * repositories.
 */
package br.com.daldadex.iti.setup.di.modules

import br.com.daldadex.iti.setup.domain.accountcard.custom.model.usecase.FetchAccountCardCustomUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.CreateCardDeliveryAddressUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.CreateCardUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.SimulateCreateCardUseCase
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.ValidatePasswordUseCase
import br.com.daldadex.iti.setup.domain.carousel.usecase.FetchSetupParamsUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.usecase.GenerateBankSlipUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.custom.usecase.FetchHubCashInUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.CreatePixKeyUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.FetchUserPixKeysUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.GenerateQrCodePixUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.userlimits.usecase.GetLimitsUseCase
import br.com.daldadex.iti.setup.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.setup.domain.pix.usecase.FetchPixUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

class SetupUseCaseModule {

    /**
     * Created once per SetupUseCaseModule instance. It holds no state of its own, only definitions
     * that Koin reads when the module is loaded.
     */
    private val useCaseModule = module {
        // A factory yields a new use case on every injection, so no instance is shared. get()
        // picks the repository by the constructor parameter's type and throws at injection time if
        // none is defined.
        factory { FetchSetupParamsUseCase(repository = get()) }
        factory { CreatePixKeyUseCase(repository = get()) }
        factory { FetchUserPixKeysUseCase(repository = get()) }
        factory { GenerateQrCodePixUseCase(repository = get()) }
        factory { GetLimitsUseCase(repository = get()) }
        factory { GenerateBankSlipUseCase(repository = get()) }
        factory { FetchHubCashInUseCase(repository = get()) }
        factory { ValidatePasswordUseCase(repository = get()) }
        factory { CreateCardUseCase(repository = get()) }
        factory { SimulateCreateCardUseCase(repository = get()) }
        factory { GetPersonUseCase(repository = get()) }
        factory { CreateCardDeliveryAddressUseCase(repository = get()) }
        factory { FetchAccountCardCustomUseCase(repository = get()) }
        factory { FetchPixUseCase(repository = get()) }
    }

    /**
     * Returns a one-element list so callers can merge it with other module lists before loading
     * them into Koin.
     */
    fun getModules(): List<Module> = listOf(useCaseModule)
}
