/*
 * Tests ErrorHandlerImpl's dialog and the recurring incentive screen on activities themed with
 * IdsTheme. The handler shows a GenericErrorDialog under the fragment tag "tagError"; the tests
 * wait for that fragment, read its title, and click its buttons to check which callbacks fire. The
 * same handler instance keeps showing dialogs across calls, and after repeated failures it
 * switches to a different dialog. The incentive test captures the exception that reaches the main
 * thread and checks where in its cause chain it was thrown.
 */
package br.com.daldadex.iti.prepaid

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.multiplecard.domain.enumerator.EnumErrorCode
import br.com.daldadex.iti.prepaid.feat.error.ErrorHandlerImpl
import br.com.daldadex.iti.prepaid.feat.error.GenericErrorDialog
import br.com.daldadex.iti.prepaid.feat.recurringincentive.PlatformsFragment
import br.com.daldadex.iti.prepaid.feat.recurringincentive.PrepaidRecurringIncentiveActivity
import com.daldadex.ids.components.IdsText
import java.net.UnknownHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrepaidErrorAndIncentiveTest {

    private lateinit var feature: PrepaidTestFeature

    @Before
    fun setUp() {
        feature = PrepaidTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    /**
     * The theme has to be set on the unstarted activity, because setup runs onCreate and the
     * themed components read IdsTheme attributes.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.IdsTheme)
        return controller.setup().get()
    }

    private fun shownDialog(activity: AppCompatActivity): GenericErrorDialog {
        // The dialog is added through a fragment transaction that commits on the looper, so it may
        // not be there right after showError returns.
        PrepaidTestFeature.waitUntil { activity.supportFragmentManager.findFragmentByTag("tagError") != null }
        return activity.supportFragmentManager.findFragmentByTag("tagError") as GenericErrorDialog
    }

    private fun GenericErrorDialog.title() = requireView().findViewById<IdsText>(R.id.it_error_title).text.toString()

    @Test
    fun aConnectionErrorOffersToRetryAsAnUnknownError() {
        val activity = activity()
        val retried = mutableListOf<EnumErrorCode>()

        // An UnknownHostException gets the no-connection title, and its main button hands
        // UNKNOWN_ERROR_CODE to the callback.
        ErrorHandlerImpl().showError(activity, UnknownHostException("no network"), mainButtonCallback = { retried += it })
        val dialog = shownDialog(activity)
        assertEquals("prepaid error no connection title", dialog.title())
        dialog.requireView().findViewById<View>(R.id.imb_error_button).performClick()

        assertEquals(listOf(EnumErrorCode.UNKNOWN_ERROR_CODE), retried)
    }

    @Test
    fun afterThreeErrorsTheUnexpectedErrorIsShownAndClosed() {
        val activity = activity()
        val handler = ErrorHandlerImpl()
        val closed = mutableListOf<EnumErrorCode>()
        // Uses one handler for all four calls, so whatever it counts carries from one call to the
        // next.
        repeat(3) {
            handler.showError(activity, IllegalStateException("failed"))
            // Waits until the dismissed dialog is removed, so shownDialog on the next pass finds
            // the new dialog.
            shownDialog(activity).dismiss(); PrepaidTestFeature.waitUntil { activity.supportFragmentManager.findFragmentByTag("tagError") == null }
        }

        handler.showError(activity, IllegalStateException("failed"), closeErrorCallback = { closed += it })
        val dialog = shownDialog(activity)
        // The fourth failure shows the unexpected-error title instead of the usual one.
        assertEquals("prepaid error unexpected title", dialog.title())
        // This dialog has no main button, only the close button.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.imb_error_button).visibility)
        dialog.requireView().findViewById<View>(R.id.ib_error_close).performClick()

        // Closing calls closeErrorCallback exactly once.
        assertEquals(1, closed.size)
    }

    @Test
    fun theRecurringIncentiveShowsItsPlatformsScreenWhichStopsAtTheMiddlewaresTlsSetup() {
        val thread = Thread.currentThread()
        // The previous handler is kept so the finally block can put it back for later tests.
        val previous = thread.uncaughtExceptionHandler
        var stopped: Throwable? = null
        // Records the exception from the failing main-thread task instead of letting it end the
        // test run.
        thread.setUncaughtExceptionHandler { _, e -> stopped = e }
        try {
            val activity = Robolectric.buildActivity(PrepaidRecurringIncentiveActivity::class.java).setup().get()
            PrepaidTestFeature.waitUntil { stopped != null }

            // The platforms fragment is in place before the failure, so the screen gets that far.
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_recurring_incentive) is PlatformsFragment)
            // Follows cause links until null, so a frame in any wrapped cause counts.
            val causes = generateSequence(stopped) { it.cause }.toList()
            // Passes only if some cause was thrown through the TLS configurer class named here.
            assertTrue(causes.any { it.stackTrace.any { frame -> frame.className == "pelnevio.TlsConfigurer" } })
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
