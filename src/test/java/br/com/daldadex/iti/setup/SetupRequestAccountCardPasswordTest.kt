/*
 * Exercises BaseRequestAccountCardActivity through PasswordScreen, a bare subclass that only
 * counts onPasswordReady calls, started with Robolectric after SetupTestFeature has initialized
 * Setup. One test types into the password field and checks when the ready hook fires and which
 * error views get hidden. The other checks how setSubtitleText fills or hides the two subtitle
 * views.
 */
package br.com.daldadex.iti.setup

import android.view.View
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.BaseRequestAccountCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account card password screens' base: the password field, its length rules and its subtitles. */
@RunWith(RobolectricTestRunner::class)
class SetupRequestAccountCardPasswordTest {

    /**
     * Overrides only the hook, so every other behavior the tests see comes from the base class.
     */
    class PasswordScreen : BaseRequestAccountCardActivity() {
        /**
         * Each onPasswordReady call adds one.
         */
        var ready = 0
        override fun onPasswordReady() {
            ready++
        }
    }

    /**
     * Needed for its init, which runs Setup.initialize before the activity is built; the tests
     * read nothing else from it.
     */
    private val feature = SetupTestFeature()

    @After
    fun stop() = feature.close()

    @Test
    fun `typing the password calls ready at three and four digits and resets the styles otherwise`() {
        val screen = Robolectric.buildActivity(PasswordScreen::class.java).setup().get()
        // The toggle is bound with an empty action before typing, so only the base class's
        // handling runs.
        screen.bindPasswordToggle {}
        // Both error views are set visible by hand, so the next edit can be seen hiding them.
        screen.binding.idsIconErrorFirstSubtitlePasswordAccountCard.visibility = View.VISIBLE
        screen.binding.idsFblPasswordAccountCard.visibility = View.VISIBLE

        // Two digits is below three, so ready is not called, and the styles reset with the error
        // icon and footer hidden.
        screen.binding.passwordField.setText("12")
        assertEquals(0, screen.ready)
        assertEquals(View.GONE, screen.binding.idsIconErrorFirstSubtitlePasswordAccountCard.visibility)
        assertEquals(View.GONE, screen.binding.idsFblPasswordAccountCard.visibility)

        screen.binding.passwordField.setText("123")
        // setText fires the field's watcher as typing would, and "123" and "1234" each call ready
        // once, giving 2.
        screen.binding.passwordField.setText("1234")
        assertEquals(2, screen.ready)
        // After the typing, the field masks its content.
        assertTrue(screen.binding.passwordField.isProtectedPassword)
    }

    @Test
    fun `an empty second subtitle hides both subtitles, a second line shows in its view`() {
        val screen = Robolectric.buildActivity(PasswordScreen::class.java).setup().get()

        // With two texts, each goes into its own view.
        screen.setSubtitleText("Four digits", "No sequences")
        assertEquals("Four digits", screen.binding.idsTxtFirstSubtitlePasswordAccountCard.text.toString())
        assertEquals("No sequences", screen.binding.idsTxtSecondSubtitlePasswordAccountCard.text.toString())

        // With no second text, both subtitle views are hidden, the first one included.
        screen.setSubtitleText("Four digits")
        assertEquals(View.GONE, screen.binding.idsTxtFirstSubtitlePasswordAccountCard.visibility)
        assertEquals(View.GONE, screen.binding.idsTxtSecondSubtitlePasswordAccountCard.visibility)
        // Hiding the subtitles leaves the screen open.
        assertFalse(screen.isFinishing)
    }
}
