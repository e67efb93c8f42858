/*
 * Checks behaviour of individual timeline rows: a settlement credit's amount, subtitle,
 * accessibility text and lack of details; a row's round trip through a Parcel; and a blocked Pix
 * row's account info. Postings are parsed from JSON with Gson as in the other timeline tests.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import android.content.Context
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineItemRowTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun posting(json: String) = Gson().fromJson(json, TimelineItemVO::class.java)

    @Test
    fun `a settlement credit row shows its amount and date, and has no more details`() {
        val item = TimelineItemSettlementCredit(posting("""{"transaction":{"amount":10.5,"date":"12/03/2023"}}"""))

        // The amount 10.5 must appear as "10,50", with a comma as decimal separator and two
        // decimals, in both the amount and the accessibility text.
        assertTrue(item.getAmountText().toString().contains("10,50"))
        assertEquals("12/03/2023", item.getSubtitle(context))
        assertTrue(item.getAccessibilityText(context).contains("10,50"))
        // A settlement credit has the blank details object and is not clickable.
        assertTrue(item.getDetails() is TimeLineItemDetailsBlank)
        assertFalse(item.isClickable())
    }

    @Test
    fun `a row travels in a parcel as its posting`() {
        val item = TimelineItemSettlementCredit(posting("""{"transaction":{"amount":7.0,"date":"01/02/2024"}}"""))
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinds the parcel to the start; without it, createFromParcel would read from the end of
        // the written data.
        parcel.setDataPosition(0)

        val back = TimelineItemSettlementCredit.CREATOR.createFromParcel(parcel)

        // The restored row giving back the same date as its subtitle shows the posting survived
        // the parcel.
        assertEquals("01/02/2024", back.getSubtitle(context))
    }

    @Test
    fun `a blocked Pix's details show the account the money is held in`() {
        val item = TimelineItemPixCtl(posting("""{"details":{"accountHolder":"Ana","accountBranch":"0001","accountNumber":"12345-6"}}"""))

        // getAccountInfo may return null; the safe calls below make a null result fail the asserts
        // instead of throwing.
        val account = item.getDetails().getAccountInfo(context)

        assertEquals("Ana", account?.holderName)
        assertEquals("0001", account?.branch)
        assertEquals("12345-6", account?.account)
    }
}
