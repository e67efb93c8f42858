/*
 * Shows dialogs on a plain AppCompatActivity and presses their buttons to check callbacks,
 * dismissal and started activities. The show helper commits a dialog, then drains pending fragment
 * transactions and the main looper so its view exists before any lookup. The click helper drains
 * the looper too, so a dismissal has landed before isAdded is read. The last test only pins that
 * the onboarding module's e-mail validation provider throws StringIndexOutOfBoundsException.
 */
package br.com.daldadex.it.features

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import br.com.daldadex.it.R
import br.com.daldadex.it.features.authentication.login.dialog.AppCaptureConsentDialog
import br.com.daldadex.it.features.benefit.PermissionBenefitsSheetDialog
import br.com.daldadex.it.features.onboarding.SystemErrorDialogModule
import br.com.daldadex.it.features.onboarding.dialog.LoginHelpDialog
import br.com.daldadex.it.features.onboarding.registration.OnboardModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoreScreensDialogsTest {

    /**
     * The host activity runs its full lifecycle so that dialogs can be committed on its fragment
     * manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(dialog: DialogFragment) {
        dialog.show(activity.supportFragmentManager, "dialog")
        // Without this step the show transaction is still pending, and requireView would fail.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
    }

    private fun click(dialog: DialogFragment, id: Int) {
        dialog.requireView().findViewById<android.view.View>(id).performClick()
        // Dismissal goes through the looper, so the looper is idled before isAdded is asserted.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun `the module's system error dialog shows the generic error and its button closes it and calls back`() {
        var calls = 0
        // The listener counts its calls; one click must call it exactly once and remove the
        // dialog.
        val dialog = SystemErrorDialogModule().provideSystemErrorDialog().apply { setListener { calls++ } }
        show(dialog)
        click(dialog, R.id.btnSystemError)
        assertEquals(1, calls)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun `the login help dialog closes on its dismiss button`() {
        val dialog = LoginHelpDialog()
        show(dialog)
        click(dialog, R.id.btnDismissHelp)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun `without a mail app the login help e-mail button opens nothing and the dialog stays`() {
        val dialog = LoginHelpDialog()
        show(dialog)
        click(dialog, R.id.btnHelpPrimary)
        // With no app able to handle the e-mail intent, nothing is started and the dialog stays
        // added.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun `the capture consent dialog calls back and closes on its button`() {
        var accepted = false
        val dialog = AppCaptureConsentDialog { accepted = true }
        show(dialog)
        click(dialog, R.id.button_app_consent_dialog)
        // The lambda passed to the constructor is the consent callback; the click must run it and
        // close the dialog.
        assertEquals(true, accepted)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun `the geolocation permission dialog shows its default texts and closes on accept`() {
        val dialog = PermissionBenefitsSheetDialog()
        show(dialog)
        // Built with no arguments, the dialog shows the default title and subtitle strings.
        assertEquals(activity.getString(R.string.benefits_geolocation_dialog_title),
            dialog.requireView().findViewById<TextView>(R.id.tvDialogGeoPermissionTitle).text.toString())
        assertEquals(activity.getString(R.string.benefits_geolocation_dialog_subtitle),
            dialog.requireView().findViewById<TextView>(R.id.tvDialogGeoPermissionSubTitle).text.toString())
        click(dialog, R.id.btnDialogGeoAccept)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun `the e-mail validation toggle stops at its hidden key`() {
        // The provider throws before returning any value.
        assertThrows(StringIndexOutOfBoundsException::class.java) { OnboardModule().provideEmailValidationEnabled() }
    }
}
