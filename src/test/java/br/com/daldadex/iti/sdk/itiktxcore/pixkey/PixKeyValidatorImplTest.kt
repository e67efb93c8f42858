/*
 * Checks how PixKeyValidatorImpl reports a typed key as PixKeyValidatorResult actions, which are
 * recorded in order. An empty key disables the button and then shows the DEFAULT helper text set
 * on the validator, while an eleven-digit key is expected to throw.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PixKeyValidatorImplTest {

    private val actions = mutableListOf<PixKeyAction>()
    private val result = object : PixKeyValidatorResult {
        override fun onAction(action: PixKeyAction) {
            actions += action
        }
    }
    private val validator = PixKeyValidatorImpl().apply { setHelperText(HelpersText.DEFAULT, "Digite a chave") }

    @Test
    fun `an empty key turns the button off and shows the default help`() {
        validator.validate("", result)
        assertEquals(PixKeyAction.DisableButton, actions[0])
        // The helper text arrives as the second action, after DisableButton.
        assertEquals("Digite a chave", (actions[1] as PixKeyAction.HelpText).helperText)
    }

    @Test
    fun `a typed key stops where the separators it strips would be decoded, as their data is not in the files`() {
        // The recorded list shows that DisableButton was emitted before the exception left
        // validate.
        assertThrows(StringIndexOutOfBoundsException::class.java) { validator.validate("11144477735", result) }
        assertEquals(listOf<PixKeyAction>(PixKeyAction.DisableButton), actions)
    }
}
