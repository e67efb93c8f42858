/*
 * Robolectric tests of the onboarding error screens and of the wayout document storage.
 * errorScreen starts ErrorActivity through setup, optionally with a result code extra, and the
 * tests read back the code the activity sets with shadowOf. The SystemErrorDialog test shows the
 * dialog on that activity and idles the main looper so fragment transactions finish before views
 * are read. The last test drives SecureStorage directly through the save and fetch use cases.
 */
package br.com.daldadex.iti.feature.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchWayoutDocumentUseCaseImpl
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.SaveWayoutDocumentUseCaseImpl
import br.com.daldadex.iti.feature.domain.model.WayoutUserDataDTO
import br.com.daldadex.iti.feature.domain.type.WayoutDocumentOwner
import br.com.daldadex.iti.feature.temp.views.errordialog.ErrorDialogVO
import br.com.daldadex.iti.feature.temp.views.errordialog.SystemErrorDialog
import br.com.daldadex.iti.feature.ui.error.ErrorActivity
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.security.securestorage.SecureStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    private fun errorScreen(code: Int? = null) = Robolectric.buildActivity(
        ErrorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java).apply {
            // The extra is added only when code is non-null, so errorScreen() exercises the
            // activity's default code.
            code?.let { putExtra(ErrorActivity.ERROR_RESULT_CODE, it) }
        }
    ).setup().get()

    @Test
    fun theErrorScreenShowsTheConnectionErrorAndHandsBackTheCallersCode() {
        val activity = errorScreen(code = 7)

        assertEquals(
            activity.getString(R.string.ob_generic_connection_error_title),
            activity.findViewById<TextView>(R.id.itiErrorViewTitle).text.toString()
        )
        // Clicking the main button hands back the given code 7 and finishes the activity.
        activity.findViewById<Button>(R.id.button).performClick()

        assertEquals(7, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theErrorScreenWithoutACodeAnswersTheDefaultCodeOnBack() {
        val activity = errorScreen()

        // With no extra, the back view answers the code 33, as asserted.
        activity.findViewById<android.view.View>(R.id.itiErrorViewBack).performClick()

        assertEquals(33, shadowOf(activity).resultCode)
    }

    @Test
    fun theSystemErrorDialogShowsItsTextsOrTheDefaultsAndNotifiesOnce() {
        val activity = errorScreen()
        var notified = 0
        val dialog = SystemErrorDialog().apply {
            // Only the title is set in the VO, so the button falls back to the default got-it
            // string.
            arguments = Bundle().apply { putParcelable("KEY_SYSTEM_ERROR_DOMAIN", ErrorDialogVO(title = "Falhou")) }
            // The listener counts its calls, and the test expects exactly one after the click.
            setListener { notified++ }
        }
        dialog.show(activity.supportFragmentManager, "error")
        // Idling commits the show transaction, so requireView has a view to return.
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()

        assertEquals("Falhou", view.findViewById<TextView>(R.id.tv_title_error_dialog).text.toString())
        assertEquals(
            activity.getString(R.string.ob_generic_system_error_dialog_got_it),
            view.findViewById<Button>(R.id.bt_ok_error_dialog).text.toString()
        )
        assertFalse(dialog.isCancelable)
        view.findViewById<Button>(R.id.bt_ok_error_dialog).performClick()
        // The dismissal also goes through the looper; afterwards no fragment with the tag "error"
        // remains.
        ShadowLooper.idleMainLooper()

        assertEquals(1, notified)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("error") == null)
    }

    @Test
    fun aWayoutDocumentIsReadBackForItsOwnerOnly() {
        val storage = SecureStorage(RuntimeEnvironment.getApplication())
        // The document is saved for PARENT only, so fetching for MINOR returns an empty selfie
        // instead of the PARENT data.
        SaveWayoutDocumentUseCaseImpl(storage).saveWayoutDocument(
            WayoutUserDataDTO("selfie64", "front64", "rear64", WayoutDocumentOwner.PARENT)
        )
        val fetch = FetchWayoutDocumentUseCaseImpl(storage)

        val parent = fetch.fetchWayoutDocument(WayoutDocumentOwner.PARENT)
        val minor = fetch.fetchWayoutDocument(WayoutDocumentOwner.MINOR)

        assertEquals(listOf("selfie64", "front64", "rear64"), listOf(parent.selfie, parent.frontDocument, parent.rearDocument))
        assertEquals("", minor.selfie)
    }
}
