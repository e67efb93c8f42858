/*
 * Exercises custom server-driven actions and operations on a Robolectric activity, each run
 * against an ActivityRootView and a plain origin view. setUp reinitializes the shared setup with
 * the storage provider under test, and each later call replaces the earlier one, so one test can
 * switch between working, failing and missing storage. Each branch of an action is a Record that
 * adds its label to ran, so a test checks which branches ran and in what order.
 */
package com.daldadex.iti.ds.serverdriven

import android.view.View
import br.com.zup.beagle.android.context.Bind
import br.com.zup.beagle.android.widget.ActivityRootView
import com.daldadex.iti.ds.serverdriven.contracts.actions.NavigateToDeeplinkAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.NavigateToDeeplinkWithTransitionAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.ORIGIN_VIEW_TYPE
import com.daldadex.iti.ds.serverdriven.contracts.actions.errors.IDSGlobalErrorAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.migration.EvaluateMigrationCardShowFrequencyAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.ItiLocalStorageProvider
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.ItiLocalStorageProvider.StorageType
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.RetrieveLocalValueAction
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.SaveLocalValueAction
import com.daldadex.iti.ds.serverdriven.contracts.register.Operations
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItiServerDrivenRulesTest {

    private val activity = idsActivity()
    private val rootView = ActivityRootView(activity, View.NO_ID, "")
    private val origin = View(activity)
    private val ran = mutableListOf<String>()

    private fun setUp(storage: ItiLocalStorageProvider?) = ItiServerDrivenSetup.initialize(
        activity.application, false, NetworkConfig("http://localhost/", OkHttpClient(), PlainCharon()),
        ExternalComponents(itiLocalStorageProvider = storage)
    )

    /**
     * The three branch lists are passed in order: on a value, on an empty result, on an error.
     */
    private fun retrieve(key: String) = RetrieveLocalValueAction(
        key, StorageType.SECURE, listOf(Record("value", ran)), listOf(Record("empty", ran)), listOf(Record("error", ran))
    )

    @Test
    fun `local values - empty ones, failing or missing storage take their own actions`() {
        val storage = MemoryStorage().apply { values["blank"] = "" }
        setUp(storage)
        // An empty stored value and a missing key both take the empty branch.
        retrieve("blank").execute(rootView, origin)
        retrieve("absent").execute(rootView, origin)
        setUp(object : ItiLocalStorageProvider {
            override fun save(key: String, value: Any?, storageType: StorageType) = false
            // A read that throws sends retrieve to its error branch, and a save that returns false
            // sends save to its failure branch.
            override fun retrieve(key: String, clazz: Class<Any>, storageType: StorageType): Any? = error("locked")
        })
        retrieve("any").execute(rootView, origin)
        SaveLocalValueAction("k", Bind.Value("v"), StorageType.UNSECURE, listOf(Record("saved", ran)), listOf(Record("not saved", ran)))
            .execute(rootView, origin)
        setUp(null)
        // With no provider at all, retrieve takes the error branch too.
        retrieve("any").execute(rootView, origin)

        assertEquals(listOf("empty", "empty", "error", "not saved", "error"), ran)
    }

    @Test
    fun `the migration card shows once per period`() {
        val storage = MemoryStorage()
        setUp(storage)
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val oneDay = 86_400_000L
        val action = EvaluateMigrationCardShowFrequencyAction("migration", oneDay, listOf(Record("show", ran)))

        action.execute(rootView, origin)
        // The first run shows the card and stores the time as a Long under the key; the second run
        // falls within the period and shows nothing.
        action.execute(rootView, origin)
        assertEquals(listOf("show"), ran)

        // Moving the stored time back by one full period makes the next run show the card again.
        storage.values["migration"] = (storage.values["migration"] as Long) - oneDay
        action.execute(rootView, origin)
        assertEquals(listOf("show", "show"), ran)
    }

    @Test
    fun `the hide operation needs the symbol in the text, the hidden flag and three parameters`() {
        // Operations are looked up by name in the registered map.
        val operation = Operations.register().getValue("containsSymbolAndCanHidden")
        // Worked cases: the symbol present with the flag true gives true. The flag false, the
        // symbol absent, or only two parameters each give false.
        assertEquals(
            listOf(true, false, false, false),
            listOf(
                operation.execute("R$ 10,00", "R$", true),
                operation.execute("R$ 10,00", "R$", false),
                operation.execute("10,00", "R$", true),
                operation.execute("R$ 10,00", "R$"),
            )
        )
    }

    @Test
    fun `a deeplink is opened trimmed (with its transition when asked), and a malformed one opens nothing`() {
        setUp(null)
        NavigateToDeeplinkAction(Bind.Value("  itiapp://cards/home  ")).execute(rootView, origin)
        // The surrounding spaces are trimmed before the intent is built; nextStartedActivity hands
        // out each started intent once, so the checks below see only later starts.
        assertEquals("itiapp://cards/home", shadowOf(activity).nextStartedActivity.dataString)

        // A string that does not parse as an intent URI starts nothing and does not throw.
        NavigateToDeeplinkAction(Bind.Value("intent:#Intent;S.broken")).execute(rootView, origin)
        assertNull(shadowOf(activity).nextStartedActivity)

        NavigateToDeeplinkWithTransitionAction(
            NavigateToDeeplinkWithTransitionAction.TransitionTo("itiapp://pix ", "fab"),
            NavigateToDeeplinkWithTransitionAction.OriginTypeView.FAB
        ).execute(rootView, origin)
        val intent = shadowOf(activity).nextStartedActivity
        // The transition variant also trims, puts the origin type's name in the extras and gives
        // the origin view the transition name.
        assertEquals(listOf("itiapp://pix", "FAB", "fab"), listOf(intent.dataString, intent.getStringExtra(ORIGIN_VIEW_TYPE), origin.transitionName))

        NavigateToDeeplinkWithTransitionAction(
            NavigateToDeeplinkWithTransitionAction.TransitionTo("intent:#Intent;S.broken", "fab")
        ).execute(rootView, origin)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * A toggle error with no feature name throws IllegalArgumentException when run.
     */
    @Test(expected = IllegalArgumentException::class)
    fun `the toggle error needs the feature name`() {
        setUp(null)
        IDSGlobalErrorAction(IDSGlobalErrorAction.ErrorType.TOGGLE).execute(rootView, origin)
    }
}
