/*
 * Builds Toolbar directly from Robolectric attribute sets inside a started AppCompat activity. It
 * then checks the keyboard action in search mode and the subtitle attribute.
 */
package com.daldadex.component.widget

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.component.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    @Test
    fun `the keyboard's search action searches at once and drops the pending live search`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The mode attribute "search" makes the toolbar contain the search field that is looked up
        // by id below.
        val toolbar = Toolbar(
            activity,
            Robolectric.buildAttributeSet().addAttribute(R.attr.itau_toolbar_mode, "search").build()
        )
        val searched = mutableListOf<String>()
        toolbar.setSearchListener { searched += it }
        val field = toolbar.findViewById<EditText>(R.id.itau_toolbar_search_edit_text)

        // Typing starts a pending live search, and the editor action follows before that search
        // runs.
        field.setText("boleto")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Advancing the main looper by one second lets any delayed live search run. A single entry
        // shows that the delayed search was dropped and the editor action searched once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf("boleto"), searched)
    }

    @Test
    fun `a toolbar inflated with a subtitle shows it`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = Toolbar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.subtitle, "Resumo").build())

        assertEquals("Resumo", toolbar.subtitle.toString())
    }
}
