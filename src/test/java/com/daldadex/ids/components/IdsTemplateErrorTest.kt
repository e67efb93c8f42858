/*
 * Shows IdsTemplateError bottom sheets in an AppCompat activity and reads their views. A
 * connection failure model gives its subtitle and a primary button whose click runs the retry
 * callback and removes the sheet. No model gives the loading failure text, and two shows under one
 * tag leave a single fragment.
 */
package com.daldadex.ids.components

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdsTemplateErrorTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun `the connection failure sheet tells what failed and retries from its button`() {
        var retried = false
        // Only the primary callback records anything; the dismiss callback does nothing here.
        val model = GlobalErrorConnectionFailure(activity, onDismissClickListener = {}, onPrimaryButtonClickListener = { retried = true })
        val sheet = IdsTemplateError.create(model)

        sheet.show(activity.supportFragmentManager, "error")
        // show() commits a fragment transaction that runs later. Idling the looper runs it, so
        // requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle()

        val view = sheet.requireView()
        assertEquals(
            activity.getString(R.string.ids_components_template_error_connection_failure_subtitle),
            view.findViewById<IdsText>(R.id.idsTextSubTitle).text.toString(),
        )
        val buttons = view.findViewById<IdsFixedButtonLayout>(R.id.idsFixedButtonLayout)
        assertEquals(activity.getString(R.string.ids_components_template_error_primary_button_text), buttons.primaryButton.text)

        buttons.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(retried)
        // After the retry, the sheet is no longer added to the fragment manager.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `without a model the sheet shows the loading failure`() {
        // A null model falls back to the loading failure content.
        val sheet = IdsTemplateError.create(null)

        sheet.show(activity.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            activity.getString(R.string.ids_components_template_error_loading_failure_subtitle),
            sheet.requireView().findViewById<IdsText>(R.id.idsTextSubTitle).text.toString(),
        )
    }

    @Test
    fun `two sheets shown at once under one tag show a single sheet`() {
        // Both shows happen before the looper runs, so the first transaction has not run when the
        // second show is asked. The count below must still be one.
        repeat(2) { IdsTemplateError.create(null).show(activity.supportFragmentManager, "error") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "error" })
    }
}
