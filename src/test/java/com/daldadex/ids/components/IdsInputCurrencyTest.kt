package com.daldadex.ids.components

import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.CurrencyMask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdsInputCurrencyTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ids_Theme_Iti)

    @Test
    fun `the currency input shows a value in reais and gives it back`() {
        val input = IdsInputCurrency(context)

        input.setValue(1234.5)

        assertEquals("R\$ 1.234,50", input.currentText().replace('\u00a0', ' '))
        assertEquals(1234.5, input.getRawText(), 0.001)
    }

    @Test
    fun `typing reads the digits as cents and refuses the digit that passes the maximum`() {
        val input = IdsInputCurrency(context)
        input.setMaxValue(100.0)

        input.editText.setText("12345")

        assertEquals(12.34, input.getRawText(), 0.001)
        assertEquals(CurrencyMask.CurrencyMaskError.HIGHER_THAN_MAX_VALUE, (input.idsMask as CurrencyMask).validate("R\$ 123,45"))
    }
}
