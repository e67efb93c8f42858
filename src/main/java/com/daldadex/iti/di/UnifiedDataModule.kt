/*
 * Wires the app's data layer into a Dagger graph. Most providers ask a shared ServiceApiBuilder
 * for a service interface and hand it, often with mappers, a Context, Gson or secure storage, to a
 * repository implementation returned under its domain interface. Use cases, data sources, trackers
 * and one view model are built on top of those repositories, so a call moves from use case to
 * repository to the builder-created service. Most bindings are @Singleton, giving one instance per
 * component shared by every consumer, while a few are unscoped and rebuilt on each injection.
 * Declaration order does not matter: Dagger builds dependencies first, for example CacheDataSource
 * and BankSlipMapper before BankSlipRepository.
 */
package com.daldadex.iti.di

import android.content.Context
import android.content.SharedPreferences

import br.com.daldadex.iti.addmoney.common.CacheDataSource
import br.com.daldadex.iti.addmoney.data.apis.BankSlipApi
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper
import br.com.daldadex.iti.addmoney.data.repository.BankSlipRepositoryImpl
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.network.environment
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.security.securestorage.SecureStorage

import com.google.gson.Gson
import com.daldadex.iti.commom.data.banklist.repository.BankListApi
import com.daldadex.iti.commom.data.banklist.repository.BankListRepositoryImpl
import com.daldadex.iti.common.data.CancelScheduleMapper
import com.daldadex.iti.common.data.account.repository.AccountApi
import com.daldadex.iti.common.data.account.repository.AccountCharonRepositoryImpl
import com.daldadex.iti.common.data.account.repository.AccountCloudApi
import com.daldadex.iti.common.data.account.repository.AccountRepositoryImpl
import com.daldadex.iti.common.data.address.AddressApi
import com.daldadex.iti.common.data.address.AddressCloudApi
import com.daldadex.iti.common.data.address.AddressRepositoryImpl
import com.daldadex.iti.common.data.authentication.AuthenticationApi
import com.daldadex.iti.common.data.authentication.AuthenticationTokenRepositoryImpl
import com.daldadex.iti.common.data.onboard.OnboardApi
import com.daldadex.iti.common.data.onboard.OnboardCloudApi
import com.daldadex.iti.common.data.onboard.OnboardLocalJsonRepositoryImpl
import com.daldadex.iti.common.data.onboard.OnboardRepositoryImpl
import com.daldadex.iti.common.data.person.mapper.OccupationListMapper
import com.daldadex.iti.common.data.person.mapper.PersonMapper
import com.daldadex.iti.common.data.person.repository.PersonApi
import com.daldadex.iti.common.data.person.repository.PersonCloudApi
import com.daldadex.iti.common.data.person.repository.PersonRepositoryImpl
import com.daldadex.iti.common.data.pixkey.mapper.AvailableTransferOptionMapper
import com.daldadex.iti.common.data.pixkey.mapper.PixLimitsMapper
import com.daldadex.iti.common.data.pixkey.repository.FetchCachePixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.FetchPixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.PersistPixFlowToggleRepositoryImpl
import com.daldadex.iti.common.data.pixkey.repository.PixCaronteApi
import com.daldadex.iti.common.data.pixkey.repository.PixKeyApi
import com.daldadex.iti.common.data.pixkey.repository.PixKeyRepositoryImpl
import com.daldadex.iti.common.data.taxes.TaxesApi
import com.daldadex.iti.common.data.taxes.TaxesRepositoryImpl
import com.daldadex.iti.common.data.tedtef.api.TedTefApi
import com.daldadex.iti.common.data.tedtef.repository.ItiAccountOwnerRepositoryImpl
import com.daldadex.iti.common.data.tedtef.repository.TedTefRepositoryImpl
import com.daldadex.iti.common.data.timeline.TimelineExtractCloudApi
import com.daldadex.iti.common.data.timeline.TimelineExtractRepositoryImpl
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.common.domain.account.repository.AccountRepository
import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.common.domain.authentication.repository.AuthenticationTokenRepository
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistApi
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepositoryImpl
import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixCacheFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.repository.FetchPixFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.repository.PersistPixFlowToggleRepository
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import com.daldadex.iti.common.domain.pixkey.usecase.FetchAndCachePixFlowToggleUseCase
import com.daldadex.iti.common.domain.pixkey.usecase.FetchPixFlowCacheToggleUseCase
import com.daldadex.iti.common.domain.taxes.TaxRepository
import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.common.domain.timeline.TimelineExtractRepository
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.core.provider.DefaultDispatcherProvider
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker
import com.daldadex.iti.data.benefit.BenefitApi
import com.daldadex.iti.data.benefit.BenefitRepositoryImpl
import com.daldadex.iti.data.biometry.BiometryRepositoryImpl
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.data.datasource.LocalPushDataSource
import com.daldadex.iti.data.limits.LimitsApi
import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper
import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.data.local.LocalUserLoggedRepositoryImpl
import com.daldadex.iti.data.login.LoginApi
import com.daldadex.iti.data.login.LoginRepositoryImpl
import com.daldadex.iti.data.login.mock.LoginMockRepositoryImpl
import com.daldadex.iti.data.recharge.InMemoryRechargeInfoRepository
import com.daldadex.iti.data.recharge.RechargeApi
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsMapper
import com.daldadex.iti.data.recharge.RechargeProductsResponseMapper
import com.daldadex.iti.data.recharge.RechargeRepositoryImpl
import com.daldadex.iti.data.recharge.cellphone.CarrierOfferMapper
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper
import com.daldadex.iti.data.scrterms.ScrTermsApi
import com.daldadex.iti.data.scrterms.ScrTermsRepositoryImpl
import com.daldadex.iti.data.session.PreMenuDataSource
import com.daldadex.iti.data.signupcontingency.RemoteAwsSignupContingencyDataSource
import com.daldadex.iti.data.signupcontingency.SignupContingencyApi
import com.daldadex.iti.data.signupcontingency.SignupContingencyRepositoryImpl
import com.daldadex.iti.data.useTerms.UseTermsApi
import com.daldadex.iti.data.useTerms.UseTermsRepositoryImpl
import com.daldadex.iti.data.user.UserRepositoryImpl
import com.daldadex.iti.data.whitelist.WhitelistApi
import com.daldadex.iti.data.whitelist.WhitelistRepositoryImpl
import com.daldadex.iti.data.whitelist.WhitelistResponseMapper
import com.daldadex.iti.domain.benefit.BenefitRepository
import com.daldadex.iti.domain.biometry.BiometryRepository
import com.daldadex.iti.domain.limits.UserLimitsProvider
import com.daldadex.iti.domain.local.LocalUserLoggedRepository
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import com.daldadex.iti.domain.recharge.RechargeRepository
import com.daldadex.iti.domain.scrterms.ScrTermsRepository
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import com.daldadex.iti.domain.user.UserRepository
import com.daldadex.iti.domain.useterms.UseTermsRepository
import com.daldadex.iti.domain.whitelist.WhitelistRepository
import com.daldadex.iti.domain.whitelist.usecase.ValidateCpfOnWhitelistUseCase
import com.daldadex.iti.features.digitalwithdrawal.data.DigitalWithdrawalApi
import com.daldadex.iti.features.digitalwithdrawal.data.DigitalWithdrawalRepositoryImpl
import com.daldadex.iti.features.digitalwithdrawal.data.PossibilitiesMapper
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchWithdrawalReceiptUseCase
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptViewModel
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import com.daldadex.iti.features.loan.data.LoanApi
import com.daldadex.iti.features.loan.data.LoanRepository
import com.daldadex.iti.features.loan.data.LoanRepositoryImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask
import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTaskImpl
import com.daldadex.iti.features.paymentbarcode.data.repository.PaymentBarcodeApi
import com.daldadex.iti.features.paymentbarcode.data.repository.PaymentBarcodeRepositoryImpl
import com.daldadex.iti.features.paymentbarcode.tracker.PaymentBarcodeTracker
import com.daldadex.iti.features.prepaid.data.PrepaidApi
import com.daldadex.iti.features.prepaid.data.PrepaidRepositoryImpl
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.profilepicture.data.ProfilePictureRepositoryImpl
import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureApi
import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureRepository
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper
import com.daldadex.iti.features.receive.data.repository.ReceiveApi
import com.daldadex.iti.features.receive.data.repository.ReceiveLocalRepositoryImpl
import com.daldadex.iti.features.receive.data.repository.ReceiveRepositoryImpl
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistApi
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository
import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepositoryImpl
import com.daldadex.iti.features.wayout.data.repository.WayoutApi
import com.daldadex.iti.features.wayout.data.repository.WayoutRepository
import com.daldadex.iti.features.wayout.data.repository.WayoutRepositoryImpl
import com.elrerix.mgm.data.MgmApi
import com.elrerix.mgm.data.repository.MgmRepositoryImpl
import com.elrerix.mgm.domain.repository.MgmRepository

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
interface UnifiedDataModule {

    @Reusable
    @Binds
    fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository

    @Module
    companion object {
        /**
         * Both builder parameters have the same type and no qualifier, so Dagger fills both from
         * the one ServiceApiBuilder binding. Giving them separate sources would need a qualifier
         * on each parameter and on a matching provider.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideAddressRepository(
            apiBuilder: ServiceApiBuilder,
            cloudApiBuilder: ServiceApiBuilder,
            context: Context,
            gson: Gson
        ): AddressRepository {
            // The AddressCloudApi service is requested from the first builder parameter and the
            // AddressApi service from the second.
            val addressCloudApi = apiBuilder.createService(AddressCloudApi::class)
            val addressApi = cloudApiBuilder.createService(AddressApi::class)

            // The repository receives both services along with the shared Context and Gson, passed
            // by name so constructor order does not matter.
            return AddressRepositoryImpl(
                addressCloudApi = addressCloudApi,
                addressApi = addressApi,
                context = context,
                gson = gson
            )
        }

        /**
         * The AccountApi service is paired with the SecureStorageContract binding. The
         * AccountCharonRepository, ReceiveLocalRepository, ProfilePictureRepository,
         * AuthenticationTokenRepository and both cache-side Pix toggle providers take that same
         * binding.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideAccountRepository(
            apiBuilder: ServiceApiBuilder,
            secureStorage: SecureStorageContract
        ): AccountRepository = AccountRepositoryImpl(
            api = apiBuilder.createService(AccountApi::class),
            secureStorage = secureStorage
        )

        @Singleton
        @Provides
        @JvmStatic
        fun provideBankSlipRepository(
            apiBuilder: ServiceApiBuilder,
            cacheDataSource: CacheDataSource,
            bankSlipMapper: BankSlipMapper
        ): BankSlipRepository {
            // Only the BankSlipApi service is created here; the other two collaborators are
            // injected.
            val api = apiBuilder.createService(BankSlipApi::class)
            return BankSlipRepositoryImpl(
                bankSlipApi = api,
                bankSlipMapper = bankSlipMapper,
                cacheDataSource = cacheDataSource
            )
        }

        /**
         * Takes the BenefitApi service and the Context, both passed by name.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideBenefitRepository(
            apiBuilder: ServiceApiBuilder,
            context: Context
        ): BenefitRepository = BenefitRepositoryImpl(
            api = apiBuilder.createService(BenefitApi::class),
            context = context
        )

        /**
         * Built directly from the Context. As a singleton, this is the one CacheDataSource the
         * bank slip repository holds, so anything else that injects CacheDataSource works on the
         * same instance.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideCacheDataSource(
            context: Context
        ): CacheDataSource = CacheDataSource(
            context
        )

        /**
         * PossibilitiesMapper is resolved from elsewhere in the graph. The repository built here
         * is also what provideFetchWithdrawalReceiptUseCase receives further down.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideDigitalWithdrawalRepository(
            apiBuilder: ServiceApiBuilder,
            possibilitiesMapper: PossibilitiesMapper
        ): DigitalWithdrawalRepository {
            val api = apiBuilder.createService(DigitalWithdrawalApi::class)
            // Arguments are positional, so their order must match the
            // DigitalWithdrawalRepositoryImpl constructor.
            return DigitalWithdrawalRepositoryImpl(api, possibilitiesMapper)
        }

        /**
         * Takes only its own whitelist service. It is a separate binding from the general
         * WhitelistRepository below, which has a different API interface and a mapper.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideDigitalWithdrawalWhitelistRepository(
            apiBuilder: ServiceApiBuilder
        ): DigitalWithdrawalWhitelistRepository =
            DigitalWithdrawalWhitelistRepositoryImpl(
                apiBuilder.createService(DigitalWithdrawalWhitelistApi::class)
            )

        /**
         * The parameter keeps the spelling whitelistResposeMapper and is passed on under the
         * constructor name whitelistResponseMapper.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideWhitelistRepository(
            apiBuilder: ServiceApiBuilder,
            whitelistResposeMapper: WhitelistResponseMapper
        ): WhitelistRepository = WhitelistRepositoryImpl(
            whitelistApi = apiBuilder.createService(WhitelistApi::class),
            whitelistResponseMapper = whitelistResposeMapper,
        )

        /**
         * Depends on the WhitelistRepository singleton above, so every consumer of this use case
         * shares one repository instance.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideValidateCpfOnWhitelistUseCase(
            repository: WhitelistRepository
        ): ValidateCpfOnWhitelistUseCase = ValidateCpfOnWhitelistUseCase(repository)

        /**
         * Registers LimitsRepository under its own class as the key. provideUserLimitsProvider
         * further down calls the same constructor again, so code that injects LimitsRepository and
         * code that injects UserLimitsProvider get two separate objects, each built from its own
         * createService call.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideLimitsRepository(
            apiBuilder: ServiceApiBuilder,
            limitsRechargeResponseMapper: LimitsRechargeResponseMapper
        ): LimitsRepository {
            val api = apiBuilder.createService(LimitsApi::class)
            return LimitsRepository(
                limitsApi = api,
                limitsRechargeResponseMapper = limitsRechargeResponseMapper
            )
        }

        /**
         * Takes no dependencies. As a singleton, every consumer of RechargeInfoRepository reads
         * and writes the same InMemoryRechargeInfoRepository for the lifetime of the component.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideRechargeInfoRepository(): RechargeInfoRepository =
            InMemoryRechargeInfoRepository()

        /**
         * The service and the Context are passed positionally, so their order must match the
         * UseTermsRepositoryImpl constructor.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideUseTermsRepository(
            apiBuilder: ServiceApiBuilder,
            context: Context
        ): UseTermsRepository = UseTermsRepositoryImpl(
            apiBuilder.createService(UseTermsApi::class),
            context
        )

        /**
         * Dagger keys this provider by its return type, so the generic method name has no effect
         * on injection. It combines the remote data source provided just below with local device
         * and push data sources bound elsewhere.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideRepository(
            remoteAwsSignupContingencyDataSource: RemoteAwsSignupContingencyDataSource,
            localDeviceDataSource: LocalDeviceDataSource,
            localPushDataSource: LocalPushDataSource
        ): SignupContingencyRepository =
            SignupContingencyRepositoryImpl(
                remoteAwsSignupContingencyDataSource = remoteAwsSignupContingencyDataSource,
                localDeviceDataSource = localDeviceDataSource,
                localPushDataSource = localPushDataSource
            )

        /**
         * Unlike most providers here, the SignupContingencyApi service is wrapped in a data source
         * together with the Context instead of going straight into a repository.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideRemoteAwsSignupContingencyDataSource(
            apiBuilder: ServiceApiBuilder,
            context: Context
        ): RemoteAwsSignupContingencyDataSource =
            RemoteAwsSignupContingencyDataSource(
                api = apiBuilder.createService(SignupContingencyApi::class),
                context = context
            )

        @Singleton
        @Provides
        @JvmStatic
        fun providePaymentBarcodeRepository(
            apiBuilder: ServiceApiBuilder,
            context: Context
        ): PaymentBarcodeRepository {
            val api = apiBuilder.createService(PaymentBarcodeApi::class)
            // CancelScheduleMapper is constructed inline rather than injected, so it cannot be
            // swapped through Dagger. Because the provider is @Singleton, it runs once per
            // component and the repository keeps that one mapper.
            val cancelScheduleMapper = CancelScheduleMapper()
            // Positional order here is service, mapper, Context, and it must match the
            // PaymentBarcodeRepositoryImpl constructor.
            return PaymentBarcodeRepositoryImpl(api, cancelScheduleMapper, context)
        }

        /**
         * Takes a single WayoutApi service and no other collaborators.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideWayoutRepository(
            apiBuilder: ServiceApiBuilder
        ): WayoutRepository = WayoutRepositoryImpl(
            api = apiBuilder.createService(WayoutApi::class)
        )

        /**
         * A no-argument mapper made a singleton, so the bank slip repository and any other
         * consumer share one instance.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideBankSlipMapper(): BankSlipMapper = BankSlipMapper()

        /**
         * Delegates to the sharedPreferences extension on Context, which decides which preferences
         * file is opened. As a singleton, one SharedPreferences object serves every consumer of
         * that type.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideSharedPreferences(
            context: Context
        ): SharedPreferences = context.sharedPreferences()

        /**
         * The implementation is chosen once per component, because environment() is read only when
         * this singleton is first built. The mock branch ignores preMenuDataSource, the tracker,
         * the router and the Context, but Dagger still constructs them because they are
         * parameters.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideLoginRepository(
            apiBuilder: ServiceApiBuilder,
            preMenuDataSource: PreMenuDataSource,
            sdkAuthAdobeTracker: SdkAuthAdobeTracker,
            modularizationRouter: ModularizationRouter,
            context: Context
        ): LoginRepository {
            // The when compares strings by equality, so only the exact value "mock" selects the
            // mock; "Mock", for example, falls through to the else branch.
            return when (environment()) {
                "mock" -> {
                    // The mock implementation still gets a LoginApi service from the builder, so
                    // the builder must be usable in the mock environment too.
                    val api = apiBuilder.createService(LoginApi::class)
                    LoginMockRepositoryImpl(api)
                }
                else -> {
                    // Arguments are positional, so their order must match the LoginRepositoryImpl
                    // constructor. The PreMenuDataSource passed here comes from an unscoped
                    // provider, so this repository holds an instance of its own.
                    LoginRepositoryImpl(
                        apiBuilder.createService(LoginApi::class),
                        preMenuDataSource,
                        sdkAuthAdobeTracker,
                        modularizationRouter,
                        context
                    )
                }
            }
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideLocalUserLoggedRepository(
            context: Context
        ): LocalUserLoggedRepository {
            // Needs only the Context; one instance is kept per component.
            return LocalUserLoggedRepositoryImpl(context)
        }

        /**
         * Left unscoped, so every injection point, the login repository included, gets a new
         * PreMenuDataSource. It takes the concrete SecureStorage type, which is a separate binding
         * from the SecureStorageContract used by most other providers here.
         */
        @Provides
        @JvmStatic
        fun providePreMenuDataSource(
            gson: Gson,
            secureStorage: SecureStorage
        ): PreMenuDataSource = PreMenuDataSource(gson, secureStorage)

        @Singleton
        @Provides
        @JvmStatic
        fun providePersonRepository(
            apiBuilder: ServiceApiBuilder,
            personMapper: PersonMapper,
            occupationListMapper: OccupationListMapper,
            gson: Gson,
            context: Context
        ): PersonRepository {
            // The PersonApi and PersonCloudApi services both come from the same builder.
            val personApi = apiBuilder.createService(PersonApi::class)
            val personCloudApi = apiBuilder.createService(PersonCloudApi::class)
            // Besides the two services, the repository receives the person and occupation-list
            // mappers, Gson and the Context, all passed by name.
            return PersonRepositoryImpl(
                personApi = personApi,
                personCloudApi = personCloudApi,
                personMapper = personMapper,
                occupationListMapper = occupationListMapper,
                gson = gson,
                context = context
            )
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideTaxRepository(
            context: Context,
            apiBuilder: ServiceApiBuilder,
            modularizationRouter: ModularizationRouter
        ): TaxRepository {
            // Only the TaxesApi service is created here; the router and Context are injected.
            val taxesApi = apiBuilder.createService(TaxesApi::class)
            // The positional order Context, service, router must match the TaxesRepositoryImpl
            // constructor.
            return TaxesRepositoryImpl(context, taxesApi, modularizationRouter)
        }

        /**
         * No dependencies; as a singleton, one BiometryRepositoryImpl is shared by all consumers.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideBiometryRepository(): BiometryRepository = BiometryRepositoryImpl()

        @Singleton
        @Provides
        @JvmStatic
        fun provideBankListRepository(
            apiBuilder: ServiceApiBuilder
        ): BankListRepository {
            // The local is named pixKeyApi but holds the BankListApi service, which is the only
            // API the repository receives.
            val pixKeyApi = apiBuilder.createService(BankListApi::class)
            return BankListRepositoryImpl(
                api = pixKeyApi
            )
        }

        /**
         * Both bank-list use cases, this one and the Pix variant below, receive the single
         * BankListRepository built above.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideFetchBankListUseCase(
            repository: BankListRepository
        ): FetchBankListUseCase = FetchBankListUseCase(repository)

        @Singleton
        @Provides
        @JvmStatic
        fun provideFetchPixBankListUseCase(
            repository: BankListRepository
        ): FetchPixBankListUseCase = FetchPixBankListUseCase(repository)

        /**
         * DefaultDispatcherProvider is constructed directly rather than injected, so the
         * dispatcher provider of this repository cannot be replaced through the graph. The same
         * holds for the three Pix toggle repositories below.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun providePixKeyRepository(
            apiBuilder: ServiceApiBuilder,
            availableTransferOptionMapper: AvailableTransferOptionMapper,
            pixLimitsMapper: PixLimitsMapper,
            context: Context
        ): PixKeyRepository {
            val pixKeyApi = apiBuilder.createService(PixKeyApi::class)
            // PixKeyApi and PixCaronteApi are two separate services requested from the same
            // builder.
            val pixCaronteApi = apiBuilder.createService(PixCaronteApi::class)
            return PixKeyRepositoryImpl(
                api = pixKeyApi,
                pixCaronteApi = pixCaronteApi,
                availableTransferOptionMapper = availableTransferOptionMapper,
                pixLimitsMapper = pixLimitsMapper,
                context = context,
                dispatcherProvider = DefaultDispatcherProvider()
            )
        }

        /**
         * Takes the PrepaidApi service and the Context, both passed by name.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun providePrepaidRepository(
            apiBuilder: ServiceApiBuilder,
            context : Context
        ): PrepaidRepository = PrepaidRepositoryImpl(
            api = apiBuilder.createService(PrepaidApi::class),
            context = context
        )

        /**
         * All four mappers, Gson and the Context are injected from elsewhere. Only the RechargeApi
         * service is created here; the limits mapper is passed under the constructor name
         * rechargeCellphoneLimits.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideRechargeRepository(
            apiBuilder: ServiceApiBuilder,
            responseMapper: RechargeProductsResponseMapper,
            carrierMapper: PhoneCarrierResponseMapper,
            rechargeCellphoneLimits: RechargeCellphoneLimitsMapper,
            carrierOfferMapper: CarrierOfferMapper,
            context: Context,
            gson: Gson
        ): RechargeRepository = RechargeRepositoryImpl(
            rechargeApi = apiBuilder.createService(RechargeApi::class),
            responseMapper = responseMapper,
            carrierMapper = carrierMapper,
            rechargeCellphoneLimits = rechargeCellphoneLimits,
            carrierOfferMapper = carrierOfferMapper,
            context = context,
            gson = gson
        )

        @Singleton
        @Provides
        @JvmStatic
        fun provideFetchPixFlowToggleRepository(
            apiBuilder: ServiceApiBuilder
        ): FetchPixFlowToggleRepository {
            // PixKeyApi is requested again through its own createService call, so this repository
            // reaches the service directly instead of going through PixKeyRepository.
            val pixKeyApi = apiBuilder.createService(PixKeyApi::class)
            return FetchPixFlowToggleRepositoryImpl(
                api = pixKeyApi,
                dispatcherProvider = DefaultDispatcherProvider()
            )
        }

        /**
         * The parameter is named secureSharedPreferences but receives the SecureStorageContract
         * binding. It is the same binding the persist repository below takes, and each of them
         * gets its own new DefaultDispatcherProvider.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideFetchPixCacheFlowToggleRepository(
            secureSharedPreferences: SecureStorageContract
        ): FetchPixCacheFlowToggleRepository {
            return FetchCachePixFlowToggleRepositoryImpl(
                sharedPreferences = secureSharedPreferences,
                dispatcherProvider = DefaultDispatcherProvider()
            )
        }

        @Singleton
        @Provides
        @JvmStatic
        fun providePersistPixFlowToggleRepository(
            secureSharedPreferences: SecureStorageContract
        ): PersistPixFlowToggleRepository {
            // Built the same way as the cache-read repository above, but exposed under the persist
            // interface.
            return PersistPixFlowToggleRepositoryImpl(
                sharedPreferences = secureSharedPreferences,
                dispatcherProvider = DefaultDispatcherProvider()
            )
        }

        /**
         * Receives the remote-fetch repository and the persist repository, both singletons from
         * this module. It does not receive the cache-read repository; only
         * FetchPixFlowCacheToggleUseCase below takes that one.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideFetchAndCachePixFlowToggleUseCase(
            fetchPixFlowToggleRepository: FetchPixFlowToggleRepository,
            persistPixFlowToggleRepository: PersistPixFlowToggleRepository,
        ): FetchAndCachePixFlowToggleUseCase {
            return FetchAndCachePixFlowToggleUseCase(
                fetchPixFlowToggleRepository = fetchPixFlowToggleRepository,
                persistPixFlowToggleRepository = persistPixFlowToggleRepository
            )
        }

        /**
         * Builds a second LimitsRepository, separate from the one bound under its own class above,
         * and exposes it only as UserLimitsProvider.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideUserLimitsProvider(
            apiBuilder: ServiceApiBuilder,
            limitsRechargeResponseMapper: LimitsRechargeResponseMapper
        ): UserLimitsProvider {
            val api = apiBuilder.createService(LimitsApi::class)
            return LimitsRepository(
                limitsApi = api,
                limitsRechargeResponseMapper = limitsRechargeResponseMapper
            )
        }

        /**
         * The parameter is named fetchPixFlowToggleRepository, but its type is
         * FetchPixCacheFlowToggleRepository, so this use case gets the cache repository and not
         * the remote one.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideFetchPixFlowCacheToggleUseCase(
            fetchPixFlowToggleRepository: FetchPixCacheFlowToggleRepository
        ): FetchPixFlowCacheToggleUseCase {
            return FetchPixFlowCacheToggleUseCase(
                fetchPixCacheFlowToggleRepository = fetchPixFlowToggleRepository
            )
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideReceiveRepository(
            apiBuilder: ServiceApiBuilder,
            qrCodeInfoMapper: QRCodeInfoMapper,
            qrCodeInfoRequestMapper: QRCodeInfoRequestMapper,
            qrCodeGeneratedRequestMapper: QRCodeGeneratedRequestMapper,
            qrCodeExportMapper: QRCodeExportMapper,
            qrCodeExportFileRequestMapper: QRCodeExportFileRequestMapper,
            qrCodeExportFileMapper: QRCodeExportFileMapper
        ): ReceiveRepository {
            // The six QR code mappers are injected from elsewhere and passed through by name. Only
            // the ReceiveApi service is created here.
            return ReceiveRepositoryImpl(
                api = apiBuilder.createService(ReceiveApi::class),
                qrCodeInfoMapper = qrCodeInfoMapper,
                qrCodeInfoRequestMapper = qrCodeInfoRequestMapper,
                qrCodeGeneratedRequestMapper = qrCodeGeneratedRequestMapper,
                qrCodeExportMapper = qrCodeExportMapper,
                qrCodeExportFileRequestMapper = qrCodeExportFileRequestMapper,
                qrCodeExportFileMapper = qrCodeExportFileMapper
            )
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideReceiveLocalRepository(
            context: Context,
            secureStorage: SecureStorageContract
        ): ReceiveLocalRepository {
            // Combines the Context with SecureStorageContract. No network service is involved,
            // unlike ReceiveRepository above.
            return ReceiveLocalRepositoryImpl(context, secureStorage)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideAccountCharonRepository(
            apiBuilder: ServiceApiBuilder,
            secureStorageContract: SecureStorageContract
        ): AccountCharonRepository {
            // Built from the AccountCloudApi service, whereas AccountRepository above uses
            // AccountApi. Both receive the same SecureStorageContract binding.
            return AccountCharonRepositoryImpl(
                apiBuilder.createService(AccountCloudApi::class),
                secureStorageContract
            )
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideTimelineExtractRepository(
            apiBuilder: ServiceApiBuilder
        ): TimelineExtractRepository {
            // Takes nothing but the TimelineExtractCloudApi service.
            return TimelineExtractRepositoryImpl(
                timelineExtractCloudApi = apiBuilder.createService(TimelineExtractCloudApi::class)
            )
        }

        /**
         * Like the login, tax and TedTef repositories, this one takes ModularizationRouter. Its
         * secureSharedPreferences parameter receives the SecureStorageContract binding.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthenticationTokenRepository(
            apiBuilder: ServiceApiBuilder,
            secureSharedPreferences: SecureStorageContract,
            modularizationRouter: ModularizationRouter
        ): AuthenticationTokenRepository {
            return AuthenticationTokenRepositoryImpl(
                api = apiBuilder.createService(AuthenticationApi::class),
                secureSharedPreferences = secureSharedPreferences,
                modularizationRouter = modularizationRouter
            )
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideProfilePictureRepository(
            apiBuilder: ServiceApiBuilder,
            secureStorage: SecureStorageContract
        ): ProfilePictureRepository {
            // The ProfilePictureApi service and the secure storage are passed positionally, so
            // their order must match the constructor.
            return ProfilePictureRepositoryImpl(
                apiBuilder.createService(ProfilePictureApi::class),
                secureStorage
            )
        }

        /**
         * The OnboardApi and OnboardCloudApi services come from the same builder parameter,
         * whereas the address provider declares two builder parameters.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideOnboardRepository(
            apiBuilder: ServiceApiBuilder,
            gson: Gson,
            context: Context,
        ): OnboardRepository = OnboardRepositoryImpl(
            api = apiBuilder.createService(OnboardApi::class),
            apiCloud = apiBuilder.createService(OnboardCloudApi::class),
            gson = gson,
            context = context,
        )

        /**
         * Like PreMenuDataSource, this takes the concrete SecureStorage rather than
         * SecureStorageContract, so both storage bindings must exist in the graph.
         */
        @Singleton
        @Provides
        @JvmStatic
        fun provideOnboardLocalJsonRepository(
            secureSharedPreferences: SecureStorage,
            gson: Gson,
            context: Context,
        ): OnboardLocalJsonRepository =
            OnboardLocalJsonRepositoryImpl(
                gson = gson,
                context = context,
                secureSharedPreferences = secureSharedPreferences,
            )

        @Singleton
        @Provides
        @JvmStatic
        fun provideTedTefRepository(
            apiBuilder: ServiceApiBuilder,
            context: Context,
            modularizationRouter: ModularizationRouter
        ): TedTefRepository {
            // TedTefApi is also requested by provideItiAccountOwnerRepository further down,
            // through a separate createService call.
            return TedTefRepositoryImpl(
                tedTefApi = apiBuilder.createService(TedTefApi::class),
                context = context,
                modularizationRouter = modularizationRouter
            )
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideMgmRepository(apiBuilder: ServiceApiBuilder): MgmRepository {
            // A single MgmApi service is the repository's only dependency.
            return MgmRepositoryImpl(apiBuilder.createService(MgmApi::class))
        }

        /**
         * One DebounceTask per component, so every consumer that injects DebounceTask shares the
         * same instance.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideDebounceTask(): DebounceTask = DebounceTaskImpl()

        /**
         * Takes only its own SingleInstallmentWhitelistApi service, separate from both whitelist
         * repositories above.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideSingleInstallmentWhitelistRepository(
            apiBuilder: ServiceApiBuilder
        ): SingleInstallmentWhitelistRepository = SingleInstallmentWhitelistRepositoryImpl(
            singleInstallmentWhitelistApi = apiBuilder.createService(SingleInstallmentWhitelistApi::class)
        )

        @Provides
        @Singleton
        @JvmStatic
        fun provideScrTermsRepository(
            apiBuilder: ServiceApiBuilder,
            context: Context
        ): ScrTermsRepository {
            // The service and the Context are passed positionally, in the order the
            // ScrTermsRepositoryImpl constructor expects.
            return ScrTermsRepositoryImpl(
                apiBuilder.createService(ScrTermsApi::class),
                context
            )
        }

        /**
         * Unscoped and without dependencies, so each injection gets a new PaymentBarcodeTracker.
         */
        @Provides
        @JvmStatic
        fun providePaymentBarcodeTracker(): PaymentBarcodeTracker = PaymentBarcodeTracker()

        /**
         * Receives the singleton DigitalWithdrawalRepository, so this use case and any direct
         * consumer of the repository share one instance.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideFetchWithdrawalReceiptUseCase(
            repository: DigitalWithdrawalRepository
        ): FetchWithdrawalReceiptUseCase = FetchWithdrawalReceiptUseCase(repository)

        /**
         * Takes a single LoanApi service, passed by name.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideLoanRepository(
            apiBuilder: ServiceApiBuilder
        ): LoanRepository = LoanRepositoryImpl(
            api = apiBuilder.createService(LoanApi::class)
        )

        /**
         * Unscoped, so each injection gets a new wrapper. The wrapped AdobeTracker.instance is
         * read from a static accessor outside the graph and cannot be substituted through Dagger.
         */
        @Provides
        @JvmStatic
        fun provideDigitalWithdrawalAdobeTracker(): DigitalWithdrawalAdobeTracker =
            DigitalWithdrawalAdobeTracker(
                adobeTracker = AdobeTracker.instance
            )

        /**
         * Exposes only the account-owner interface, but it is built from the same TedTefApi type
         * that TedTefRepository uses.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideItiAccountOwnerRepository(
            apiBuilder: ServiceApiBuilder
        ): ItiAccountOwnerRepository = ItiAccountOwnerRepositoryImpl(
            api = apiBuilder.createService(TedTefApi::class)
        )

        /**
         * Unscoped, so each consumer gets its own tracker. The singleton LoginRepository keeps the
         * instance it received when it was first built.
         */
        @Provides
        @JvmStatic
        fun provideSdkAuthAdobeTracker(): SdkAuthAdobeTracker = SdkAuthAdobeTracker()

        /**
         * Unscoped, so each injection constructs a new view model. All of these instances share
         * the singleton FetchWithdrawalReceiptUseCase and, through it, one
         * DigitalWithdrawalRepository.
         */
        @Provides
        @JvmStatic
        fun provideWithdrawalReceiptViewModel(
            fetchWithdrawalReceiptUseCase: FetchWithdrawalReceiptUseCase
        ): WithdrawalReceiptViewModel =
            WithdrawalReceiptViewModel(
                fetchWithdrawalReceiptUseCase = fetchWithdrawalReceiptUseCase
            )
    }
}
