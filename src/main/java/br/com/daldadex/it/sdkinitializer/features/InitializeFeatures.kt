/*
 * Starts the app's feature modules at startup by calling each module's entry point once, in a
 * fixed sequence. Each call receives the Application, Tetris.apiBuilder as read at that moment,
 * and newly built app-side adapters for routes, sessions, analytics, toggles or repositories, most
 * of which wrap the shared ModularizationRouter. Data flows one way: the function builds adapters
 * and passes them in, returns nothing and keeps no state beyond the LOGGED constant. Three pairs
 * depend on order, because a later call reads something an earlier feature exposes after its own
 * start: DebitCardMigration.internalRoutes, ReinsertionFeature.reinsertionRoutes(), and
 * Menu.getActions()/getWidgets().
 */
package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.R
import br.com.daldadex.it.features.profile.ProfileDeleteAccountSessionProvider
import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.it.modularization.session.ItiContactsSessionProvider
import br.com.daldadex.it.modularization.session.ItiMigrationSession
import br.com.daldadex.it.modularization.session.ItiMultipleCardSessionProvider
import br.com.daldadex.it.modularization.session.ItiMyGoalsSessionProvider
import br.com.daldadex.it.modularization.session.ItiPersonUpdateSessionUtil
import br.com.daldadex.it.modularization.session.ItiPixMyKeysSessionProvider
import br.com.daldadex.it.modularization.session.ItiPortabilitySessionProvider
import br.com.daldadex.it.modularization.session.ItiPrepaidSessionProvider
import br.com.daldadex.it.modularization.session.ItiReceivePixSessionProvider
import br.com.daldadex.it.modularization.session.ItiRechargeSessionProvider
import br.com.daldadex.it.modularization.session.ItiRentabilitySessionProvider
import br.com.daldadex.it.modularization.session.ItiSaleLinkSessionProvider
import br.com.daldadex.it.modularization.session.ItiSalePixSessionProvider
import br.com.daldadex.it.router.DeleteAccountRouterImpl
import br.com.daldadex.it.router.IncomeReportRouterImpl
import br.com.daldadex.it.router.PrepaidExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.accreditation.AccreditationExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.accreditation.ItiAccreditationSessionProvider
import br.com.daldadex.it.sdkinitializer.features.addmoney.AddMoneyAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.addmoney.AddMoneyRouterImpl
import br.com.daldadex.it.sdkinitializer.features.addmoney.ItiAddMoneySessionProvider
import br.com.daldadex.it.sdkinitializer.features.benefitsstore.BenefitsStoreAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.benefitsstore.BenefitsStoreUserAuthenticationImpl
import br.com.daldadex.it.sdkinitializer.features.benefitsstore.BenefitsStoreVerifyToggleImpl
import br.com.daldadex.it.sdkinitializer.features.cardonfile.CardOnFileExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.cardonfile.CardOnFileSessionManagerImpl
import br.com.daldadex.it.sdkinitializer.features.cardsconcession.GamificationConcessionAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.cardsconcession.GamificationConcessionApiImpl
import br.com.daldadex.it.sdkinitializer.features.coach.CoachExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.collateral.CollateralExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.collateral.CollateralSessionProviderImpl
import br.com.daldadex.it.sdkinitializer.features.creditprofile.CreditProfileAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.creditprofile.CreditProfileExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.customviews.CustomViewAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.customviews.CustomViewRouterImpl
import br.com.daldadex.it.sdkinitializer.features.debitcardmigration.DebitCardExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.deleteaccount.DeleteAccountAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.financiallife.FinancialLifeExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.home.HomeNavigationExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.household.HouseHoldAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.hubaccount.HubAccountExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.hubbillpayment.HubBillPaymentsExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.limits.LimitsAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.limits.LimitsExternalRouterImpl
import br.com.daldadex.it.sdkinitializer.features.limits.LimitsRepositoryImpl
import br.com.daldadex.it.sdkinitializer.features.managecards.ManageCardsExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.managecards.ManageCardsSessionManagerImpl
import br.com.daldadex.it.sdkinitializer.features.menu.MenuExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.migration.MigrationRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.multiplecard.MultipleCardExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.multiplecardsetup.ItiMultipleCardSetupSessionProvider
import br.com.daldadex.it.sdkinitializer.features.multiplecardsetup.MultipleCardSetupExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mybusiness.ItiMyBusinessSessionProvider
import br.com.daldadex.it.sdkinitializer.features.mybusiness.MyBusinessExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback.ItiMyBusinessChargebackSessionProvider
import br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback.MyBusinessChargebackExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mybusiness.manage.ItiMyBusinessManageSessionProvider
import br.com.daldadex.it.sdkinitializer.features.mybusiness.manage.MyBusinessManageExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mygoals.MyGoalsAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.mygoals.MyGoalsExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.notificationcenter.NotificationCenterModule
import br.com.daldadex.it.sdkinitializer.features.notificationcenter.NotificationExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openbanking.ItiOpenBankingHubSessionProvider
import br.com.daldadex.it.sdkinitializer.features.openbanking.OpenBankingHubExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openbanking.OpenBankingUserConsentModule
import br.com.daldadex.it.sdkinitializer.features.openfinancecentral.OpenFinanceCentralExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openfinancepayment.OpenFinancePaymentExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openfinancepayment.OpenFinancePaymentFeaturesToggleImpl
import br.com.daldadex.it.sdkinitializer.features.personupdate.PersonUpdateAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.personupdate.PersonUpdateDialogRouterImpl
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.PixMyKeysAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.PixMyKeysExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.questionsHelp.PixQuestionsHelpExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.questionsHelp.PixQuestionsHelpFeatureAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.pix.refund.PixRefundExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.portability.SalaryPortabilityExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.recallfaces.RecallFacesBuildInfoProviderImpl
import br.com.daldadex.it.sdkinitializer.features.recallfaces.RecallFacesExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.recallfaces.RecallFacesSessionProviderImpl
import br.com.daldadex.it.sdkinitializer.features.receivepix.ReceivePixExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.recharge.RechargeExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertion.ReinsertionAnalyticsProviderImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertion.ReinsertionExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales.ReinsertionAfterSalesAnalyticsProviderImpl
import br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales.ReinsertionAfterSalesErroResponseMapper
import br.com.daldadex.it.sdkinitializer.features.reinsertionaftersales.ReinsertionAfterSalesExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.safelist.SafeListExternalRouterImpl
import br.com.daldadex.it.sdkinitializer.features.safelist.SafeListRepositoryImpl
import br.com.daldadex.it.sdkinitializer.features.salelink.SaleLinkExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.salepix.SalePixExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.salesimulator.SaleSimulatorAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.salesimulator.SaleSimulatorExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.serverdriven.ServerDrivenCharonImpl
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinContext
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeature
import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeatureParams
import br.com.daldadex.iti.cardonfile.init.CardOnFileFeature
import br.com.daldadex.iti.cardonfile.init.CardOnFileParams
import br.com.daldadex.iti.coach.init.CoachFeature
import br.com.daldadex.iti.coach.init.CoachParams
import br.com.daldadex.iti.collateral.init.CollateralFeature
import br.com.daldadex.iti.collateral.init.CollateralFeatureParams
import br.com.daldadex.iti.contacts.init.ContactsInitializer
import br.com.daldadex.iti.contacts.init.ContactsParams
import br.com.daldadex.iti.contratacao.AccreditationFeature
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileApp
import br.com.daldadex.iti.creditprofile.injection.init.CreditProfileParams
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigration
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigrationParams
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinContext
import br.com.daldadex.iti.feature.init.Menu
import br.com.daldadex.iti.feature.init.MenuParams
import br.com.daldadex.iti.feature.init.OpenBankingHubFeature
import br.com.daldadex.iti.feature.init.OpenBankingHubParams
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeature
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeatureParams
import br.com.daldadex.iti.household.injection.init.HouseHoldFeature
import br.com.daldadex.iti.household.injection.init.HouseHoldFeatureParams
import br.com.daldadex.iti.hubaccount.init.HubAccountFeature
import br.com.daldadex.iti.hubaccount.init.HubAccountFeatureParams
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeature
import br.com.daldadex.iti.hubbillpayment.init.HubBillPaymentsFeatureParams
import br.com.daldadex.iti.incomereport.init.IncomeReport
import br.com.daldadex.iti.incomereport.init.IncomeReportParams
import br.com.daldadex.iti.limits.init.Limits
import br.com.daldadex.iti.limits.init.LimitsParams
import br.com.daldadex.iti.managecards.init.ManageCardsFeature
import br.com.daldadex.iti.managecards.init.ManageCardsParams
import br.com.daldadex.iti.migration.di.MigrationKoinContext
import br.com.daldadex.iti.migration.init.MigrationParams
import br.com.daldadex.iti.multiplecard.init.MultipleCard
import br.com.daldadex.iti.multiplecard.init.MultipleCardParams
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutesImpl
import br.com.daldadex.iti.multiplecardsetup.init.Setup
import br.com.daldadex.iti.multiplecardsetup.init.SetupParams
import br.com.daldadex.iti.mybusiness.MyBusinessInitializer
import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackInitializer
import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageInitializer
import br.com.daldadex.iti.mygoals.init.FeatureParams
import br.com.daldadex.iti.mygoals.init.MyGoalsFeature
import br.com.daldadex.iti.notification.init.NotificationFeature
import br.com.daldadex.iti.notificationcenter.feature.activity.NotificationCenterActivity
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentral
import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentralParams
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeature
import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeatureParams
import br.com.daldadex.iti.personupdate.init.PersonUpdate
import br.com.daldadex.iti.personupdate.init.PersonUpdateParams
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeature
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeatureParams
import br.com.daldadex.iti.pix.refund.di.PixRefundKoinContext
import br.com.daldadex.iti.pix.refund.init.PixRefundParams
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinContext
import br.com.daldadex.iti.portability.domain.SalaryPortabilityInitComplement
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityRoutes
import br.com.daldadex.iti.prepaid.init.Prepaid
import br.com.daldadex.iti.prepaid.init.PrepaidInitParams
import br.com.daldadex.iti.recallfaces.init.RecallFaces
import br.com.daldadex.iti.recallfaces.init.RecallFacesParams
import br.com.daldadex.iti.receivepix.init.ReceivePixInitializer
import br.com.daldadex.iti.receivepix.init.ReceivePixParams
import br.com.daldadex.iti.recharge.init.Recharge
import br.com.daldadex.iti.recharge.init.RechargeParams
import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.reinsertion.init.ReinsertionFeature
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesFeature
import br.com.daldadex.iti.reinsertionaftersales.init.ReinsertionAfterSalesParams
import br.com.daldadex.iti.rentability.RentabilityInitializer
import br.com.daldadex.iti.safelist.di.SafeListKoinContext
import br.com.daldadex.iti.safelist.di.SafeListParams
import br.com.daldadex.iti.salelink.init.SaleLinkInitializer
import br.com.daldadex.iti.salelink.init.SaleLinkParams
import br.com.daldadex.iti.salepix.init.SalePixInitializer
import br.com.daldadex.iti.salepix.init.SalePixParams
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorParams
import br.com.daldadex.iti.sdk.customviews.InitCustomViews
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.sdk.tetris2.retrofit.RetrofitProvider
import com.daldadex.iti.cards.concession.core.init.CardsGamificationConcessionInitializer
import com.daldadex.iti.cards.concession.core.init.GamificationConcessionParams
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.core.extensions.appSharedPreferences
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.ds.serverdriven.ExternalComponents
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup
import com.daldadex.iti.ds.serverdriven.NetworkConfig
import okhttp3.OkHttpClient

/**
 * Starts the features, each by its own entry call, with the app's external routes, analytics and session
 * implementations (sdkinitializer/features). Tetris must be started first (initializeTetris).
 * ItApplication.onCreate calls it after the routes: `initializeFeatures(this, router, component)`; the
 * features that the sdkinitializer *Module classes start (they inject themselves from the AppComponent:
 * `XModule(application, component)`) join here with the component.
 */
fun initializeFeatures(application: Application, router: ModularizationRouter) {
    // HubAccountExternalRoutesImpl is built without the router, as are several other route objects
    // here (income report, pix questions help, pix my keys, open finance payment, recharge, menu,
    // my business chargeback). Those features get no router from this function.
    HubAccountFeature.init(
        HubAccountFeatureParams(application, Tetris.apiBuilder, HubAccountExternalRoutesImpl())
    )
    // Receive Pix, Sale Pix and Sale Link share one shape: a params object with the application,
    // the API builder, a new session provider and routes bound to the shared router. No adapter
    // instance is shared between features.
    ReceivePixInitializer.initialize(
        ReceivePixParams(application, Tetris.apiBuilder, ItiReceivePixSessionProvider(), ReceivePixExternalRoutesImpl(router))
    )
    // Same params layout as the Receive Pix call; only the session provider and routes classes
    // differ.
    SalePixInitializer.initialize(
        SalePixParams(application, Tetris.apiBuilder, ItiSalePixSessionProvider(), SalePixExternalRoutesImpl(router))
    )
    // Same params layout again, with the sale-link session provider and routes.
    SaleLinkInitializer.initialize(
        SaleLinkParams(application, Tetris.apiBuilder, ItiSaleLinkSessionProvider(), SaleLinkExternalRoutesImpl(router))
    )
    // Takes positional arguments instead of a params object, with the routes before the session
    // provider.
    MyBusinessChargebackInitializer.initialize(
        application,
        Tetris.apiBuilder,
        MyBusinessChargebackExternalRoutesImpl(),
        ItiMyBusinessChargebackSessionProvider()
    )
    // Same argument order as the chargeback call, but its routes are built from the application
    // instead of the router.
    MyBusinessManageInitializer.initialize(
        application,
        Tetris.apiBuilder,
        MyBusinessManageExternalRoutesImpl(application),
        ItiMyBusinessManageSessionProvider()
    )
    // Unlike its neighbours, this feature is handed its params through setCurrentParams. Its last
    // parameter is the app's Ids_Theme_Iti style resource id as a plain Int, the same style the
    // card concession receives near the end.
    SaleSimulatorInitializer.setCurrentParams(
        SaleSimulatorParams(
            application,
            Tetris.apiBuilder,
            SaleSimulatorExternalRoutesImpl(router),
            SaleSimulatorAnalyticsImpl(),
            R.style.Ids_Theme_Iti
        )
    )
    // Gets no API builder and no session provider: only the application, routes and analytics.
    PixQuestionsHelpFeature.initialize(
        PixQuestionsHelpFeatureParams(application, PixQuestionsHelpExternalRoutesImpl(), PixQuestionsHelpFeatureAnalyticsImpl())
    )
    // Takes seven positional arguments, so their order must match the signature exactly. The
    // session provider is built with the application, and the feature receives two route objects:
    // the app's external routes and the module's own PixMyKeysRoutesImpl. appSharedPreferences()
    // is called again at each place it appears in this function.
    PixMyKeys.initialize(
        application,
        Tetris.apiBuilder,
        application.appSharedPreferences(),
        ItiPixMyKeysSessionProvider(application),
        PixMyKeysAnalyticsImpl(),
        PixMyKeysExternalRoutesImpl(),
        PixMyKeysRoutesImpl()
    )
    // IncomeReportRouterImpl takes no constructor arguments, so the router is not passed to it
    // here.
    IncomeReport.initialize(IncomeReportParams(application, Tetris.apiBuilder, IncomeReportRouterImpl()))
    // Each feature that takes a toggle repository gets its own new ItiFeatureToggleRepository
    // instance. That applies here and in the later Recall Faces, Prepaid, Manage Cards, Card On
    // File and Accreditation calls.
    RentabilityInitializer.initialize(
        application,
        Tetris.apiBuilder,
        application.appSharedPreferences(),
        ItiFeatureToggleRepository(),
        ItiRentabilitySessionProvider()
    )
    // The only feature here given a build-info provider, alongside router-based routes, a session
    // provider and a toggle repository.
    RecallFaces.initialize(
        RecallFacesParams(
            application,
            Tetris.apiBuilder,
            RecallFacesSessionProviderImpl(),
            RecallFacesExternalRoutesImpl(router),
            ItiFeatureToggleRepository(),
            RecallFacesBuildInfoProviderImpl()
        )
    )
    // The card features (prepaid last: its routes lead into the multiple card and the debit migration)
    DebitCardMigration.initialize(
        DebitCardMigrationParams(application, DebitCardExternalRoutesImpl(router), Tetris.apiBuilder)
    )
    // Sits between the debit migration and Prepaid. Prepaid's routes below take a new
    // MultipleCardInternalRoutesImpl, not anything this call returns.
    MultipleCard.initialize(
        MultipleCardParams(application, MultipleCardExternalRoutesImpl(router), Tetris.apiBuilder, ItiMultipleCardSessionProvider())
    )
    // PrepaidExternalRoutesImpl combines the router with the two card features' internal routes.
    // DebitCardMigration.internalRoutes is read here, after DebitCardMigration.initialize has run,
    // so keep Prepaid below that call unless internalRoutes is known not to depend on it.
    Prepaid.initialize(
        PrepaidInitParams(
            application,
            Tetris.apiBuilder,
            application.appSharedPreferences(),
            ItiFeatureToggleRepository(),
            ItiPrepaidSessionProvider(),
            PrepaidExternalRoutesImpl(router, MultipleCardInternalRoutesImpl(), DebitCardMigration.internalRoutes)
        )
    )
    // Its routes get both the application and the router; a new session manager and a new toggle
    // repository complete the params.
    ManageCardsFeature.initialize(
        ManageCardsParams(
            application,
            Tetris.apiBuilder,
            ManageCardsExternalRoutesImpl(application, router),
            ManageCardsSessionManagerImpl(),
            ItiFeatureToggleRepository()
        )
    )
    // Same parameter shape as Manage Cards, but its routes are built from the router alone.
    CardOnFileFeature.initialize(
        CardOnFileParams(
            application,
            Tetris.apiBuilder,
            CardOnFileExternalRoutesImpl(router),
            CardOnFileSessionManagerImpl(),
            ItiFeatureToggleRepository()
        )
    )
    // Started with init rather than initialize, and takes the shared preferences as the last
    // params field.
    CollateralFeature.init(
        CollateralFeatureParams(
            application,
            Tetris.apiBuilder,
            CollateralExternalRoutesImpl(router),
            CollateralSessionProviderImpl(),
            application.appSharedPreferences()
        )
    )
    // The financial-life routes take both the application and the router; no session provider is
    // passed.
    FinancialLifeFeature.initialize(
        FinancialLifeFeatureParams(application, Tetris.apiBuilder, FinancialLifeExternalRoutesImpl(application, router))
    )
    // Add money, credit profile, custom views, notifications and the notification center. The benefits
    // store and the safe list start at the end (below), with the app's repositories on plain service paths.
    AddMoneyKoinContext.start(
        application,
        Tetris.apiBuilder,
        AddMoneyAnalyticsImpl(),
        ItiAddMoneySessionProvider(),
        AddMoneyRouterImpl(router)
    )
    // Credit profile receives routes, analytics and the shared preferences, but no session
    // provider.
    CreditProfileApp.init(
        CreditProfileParams(
            application,
            Tetris.apiBuilder,
            CreditProfileExternalRoutesImpl(router),
            CreditProfileAnalyticsImpl(),
            application.appSharedPreferences()
        )
    )
    // Custom views get no application or API builder, only analytics and router-based routes.
    InitCustomViews.init(CustomViewAnalyticsImpl(), CustomViewRouterImpl(router))
    // The base URL comes from the tetris_unprotected_base_url string resource, resolved at this
    // point. Delete Account and the server-driven setup below read the same resource, so changing
    // it affects all three.
    NotificationFeature.init(
        application,
        NotificationExternalRoutesImpl(router),
        application.getString(R.string.tetris_unprotected_base_url)
    )
    // The new instance is discarded, so whatever this module sets up happens inside its
    // constructor; it takes only the application.
    NotificationCenterModule(application)
    // Registers NotificationCenterActivity in ItiNavigation under the NOTIFICATION_CENTER_ROUTE
    // constant kept on HomeNavigationExternalRoutesImpl. That keeps the key in one named place,
    // unlike the literal add-money key further down.
    ItiNavigation.register(Route(HomeNavigationExternalRoutesImpl.NOTIFICATION_CENTER_ROUTE, NotificationCenterActivity::class))
    // Open finance, renegotiation, open banking hub, pix refund, household, bill-payment hub, accreditation
    OpenFinancePaymentFeature.initialize(
        OpenFinancePaymentFeatureParams(
            application, Tetris.apiBuilder, OpenFinancePaymentExternalRoutesImpl(), OpenFinancePaymentFeaturesToggleImpl()
        )
    )
    // The renegotiation's session is the trackers' state, fixed at the start: the theme (segment), the client's
    // type and "LG" (its screens open signed in), as the other trackers' states name them.
    ReinsertionFeature.initialize(
        application,
        Tetris.apiBuilder,
        ReinsertionExternalRoutesImpl(router),
        ReinsertionSessionProvider(SessionUtil.getTheme(), SessionUtil.clientType(), LOGGED),
        ReinsertionAnalyticsProviderImpl(AdobeTracker.instance)
    )
    // Its routes include ReinsertionFeature.reinsertionRoutes(), called here after
    // ReinsertionFeature.initialize, so keep this call below that one unless reinsertionRoutes()
    // is known not to depend on it. ModulePaymentBarcodeNavigation and
    // ReinsertionAfterSalesErroResponseMapper are passed by name, not constructed. The session
    // reads SessionUtil again with the same LOGGED value as the renegotiation.
    ReinsertionAfterSalesFeature.start(
        ReinsertionAfterSalesParams(
            application,
            Tetris.apiBuilder,
            ReinsertionAfterSalesExternalRoutesImpl(
                router, ModulePaymentBarcodeNavigation, ReinsertionAfterSalesErroResponseMapper,
                ReinsertionFeature.reinsertionRoutes()
            ),
            ReinsertionAfterSalesAnalyticsProviderImpl(AdobeTracker.instance),
            ReinsertionAfterSalesSessionProvider(SessionUtil.getTheme(), SessionUtil.clientType(), LOGGED)
        )
    )
    // Open banking hub params follow the common layout: application, API builder, router-based
    // routes and a new session provider.
    OpenBankingHubFeature.initialize(
        OpenBankingHubParams(
            application, Tetris.apiBuilder, OpenBankingHubExternalRoutesImpl(router), ItiOpenBankingHubSessionProvider()
        )
    )
    // OpenFinanceCentralParams puts the API builder last, after the routes, unlike most params
    // classes above.
    OpenFinanceCentral.init(
        OpenFinanceCentralParams(application, OpenFinanceCentralExternalRoutesImpl(router), Tetris.apiBuilder)
    )
    // Pix refund starts through its Koin context, with the same field order as Open Finance
    // Central: routes, then API builder.
    PixRefundKoinContext.initialize(PixRefundParams(application, PixRefundExternalRoutesImpl(router), Tetris.apiBuilder))
    // Household gets analytics only, with no routes or session provider.
    HouseHoldFeature.init(HouseHoldFeatureParams(application, Tetris.apiBuilder, HouseHoldAnalyticsImpl()))
    // Bill-payment hub routes are bound to the router; there is no session provider or analytics.
    HubBillPaymentsFeature.init(
        HubBillPaymentsFeatureParams(application, Tetris.apiBuilder, HubBillPaymentsExternalRoutesImpl(router))
    )
    // Six positional arguments; the shared preferences and a new toggle repository sit between the
    // session provider and the routes.
    AccreditationFeature.initialize(
        application,
        Tetris.apiBuilder,
        ItiAccreditationSessionProvider(),
        application.appSharedPreferences(),
        ItiFeatureToggleRepository(),
        AccreditationExternalRoutesImpl(router)
    )

    // Contacts, coach, migration, person update, my goals, delete account, menu
    ContactsInitializer.initialize(ContactsParams(application, ItiContactsSessionProvider()))
    // Coach gets router-based routes and the API builder, with no session provider.
    CoachFeature.initialize(CoachParams(application, Tetris.apiBuilder, CoachExternalRoutesImpl(router)))
    // MigrationParams places the session before the API builder, unlike most params classes here.
    MigrationKoinContext.initialize(
        MigrationParams(application, ItiMigrationSession(), Tetris.apiBuilder, MigrationRoutesImpl(router))
    )
    // PersonUpdateDialogRouterImpl is built without the router or the application; the session
    // helper and analytics are new instances.
    PersonUpdate.start(
        PersonUpdateParams(
            application,
            Tetris.apiBuilder,
            ItiPersonUpdateSessionUtil(),
            PersonUpdateAnalyticsImpl(),
            PersonUpdateDialogRouterImpl()
        )
    )
    // The shared preferences go in twice, once to the routes and once to the feature params, each
    // from its own appSharedPreferences() call.
    MyGoalsFeature.install(
        FeatureParams(
            application,
            Tetris.apiBuilder,
            MyGoalsExternalRoutesImpl(router, application.appSharedPreferences()),
            MyGoalsAnalyticsImpl(),
            ItiMyGoalsSessionProvider(),
            application.appSharedPreferences()
        )
    )
    // Does not use Tetris.apiBuilder. It gets a Retrofit built on the unprotected base URL with a
    // new default OkHttpClient, plus a trailing lambda that returns true on every call.
    DeleteAccountKoinContext.initialize(
        application,
        RetrofitProvider.buildRetrofit(application.getString(R.string.tetris_unprotected_base_url), OkHttpClient()),
        DeleteAccountRouterImpl(),
        DeleteAccountAnalyticsImpl(),
        ProfileDeleteAccountSessionProvider()
    ) { true }
    // Runs before ItiServerDrivenSetup below, which reads Menu.getActions() and Menu.getWidgets(),
    // so those reads happen after the menu is initialized.
    Menu.initialize(MenuParams(application, Tetris.apiBuilder, MenuExternalRoutesImpl()))
    // The open-banking user consent's definitions, which its screens' Dagger module asks from the app's Koin
    OpenBankingUserConsentModule(application)

    // Salary portability, my business, recharge, the multiple card setup, and the add-money route the
    // rentability opens. Not started: the iti login (ItiLoginInitializer.Builder.build() opens its screen from an
    // Activity; it is a flow's opener, not a start).
    SalaryPortabilityKoinContext.initialize(
        application,
        Tetris.apiBuilder,
        application.appSharedPreferences(),
        SalaryPortabilityInitComplement(ItiPortabilitySessionProvider(), SalaryPortabilityExternalRoutesImpl(router))
    )
    // Called only after the Salary Portability Koin context above is initialized; it takes no
    // arguments.
    SalaryPortabilityRoutes.registerRoutes()
    // My Business uses the same positional form as the chargeback and manage calls, with routes
    // built on the router.
    MyBusinessInitializer.initialize(
        application,
        Tetris.apiBuilder,
        MyBusinessExternalRoutesImpl(router),
        ItiMyBusinessSessionProvider()
    )
    // RechargeExternalRoutesImpl takes no arguments, and the API builder is the last params field.
    Recharge.initialize(
        RechargeParams(application, RechargeExternalRoutesImpl(), ItiRechargeSessionProvider(), Tetris.apiBuilder)
    )
    // Registered under the literal key ADD_MONEY_MAIN, with the Int third argument passed through
    // unchanged. Any lookup of this route must use the identical string.
    ItiNavigation.register(Route("ADD_MONEY_MAIN", AddMoneyRoutesInitializerActivity::class, 131072))
    Setup.start(
        SetupParams(application, MultipleCardSetupExternalRoutesImpl(router), ItiMultipleCardSetupSessionProvider(), Tetris.apiBuilder)
    )

    // The server-driven screens (Beagle) with the menu's actions and widgets, on the unprotected base URL;
    // requests naming an operation go through the app's Charon channel (Tetris.charon). Not a debug build.
    ItiServerDrivenSetup.initialize(
        application,
        false,
        NetworkConfig(application.getString(R.string.tetris_unprotected_base_url), OkHttpClient(), ServerDrivenCharonImpl()),
        ExternalComponents(actions = Menu.getActions(), widgets = Menu.getWidgets())
    )

    // The features the app opens that nothing started: the card concession (CreditCardRoutesImpl), the limits
    // (the Pix hub's limits), the safe list (the limits' safe list) and the benefits store, each with the app's
    // service on Tetris.apiBuilder (plain paths), its analytics through the app's tracker and its routes.
    CardsGamificationConcessionInitializer.init(
        GamificationConcessionParams(
            application,
            GamificationConcessionApiImpl(Tetris.apiBuilder),
            GamificationConcessionAnalyticsImpl(),
            R.style.Ids_Theme_Iti
        )
    )
    // Limits and the safe list below wrap Tetris.apiBuilder in app repositories instead of
    // receiving the builder itself.
    Limits.init(
        LimitsParams(application, LimitsRepositoryImpl(Tetris.apiBuilder), LimitsExternalRouterImpl(router), LimitsAnalyticsImpl())
    )
    // Starts through its Koin context with a params object of application, repository and
    // router-based routes.
    SafeListKoinContext.initialize(
        SafeListParams(application, SafeListRepositoryImpl(Tetris.apiBuilder), SafeListExternalRouterImpl(router))
    )
    // The last call of the function. The benefits store gets analytics over AdobeTracker.instance,
    // a toggle check and a user-authentication object built on the API builder, but no routes and
    // no router.
    BenefitsStoreFeature.init(
        BenefitsStoreFeatureParams(
            application,
            BenefitsStoreAnalyticsImpl(AdobeTracker.instance),
            BenefitsStoreVerifyToggleImpl(),
            BenefitsStoreUserAuthenticationImpl(Tetris.apiBuilder)
        )
    )
}

/** The trackers' logged state of a signed-in customer (the renegotiation sessions). */
private const val LOGGED = "LG"
