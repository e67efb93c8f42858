/*
 * Pins that building OpFWvActivity and running it through setup, with no intent extras, throws
 * ArrayIndexOutOfBoundsException.
 */
package br.com.daldadex.it.features.authentication

import br.com.daldadex.it.features.authentication.login.opfWebView.OpFWvActivity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpFWvActivityTest {

    @Test
    fun `the open finance login web view stops at its hidden extra name`() {
        // The exception escapes setup, so no activity instance is returned.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(OpFWvActivity::class.java).setup()
        }
    }
}
