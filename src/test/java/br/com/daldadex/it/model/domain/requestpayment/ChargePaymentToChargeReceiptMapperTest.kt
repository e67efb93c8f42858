/*
 * Checks mapToChargeReceipt. The boolean argument chooses between the single-request and batch
 * receipt screens, and every other field is copied from the ChargePaymentSuccessVO.
 */
package br.com.daldadex.it.model.domain.requestpayment

import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentSuccessVO
import org.junit.Assert.assertEquals
import org.junit.Test

/** A sent charge request becomes the receipt of one request or of a batch. */
class ChargePaymentToChargeReceiptMapperTest {

    /**
     * Positional arguments, in order: amount, full name, nickname, phone, date, a count of 3,
     * split total and message. The list assertion below checks that each lands in its matching
     * receipt field.
     */
    private val sent = ChargePaymentSuccessVO("R$ 10,00", "Ana Lima", "Ana", "(11) 99999-0000", "15/12", 3, "R$ 30,00", "lunch")

    @Test
    fun oneRequestAndABatchOpenTheirReceipts() {
        val one = mapToChargeReceipt(sent, false)
        assertEquals(ChargeManagementScreenType.CHARGE_REQUEST_SENT_OPEN, one.flowType)
        assertEquals(listOf("R$ 10,00", "Ana Lima", "Ana", "(11) 99999-0000", "15/12", "R$ 30,00", "lunch"),
            listOf(one.amount, one.fullName, one.nickName, one.phoneFormatted, one.dateFormatted, one.splitTotalAmount, one.messageInputted))
        // The count is compared on its own because it is an Int, not one of the strings in the
        // list.
        assertEquals(3, one.quantityCharges)

        // The same VO with true must open the batch screen instead.
        assertEquals(ChargeManagementScreenType.CHARGE_REQUEST_BATCH_SENT_OPEN, mapToChargeReceipt(sent, true).flowType)
    }
}
