/*
 * Exercises the login error dialogs and the login tracker on a plain AppCompatActivity. The
 * tracking view model comes from the login module's generated factory, and its reports are logged
 * under the LoginTracker tag, which lastLog reads back through ShadowLog. AuthDialogRouter shows
 * dialogs under tags taken from the activity, so the shown helper drains the fragment manager and
 * the main looper and then finds a dialog by that tag. Started activities are read from the
 * activity's shadow, and the session timeout test first points BackendClient's static current
 * activity at this test's activity.
 */
package br.com.daldadex.it.features.authentication.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import br.com.daldadex.it.R
import br.com.daldadex.it.features.authentication.SdkAuthSessionTimeout
import br.com.daldadex.it.features.authentication.block.AuthDialogRouter
import br.com.daldadex.it.features.authentication.login.dialog.CnpjNotAllowedDialog
import br.com.daldadex.it.features.login.LoginModule
import br.com.daldadex.it.features.login.LoginModule_ProvidesLoginTrackingViewModelFactory
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener
import br.com.daldadex.sdk.android.core.BackendClient
import com.daldadex.iti.data.session.SessionUtil
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginDialogsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager
    /**
     * The view model is built from the generated factory, as the graph would build it, so the
     * module's wiring is covered too.
     */
    private val tracking = LoginModule_ProvidesLoginTrackingViewModelFactory.create(LoginModule()).get()
    /**
     * This listener ignores both buttons; the tests assert on views, logs and intents instead.
     */
    private val listener = object : MessageDialogListener {
        override fun onConfirmClicked() = Unit
        override fun onCancelClicked() = Unit
    }

    /**
     * last() throws NoSuchElementException when nothing was logged under the tag, so every use
     * follows an action that logs.
     */
    private fun lastLog() = ShadowLog.getLogsForTag("LoginTracker").last().msg

    private fun shown(tag: String): DialogFragment {
        // The dialog show is committed but not run yet; without draining, findFragmentByTag
        // returns null and the cast fails.
        fm.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return fm.findFragmentByTag(tag) as DialogFragment
    }

    @Test
    fun `a step the module's tracking view model reports is logged by the LoginTracker`() {
        tracking.reportStepThirteen()
        // Reporting step thirteen logs a message that starts with LOGIN STEP 13.
        assertTrue(lastLog().startsWith("LOGIN STEP 13"))
    }

    @Test
    fun `the password blocked dialog shows its texts and logs its message`() {
        AuthDialogRouter.showPasswordBlockedDialog(activity, listener, fm, tracking)
        // The blocked-password dialog is tagged with the activity's localClassName.
        val title = shown(activity.localClassName).requireView().findViewById<TextView>(R.id.tvMessageTitle)
        assertEquals(activity.getString(R.string.title_password_blocked), title.text.toString())
        assertTrue(lastLog().contains("enterPgToRecoverAccessMyPasswordBlocked"))
    }

    @Test
    fun `a company login error opens the CNPJ dialog, whose secondary button opens the home`() {
        // With the false flag the router opens the CNPJ dialog and logs the CNPJ screen view.
        AuthDialogRouter.showLoginErrorDialog(activity, listener, fm, false, tracking)
        // The CNPJ dialog is tagged with the activity's full class name, unlike the
        // blocked-password one.
        val dialog = shown(activity.javaClass.name) as CnpjNotAllowedDialog
        assertTrue(lastLog().contains("viewCnpjScreen"))
        dialog.requireView().findViewById<View>(R.id.btnCNPJNotAllowedSecondary).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The clear-task flag is set, so the home replaces the current task instead of stacking on
        // it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun `the CNPJ dialog's primary button ends the session and stops at the onboarding extra's hidden name`() {
        SessionUtil.saveSession("session")
        val dialog = CnpjNotAllowedDialog(activity).also { it.show(fm, "cnpj") }
        shown("cnpj")
        // The click throws StringIndexOutOfBoundsException. The saved sessions are already empty
        // afterwards and no activity was started, so the session ends before the throw.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.requireView().findViewById<View>(R.id.btnCNPJNotAllowedPrimary).performClick()
        }
        assertTrue(SessionUtil.getSavedSessions().isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
        // The dismiss button still closes the dialog after the failed click.
        dialog.requireView().findViewById<View>(R.id.btnDismissCNPJNotAllowed).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun `the CNPJ dialog comes back when its activity is recreated and opens the home from the new one`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CnpjNotAllowedDialog(controller.get()).show(controller.get().supportFragmentManager, "cnpj")
        controller.get().supportFragmentManager.executePendingTransactions()
        // Recreation destroys the activity and builds a new one, and the fragment manager restores
        // the dialog under the same tag. Its secondary button must then start the home from the
        // new activity, not the destroyed one.
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("cnpj") as CnpjNotAllowedDialog
        dialog.requireView().findViewById<View>(R.id.btnCNPJNotAllowedSecondary).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun `the session timeout stops at the login screen extra's hidden name`() {
        // The client tracks the resumed activity of the application it was first started with; each test has
        // a new application, so the test points it at this one.
        BackendClient::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }
            .set(null, WeakReference<Activity>(activity))
        // onSessionExpired throws ArrayIndexOutOfBoundsException and starts no activity.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { SdkAuthSessionTimeout().onSessionExpired() }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
