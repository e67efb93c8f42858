/*
 * Checks the password view built with four one-character fields. It is rendered inside a
 * Robolectric activity and laid out at a fixed size, and each field is reached as a child of its
 * container.
 */
package br.com.daldadex.iti.component.customitipassword

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.multiplecard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The row of one-character fields: the password joins the fields in order. */
@RunWith(RobolectricTestRunner::class)
class CustomItiAuthenticationViewTest {

    @Test
    fun thePasswordJoinsTheFieldsAndClearEmptiesThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the view is built, so its inflated children resolve the theme's
        // attributes.
        activity.setTheme(R.style.IdsTheme)
        val view = CustomItiAuthenticationView(activity, 4)
        activity.setContentView(view)
        // The view is measured and laid out at 1080x400 by hand, so its children have sizes
        // without a window layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 400)
        // Runs anything the view posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle()
        // Fields are taken as the first four children of the container, in position order.
        val fields = (0 until 4).map { view.findViewById<LinearLayout>(R.id.containerAuthenticationView).getChildAt(it) as CustomItiEditTextAuthentication }

        fields[0].setText("1")
        fields[1].setText("2")
        fields[2].setText("3")
        fields[3].setText("4")

        // Fields 0 to 3 hold "1", "2", "3" and "4", and they join to "1234".
        assertEquals("1234", view.getPassword())
        view.clear()
        assertEquals("", view.getPassword())
    }
}
