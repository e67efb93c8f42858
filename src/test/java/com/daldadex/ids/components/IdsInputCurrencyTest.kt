/*
 * Checks that building IdsInputCurrency in an Iti-themed context throws
 * StringIndexOutOfBoundsException from inside the constructor.
 */
package com.daldadex.ids.components

import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdsInputCurrencyTest {

    /**
     * The theme wrapper lets the view's IDS attributes resolve, so the constructor does not fail
     * elsewhere first.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ids_Theme_Iti)

    @Test
    fun `the currency input stops at its mask's hidden currency text, whose data the file holds empty`() {
        assertThrows(StringIndexOutOfBoundsException::class.java) { IdsInputCurrency(context) }
    }
}
