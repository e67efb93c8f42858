/*
 * Fills AddMoneyLimitsTicketView with bank slip limit data and reads back the texts and
 * visibilities it sets, as the test build resolves its resource strings. One view instance serves
 * each test, so the second test's two setValuesTicket calls show that a later call rewrites the
 * same child views.
 */
package br.com.daldadex.iti.addmoney

import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.addmoney.domain.entity.limits.AddMoneyLimitsBankSlipAvailableData
import br.com.daldadex.iti.addmoney.domain.entity.limits.AddMoneyLimitsBankSlipMonthFullyUsedData
import br.com.daldadex.iti.addmoney.domain.entity.limits.AddMoneyLimitsTicketView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddMoneyLimitsTicketViewTest {

    /**
     * Built on the application context with no activity, since only its inflated child views are
     * read.
     */
    private val view = AddMoneyLimitsTicketView(RuntimeEnvironment.getApplication())

    /**
     * Reads the text as shown, after the view has formatted it.
     */
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun `available slips show what is left of the day's slips`() {
        view.setValuesTicket(AddMoneyLimitsBankSlipAvailableData(amount = 1000.0, totalQuantity = 3, availableQuantity = 1, unavailableQuantity = 2))

        // availableQuantity 1 gives the singular "1 ticket", while totalQuantity 3 feeds the
        // per-day line.
        assertEquals("1 ticket", text(R.id.tvCardBankslipSubtitleAddMoney))
        assertEquals("3 tickets peer day available", text(R.id.tvTicketsPeerDayAddMoney))
        assertEquals("1", text(R.id.tvBankSlipAvailableAddMoney))
        assertEquals("2", text(R.id.tvBankSlipUnavailableValueAddMoney))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvCardBankslipTitleAddMoney).visibility)
    }

    @Test
    fun `with every slip used the title hides, and a used month hides the day's counts`() {
        // availableQuantity 0 of 3 hides the title and swaps the subtitle for the new-ticket
        // description.
        view.setValuesTicket(AddMoneyLimitsBankSlipAvailableData(amount = 1000.0, totalQuantity = 3, availableQuantity = 0, unavailableQuantity = 3))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvCardBankslipTitleAddMoney).visibility)
        assertEquals("description new ticket", text(R.id.tvCardBankslipSubtitleAddMoney))

        // The month-used data carries only an amount, and it hides the group holding the day's
        // counts.
        view.setValuesTicket(AddMoneyLimitsBankSlipMonthFullyUsedData(amount = 1000.0))
        assertEquals("limits bankslip title month fully used", text(R.id.tvCardBankslipSubtitleAddMoney))
        assertEquals(View.GONE, view.findViewById<View>(R.id.groupWithinMonthlyLimitAddMoney).visibility)
    }
}
