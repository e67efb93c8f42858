/*
 * Starts the notification center's two error activities by class name and checks the shared error
 * view through the errorview library's ids. The generic error shows a retry button that finishes
 * the screen. The disabled-feature error hides that button, and its back view is the only way out.
 */
package br.com.daldadex.iti.notificationcenter

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCenterErrorScreensTest {

    // The error screens are internal to the feature: started by their names.
    private fun start(name: String) = Robolectric.buildActivity(
        Class.forName("br.com.daldadex.iti.notificationcenter.feature.activity.error.$name").asSubclass(AppCompatActivity::class.java)
    ).setup().get()

    @Test
    fun `the generic error offers to try again, and its button leaves the screen`() {
        val activity = start("GenericErrorActivity")

        assertEquals("Ops, algo deu errado", activity.findViewById<TextView>(br.com.iti.errorview.R.id.itiErrorViewTitle).text.toString())
        val button = activity.findViewById<Button>(br.com.iti.errorview.R.id.button)
        assertEquals("Tentar de novo", button.text.toString())
        button.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the disabled-feature error shows no action button`() {
        val activity = start("DisabledErrorActivity")

        assertEquals("Notificações indisponíveis", activity.findViewById<TextView>(br.com.iti.errorview.R.id.itiErrorViewTitle).text.toString())
        // With the action button GONE, the back view is the only control that closes the screen.
        assertEquals(View.GONE, activity.findViewById<Button>(br.com.iti.errorview.R.id.button).visibility)
        activity.findViewById<View>(br.com.iti.errorview.R.id.itiErrorViewBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
