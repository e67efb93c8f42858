/*
 * Puts a four-field password view in an activity and drives it through focus, typed digits and key
 * events. The fields are read as the children of the view's row. Each digit is appended to
 * whichever field has focus, so the tests depend on the view moving focus forward after a digit
 * and back on delete.
 */
package com.elrerix.itipassword

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.iti.itipassword.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItiPasswordTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Idling the looper after setContentView lets posted layout and setup work run before any test
     * touches the fields.
     */
    private val password = ItiPassword(activity, fieldCount = 4).also {
        activity.setContentView(it)
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Read fresh on every access, in row order. Each child must be an EditText, or the cast fails.
     */
    private val fields: List<EditText>
        get() = password.findViewById<LinearLayout>(R.id.containerAuthenticationView).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) as EditText }
        }

    @Test
    fun `typed digits move along the fields and read back as one password`() {
        assertEquals(4, fields.size)
        fields[0].requestFocus()
        "1234".forEach { digit -> (password.findFocus() as EditText).append(digit.toString()) }

        assertEquals("1234", password.getPassword())
    }

    @Test
    fun `delete on an empty field goes back and clears the digit before it`() {
        fields[0].append("7")
        fields[1].requestFocus()

        // The second field is empty, so delete moves focus back and clears the first field's 7,
        // leaving an empty password.
        fields[1].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))

        assertEquals("", password.getPassword())
        assertEquals(fields[0], password.findFocus())
    }

    @Test
    fun `an error replaces the visibility toggle until it is hidden, and the toggle shows the digits`() {
        val toggle = password.findViewById<View>(R.id.containerPasswordVisibilityToggle)
        val message = password.findViewById<TextView>(R.id.tvInvalidPassword)

        password.showPasswordsDontMatchError()
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(activity.getString(R.string.itipassword_passwords_dont_match), message.text.toString())
        // While the error shows, the visibility toggle is gone from the layout.
        assertEquals(View.GONE, toggle.visibility)

        password.hideError()
        assertEquals(View.GONE, message.visibility)
        // Clicking the toggle removes the fields' transformation method, which shows the digits.
        // Its content description then offers hiding them.
        toggle.performClick()
        assertEquals(null, fields[0].transformationMethod)
        assertEquals(activity.getString(R.string.itipassword_hide_password), toggle.contentDescription)
    }
}
