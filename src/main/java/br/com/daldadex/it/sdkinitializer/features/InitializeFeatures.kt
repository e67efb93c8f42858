package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.R
import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.it.modularization.session.ItiPixMyKeysSessionProvider
import br.com.daldadex.it.modularization.session.ItiReceivePixSessionProvider
import br.com.daldadex.it.modularization.session.ItiRentabilitySessionProvider
import br.com.daldadex.it.modularization.session.ItiSaleLinkSessionProvider
import br.com.daldadex.it.modularization.session.ItiSalePixSessionProvider
import br.com.daldadex.it.router.IncomeReportRouterImpl
import br.com.daldadex.it.sdkinitializer.features.hubaccount.HubAccountExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback.ItiMyBusinessChargebackSessionProvider
import br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback.MyBusinessChargebackExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mybusiness.manage.ItiMyBusinessManageSessionProvider
import br.com.daldadex.it.sdkinitializer.features.mybusiness.manage.MyBusinessManageExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.PixMyKeysAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.pix.myKeys.PixMyKeysExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.questionsHelp.PixQuestionsHelpExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.pix.questionsHelp.PixQuestionsHelpFeatureAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.recallfaces.RecallFacesBuildInfoProviderImpl
import br.com.daldadex.it.sdkinitializer.features.recallfaces.RecallFacesExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.recallfaces.RecallFacesSessionProviderImpl
import br.com.daldadex.it.sdkinitializer.features.receivepix.ReceivePixExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.salelink.SaleLinkExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.salepix.SalePixExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.salesimulator.SaleSimulatorAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.salesimulator.SaleSimulatorExternalRoutesImpl
import br.com.daldadex.iti.hubaccount.init.HubAccountFeature
import br.com.daldadex.iti.hubaccount.init.HubAccountFeatureParams
import br.com.daldadex.iti.incomereport.init.IncomeReport
import br.com.daldadex.iti.incomereport.init.IncomeReportParams
import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackInitializer
import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageInitializer
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutesImpl
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeature
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeatureParams
import br.com.daldadex.iti.recallfaces.init.RecallFaces
import br.com.daldadex.iti.recallfaces.init.RecallFacesParams
import br.com.daldadex.iti.receivepix.init.ReceivePixInitializer
import br.com.daldadex.iti.receivepix.init.ReceivePixParams
import br.com.daldadex.iti.rentability.RentabilityInitializer
import br.com.daldadex.iti.salelink.init.SaleLinkInitializer
import br.com.daldadex.iti.salelink.init.SaleLinkParams
import br.com.daldadex.iti.salepix.init.SalePixInitializer
import br.com.daldadex.iti.salepix.init.SalePixParams
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorInitializer
import br.com.daldadex.iti.salesimulator.init.SaleSimulatorParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.extensions.appSharedPreferences
import com.daldadex.iti.core.router.ModularizationRouter
import br.com.daldadex.it.features.profile.ProfileDeleteAccountSessionProvider
import br.com.daldadex.it.modularization.session.ItiContactsSessionProvider
import br.com.daldadex.it.modularization.session.ItiMigrationSession
import br.com.daldadex.it.modularization.session.ItiMyGoalsSessionProvider
import br.com.daldadex.it.modularization.session.ItiPersonUpdateSessionUtil
import br.com.daldadex.it.router.DeleteAccountRouterImpl
import br.com.daldadex.it.sdkinitializer.features.coach.CoachExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.deleteaccount.DeleteAccountAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.menu.MenuExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.migration.MigrationRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mygoals.MyGoalsAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.mygoals.MyGoalsExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.personupdate.PersonUpdateAnalyticsImpl
import br.com.daldadex.it.sdkinitializer.features.personupdate.PersonUpdateDialogRouterImpl
import br.com.daldadex.iti.coach.init.CoachFeature
import br.com.daldadex.iti.coach.init.CoachParams
import br.com.daldadex.iti.contacts.init.ContactsInitializer
import br.com.daldadex.iti.contacts.init.ContactsParams
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinContext
import br.com.daldadex.iti.feature.init.Menu
import br.com.daldadex.iti.feature.init.MenuParams
import br.com.daldadex.iti.migration.di.MigrationKoinContext
import br.com.daldadex.iti.migration.init.MigrationParams
import br.com.daldadex.iti.mygoals.init.FeatureParams
import br.com.daldadex.iti.mygoals.init.MyGoalsFeature
import br.com.daldadex.iti.personupdate.init.PersonUpdate
import br.com.daldadex.iti.personupdate.init.PersonUpdateParams
import br.com.daldadex.iti.sdk.tetris2.retrofit.RetrofitProvider
import okhttp3.OkHttpClient

/**
 * Starts the features, each by its own entry call, with the app's external routes, analytics and session
 * implementations (sdkinitializer/features). Tetris must be started first (initializeTetris).
 * ItApplication.onCreate calls it after the routes: `initializeFeatures(this, router, component)`; the
 * features that the sdkinitializer *Module classes start (they inject themselves from the AppComponent:
 * `XModule(application, component)`) join here with the component.
 */
fun initializeFeatures(application: Application, router: ModularizationRouter) {
    HubAccountFeature.init(
        HubAccountFeatureParams(application, Tetris.apiBuilder, HubAccountExternalRoutesImpl())
    )
    ReceivePixInitializer.initialize(
        ReceivePixParams(application, Tetris.apiBuilder, ItiReceivePixSessionProvider(), ReceivePixExternalRoutesImpl(router))
    )
    SalePixInitializer.initialize(
        SalePixParams(application, Tetris.apiBuilder, ItiSalePixSessionProvider(), SalePixExternalRoutesImpl(router))
    )
    SaleLinkInitializer.initialize(
        SaleLinkParams(application, Tetris.apiBuilder, ItiSaleLinkSessionProvider(), SaleLinkExternalRoutesImpl(router))
    )
    MyBusinessChargebackInitializer.initialize(
        application,
        Tetris.apiBuilder,
        MyBusinessChargebackExternalRoutesImpl(),
        ItiMyBusinessChargebackSessionProvider()
    )
    MyBusinessManageInitializer.initialize(
        application,
        Tetris.apiBuilder,
        MyBusinessManageExternalRoutesImpl(application),
        ItiMyBusinessManageSessionProvider()
    )
    SaleSimulatorInitializer.setCurrentParams(
        SaleSimulatorParams(
            application,
            Tetris.apiBuilder,
            SaleSimulatorExternalRoutesImpl(router),
            SaleSimulatorAnalyticsImpl(),
            R.style.Ids_Theme_Iti
        )
    )
    PixQuestionsHelpFeature.initialize(
        PixQuestionsHelpFeatureParams(application, PixQuestionsHelpExternalRoutesImpl(), PixQuestionsHelpFeatureAnalyticsImpl())
    )
    PixMyKeys.initialize(
        application,
        Tetris.apiBuilder,
        application.appSharedPreferences(),
        ItiPixMyKeysSessionProvider(application),
        PixMyKeysAnalyticsImpl(),
        PixMyKeysExternalRoutesImpl(),
        PixMyKeysRoutesImpl()
    )
    IncomeReport.initialize(IncomeReportParams(application, Tetris.apiBuilder, IncomeReportRouterImpl()))
    RentabilityInitializer.initialize(
        application,
        Tetris.apiBuilder,
        application.appSharedPreferences(),
        ItiFeatureToggleRepository(),
        ItiRentabilitySessionProvider()
    )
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
    // fs-platform: contacts, coach, migration, person update, my goals, delete account, menu
    ContactsInitializer.initialize(ContactsParams(application, ItiContactsSessionProvider()))
    CoachFeature.initialize(CoachParams(application, Tetris.apiBuilder, CoachExternalRoutesImpl(router)))
    MigrationKoinContext.initialize(
        MigrationParams(application, ItiMigrationSession(), Tetris.apiBuilder, MigrationRoutesImpl(router))
    )
    PersonUpdate.start(
        PersonUpdateParams(
            application,
            Tetris.apiBuilder,
            ItiPersonUpdateSessionUtil(),
            PersonUpdateAnalyticsImpl(),
            PersonUpdateDialogRouterImpl()
        )
    )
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
    DeleteAccountKoinContext.initialize(
        application,
        RetrofitProvider.buildRetrofit(application.getString(R.string.tetris_unprotected_base_url), OkHttpClient()),
        DeleteAccountRouterImpl(),
        DeleteAccountAnalyticsImpl(),
        ProfileDeleteAccountSessionProvider()
    ) { true }
    Menu.initialize(MenuParams(application, Tetris.apiBuilder, MenuExternalRoutesImpl()))
}
