/*
 * Wires the person-update feature into a standalone Koin application. Host objects and one
 * instance of each API service are singles; repositories, use cases, the mapper, the util and
 * analytics are factories; and each screen's view model is a viewModel definition. Values from
 * PersonUpdateParams, such as the context, feature flags and the other params properties, are
 * captured when start runs and stay fixed until the next start.
 */
package br.com.daldadex.iti.personupdate.di

import br.com.daldadex.iti.personupdate.data.address.AddressApi
import br.com.daldadex.iti.personupdate.data.address.AddressCloudApi
import br.com.daldadex.iti.personupdate.data.address.UpdateAddressApi
import br.com.daldadex.iti.personupdate.data.address.repository.GetAddressRepository
import br.com.daldadex.iti.personupdate.data.address.repository.UpdateAddressRepository
import br.com.daldadex.iti.personupdate.data.biometry.FacialBiometryApi
import br.com.daldadex.iti.personupdate.data.biometry.repository.GetFacialBiometryStatusRepository
import br.com.daldadex.iti.personupdate.data.email.EmailCloudApi
import br.com.daldadex.iti.personupdate.data.email.UpdateEmailApi
import br.com.daldadex.iti.personupdate.data.occupation.OccupationApi
import br.com.daldadex.iti.personupdate.data.occupation.OccupationCloudApi
import br.com.daldadex.iti.personupdate.data.occupation.UpdateOccupationApi
import br.com.daldadex.iti.personupdate.data.occupation.mapper.OccupationListMapper
import br.com.daldadex.iti.personupdate.data.occupation.repository.GetOccupationRepository
import br.com.daldadex.iti.personupdate.data.occupation.repository.UpdateOccupationRepository
import br.com.daldadex.iti.personupdate.data.person.PersonApi
import br.com.daldadex.iti.personupdate.data.person.repository.GetPersonRepository
import br.com.daldadex.iti.personupdate.data.phone.UpdatePhoneApi
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepository
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepositoryImpl
import br.com.daldadex.iti.personupdate.domain.address.usecase.GetAddressUseCase
import br.com.daldadex.iti.personupdate.domain.address.usecase.UpdateAddressUseCase
import br.com.daldadex.iti.personupdate.domain.biometry.usecase.GetFacialBiometryStatusUseCase
import br.com.daldadex.iti.personupdate.domain.email.usecase.UpdateEmailUseCase
import br.com.daldadex.iti.personupdate.domain.email.usecase.ValidateEmailUseCase
import br.com.daldadex.iti.personupdate.domain.income.usecase.UpdateIncomeUseCase
import br.com.daldadex.iti.personupdate.domain.occupation.usecase.GetOccupationUseCase
import br.com.daldadex.iti.personupdate.domain.occupation.usecase.UpdateOccupationUseCase
import br.com.daldadex.iti.personupdate.domain.person.usecase.GetPersonUseCase
import br.com.daldadex.iti.personupdate.domain.phone.usecase.UpdatePhoneUseCase
import br.com.daldadex.iti.personupdate.domain.phone.usecase.ValidateAreaCodeUseCase
import br.com.daldadex.iti.personupdate.features.address.analytics.UpdateAddressAnalytics
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressViewModel
import br.com.daldadex.iti.personupdate.features.address.zipcode.UpdateAddressZipCodeViewModel
import br.com.daldadex.iti.personupdate.features.common.analytics.CommonAnalytics
import br.com.daldadex.iti.personupdate.features.common.router.analytics.UpdatePersonRouterAnalytics
import br.com.daldadex.iti.personupdate.features.common.utils.AddressUtil
import br.com.daldadex.iti.personupdate.features.email.UpdatePersonEmailViewModel
import br.com.daldadex.iti.personupdate.features.email.analytics.UpdateEmailAnalytics
import br.com.daldadex.iti.personupdate.features.home.MyPersonalDataViewModel
import br.com.daldadex.iti.personupdate.features.income.UpdatePersonIncomeViewModel
import br.com.daldadex.iti.personupdate.features.income.analytics.UpdateIncomeAnalytics
import br.com.daldadex.iti.personupdate.features.occupation.UpdatePersonOccupationViewModel
import br.com.daldadex.iti.personupdate.features.occupation.analytics.UpdatePersonOccupationAnalytics
import br.com.daldadex.iti.personupdate.features.phone.UpdatePersonPhoneViewModel
import br.com.daldadex.iti.personupdate.features.phone.analytics.UpdatePhoneAnalytics
import br.com.daldadex.iti.personupdate.init.PersonUpdateParams
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The person-update feature's own Koin app, built from what PersonUpdate.start is given; a new start replaces it. */
object FeatureKoinContext {

    /**
     * Readable by the feature, but set only by start. Reading it before the first start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var koinApp: KoinApplication
        private set

    fun start(params: PersonUpdateParams) {
        // Closing the previous app releases its definitions and any singles it created. The
        // isInitialized check skips this on the first start.
        if (::koinApp.isInitialized) koinApp.close()
        // A single gives one instance per Koin app, made on first request; a factory gives a new
        // instance on every get.
        val feature = module {
            // Host objects are registered under the declared types of these params properties, and
            // a get() asking for any other type will not find them.
            single { params.sessionUtil }
            single { params.analytics }
            single { params.dialogRouter }
            // The explicit type binds the implementation to the DispatcherProvider interface,
            // which consumers ask for; without it only DefaultDispatcherProvider would be
            // registered.
            single<DispatcherProvider> { DefaultDispatcherProvider() }
            single { Gson() }
            // Each API interface is turned into a service by the host's apiBuilder, once per Koin
            // app, on first use.
            single { params.apiBuilder.createService(PersonApi::class) }
            single { params.apiBuilder.createService(AddressApi::class) }
            single { params.apiBuilder.createService(AddressCloudApi::class) }
            single { params.apiBuilder.createService(UpdateAddressApi::class) }
            single { params.apiBuilder.createService(FacialBiometryApi::class) }
            single { params.apiBuilder.createService(EmailCloudApi::class) }
            single { params.apiBuilder.createService(UpdateEmailApi::class) }
            single { params.apiBuilder.createService(OccupationApi::class) }
            single { params.apiBuilder.createService(OccupationCloudApi::class) }
            single { params.apiBuilder.createService(UpdateOccupationApi::class) }
            single { params.apiBuilder.createService(UpdatePhoneApi::class) }

            // Each get() is resolved by the type of the constructor parameter it fills. A new
            // parameter therefore needs a matching definition in this module, or resolution fails
            // when the object is first requested.
            factory { GetPersonRepository(get(), get()) }
            // params.getCharonAddress, like params.getCharonOccupationList below, is passed
            // straight from params rather than resolved through get().
            factory { GetAddressRepository(get(), get(), get(), params.getCharonAddress) }
            factory { UpdateAddressRepository(get(), get()) }
            factory { GetFacialBiometryStatusRepository(get(), get()) }
            factory { GetOccupationRepository(get(), get(), get(), params.getCharonOccupationList) }
            factory { UpdateOccupationRepository(get(), get()) }
            // Bound to the UpdatePhoneRepository interface, so consumers asking for the interface
            // receive UpdatePhoneRepositoryImpl.
            factory<UpdatePhoneRepository> { UpdatePhoneRepositoryImpl(get(), get(), get()) }
            factory { OccupationListMapper() }

            // Use cases are factories, so each consumer gets its own instance, built from freshly
            // made factory repositories.
            factory { GetPersonUseCase(get()) }
            factory { GetAddressUseCase(get()) }
            factory { UpdateAddressUseCase(get()) }
            factory { GetFacialBiometryStatusUseCase(get()) }
            factory { ValidateEmailUseCase(get(), get()) }
            factory { UpdateEmailUseCase(get(), get()) }
            factory { GetOccupationUseCase(get(), get()) }
            factory { UpdateOccupationUseCase(get()) }
            factory { UpdateIncomeUseCase(get()) }
            factory { UpdatePhoneUseCase(get()) }
            factory { ValidateAreaCodeUseCase(get()) }
            factory { AddressUtil() }

            factory { CommonAnalytics(get()) }
            factory { UpdatePersonRouterAnalytics(get()) }
            factory { UpdateAddressAnalytics(get()) }
            factory { UpdateEmailAnalytics(get()) }
            factory { UpdatePhoneAnalytics(get()) }
            factory { UpdateIncomeAnalytics(get()) }
            factory { UpdatePersonOccupationAnalytics(get()) }

            // viewModel definitions are created through the Android ViewModel machinery for the
            // requesting screen, so one instance lives per ViewModelStore. Feature flags and
            // checkBiometryValidity come from the params captured at start.
            viewModel { MyPersonalDataViewModel(get(), get(), get(), params.context, params.isUpdatePersonalDataEnabled) }
            viewModel {
                UpdatePersonAddressViewModel(get(), get(), get(), get(), params.updateAddressIsEnabled, params.checkBiometryValidity)
            }
            viewModel { UpdateAddressZipCodeViewModel(get()) }
            viewModel {
                UpdatePersonEmailViewModel(get(), get(), get(), get(), get(), params.updateEmailIsEnabled, params.checkBiometryValidity)
            }
            // Unlike the address, email, income and occupation view models, this one gets no
            // checkBiometryValidity; its last argument is resolved from the module.
            viewModel { UpdatePersonPhoneViewModel(get(), get(), get(), get(), params.updatePhoneIsEnabled, get()) }
            viewModel {
                UpdatePersonIncomeViewModel(get(), get(), get(), get(), params.updateIncomeIsEnabled, params.checkBiometryValidity)
            }
            viewModel {
                UpdatePersonOccupationViewModel(
                    get(), get(), get(), get(), get(), params.updateOccupationIsEnabled, params.checkBiometryValidity
                )
            }
        }
        // koinApplication builds an app that is not registered as the global Koin context, so its
        // definitions are reachable only through koinApp. androidContext makes params.context
        // available to androidContext() lookups.
        koinApp = koinApplication {
            androidContext(params.context)
            modules(feature)
        }
    }
}
