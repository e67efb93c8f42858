/*
 * Starts the card features (debit card migration, multiple card, prepaid, manage cards, card on
 * file, collateral and financial life), each through its own entry call with the app's route and
 * session implementations. Each test then gets the routes back from that feature's Koin context or
 * static holder and checks the intents they build or start. All tests share three things. One is
 * an apiBuilder backed by a local MockWebServer. Another is one ModularizationRouterImpl, used
 * both inside the routes and to compute expected intents. The third is a lazily built activity for
 * routes that start screens themselves. tearDown logs the session out and shuts the server down.
 */
package br.com.daldadex.it.sdkinitializer

import android.app.Activity
import br.com.daldadex.it.modularization.featuretoggle.ItiFeatureToggleRepository
import br.com.daldadex.it.modularization.session.ItiMultipleCardSessionProvider
import br.com.daldadex.it.modularization.session.ItiPrepaidSessionProvider
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.router.PrepaidExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.cardonfile.CardOnFileExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.cardonfile.CardOnFileSessionManagerImpl
import br.com.daldadex.it.sdkinitializer.features.collateral.CollateralExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.collateral.CollateralSessionProviderImpl
import br.com.daldadex.it.sdkinitializer.features.debitcardmigration.DebitCardExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.financiallife.FinancialLifeExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.managecards.ManageCardsExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.managecards.ManageCardsSessionManagerImpl
import br.com.daldadex.it.sdkinitializer.features.multiplecard.MultipleCardExternalRoutesImpl
import br.com.daldadex.iti.addmoney.presentation.introduction.AddMoneyIntroductionActivity
import br.com.daldadex.iti.cardonfile.di.CardOnFileKoinContext
import br.com.daldadex.iti.cardonfile.init.CardOnFileFeature
import br.com.daldadex.iti.cardonfile.init.CardOnFileParams
import br.com.daldadex.iti.cardonfile.routes.CardOnFileExternalRoutes
import br.com.daldadex.iti.collateral.di.CollateralKoinContext
import br.com.daldadex.iti.collateral.init.CollateralFeature
import br.com.daldadex.iti.collateral.init.CollateralFeatureParams
import br.com.daldadex.iti.collateral.provider.CollateralSessionProvider
import br.com.daldadex.iti.collateral.routes.CollateralExternalRoutes
import br.com.daldadex.iti.debitcardmigration.di.DebitCardMigrationKoinContext
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigration
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigrationParams
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.financiallife.di.FinancialLifeKoinContext
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeature
import br.com.daldadex.iti.financiallife.init.FinancialLifeFeatureParams
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.managecards.di.ManageCardsKoinContext
import br.com.daldadex.iti.managecards.init.ManageCardsFeature
import br.com.daldadex.iti.managecards.init.ManageCardsParams
import br.com.daldadex.iti.managecards.routes.ManageCardsExternalRoutes
import br.com.daldadex.iti.managecards.ui.activity.ManageCardsActivity
import br.com.daldadex.iti.multiplecard.init.MultipleCard
import br.com.daldadex.iti.multiplecard.init.MultipleCardParams
import br.com.daldadex.iti.multiplecard.presentation.cardpresentation.CardPresentationActivity
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutesImpl
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.AddressNotDeliverableActivity
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressActivity
import br.com.daldadex.iti.prepaid.di.PrepaidKoinContext
import br.com.daldadex.iti.prepaid.init.Prepaid
import br.com.daldadex.iti.prepaid.init.PrepaidInitParams
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.extensions.appSharedPreferences
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The card features initializeFeatures starts (fs-cards), each started by its entry call and reaching the app's impls. */
@RunWith(RobolectricTestRunner::class)
class FsCardsFeatureStartsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started at construction, so server.url("/") is valid whenever apiBuilder builds a service.
     */
    private val server = MockWebServer().apply { start() }
    private val apiBuilder = object : ServiceApiBuilder {
        // Each call builds a new Retrofit with a Gson converter, pointed at the server root.
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(type.java)
    }
    /**
     * The same router instance both feeds the routes and gives the expected intents, so equal
     * components show that the routes hand off to it.
     */
    private val router = ModularizationRouterImpl()
    /**
     * Lazy, so tests that only build intents never create an activity. Tests that start screens
     * build it on first use.
     */
    private val screen by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Robolectric removes each started intent from its queue as this reads it. It throws if the
     * route started nothing or started an implicit intent.
     */
    private fun nextScreen() = shadowOf(screen).nextStartedActivity.component!!.className

    @After
    fun tearDown() {
        // logout resets the session the collateral test assigns before start-up.
        SessionUtil.logout()
        server.shutdown()
    }

    @Test
    fun `the debit migration adds money and updates the address in the app`() {
        // The debit migration gets the app's routes, which wrap the shared router.
        DebitCardMigration.initialize(DebitCardMigrationParams(app, DebitCardExternalRoutesImpl(router), apiBuilder))
        val routes: DebitCardExternalRoutes = DebitCardMigrationKoinContext.koinApp.koin.get()
        // createIntent only builds an intent, and it targets the add money introduction.
        assertEquals(AddMoneyIntroductionActivity::class.java.name, routes.createIntent(app).component!!.className)
        // The route starts the address update screen itself from screen. The two boolean flags are
        // passed but not checked.
        routes.openAddressUpdate(screen, false, true)
        assertEquals(UpdatePersonAddressActivity::class.java.name, nextScreen())
    }

    @Test
    fun `the multiple card sends an undeliverable address to tracking and goes home logged in`() {
        // The multiple card also gets the app's session provider.
        MultipleCard.initialize(MultipleCardParams(app, MultipleCardExternalRoutesImpl(router), apiBuilder, ItiMultipleCardSessionProvider()))
        // This feature's external routes come from a static field on MultipleCard, not from a Koin
        // context.
        val routes = MultipleCard.externalRoutesInitializer
        assertEquals(
            AddressNotDeliverableActivity::class.java.name,
            routes.cardDeliveryAddressAddressNotDeliverableActivity(app).component!!.className
        )
        // Only components are compared, so extras or flags on the two intents may differ. The
        // logged-in home has the same target as the router's home intent.
        assertEquals(router.homeIntent(app).component, routes.startHomeLoggedIn(app).component)
    }

    @Test
    fun `the prepaid card's card list opens the multiple card's presentation`() {
        // Prepaid's routes combine the app router with the multiple card's internal routes and the
        // debit migration's internal routes. The shared preferences, toggle repository and session
        // provider are the app's.
        Prepaid.initialize(
            PrepaidInitParams(
                app, apiBuilder, app.appSharedPreferences(), ItiFeatureToggleRepository(), ItiPrepaidSessionProvider(),
                PrepaidExternalRoutesImpl(router, MultipleCardInternalRoutesImpl(), DebitCardMigration.internalRoutes)
            )
        )
        // Opening the card list from prepaid lands on the multiple card's presentation screen.
        PrepaidKoinContext.koinApp.koin.get<PrepaidExternalRoutes>().openMultipleCardList(screen)
        assertEquals(CardPresentationActivity::class.java.name, nextScreen())
    }

    @Test
    fun `card management and card on file lead to the credit card and the card list`() {
        // Both features are started before either is queried.
        ManageCardsFeature.initialize(
            ManageCardsParams(
                app, apiBuilder, ManageCardsExternalRoutesImpl(app, router), ManageCardsSessionManagerImpl(), ItiFeatureToggleRepository()
            )
        )
        CardOnFileFeature.initialize(
            CardOnFileParams(app, apiBuilder, CardOnFileExternalRoutesImpl(router), CardOnFileSessionManagerImpl(), ItiFeatureToggleRepository())
        )
        // Each feature exposes its Koin differently: here an instance's koinApplication(), below
        // getKoinInstance().
        val manage: ManageCardsExternalRoutes = ManageCardsKoinContext.instance.koinApplication().koin.get()
        // creditCardIntent takes no context, because ManageCardsExternalRoutesImpl received app
        // when it was built.
        assertEquals(CreditCardHomeActivity::class.java.name, manage.creditCardIntent().component!!.className)
        val cardOnFile: CardOnFileExternalRoutes = CardOnFileKoinContext.getKoinInstance().koin.get()
        // Card on file's list route targets the manage cards activity.
        assertEquals(ManageCardsActivity::class.java.name, cardOnFile.cardsListIntent(app).component!!.className)
    }

    @Test
    fun `the collateral adds money in the app and tracks the open session`() {
        // The session is set before start-up, so the collateral session provider has "s-1" to
        // report.
        SessionUtil.session = Session().apply { sessionId = "s-1" }
        CollateralFeature.init(
            CollateralFeatureParams(app, apiBuilder, CollateralExternalRoutesImpl(router), CollateralSessionProviderImpl(), app.appSharedPreferences())
        )
        // Collateral's Koin is reached through getContext().getKoin().
        val koin = CollateralKoinContext.getContext().getKoin()
        // Adding money from collateral targets the same add money introduction as the debit
        // migration.
        assertEquals(AddMoneyIntroductionActivity::class.java.name, koin.get<CollateralExternalRoutes>().buildIntent(app).component!!.className)
        // The session provider returns the id of the session set above.
        assertEquals("s-1", koin.get<CollateralSessionProvider>().getSessionId())
    }

    @Test
    fun `the financial life's onboarding is the app's`() {
        // The financial life routes get app and the router at construction.
        FinancialLifeFeature.initialize(FinancialLifeFeatureParams(app, apiBuilder, FinancialLifeExternalRoutesImpl(app, router)))
        val routes: FinancialLifeExternalRoutes = FinancialLifeKoinContext.getKoinApplication().koin.get()
        // Even with null as its argument, the onboarding intent has the same component as
        // router.buildOnboardIntent(app).
        assertEquals(router.buildOnboardIntent(app).component, routes.getOnboardingIntent(null).component)
    }
}
