/*
 * Robolectric tests that drive the debit card migration's activities on the Koin context set up by
 * the DebitCardMigrationTestFeature built in setUp and closed in tearDown. The two entry screens
 * must throw before any request reaches the mock server, with some cause in the chain whose stack
 * passes through pelnevio.TlsConfigurer. The success, address and generic information screens are
 * built from intents and checked through their views, clicks, finishing state and result code. The
 * address test loads an overriding Koin module, so later lookups of those three use case types in
 * that context return the test's fakes.
 */
package br.com.daldadex.iti.debitcardmigration

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.os.Looper
import br.com.daldadex.iti.debitcardmigration.domain.model.AddressModel
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOrderItauCardUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetPersonMigrationUserCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSimulateOrderItauCard
import br.com.daldadex.iti.debitcardmigration.presentation.address.MigrationAddressActivity
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.multiplecard.presentation.model.AddressVO
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import kotlinx.coroutines.awaitCancellation
import org.koin.dsl.module
import br.com.daldadex.iti.debitcardmigration.di.DebitCardMigrationKoinContext
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardStatusModel
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOutOfDeliveryRouteInformationUseCase
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigration
import br.com.daldadex.iti.debitcardmigration.navigation.DebitCardInternalNavigation
import br.com.daldadex.iti.debitcardmigration.presentation.genericinformation.GenericInformationActivity
import br.com.daldadex.iti.debitcardmigration.presentation.loading.MigrationLoadingActivity
import br.com.daldadex.iti.debitcardmigration.presentation.loadingtracking.MigrationLoadingTrackingActivity
import br.com.daldadex.iti.debitcardmigration.presentation.success.MigrationSuccessActivity
import br.com.daldadex.iti.multiplecard.R
import com.daldadex.ids.components.IdsText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The migration's screens, started on the feature's own Koin after DebitCardMigration.initialize. */
@RunWith(RobolectricTestRunner::class)
class DebitCardMigrationScreensTest {

    /**
     * lateinit because setUp assigns a fresh feature before each test, and building it initializes
     * the migration, so every Koin lookup in a test must come after setUp.
     */
    private lateinit var feature: DebitCardMigrationTestFeature
    /**
     * A getter, so each read returns the application Robolectric provides for the running test
     * rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        feature = DebitCardMigrationTestFeature()
    }

    /**
     * Delegates to the feature, which closes its card and with it the mock server, so no server
     * outlives its test.
     */
    @After
    fun tearDown() = feature.close()

    /** The status check builds the migration's services, whose router one stops at the middleware's TLS setup. */
    @Test
    fun migrationEntryStopsAtTheMiddlewareTlsSetup() {
        // The IS_SECOND_COPY check below shows that the first boolean becomes that extra.
        val intent = DebitCardMigration.internalRoutes.createMigrationIntent(app, true, false)

        // setup runs the whole lifecycle up to visible, so the throw may come from any step;
        // catching Throwable accepts any type, which is why the test then searches the cause chain
        // instead of checking the exception's class.
        val error = assertThrows(Throwable::class.java) {
            Robolectric.buildActivity(MigrationLoadingActivity::class.java, intent).setup()
        }

        // The intent is checked after the failure: it was built before the activity, so its target
        // class and extras can be verified even though the screen never came up.
        assertEquals(MigrationLoadingActivity::class.java.name, intent.component?.className)
        assertEquals(true, intent.getBooleanExtra("IS_SECOND_COPY", false))
        // generateSequence yields error, then its cause, then that cause's cause, stopping when
        // cause is null; the assertion holds if any link's stack trace has a frame in the named
        // class, however deeply it was wrapped.
        assertTrue(generateSequence(error) { it.cause }.any { cause ->
            cause.stackTrace.any { it.className == "pelnevio.TlsConfigurer" }
        })
        // Zero requests shows the failure came before anything was sent to the mock server.
        assertEquals(0, feature.server.requestCount)
    }

    /** The tracked card's wait asks for the on-demand status through the same services, and stops there too. */
    @Test
    fun trackingWaitStopsAtTheMiddlewareTlsSetup() {
        // The loading type travels as the LOADING_TYPE string extra, which is checked below.
        val intent = DebitCardMigration.internalRoutes.createLoadingTrackingIntent(app, "CARD_DELIVERED")

        val error = assertThrows(Throwable::class.java) {
            Robolectric.buildActivity(MigrationLoadingTrackingActivity::class.java, intent).setup()
        }

        assertEquals("CARD_DELIVERED", intent.getStringExtra("LOADING_TYPE"))
        assertTrue(generateSequence(error) { it.cause }.any { cause ->
            cause.stackTrace.any { it.className == "pelnevio.TlsConfigurer" }
        })
    }

    /**
     * Builds the success screen for a canceled card and expects a two-item menu whose second item
     * shows the card-cancel status string, then that the button finishes the activity.
     */
    @Test
    fun successTellsWhatBecomesOfTheCanceledCard() {
        // The navigation is read from the feature's Koin context, which exists only once setUp has
        // initialized the migration.
        val navigation = DebitCardMigrationKoinContext.koinApp.koin.get<DebitCardInternalNavigation>()
        val intent = navigation.createSuccessIntent(
            app, MigrationOrderCardSuccessModel("Card ordered", MigrationOrderCardStatusModel.CANCELED_ITI_CARD)
        )
        val activity = Robolectric.buildActivity(MigrationSuccessActivity::class.java, intent).setup().get()
        val menu = activity.findViewById<LinearLayout>(R.id.dcm_migration_success_menu)

        assertEquals("Card ordered", activity.findViewById<IdsText>(R.id.dcm_migration_success_title).text.toString())
        // Only the second child's text is compared below; this line pins the menu at exactly two
        // entries.
        assertEquals(2, menu.childCount)
        assertEquals(
            activity.getString(R.string.migration_label_secondary_informative_card_cancel_status),
            menu.getChildAt(1).findViewById<IdsText>(R.id.ids_menu_info).text.toString()
        )
        // performClick runs the listener synchronously, so the finishing state can be checked on
        // the next line.
        activity.findViewById<View>(R.id.dcm_migration_success_button).performClick()
        assertTrue(activity.isFinishing)
    }

    /** A simulation that went through orders the card once, even when the screen is recreated while the order runs. */
    @Test
    fun addressOrdersTheCardOnceWhenRecreatedDuringTheOrder() {
        // Counts calls to the fake order use case; the fake increments it, and it is read both
        // while waiting and after recreation.
        var orders = 0
        // override = true lets these factories replace the ones registered when the migration was
        // initialized, so later lookups of these types in this context resolve to the fakes.
        DebitCardMigrationKoinContext.koinApp.koin.loadModules(listOf(module(override = true) {
            factory<GetPersonMigrationUserCase> {
                object : GetPersonMigrationUserCase {
                    /**
                     * The street and number here are what the description wait below expects to
                     * see as "Rua B, 20".
                     */
                    override suspend fun invoke() = AddressModel("ana", AddressVO(street = "Rua B", isMain = true, number = "20"))
                }
            }
            factory<GetSimulateOrderItauCard> {
                object : GetSimulateOrderItauCard {
                    /**
                     * Always approves the simulation, so the flow moves on to the order.
                     */
                    override suspend fun invoke(selectedService: Boolean, address: AddressVO) = true
                }
            }
            factory<GetOrderItauCardUserCase> {
                object : GetOrderItauCardUserCase {
                    /**
                     * Increments the counter, then suspends until cancelled and never returns a
                     * model, keeping the order in flight while the screen is recreated.
                     */
                    override suspend fun invoke(): MigrationOrderCardSuccessModel { orders++; awaitCancellation() }
                }
            }
        }))
        val navigation = DebitCardMigrationKoinContext.koinApp.koin.get<DebitCardInternalNavigation>()
        val controller = Robolectric.buildActivity(MigrationAddressActivity::class.java, navigation.createAddressIntent(app, false)).setup()
        val description = controller.get().findViewById<IdsText>(R.id.txt_description)
        // Waits until the loaded address is on screen before selecting it.
        MultipleCardTestFeature.waitUntil { description.text.toString() == "Rua B, 20" }
        // Selecting the address card and then pressing the primary button is the sequence that
        // leads to the simulation and then the order.
        controller.get().findViewById<View>(R.id.card_address).performClick()
        controller.get().findViewById<IdsFixedButtonLayout>(R.id.button_layout).primaryButton.performClick()
        // The order has started exactly once before recreation.
        MultipleCardTestFeature.waitUntil { orders == 1 }

        // recreate destroys the activity and builds a new one with the saved state, while the
        // first order is still suspended.
        controller.recreate()
        // Thirty rounds of idling the main looper with 10 ms pauses, about 300 ms in all, give a
        // re-issued order time to run on the main or a background thread before the count is read.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // Still 1, so the recreated screen did not start a second order.
        assertEquals(1, orders)
    }

    /** The out-of-route information: its second button goes on, with the code registerActivityResultLauncher reads as secondary. */
    @Test
    fun informationAnswersItsSecondButtonWithTheSecondaryResult() {
        // The model comes from the real use case's execute(true) and is passed under the extra
        // name the screen reads.
        val intent = Intent(app, GenericInformationActivity::class.java)
            .putExtra("GENERIC_INFORMATION_MODEL", GetOutOfDeliveryRouteInformationUseCase().execute(true))
        val activity = Robolectric.buildActivity(GenericInformationActivity::class.java, intent).setup().get()
        val secondary = activity.findViewById<View>(R.id.dcm_generic_info_secondary_button)

        assertEquals(
            activity.getString(R.string.migration_out_of_route_title),
            activity.findViewById<IdsText>(R.id.dcm_generic_info_title).text.toString()
        )
        // With execute(true), the secondary button is expected to be shown.
        assertEquals(View.VISIBLE, secondary.visibility)
        secondary.performClick()
        // performClick sets the result and finishes synchronously, so both can be read right away;
        // 20 is the code the test expects.
        assertEquals(20, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
