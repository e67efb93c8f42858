/*
 * Taps and sets IdsSwitch in an Iti-themed context. It checks that a disabled switch ignores taps
 * and that the accessibility state description follows the checked value.
 */
package com.daldadex.ids.components

import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdsSwitchTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ids_Theme_Iti)

    @Test
    fun `a tap flips the switch and tells the listener, unless it is disabled`() {
        val switch = IdsSwitch(context).apply { text = "Notificações" }
        val changes = mutableListOf<Boolean>()
        // Each change the switch reports is recorded in order.
        switch.switchListener = { changes += it }

        switch.performClick()
        assertTrue(switch.isChecked)
        switch.isEnabled = false
        // This tap is ignored: the state stays checked and no second change is recorded.
        switch.performClick()

        assertTrue(switch.isChecked)
        assertEquals(listOf(true), changes)
    }

    @Test
    fun `the checked state is what accessibility reads`() {
        val switch = IdsSwitch(context)

        switch.isChecked = true

        // The description is the on string while checked, and the off string after unchecking.
        assertEquals(context.getString(R.string.switch_accessibility_on), switch.stateDescription)
        switch.isChecked = false
        assertFalse(switch.isChecked)
        assertEquals(context.getString(R.string.switch_accessibility_off), switch.stateDescription)
    }
}
