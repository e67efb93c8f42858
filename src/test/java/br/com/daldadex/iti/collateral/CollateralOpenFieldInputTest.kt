/*
 * Checks that CollateralOpenFieldInput drops line breaks from its message field: text with a
 * newline is set straight on the EditText, and getInputText returns both halves joined with
 * nothing between them.
 */
package br.com.daldadex.iti.collateral

import android.widget.EditText
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.presentation.CollateralOpenFieldInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollateralOpenFieldInputTest {

    @Test
    fun `a pasted line break is dropped and the text after it is kept`() {
        val input = CollateralOpenFieldInput(RuntimeEnvironment.getApplication())

        input.findViewById<EditText>(R.id.collateral_dialog_input_message).setText("Gostei do app\nmuito bom")

        assertEquals("Gostei do appmuito bom", input.getInputText())
    }
}
