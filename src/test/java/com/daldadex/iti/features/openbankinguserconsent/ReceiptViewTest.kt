/*
 * Fills a ReceiptView with one section of two rows inside a FrameLayout and lays the frame out at
 * a fixed width. It then walks the whole view tree and checks that the section title and every
 * label and value appear as TextView text.
 */
package com.daldadex.iti.features.openbankinguserconsent

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptItem
import br.com.daldadex.iti.feature.presentation.components.receiptview.model.ReceiptSection
import com.daldadex.iti.features.openbankinguserconsent.ui.components.receiptview.ReceiptView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The consent receipt shows each section title with its label/value rows. */
@RunWith(RobolectricTestRunner::class)
class ReceiptViewTest {

    @Test
    fun showsSectionsAndTheirRows() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val receipt = ReceiptView(context, null)
        val host = FrameLayout(context).apply { addView(receipt) }
        receipt.setReceiptSections(
            listOf(ReceiptSection("Instituição", listOf(ReceiptItem("Nome", "Banco Azul"), ReceiptItem("Prazo", "12 meses"))))
        )
        // Width is fixed at 1080 px and height is capped at 4000. Repeating the pass gives content
        // set up during the first pass its own measure and layout.
        host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        host.layout(0, 0, 1080, 4000)
        host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        host.layout(0, 0, 1080, 4000)

        val texts = mutableListOf<String>()
        // Depth-first walk that records the text of every TextView, including TextViews nested
        // inside other groups.
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(host)
        // containsAll ignores order and extra texts; the full collected list is the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Instituição", "Nome", "Banco Azul", "Prazo", "12 meses")))
    }
}
