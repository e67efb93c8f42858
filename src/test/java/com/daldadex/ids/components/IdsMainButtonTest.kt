/*
 * Inflates the footer layout that holds an IdsMainButton. It checks how the text, loading and
 * enabled states show on the button's inner label and loading view.
 */
package com.daldadex.ids.components

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdsMainButtonTest {

    /**
     * JUnit makes a fresh instance for each test, so each test inflates its own footer and button.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Ids_Theme_Iti)
    /**
     * The button is taken from a layout inflated with a null parent, and its inner label and
     * loading view are found by id.
     */
    private val footer = LayoutInflater.from(context).inflate(R.layout.hub_info_footer, null)
    private val button = footer.findViewById<IdsMainButton>(R.id.footerPrimaryButton)
    private val label = button.findViewById<IdsText>(R.id.buttonText)
    private val loading = button.findViewById<View>(R.id.buttonLoading)

    @Test
    fun `a button shows its text, then its loading circle in place of the text while loading`() {
        button.text = "Continuar"
        assertEquals("Continuar", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)

        button.isLoading = true
        // Both the Kotlin property and the Java-style getter are read, and they must agree.
        assertTrue(button.isLoading())
        assertEquals(View.GONE, label.visibility)
        assertEquals(View.VISIBLE, loading.visibility)

        button.setLoading(false)
        assertFalse(button.isLoading)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun `a disabled button takes the disabled text style`() {
        button.text = "Continuar"

        button.isEnabled = false

        // A disabled button's label takes the palette's neutral disabled colour.
        assertEquals(ContextCompat.getColor(context, R.color.ids_palette_neutral_disabled), label.currentTextColor)
    }
}
