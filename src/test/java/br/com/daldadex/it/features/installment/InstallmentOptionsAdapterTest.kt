/*
 * Checks the row text and click callback of InstallmentOptionsAdapter, plus the installment text
 * helpers. A row shows the installment count times the per-installment amount, and the total, both
 * formatted with toCurrency. A click reports that row's InstallmentVO to the listener.
 */
package br.com.daldadex.it.features.installment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.toInstallmentText
import br.com.daldadex.iti.sdk.customviews.installment.InstallmentVO
import com.daldadex.iti.core.extensions.toCurrency
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The installment options list (InstallmentOptionsActivity is dagger-injected: its list is tested here). */
@RunWith(RobolectricTestRunner::class)
class InstallmentOptionsAdapterTest {

    @Test
    fun rowShowsTheOptionAndReportsItsPick() {
        val picked = mutableListOf<InstallmentVO>()
        val adapter = InstallmentOptionsAdapter(object : InstallmentOptionsAdapter.InstallmentAdapterListener {
            override fun onInstallmentSelected(vo: InstallmentVO) { picked += vo }
        }, 1)
        val vo = InstallmentVO(quantity = 3, subAmount = 10.0, totalAmount = 30.0)
        adapter.setItems(listOf(InstallmentVO(quantity = 1, subAmount = 30.0, totalAmount = 30.0), vo))
        val parent = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        val holder = adapter.createItemViewHolder(parent, 0)
        // Binding position 1 shows the second item, the three-installment option.
        adapter.bindItem(holder, 1)

        // Three installments of 10.0 read "3x" followed by the currency text for 10.0. The total
        // line reads "Total" followed by the currency text for 30.0.
        assertEquals("3x ${10.0.toCurrency()}", holder.itemView.findViewById<TextView>(R.id.tvInstallmentQuantity).text.toString())
        assertEquals("Total ${30.0.toCurrency()}", holder.itemView.findViewById<TextView>(R.id.tvTotalValue).text.toString())
        holder.itemView.performClick()
        assertEquals(listOf(vo), picked)
    }

    @Test
    fun singleInstallmentShowsItsValueAloneUnlessAsked() {
        // A single installment shows only its amount by default; passing true adds the "1x"
        // prefix.
        assertEquals(30.0.toCurrency(), InstallmentDetails(1, 30.0).toInstallmentText())
        assertEquals("1x ${30.0.toCurrency()}", toInstallmentText(InstallmentPayment(1, 30.0), true))
    }
}
