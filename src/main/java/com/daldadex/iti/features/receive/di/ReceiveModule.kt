/*
 * Registers each receive screen with dagger-android and tells dagger how to build the use cases,
 * view models and trackers those screens inject. Receive use cases wrap ReceiveRepository,
 * ReceiveLocalRepository or ReceiveContactRepository, and view models take use cases, so a request
 * goes from screen to view model to use case to repository. Only ReceiveContactRepository is built
 * here, from the ReceiveApi that ServiceApiBuilder creates. No @Provides method carries a scope,
 * so each injection gets fresh objects.
 */
package com.daldadex.iti.features.receive.di

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.common.domain.person.usecase.PersonUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionProviderImpl
import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker
import com.daldadex.iti.features.receive.analytics.ContactListAdobeTracker
import com.daldadex.iti.features.receive.analytics.GenerateQrCodePixAdobeTracker
import com.daldadex.iti.features.receive.analytics.QRCodePixInfoBottomSheetAdobeTracker
import com.daldadex.iti.features.receive.analytics.QrCodeItiLinkAdobeTracker
import com.daldadex.iti.features.receive.analytics.QrCodePixLinkAdobeTracker
import com.daldadex.iti.features.receive.analytics.ShareCodePixAdobeTracker
import com.daldadex.iti.features.receive.data.repository.ReceiveApi
import com.daldadex.iti.features.receive.data.repository.ReceiveContactRepositoryImpl
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import com.daldadex.iti.features.receive.domain.usecase.CreateQRCodeBitmapUseCase
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeItiUseCase
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeLinkUseCase
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetChargeLimitUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetContactsUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetIfQRCodePixBottomSheetIsAllowedUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportFileUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportTypesUseCase
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeInfoUseCase
import com.daldadex.iti.features.receive.domain.usecase.RequestChargePaymentUseCase
import com.daldadex.iti.features.receive.presentation.ContactListFragment
import com.daldadex.iti.features.receive.presentation.ContactListViewModel
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixActivity
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixViewModel
import com.daldadex.iti.features.receive.presentation.contactlist.ChargeConfirmationViewModel
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueActivity
import com.daldadex.iti.features.receive.presentation.contactlist.InputChargeValueViewModel
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.contactlist.error.BatchChargePartialErrorActivity
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQRCodeItiAdobeTracker
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQrCodePixActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeItiActivity
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeViewModel
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeItiLinkActivity
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeLinkViewModel
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodePixLinkActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The receive screens that dagger-android injects and what they are given. The app's component
 * includes this module; ReceiveRepository, ReceiveLocalRepository and PersonRepository come from its
 * data module (UnifiedDataModule), ModularizationRouter and ServiceApiBuilder from the app.
 */
@Module(includes = [ReceiveModule.ReceiveProvidingModule::class])
abstract class ReceiveModule {

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindGenerateQrCodePixActivity(): GenerateQrCodePixActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindGeneratedQRCodeItiActivity(): GeneratedQRCodeItiActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindShareQRCodePixActivity(): ShareQRCodePixActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindQRCodeItiLinkActivity(): QRCodeItiLinkActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindQRCodePixLinkActivity(): QRCodePixLinkActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindContactListFragment(): ContactListFragment

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindInputChargeValueActivity(): InputChargeValueActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindSimpleChargeConfirmationActivity(): SimpleChargeConfirmationActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindBatchChargeConfirmationActivity(): BatchChargeConfirmationActivity

    @FeatureScope
    @ContributesAndroidInjector
    abstract fun bindBatchChargePartialErrorActivity(): BatchChargePartialErrorActivity

    companion object {

        /**
         * The declared interface return type makes this the binding for ReceiveContactRepository,
         * which the contact use cases below take. Because it is unscoped, each request builds a
         * new ReceiveApi service and a new repository.
         */
        @Provides
        @JvmStatic
        fun provideReceiveContactRepositoryImpl(
            serviceApiBuilder: ServiceApiBuilder,
            localRepository: ReceiveLocalRepository
        ): ReceiveContactRepository =
            ReceiveContactRepositoryImpl(serviceApiBuilder.createService(ReceiveApi::class), localRepository)
    }

    /**
     * This is a concrete module with a no-argument constructor, so dagger can create it itself. It
     * enters the graph only through the includes list above, and without that entry none of its
     * providers would be available.
     */
    @Module
    class ReceiveProvidingModule {

        /**
         * These use case providers have inferred return types, so each binds its concrete class.
         * The QR code ones need only ReceiveRepository.
         */
        @Provides
        fun provideGetQRCodeInfoUseCase(repository: ReceiveRepository) = GetQRCodeInfoUseCase(repository)

        @Provides
        fun provideGenerateQRCodeUseCase(repository: ReceiveRepository) = GenerateQRCodeUseCase(repository)

        @Provides
        fun provideGenerateQRCodeItiUseCase(receiveRepository: ReceiveRepository) =
            GenerateQRCodeItiUseCase(receiveRepository)

        @Provides
        fun provideGenerateQRCodeLinkUseCase(repository: ReceiveRepository) = GenerateQRCodeLinkUseCase(repository)

        @Provides
        fun provideCreateQRCodeBitmapUseCase(receiveRepository: ReceiveRepository) =
            CreateQRCodeBitmapUseCase(receiveRepository)

        @Provides
        fun provideGetQRCodeExportTypesUseCase(repository: ReceiveRepository) =
            GetQRCodeExportTypesUseCase(repository)

        @Provides
        fun provideGetQRCodeExportFileUseCase(repository: ReceiveRepository) =
            GetQRCodeExportFileUseCase(repository)

        /**
         * The only use case here built on ReceiveLocalRepository alone. The same local repository
         * also backs the contact cache.
         */
        @Provides
        fun provideGetIfQRCodePixBottomSheetIsAllowedUseCase(repository: ReceiveLocalRepository) =
            GetIfQRCodePixBottomSheetIsAllowedUseCase(repository)

        /**
         * GetContactsUseCase gets both the remote contact repository and the local one.
         * ReceiveContactRepositoryImpl also holds the local repository, and it saves each synced
         * list there.
         */
        @Provides
        fun provideGetContactsUseCase(repository: ReceiveContactRepository, localRepository: ReceiveLocalRepository) =
            GetContactsUseCase(repository, localRepository)

        @Provides
        fun provideGetChargeLimitUseCase(repository: ReceiveContactRepository) = GetChargeLimitUseCase(repository)

        @Provides
        fun provideRequestChargePaymentUseCase(repository: ReceiveContactRepository) =
            RequestChargePaymentUseCase(repository)

        /**
         * PersonUseCase comes from the shared person package. It is provided here over the app's
         * PersonRepository so the QR code view model can take it.
         */
        @Provides
        fun providePersonUseCase(personRepository: PersonRepository) = PersonUseCase(personRepository)

        /**
         * The explicit interface type makes this bind SessionProvider rather than
         * SessionProviderImpl, and a new instance is made for each injection.
         */
        @Provides
        fun provideSessionProvider(): SessionProvider = SessionProviderImpl()

        /**
         * The parameter order differs from the constructor's: the bottom-sheet use case is third
         * there and the iti use case fourth. Every argument has its own type, so a misordering
         * fails to compile instead of mixing up dependencies.
         */
        @Provides
        fun provideGeneratedQRCodeViewModel(
            generateQRCodeUseCase: GenerateQRCodeUseCase,
            createQRCodeBitmapUseCase: CreateQRCodeBitmapUseCase,
            generateQRCodeItiUseCase: GenerateQRCodeItiUseCase,
            personUseCase: PersonUseCase,
            getIfQRCodePixBottomSheetIsAllowedUseCase: GetIfQRCodePixBottomSheetIsAllowedUseCase
        ) = GeneratedQRCodeViewModel(
            generateQRCodeUseCase,
            createQRCodeBitmapUseCase,
            getIfQRCodePixBottomSheetIsAllowedUseCase,
            generateQRCodeItiUseCase,
            personUseCase
        )

        /**
         * View models are built here by plain constructor calls and are unscoped, so each
         * injection point gets its own instance.
         */
        @Provides
        fun provideQRCodeLinkViewModel(generateQRCodeLinkUseCase: GenerateQRCodeLinkUseCase) =
            QRCodeLinkViewModel(generateQRCodeLinkUseCase)

        @Provides
        fun provideShareQRCodePixViewModel(
            exportTypesUseCase: GetQRCodeExportTypesUseCase,
            exportFileUseCase: GetQRCodeExportFileUseCase
        ) = ShareQRCodePixViewModel(exportTypesUseCase, exportFileUseCase)

        /**
         * The contact list view model reaches contacts only through GetContactsUseCase, which
         * holds both the remote and the local repository.
         */
        @Provides
        fun provideContactListViewModel(getContactsUseCase: GetContactsUseCase) = ContactListViewModel(getContactsUseCase)

        /**
         * This and the confirmation view model below both end at ReceiveContactRepository: this
         * one for the charge limits, that one for the charge request.
         */
        @Provides
        fun provideInputChargeValueViewModel(getChargeLimitUseCase: GetChargeLimitUseCase) =
            InputChargeValueViewModel(getChargeLimitUseCase)

        @Provides
        fun provideChargeConfirmationViewModel(requestChargePaymentUseCase: RequestChargePaymentUseCase) =
            ChargeConfirmationViewModel(requestChargePaymentUseCase)

        /**
         * The trackers need no dependencies, so each provider just calls the constructor. The
         * analytics trackers shown hold only a stateName built from constants, so a fresh instance
         * per injection reports the same names.
         */
        @Provides
        fun provideGenerateQrCodePixAdobeTracker() = GenerateQrCodePixAdobeTracker()

        @Provides
        fun provideQRCodePixInfoBottomSheetAdobeTracker() = QRCodePixInfoBottomSheetAdobeTracker()

        /**
         * This tracker is imported from the presentation package, while the other trackers come
         * from the analytics package.
         */
        @Provides
        fun provideGenerateQRCodeItiAdobeTracker() = GenerateQRCodeItiAdobeTracker()

        @Provides
        fun provideQrCodeItiLinkAdobeTracker() = QrCodeItiLinkAdobeTracker()

        @Provides
        fun provideQrCodePixLinkAdobeTracker() = QrCodePixLinkAdobeTracker()

        @Provides
        fun provideShareCodePixAdobeTracker() = ShareCodePixAdobeTracker()

        @Provides
        fun provideContactListAdobeTracker() = ContactListAdobeTracker()

        /**
         * This one is named as an analytics tracker rather than an Adobe tracker, but it still
         * reports through AdobeTracker.
         */
        @Provides
        fun provideContactChargeAnalyticsTracker() = ContactChargeAnalyticsTracker()
    }
}
