/*
 * Checks the processor InputProcessorFactory returns for each InputStateType: its class, what
 * validate accepts, and the hint, field size and formatting it applies. processor passes only the
 * type and mask, leaving the other two factory arguments empty and zero.
 */
package itau.com.avimessenger.feature.message.inputstate

import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.factory.InputProcessorFactory
import itau.com.avimessenger.feature.message.inputstate.processors.CpfProcessor
import itau.com.avimessenger.feature.message.inputstate.processors.NumericDecimalProcessor
import itau.com.avimessenger.feature.message.inputstate.processors.ProcessorDefault
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the message field applies to what the user types. */
@RunWith(RobolectricTestRunner::class)
class InputStateProcessorsTest {

    private fun processor(type: InputStateType, mask: String = "") = InputProcessorFactory.create(type, mask, "", 0)

    @Test
    fun `a CPF is valid only with both check digits right and not one repeated digit`() {
        val cpf = processor(InputStateType.CPF, "###.###.###-##")
        assertTrue(cpf is CpfProcessor)
        // Under the CPF check-digit rule, 111444777 gives 3 (sum 162, 162 mod 11 = 8, 11 − 8 = 3)
        // and then 5 (sum 204, remainder 6, 11 − 6 = 5), so -35 passes and -36 fails.
        assertTrue(cpf.validate("111.444.777-35"))
        assertFalse(cpf.validate("111.444.777-36"))
        // The repeated digit 1 also gives check digits 11 by the same arithmetic, so this value is
        // refused only because every digit is the same.
        assertFalse(cpf.validate("111.111.111-11"))
        // Ten bare digits, with neither the mask nor the second check digit.
        assertFalse(cpf.validate("1114447773"))
        assertEquals("000.000.000-00", cpf.hint)
        // The field size, 14, is the length of the mask "###.###.###-##".
        assertEquals(14, cpf.fieldSize)
    }

    @Test
    fun `a decimal amount takes its last two digits as cents`() {
        val amount = processor(InputStateType.NUMERIC_DECIMAL)
        assertTrue(amount is NumericDecimalProcessor)
        // From 123456 the last two digits, 56, become the cents and 1234 is grouped with a dot,
        // giving 1.234,56; a lone 5 becomes 0,05.
        assertEquals("1.234,56", amount.getFormattedText("123456"))
        assertEquals("0,05", amount.getFormattedText("5"))
        // Validation accepts the formatted amount with its R$ prefix and refuses a bare 1234
        // without cents.
        assertTrue(amount.validate("R$ 1.234,56"))
        assertFalse(amount.validate("1234"))
    }

    @Test
    fun `without validation any text passes, with the default hint and size`() {
        val free = processor(InputStateType.NO_VALIDATION)
        assertTrue(free is ProcessorDefault)
        assertTrue(free.validate(""))
        assertEquals("digite aqui", free.hint)
        assertEquals(150, free.fieldSize)
    }

    @Test
    fun `a mobile number needs a known area code and the mask`() {
        val mobile = processor(InputStateType.MOBILE_NUMBER, "(##) #####-####")
        assertTrue(mobile.validate("(11) 91234-5678"))
        // 10 is not a Brazilian area code, so the number fails even though it fits the mask.
        assertFalse(mobile.validate("(10) 91234-5678"))
        assertFalse(mobile.validate("11912345678"))
    }

    @Test
    fun `a day and month take the 29th of February and refuse the 30th`() {
        val dayMonth = processor(InputStateType.DATE_MASK_DD_MM, "##/##")
        // Without a year, the 29th of February is allowed and the 30th is not.
        assertTrue(dayMonth.validate("29/02"))
        assertFalse(dayMonth.validate("30/02"))
    }
}
