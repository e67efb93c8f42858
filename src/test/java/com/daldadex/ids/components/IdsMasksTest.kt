/*
 * Feeds sample strings to the CNPJ, CEP and e-mail masks. It checks the formatted output, and that
 * validate returns an error value for bad input and null for good input.
 */
package com.daldadex.ids.components

import com.daldadex.ids.components.masks.CEPMask
import com.daldadex.ids.components.masks.CNPJMask
import com.daldadex.ids.components.masks.EmailMask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdsMasksTest {

    @Test
    fun `the CNPJ mask formats the digits and refuses an incomplete number`() {
        val mask = CNPJMask()

        // Fourteen digits are grouped as 2.3.3/4-2.
        assertEquals("12.345.678/0001-95", mask.format("12345678000195").toString())
        assertTrue(mask.isValid("12.345.678/0001-95"))
        // Eight digits are too short, so validate names the error instead of returning null.
        assertEquals(CNPJMask.CNPJMaskError.INVALID_CNPJ, mask.validate("12.345.678"))
    }

    @Test
    fun `the CEP and e-mail masks refuse what is not a CEP or an address`() {
        // Eight digits are grouped as 5-3.
        assertEquals("01310-100", CEPMask().format("01310100").toString())
        assertEquals(CEPMask.CEPMaskError.INVALID_CEP, CEPMask().validate("0131"))
        assertNull(EmailMask().validate("ana@example.com"))
        assertFalse(EmailMask().isValid("ana@"))
    }
}
