/*
 * Starts ModularizationGenericErrorActivity through Robolectric with an ItiGenericErrorParams
 * extra. It checks what the screen shows and the result it hands back. The start helper puts the
 * params under the params class's own name and runs the full lifecycle with setup, so the views
 * are bound before any lookup. Buttons are clicked directly, and the result code is read from the
 * activity's shadow along with the finishing flag.
 */
package br.com.daldadex.it.error

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.iti.routes.data.ItiGenericErrorParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The modularized features' generic error: shows its params, answers OK on the primary button. */
@RunWith(RobolectricTestRunner::class)
class ModularizationGenericErrorActivityTest {

    private fun start(params: ItiGenericErrorParams?) = Robolectric.buildActivity(
        ModularizationGenericErrorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ModularizationGenericErrorActivity::class.java).apply {
            // When params is null the extra is left out entirely; the last test uses that case to
            // check that the activity finishes.
            params?.let { putExtra(ItiGenericErrorParams::class.java.name, it) }
        }
    ).setup().get()

    @Test
    fun showsTheParamsAndThePrimaryButtonAnswersOk() {
        val activity = start(ItiGenericErrorParams("Ops", "Try later", primaryButton = "Retry"))
        assertEquals("Ops", activity.findViewById<TextView>(R.id.tvModularizationErrorTitle).text.toString())
        assertEquals("Try later", activity.findViewById<TextView>(R.id.tvModularizationErrorDescription).text.toString())
        // Only a primary button label is given, so the secondary and back buttons stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btModularizationErrorSecondary).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btModularizationErrorBack).visibility)

        activity.findViewById<View>(R.id.btModularizationErrorPrimary).performClick()

        // The primary button sets RESULT_OK and then finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeAnswersCanceledAndNoParamsFinishes() {
        val activity = start(ItiGenericErrorParams("Ops", "Try later"))
        activity.findViewById<View>(R.id.btModularizationErrorClose).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        // Without params the activity is already finishing by the end of setup.
        assertTrue(start(null).isFinishing)
    }
}
