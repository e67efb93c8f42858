/*
 * Starts prepaid card screens under Robolectric on the app's dependency graph (AppGraph) and
 * checks where each one leads. build makes an activity controller from an Intent to the screen
 * plus per-test extras and passes it through graph.onGraph; start also runs setup and returns the
 * activity. Four screens are expected to fail while being created inside their generated
 * subcomponent. The others are clicked through, and their next started Intent is inspected. Tests
 * that end on the prepaid card screen first start PrepaidTestFeature and check its opened record,
 * and tearDown shuts the graph and closes any feature started.
 */
package com.daldadex.iti.features.prepaid

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.prepaid.PrepaidTestFeature
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidHubAddressActivity
import com.daldadex.iti.features.prepaid.presentation.cancelcard.PrepaidCardCancelActivity
import com.daldadex.iti.features.prepaid.presentation.createcardsucess.PrepaidCardPhysicalSuccessActivity
import com.daldadex.iti.features.prepaid.presentation.delete.deleted.PrepaidDeletedPlasticCardActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqActivity
import com.daldadex.iti.features.prepaid.presentation.faq.PrepaidCardFaqDetailsActivity
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity
import com.daldadex.iti.features.prepaid.presentation.unlockedcard.PrepaidUnlockedCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The prepaid card screens, started through the app's component (DaggerAppComponent's prepaid subcomponents). */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardScreensTest {

    private val graph by lazy { AppGraph() }
    /**
     * Set only by startPrepaidFeature, so tearDown closes a feature only for tests that started
     * one.
     */
    private var feature: PrepaidTestFeature? = null

    @After
    fun tearDown() {
        graph.shutdown()
        feature?.close()
    }

    /** The prepaid card screen the flows go back to comes from the iti-prepaid feature, started by its entry call. */
    private fun startPrepaidFeature() = PrepaidTestFeature().also { feature = it }

    private fun <T : Activity> build(type: Class<T>, extras: Intent.() -> Unit = {}) =
        graph.onGraph(Robolectric.buildActivity(type, Intent(graph.application, type).apply(extras)))

    private fun <T : Activity> start(type: Class<T>, extras: Intent.() -> Unit = {}) = build(type, extras).setup().get()

    @Test
    fun `the unlock, cancel, address and reissue screens stop in their injection where the middleware repository meets sdk-core's TLS pin`() {
        for (type in listOf(PrepaidUnlockCardActivity::class.java, PrepaidCardCancelActivity::class.java,
            PrepaidHubAddressActivity::class.java, PrepaidRequestReissueActivity::class.java)) {
            // Only create() is run, since the failure is expected in onCreate; assertThrows hands
            // back the thrown error for the checks below.
            val stop = assertThrows(LinkageError::class.java) { build(type) { putExtra("CARD_ID_KEY", 7L) }.create() }

            // Both classes extend LinkageError. Passing stop.toString() as the message names the
            // actual error if some other LinkageError is thrown.
            assertTrue(stop.toString(), stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
            // Walks stop and each cause until a null cause and collects every frame's class name,
            // so a frame deep in the cause chain still counts.
            val trace = generateSequence<Throwable>(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { it.className }.toList()
            // For PrepaidUnlockCardActivity the expected frame class is
            // DaggerAppComponent$PrepaidUnlockCardActivitySubcomponentImpl, which ties each
            // failure to that screen's own subcomponent; the escaped dollar keeps it literal in
            // the Kotlin string.
            assertTrue(type.simpleName, trace.contains("br.com.daldadex.it.di.DaggerAppComponent\$${type.simpleName}SubcomponentImpl"))
        }
    }

    @Test
    fun `the unlocked screen leads to the card's details on the prepaid card screen`() {
        val prepaid = startPrepaidFeature()
        // This screen reads its card id from the extra CardIdToUnlock; extra keys differ per
        // screen and are case-sensitive.
        val screen = start(PrepaidUnlockedCardActivity::class.java) { putExtra("CardIdToUnlock", 7L) }

        screen.findViewById<Button>(R.id.btn_access_details).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals("prepaid", next.action)
        // The card id given as 7 is expected inside the PrepaidParams parcelable; the null-safe
        // access makes a missing extra fail as 7 against null.
        assertEquals(7L, next.getParcelableExtra<PrepaidParams>("prepaid_params")?.prepaidParams?.cardId)
        assertEquals(listOf("prepaid"), prepaid.opened)
    }

    @Test
    fun `a card that never came can be cancelled, and help leads to the app's home through its router`() {
        val screen = start(PrepaidNeverCameActivity::class.java) { putExtra("card_id_key", 7L) }

        screen.findViewById<Button>(R.id.btCancel).performClick()
        val cancel = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidCardCancelActivity::class.java.name, cancel.component?.className)
        // getLongExtra defaults to 0, so a card id not forwarded under CARD_ID_KEY reads as 0 and
        // fails.
        assertEquals(7L, cancel.getLongExtra("CARD_ID_KEY", 0))

        screen.findViewById<Button>(R.id.btHelp).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `closing the card deleted screen goes back to the prepaid card screen`() {
        val prepaid = startPrepaidFeature()
        val screen = start(PrepaidDeletedPlasticCardActivity::class.java)

        screen.findViewById<Button>(R.id.btClosePlastic).performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals("prepaid", next.action)
        // Parsed as (flags and FLAG_ACTIVITY_CLEAR_TOP) != 0, because infix calls bind tighter
        // than equality in Kotlin, so this checks that single bit is set.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(listOf("prepaid"), prepaid.opened)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the success screen's button goes back to the prepaid card screen`() {
        // Started before the screen, as in the other tests that end on the prepaid card screen;
        // its record is not checked here.
        startPrepaidFeature()
        val screen = start(PrepaidCardPhysicalSuccessActivity::class.java) { putExtra("KEY_IS_REISSUE", true) }

        assertEquals(screen.getString(R.string.prepaid_card_reissued), screen.findViewById<TextView>(R.id.tvTitle).text)
        screen.findViewById<Button>(R.id.btClose).performClick()

        assertEquals("prepaid", shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun `the FAQ lists its questions and opens the answer of the tapped one`() {
        val screen = start(PrepaidCardFaqActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvPrepaidFaq)
        // A RecyclerView binds no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val questions = screen.resources.getStringArray(R.array.prepaid_faq_list)
        val answers = screen.resources.getStringArray(R.array.prepaid_faq_response)

        assertEquals(questions.size, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PrepaidCardFaqDetailsActivity::class.java.name, next.component?.className)
        assertEquals(questions[1], next.getStringExtra("ask_extra_key"))
        assertEquals(answers[1], next.getStringExtra("response_extra_key"))
        // Tapping position 1 sends 2, so the details screen gets a one-based question number.
        assertEquals(2, next.getIntExtra("question_position_key", 0))

        // The details screen is built from the captured Intent itself, so it receives exactly the
        // extras checked above.
        val details = graph.onGraph(Robolectric.buildActivity(PrepaidCardFaqDetailsActivity::class.java, next)).setup().get()
        assertEquals(answers[1], details.findViewById<TextView>(R.id.tvFaqAnswer).text)
    }
}
