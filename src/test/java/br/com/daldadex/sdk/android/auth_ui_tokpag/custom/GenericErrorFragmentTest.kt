package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import br.com.daldadex.sdk.android.auth_ui_tokpag.idle
import br.com.daldadex.sdk.android.auth_ui_tokpag.startAuthUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericErrorFragmentTest {

    @Test
    fun `the try-again error takes its texts and stops when hiding the keyboard at its hidden service name`() {
        val activity = startAuthUi()
        val fragment = GenericErrorFragment.instanceOfTryAgain(activity, onClose = {}, onGoIt = {})
        assertEquals("Não foi possível carregar", fragment.title)
        assertEquals(true, fragment.visibleBtnGoIt)

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        // hideKeyboard asks for the input method service under a name whose data the file holds
        // empty; no service answers to it.
        assertThrows(NullPointerException::class.java) { idle() }
    }
}
