/*
 * Checks CodeInputView inside a bare AppCompatActivity. Typing a digit moves focus to the next
 * field, a full six-digit code reaches the listener once, and delete on an empty field clears the
 * previous field and focuses it.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The code fields (each digit moves on, delete goes back, a full code is handed on). */
@RunWith(RobolectricTestRunner::class)
class CodeInputTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and views.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun `typed digits fill the fields in turn and a full code goes to the listener`() {
        val input = CodeInputView(activity)
        // The view is attached as content so that focus really moves and isFocused can be checked.
        activity.setContentView(input)
        val codes = mutableListOf<String>()
        input.codeInputListener = CodeInputListenerAdapter { codes += it }

        "12345".forEachIndexed { index, digit -> input.codeFields[index].setText(digit.toString()) }
        // After five digits, focus sits on the sixth field and no code has been handed on. The
        // listener fires only when the sixth field is set.
        assertTrue(input.codeFields[5].isFocused)
        assertEquals(emptyList<String>(), codes)
        input.codeFields[5].setText("6")
        assertEquals(listOf("123456"), codes)
    }

    @Test
    fun `delete on an empty field clears the one before and goes back to it`() {
        val input = CodeInputView(activity)
        activity.setContentView(input)
        input.codeFields[0].setText("1")
        input.codeFields[1].setText("2")
        val third = input.codeFields[2]
        // Only ACTION_DOWN of KEYCODE_DEL is sent to the empty third field. getCodeFromView then
        // joins the remaining fields, giving "1".
        third.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))

        assertEquals("", input.codeFields[1].text.toString())
        assertTrue(input.codeFields[1].isFocused)
        assertEquals("1", input.getCodeFromView())
    }
}
