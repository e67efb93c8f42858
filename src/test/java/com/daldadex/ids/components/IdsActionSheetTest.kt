/*
 * Opens IdsActionSheet in a themed activity and checks what it shows and how it closes. It covers
 * the title, the fixed button layout with its primary text, and the attached content. It also
 * checks the close button running its action and then dismissing, and a non-cancelable sheet
 * ignoring a tap outside its panel.
 */
package com.daldadex.ids.components

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class IdsActionSheetTest {

    /**
     * The theme is set on the created activity before setup() runs onCreate, so IDS attributes
     * resolve when views inflate.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Ids_Theme_Iti) }
        .setup().get()

    @Test
    fun `the sheet shows its title, content and footer, and the close button runs its action and dismisses it`() {
        val content = TextView(activity).apply { text = "Escolha a conta" }
        var closed = 0
        val sheet = IdsActionSheet(activity, content).apply {
            setHeaderTitle("Contas")
            setFooterStyle(IdsActionSheet.FooterStyle.Sided)
            getFixedButtonLayout()?.setPrimaryText("Confirmar")
            setCloseButtonAction { closed++ }
        }
        sheet.show()
        // Idling the main looper runs the work that show() posts, so the sheet's views exist for
        // the lookups below.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(sheet.isShowing)
        assertEquals("Contas", sheet.findViewById<IdsText>(R.id.ids_action_sheet_title)?.text.toString())
        assertEquals(View.VISIBLE, sheet.getFixedButtonLayout()?.visibility)
        assertEquals("Confirmar", sheet.getFixedButtonLayout()?.primaryButton?.text)
        // The content view must have been added to the sheet's view tree.
        assertTrue(content.parent != null)

        sheet.findViewById<View>(R.id.ids_action_sheet_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun `a sheet that is not cancelable stays open on a tap outside its panel`() {
        val sheet = IdsActionSheet(activity, TextView(activity)).apply { setCancelable(false) }
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()

        (sheet.findViewById<View>(R.id.ids_action_sheet_header)!!.parent.parent as View).performClick()

        // The tap went to the view two parents above the header, outside the panel, and the sheet
        // must stay open.
        assertTrue(sheet.isShowing)
    }
}
