/*
 * Checks two things. Building the money input view fails during inflation. The handler's limit
 * checks treat both the minimum and the maximum as allowed amounts.
 */
package com.elrerix.itimoneyinputlayout

import android.view.InflateException
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ItiMoneyInputLayoutTest {

    @Test
    fun `a money input stops at the monetary format's hidden currency symbol`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // runCatching keeps the failure so the test can walk its cause chain.
        val error = runCatching { ItiMoneyInputLayout(activity) }.exceptionOrNull()

        // The format reads its currency symbol from a string the file holds as an empty array.
        assertTrue(error is InflateException)
        // The index exception can sit at any depth below the InflateException, so every cause in
        // the chain is searched.
        assertTrue(generateSequence(error) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }

    @Test
    fun `an amount is valid from the minimum up to the maximum`() {
        val handler = ItiMoneyInputHandler()

        // An amount equal to the minimum passes and one cent less fails. An amount equal to the
        // maximum does not exceed it, but one cent more does.
        assertTrue(handler.isAtLeast(BigDecimal("10.00"), BigDecimal("10.00")))
        assertFalse(handler.isAtLeast(BigDecimal("10.00"), BigDecimal("9.99")))
        assertFalse(handler.exceedsMax(BigDecimal("500.00"), BigDecimal("500.00")))
        assertTrue(handler.exceedsMax(BigDecimal("500.00"), BigDecimal("500.01")))
    }
}
