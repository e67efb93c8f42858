/*
 * The menu test checks only that starting the activity fails with an
 * ArrayIndexOutOfBoundsException somewhere in its cause chain. The password test starts
 * RequestAccountCardActivity with a ConfigAccountCardBO extra and reads the create-password texts
 * back from its views.
 */
package br.com.daldadex.iti.setup

import android.content.Intent
import android.view.View
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.ConfigAccountCardBO
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.CreatePasswordBO
import br.com.daldadex.iti.setup.presentation.accountcard.menu.MenuAccountCardActivity
import br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.RequestAccountCardActivity
import com.daldadex.ids.components.IdsText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account card menu and the password step it opens, with the feature started as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class SetupAccountCardMenuTest {

    private val feature = SetupTestFeature()

    @After
    fun stop() = feature.close()

    @Test
    fun `the account card menu stops at the hidden key of its card type extra`() {
        // Setup can wrap the failure, so the failure is captured instead of thrown.
        val failure = runCatching { Robolectric.buildActivity(MenuAccountCardActivity::class.java).setup() }.exceptionOrNull()

        var cause = failure
        // Walks the cause chain until it finds the expected type or runs out. A null cause ends
        // the loop and fails the assertion, whose message shows the top-level failure.
        while (cause != null && cause !is ArrayIndexOutOfBoundsException) cause = cause.cause
        assertTrue("$failure", cause is ArrayIndexOutOfBoundsException)
    }

    @Test
    fun `the password step shows the create password texts the menu hands on`() {
        // Only the create-password texts are set: the title, the first subtitle and the second
        // subtitle.
        val config = ConfigAccountCardBO(createPasswordBO = CreatePasswordBO("Create a password", "Four digits", "No sequences"))
        // The activity reads the config from the argsConfirmRequest extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), RequestAccountCardActivity::class.java)
            .putExtra("argsConfirmRequest", config)
        val activity = Robolectric.buildActivity(RequestAccountCardActivity::class.java, intent).setup().get()

        assertEquals("Four digits", activity.findViewById<IdsText>(R.id.ids_txt_first_subtitle_password_account_card).text.toString())
        assertEquals("No sequences", activity.findViewById<IdsText>(R.id.ids_txt_second_subtitle_password_account_card).text.toString())
        // The first subtitle view is expected to be VISIBLE once the activity is set up.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ids_txt_first_subtitle_password_account_card).visibility)
    }
}
