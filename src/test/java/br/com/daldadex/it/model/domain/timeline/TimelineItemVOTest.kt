/*
 * Checks that a TimelineItemVO parsed by Gson comes back intact from a Parcel round trip. It also
 * checks that toTransactionType maps only type names it knows.
 */
package br.com.daldadex.it.model.domain.timeline

import android.os.Parcel
import br.com.daldadex.it.features.timeline.toTransactionType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineItemVOTest {

    /**
     * The JSON has nested details and transaction objects, so the round trip covers the nested
     * types as well as the top-level fields.
     */
    private val json = """{"transactionType":"PIX_CREDIT","timestamp":"2023-03-12T14:30:00",
        "details":{"amount":10.5,"counterpartyName":"Ana","messageTypeIndicator":"WITHDRAWAL"},
        "transaction":{"typeName":"TRANSFER_DEBIT","status":"DONE"}}"""

    @Test
    fun `a posting read from the server survives the parcel between screens`() {
        val vo = Gson().fromJson(json, TimelineItemVO::class.java)
        val parcel = Parcel.obtain()
        vo.writeToParcel(parcel, 0)
        // Rewinds to the start; without this, reading would begin where the write ended and find
        // no data.
        parcel.setDataPosition(0)

        val back = TimelineItemVO.CREATOR.createFromParcel(parcel)

        assertEquals("PIX_CREDIT", back.transactionType())
        assertEquals(10.5, back.details.amount, 0.0)
        assertEquals("Ana", back.details.counterpartyName)
        // The nested typeName must survive and map to the TRANSFER_DEBIT constant.
        assertEquals(TransactionType.TRANSFER_DEBIT, back.transaction.typeName.toTransactionType())
    }

    @Test
    fun `a type name the app doesn't know maps to no timeline type`() {
        // An unknown name and null both give null rather than throwing.
        assertNull("SOMETHING_NEW".toTransactionType())
        assertNull((null as String?).toTransactionType())
    }
}
