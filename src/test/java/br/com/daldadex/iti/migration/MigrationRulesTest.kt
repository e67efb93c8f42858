/*
 * Checks the migration feature's rules: how the on-demand migration result maps to UI states, how
 * failed calls map to errors, what navigation actions do, and how responses map to view objects.
 * migrationResult wires a real Retrofit API, repository, use case and view model to the feature's
 * mock server, then polls the state until it leaves Loading. Each call enqueues one response, so
 * several calls in one test consume the queue in order. The feature is built with each test
 * instance and closed in tearDown.
 */
package br.com.daldadex.iti.migration

import android.os.Looper
import br.com.daldadex.iti.migration.data.mapper.toLpsVO
import br.com.daldadex.iti.migration.data.mapper.toOnDemandSuccessVO
import br.com.daldadex.iti.migration.data.remote.MigrationApi
import br.com.daldadex.iti.migration.data.repository.MigrationRepositoryImpl
import br.com.daldadex.iti.migration.data.response.OnDemandSuccessResponse
import br.com.daldadex.iti.migration.data.response.lps.CloseDoorResponse
import br.com.daldadex.iti.migration.domain.usecase.OnDemandUseCaseImpl
import br.com.daldadex.iti.migration.navigation.LandingPageNavigation
import br.com.daldadex.iti.migration.navigation.MultiAccountNavigation
import br.com.daldadex.iti.migration.presentation.lps.landingpage.LandingPageActivity
import br.com.daldadex.iti.migration.presentation.error.ErrorUiState
import br.com.daldadex.iti.migration.presentation.multiaccount.MultiAccountActivity
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandMigrationViewModel
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandStartUiState
import com.google.gson.Gson
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class MigrationRulesTest {

    private val feature = MigrationTestFeature()

    @After
    fun tearDown() = feature.close()

    private fun migrationResult(response: MockResponse): OnDemandStartUiState {
        // Enqueued responses are served first in, first out, so each response pairs with the next
        // request the view model makes.
        feature.server.enqueue(response)
        val api = Retrofit.Builder().baseUrl(feature.server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(MigrationApi::class.java)
        val viewModel = OnDemandMigrationViewModel(OnDemandUseCaseImpl(MigrationRepositoryImpl(api)))
        viewModel.startMigration()
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the start, with the request still pending, the state must be Loading.
        assertEquals(OnDemandStartUiState.Loading, viewModel.state.value)
        repeat(100) {
            // Each round moves the main looper's clock 3 seconds, so delayed posts can run. There
            // are up to 100 rounds, each with a 50 ms real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            if (viewModel.state.value != OnDemandStartUiState.Loading) return viewModel.state.value
            Thread.sleep(50)
        }
        // If the state never leaves Loading, that value is returned and the caller's assertion
        // fails.
        return viewModel.state.value
    }

    /**
     * A minimal body in which only stageStatus varies.
     */
    private fun stage(status: String) = MockResponse().setBody("""{"stageStatus":"$status","title":"t","description":"d"}""")

    @Test
    fun theMigrationsStageDecidesTheScreensState() {
        // SUCCESS_MULTIACCOUNT gives Success and PROCESSING gives SuccessTimeout. FAILED gives
        // SuccessWithoutRetry with a server error carrying the stage, and UNKNOWN gives a generic
        // error.
        assertTrue(migrationResult(stage("SUCCESS_MULTIACCOUNT")) is OnDemandStartUiState.Success)
        assertTrue(migrationResult(stage("PROCESSING")) is OnDemandStartUiState.SuccessTimeout)
        val failed = migrationResult(stage("FAILED")) as OnDemandStartUiState.SuccessWithoutRetry
        assertEquals("FAILED", (failed.code as ErrorUiState.Server).serverErrorDTO.stageStatus)
        assertEquals(OnDemandStartUiState.Error(ErrorUiState.Generic), migrationResult(stage("UNKNOWN")))
    }

    @Test
    fun aFailedCallIsANetworkOrAGenericError() {
        assertEquals(
            OnDemandStartUiState.Error(ErrorUiState.Network),
            migrationResult(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        )
        assertEquals(OnDemandStartUiState.Error(ErrorUiState.Generic), migrationResult(MockResponse().setResponseCode(500)))
    }

    @Test
    fun errorActionsRetryCloseOrOpenTheAppsRoute() {
        // create() alone is enough for the navigation to start activities and finish this one.
        val activity = Robolectric.buildActivity(MultiAccountActivity::class.java).create().get()
        val navigation = MultiAccountNavigation(activity)
        var retried = false
        // RETRY runs the callback passed in.
        navigation.handleErrorAction("RETRY") { retried = true }
        assertTrue(retried)

        // Any other action does not run the callback, so retried stays true; instead it opens an
        // intent whose action is the name with a "route:" prefix.
        navigation.handleErrorAction("home") { retried = false }
        assertTrue(retried)
        assertEquals("route:home", shadowOf(activity).nextStartedActivity.action)

        // close finishes the activity.
        navigation.navigateToAction("close")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun landingPageActionsStopAtTheirHiddenRouteName() {
        // The landing page's first action name is a hidden string (an empty in-file table): every
        // action stops there, before the multi-account route or the app's route opens.
        val activity = Robolectric.buildActivity(LandingPageActivity::class.java).create().get()
        val navigation = LandingPageNavigation(activity)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            navigation.handleAction("migration_multi_account", null, null)
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theResultDefaultsToClosingAndOnlyAgencyCardsCarryTheNewAccount() {
        // A body with only stageStatus still yields a button whose action is close, and leaves
        // infoItems null.
        val success = Gson().fromJson("""{"stageStatus":"PROCESSING"}""", OnDemandSuccessResponse::class.java)
            .toOnDemandSuccessVO()
        assertEquals("close", success.button.action)
        assertNull(success.infoItems)

        // Only the step typed agency_account_item_extra_large receives the agency and account
        // passed to toLpsVO; the step without a type keeps a null agency number.
        val page = Gson().fromJson(
            """{"headerSection":{"title":"h","steps":[{"title":"a","type":"agency_account_item_extra_large"},{"title":"b"}]}}""",
            CloseDoorResponse::class.java
        ).toLpsVO(newAgency = "0001", newAccount = "12345-6")
        // Destructuring needs at least two steps, in the order the JSON lists them.
        val (agencyCard, plainCard) = page.headerSection!!.steps
        assertEquals("0001", agencyCard.agencyNumber)
        assertEquals("12345-6", agencyCard.accountNumber)
        assertNull(plainCard.agencyNumber)
    }
}
