/*
 * Builds the toolbar from an attribute set that picks its mode, as inflation from XML would. It
 * then checks the stepper and search modes through the views the toolbar inflates. The search
 * listener only runs once the test advances the main looper's clock, so the debounce can be
 * observed step by step.
 */
package com.daldadex.sdk.android.voxel.component.widget

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.sdk.android.voxel.component.foundation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Each call makes a new toolbar on the shared activity. The mode attribute is the only one
     * set, so every other attribute keeps its default.
     */
    private fun toolbar(mode: String) = Toolbar(
        activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.itau_toolbar_mode, mode).build()
    )

    @Test
    fun `a stepper shows the default step mask and its progress as the steps advance`() {
        val toolbar = toolbar("stepper")

        // The expected "2 de 5" after one nextStep means a new stepper starts at step 1 of 5 and
        // uses the default step mask.
        toolbar.nextStep()

        val subtitle = toolbar.findViewById<TextView>(R.id.itau_toolbar_subtitle)
        assertEquals("2 de 5", subtitle.text.toString())
        assertEquals(View.VISIBLE, subtitle.visibility)
        assertEquals(2, toolbar.findViewById<ProgressBar>(R.id.itau_toolbar_progress).progress)
    }

    @Test
    fun `a stepper showing its progress measures to the width it is given, with no measure mode in it`() {
        val toolbar = toolbar("stepper")

        toolbar.measure(
            View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // measuredWidthAndState also holds the state bits, so exactly 320 means the given width
        // with no MEASURED_STATE_TOO_SMALL flag mixed in.
        assertEquals(320, toolbar.measuredWidthAndState)
    }

    @Test
    fun `a stepper keeps its step within the total`() {
        val toolbar = toolbar("stepper")

        // The step is set before the total is lowered, so lowering the total to 3 must clamp the
        // earlier step 7 down to 3.
        toolbar.setStep(7)
        toolbar.setTotalSteps(3)

        assertEquals(3, toolbar.step)
        assertEquals("3 de 3", toolbar.subtitle.toString())
    }

    @Test
    fun `live search hands the typed text to the listener once typing pauses`() {
        val toolbar = toolbar("search")
        val searched = mutableListOf<String>()
        toolbar.setSearchListener { searched += it }

        toolbar.findViewById<EditText>(R.id.itau_toolbar_search_edit_text).setText("pix")

        assertEquals(emptyList<String>(), searched)
        // Nothing arrives until the looper clock moves 500 ms; then the listener is called once
        // with the full text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("pix"), searched)
    }
}
