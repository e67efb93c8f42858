/*
 * Drives each migration screen under Robolectric against MigrationTestFeature, which serves canned
 * JSON from MockWebServer and records route intents. Each test queues its server answers first and
 * builds the activity through setup(). It then polls with waitUntil until the asynchronous load
 * reaches the views. Finally it asserts on the bound views, on the request path the screen sent,
 * and on the intent or navigation a click produced. Queued answers are served in order, so a test
 * that makes two calls queues two responses.
 */
package br.com.daldadex.iti.migration

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityContractBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerIconDescriptionTitleBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder.GrayFilledCardViewHolder
import br.com.daldadex.iti.migration.utils.BaseActivity
import org.robolectric.Robolectric
import br.com.daldadex.iti.migration.presentation.lps.landingpage.LandingPageActivity
import br.com.daldadex.iti.migration.presentation.lps.closedoor.CloseDoorActivity
import br.com.daldadex.iti.migration.presentation.multiaccount.MultiAccountActivity
import br.com.daldadex.iti.migration.domain.vo.MultiAccountCardVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountQuestionVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.presentation.ondemand.OnDemandActivity
import br.com.daldadex.iti.migration.presentation.ondemand.start.OnDemandStartFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MigrationScreensTest {

    /**
     * JUnit creates a new instance of the test class for each test, so every test gets its own
     * started server and its own Koin setup. tearDown shuts that server down.
     */
    private val feature = MigrationTestFeature()

    @After
    fun tearDown() = feature.close()

    /**
     * Polls at most 100 times, idling the main looper before each check and sleeping 50 ms after a
     * miss, so it gives up after about 5 seconds. It returns without failing, and the assertions
     * that follow report the timeout.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            MigrationTestFeature.idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun onDemandStartShowsTheServersScreenAndMigrateOpensTheLoading() {
        // Answer for the screen's first request; its title and subTitle fields are what the two
        // text assertions below read back.
        feature.server.enqueue(
            MockResponse().setBody(
                """{"title":"Move your account","subTitle":"It takes a minute","tagInfo":"new",
                   "primaryButton":{"title":"Migrate","action":"migrate"},
                   "modal":{"loading":[{"description":"Moving","delay":1},{"description":"Almost","delay":1}]}}"""
            )
        )
        // The status extra travels into the query string, as the path assertion shows: ELIGIBLE
        // becomes status=ELIGIBLE.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnDemandActivity::class.java)
            .putExtra("OnDemandStatus", "ELIGIBLE")
        Robolectric.buildActivity(OnDemandActivity::class.java, intent).setup().get().let { activity ->
            val start = activity.startFragment()
            // Waits on the title instead of asserting at once, because the fetch completes
            // asynchronously.
            waitUntil { start.binding?.textViewTitle?.text?.toString() == "Move your account" }
            assertEquals("Move your account", start.binding?.textViewTitle?.text.toString())
            assertEquals("It takes a minute", start.binding?.textViewSubtitle?.text.toString())
            // takeRequest blocks until the server has received a request, and here it returns the
            // single call the screen made.
            assertEquals("/migration/ondemand?status=ELIGIBLE", feature.server.takeRequest().path)

            // The answer's button action is migrate; idling after the click lets the navigation
            // finish before the current destination is read.
            start.binding!!.fixedButtonLayout.primaryButton.performClick()
            MigrationTestFeature.idle()
            assertEquals(R.id.onDemandMigrationFragment, activity.navHost().navController.currentDestination?.id)
        }
    }

    @Test
    fun landingPageShowsItsSectionsAndTheCloseButtonFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LandingPageActivity::class.java)
            .putExtra("OnDemandStatus", "ELIGIBLE")
        Robolectric.buildActivity(LandingPageActivity::class.java, intent).setup().get().let { activity ->
            waitUntil { activity.binding?.recyclerView?.adapter != null }
            val list = activity.binding!!.recyclerView
            assertTrue((list.adapter?.itemCount ?: 0) >= 3)
            // The close click must finish the activity synchronously, because isFinishing is read
            // right after it without idling.
            activity.binding!!.itiMigrationActivityLandingPageIdsButtonClose.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun contractShowsTheDocumentAndAcceptingOpensTheNextRoute() {
        // First answer is the contract document with two paragraphs, which the adapter count of 2
        // below checks.
        feature.server.enqueue(
            MockResponse().setBody(
                """{"title":"Account terms","subtitle":"Read before you move",
                   "terms":{"title":"Terms","paragraphs":["First","Second"]},"buttonText":"Accept","accepted":false}"""
            )
        )
        // Second answer, an empty 200, is served to the accept call; MockWebServer hands out
        // queued responses in order.
        feature.server.enqueue(MockResponse().setResponseCode(200))
        // ContractActivity is internal to the feature: it is started by its name, as the app's route does.
        @Suppress("UNCHECKED_CAST")
        val contract = Class.forName("br.com.daldadex.iti.migration.presentation.contract.ContractActivity") as Class<BaseActivity<*>>
        val intent = Intent(RuntimeEnvironment.getApplication(), contract).putExtra("TYPE", "MIGRATION")
        Robolectric.buildActivity(contract, intent).setup().get().let { activity ->
            val binding = { activity.binding as ItiMigrationActivityContractBinding }
            waitUntil { binding().recyclerView.adapter != null }
            assertEquals(2, binding().recyclerView.adapter?.itemCount)
            assertEquals("Accept", binding().itiMigrationContractFixedButtonLayout.primaryButton.text.toString())
            assertEquals("/migration/contract?type=MIGRATION", feature.server.takeRequest().path)

            binding().itiMigrationContractFixedButtonLayout.primaryButton.performClick()
            // The recorder list fills when the feature's createIntent runs, so its first entry
            // marks that accepting finished and the route intent exists.
            waitUntil { feature.routes.isNotEmpty() }
            assertEquals("/migration/contract/accept?type=MIGRATION", feature.server.takeRequest().path)
            // The recorder builds intents whose action is route: followed by the name, which is
            // why only the prefix is checked.
            assertTrue(shadowOf(activity).nextStartedActivity.action!!.startsWith("route:"))
        }
    }

    @Test
    fun closeDoorShowsTheNewAccountAndItsButtonCloses() {
        // Agency and account come only from these extras; no server answer is queued.
        val intent = Intent(RuntimeEnvironment.getApplication(), CloseDoorActivity::class.java)
            .putExtra(CloseDoorActivity.EXTRA_NEW_AGENCY, "0001")
            .putExtra(CloseDoorActivity.EXTRA_NEW_ACCOUNT, "12345-6")
        Robolectric.buildActivity(CloseDoorActivity::class.java, intent).setup().get().let { activity ->
            waitUntil { activity.binding?.itiMigrationCloseDoorRecyclerView?.adapter != null }
            val list = activity.binding!!.itiMigrationCloseDoorRecyclerView
            assertEquals(2, list.adapter?.itemCount)
            val button = activity.binding!!.itiMigrationCloseDoorFixedButtonLayout.primaryButton
            assertEquals("Got it", button.text.toString())
            button.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun multiAccountShowsItsQuestionsAndTheBannerOpensItsRoute() {
        // The card's last value, help, reaches the routes recorder as the name, so the started
        // intent's action becomes route:help.
        val data = MultiAccountVO(
            title = "Your accounts",
            questions = listOf(MultiAccountQuestionVO("What changes?", null, "Only the number")),
            iFrame = null,
            card = MultiAccountCardVO("Questions?", "Talk to us", null, "help")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiAccountActivity::class.java)
            .putExtra(MultiAccountActivity.EXTRA_MULTI_ACCOUNT, data)
        Robolectric.buildActivity(MultiAccountActivity::class.java, intent).setup().get().let { activity ->
            val binding = activity.binding!!
            assertEquals("Your accounts", binding.itiMigrationInfoIdsTextTitle.text.toString())
            assertEquals(1, binding.itiMigrationInfoRecyclerView.adapter?.itemCount)
            binding.itiMigrationInfoIdsCardBanner.performClick()
            assertEquals("route:help", shadowOf(activity).nextStartedActivity.action)
        }
    }

    @Test
    fun aRecycledGrayCardWithoutActionOpensNothing() {
        // A bare view holder over an inflated item layout, without a RecyclerView, to test
        // rebinding alone.
        val holder = GrayFilledCardViewHolder(
            ItiMigrationItemBannerIconDescriptionTitleBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        )
        val opened = mutableListOf<String>()
        // The same holder is bound twice, first with help in the fifth field and then with null
        // there, as when a recycled row is reused. The click must not fire the earlier action.
        holder.bind(LpsBannerVO("Help", null, null, "gray_filled", "help", null), { opened += it }, null)
        holder.bind(LpsBannerVO("Info", null, null, "gray_filled", null, null), { opened += it }, null)

        holder.itemView.performClick()
        assertEquals(emptyList<String>(), opened)
    }

    /**
     * first throws NoSuchElementException when no NavHostFragment is attached.
     */
    private fun FragmentActivity.navHost() =
        supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    /**
     * The cast throws if the nav host's primary navigation fragment is missing or is not the start
     * fragment.
     */
    private fun FragmentActivity.startFragment() =
        navHost().childFragmentManager.primaryNavigationFragment as OnDemandStartFragment
}
