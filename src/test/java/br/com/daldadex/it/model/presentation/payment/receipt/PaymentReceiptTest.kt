/*
 * Checks the receipt models built from a PerformTransactionResponse: recharge, the
 * EntityType-based receipt, the contact receipt and the other-bank receipt. Each test fills only
 * the response fields its receipt reads. It then asserts the lines shown, such as masked or
 * punctuated documents and phones, and the source and destination account types. Two holders are
 * shared: an "F" holder with an 11-digit document and a phone, and a "J" holder with a 14-digit
 * document and a fantasy name.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.os.Parcel
import br.com.daldadex.it.model.domain.common.SourceHolderVO
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionHeader
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionInfo
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionParty
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionPayment
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentRechargeDTO
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DestinationAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.SourceAccountType
import com.daldadex.iti.data.recharge.RechargeDetailsResponse
import com.daldadex.iti.data.session.EntityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lines a payment receipt shows, per kind of payment, from the server's answer. */
@RunWith(RobolectricTestRunner::class)
class PaymentReceiptTest {

    /**
     * The phone is kept as area code and number in separate fields; the receipts join them.
     */
    private val person = SourceHolderVO(documentNumber = "12345678901", entityType = "F", name = "Ana Souza", phoneAreaCode = 11, phoneNumber = 987654321)
    private val company = SourceHolderVO(documentNumber = "12345678000199", entityType = "J", name = "Loja LTDA", fantasyName = "Loja")

    @Test
    fun rechargeReceiptShowsThePayerPhoneCarrierAndNsu() {
        val response = PerformTransactionResponse(transactionId = "tx-1", sourceHolder = person, rechargeDetails = RechargeDetailsResponse("tx-1", "nsu-9"))
        // The phone argument "11987654321" must read "(11) 98765-4321". The carrier comes from the
        // PaymentDTO's recharge, and the NSU comes from rechargeDetails.
        val receipt = PaymentReceiptRecharge(response, "11987654321", PaymentDTO(recharge = PaymentRechargeDTO(carrier = "Vivo")))

        assertTrue(receipt.isSourcePhysicalPerson())
        assertEquals("(11) 98765-4321", receipt.sourcePhone())
        assertEquals("tx-1", receipt.transactionId())
        assertEquals("Vivo" to true, receipt.carrier() to receipt.hasCarrier())
        assertEquals("nsu-9" to true, receipt.nsu() to receipt.hasNsu())
        // With no expiry given, the text is empty and the has-flag is false.
        assertEquals("" to false, receipt.expireIn() to receipt.hasExpireIn())
        assertEquals(SourceAccountType.IT_RECHARGE, receipt.sourceAccountType())
        assertEquals(DestinationAccountType.IT_RECHARGE, receipt.destinationAccountType())

        // The carrier must survive a Parcel round trip; the position is rewound before reading.
        val parcel = Parcel.obtain()
        receipt.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals("Vivo", PaymentReceiptRecharge.CREATOR.createFromParcel(parcel).carrier())
    }

    @Test
    fun itauReceiptNamesThePayerByPersonTypeAndMasksAPersonsDocument() {
        // With EntityType.PF the destination type is PF_ITAU, and the title comes from the header.
        // The source document "12345678901" is shown both masked, keeping its middle six digits,
        // and fully punctuated.
        val fromPerson = PaymentReceiptItiItau(
            PerformTransactionResponse(transactionCode = "AB12", header = PerformTransactionHeader("Transferência"), sourceHolder = person, destinationHolder = person),
            EntityType.PF
        )
        assertEquals("Transferência", fromPerson.title)
        assertEquals("AB12", fromPerson.transactionCode)
        assertEquals(DestinationAccountType.PF_ITAU, fromPerson.destinationAccountType)
        assertEquals(SourceAccountType.PF_ANOTHER_BANK, fromPerson.sourceAccountType)
        assertEquals("Ana Souza", fromPerson.sourceName)
        assertEquals("***.456.789-**", fromPerson.formattedValue)
        assertEquals("123.456.789-01", fromPerson.formattedAccount)
        assertTrue(fromPerson.isPfDestination)

        // With EntityType.PJ the destination type is PJ_ITAU, and isPfDestination is false even
        // though the destination document has 11 digits, so both follow the EntityType argument.
        // The source name is the fantasy name, and the destination document stays unformatted.
        val fromCompany = PaymentReceiptItiItau(
            PerformTransactionResponse(sourceHolder = company, destinationHolder = SourceHolderVO(documentNumber = "12345678901")),
            EntityType.PJ
        )
        assertEquals(DestinationAccountType.PJ_ITAU, fromCompany.destinationAccountType)
        assertEquals("Loja", fromCompany.sourceName)
        assertTrue(fromCompany.isPjSourceAccount)
        assertFalse(fromCompany.isPfDestination)
        assertEquals("12345678901", fromCompany.destinationDocument)
    }

    @Test
    fun aHoldersPhoneIdentifiesItOnlyWhenItHasNoDocument() {
        // A holder with a document has no secondary identifier. A holder with only a phone gets
        // its area code and number joined: 11 and 987654321 give "11987654321".
        assertNull(person.secondaryIdentifier)
        assertEquals("11987654321", SourceHolderVO(phoneAreaCode = 11, phoneNumber = 987654321).secondaryIdentifier)
    }

    @Test
    fun itiContactReceiptShowsThePayerPhoneAndTheDestinationAccount() {
        val receipt = PaymentReceiptItiContact(
            PerformTransactionResponse(
                transactionCode = "C0D3",
                source = PerformTransactionParty(entityType = "J", documentNumber = "12345678000199", name = "Loja LTDA", companyName = "Loja", phoneAreaCode = 11, phoneNumber = "987654321"),
                destination = PerformTransactionParty(entityType = "F", name = "12345678901", displayName = "Ana"),
                payment = PerformTransactionPayment("pay-7")
            ),
            false,
            "11912345678"
        )
        // The third argument is what formattedPhoneNumber shows. sourceAccountName is the source's
        // phone, area code 11 with number "987654321", formatted the same way rather than taken
        // from its name.
        assertEquals("(11) 91234-5678", receipt.formattedPhoneNumber)
        assertEquals("(11) 98765-4321", receipt.sourceAccountName)
        assertEquals("Loja", receipt.sourceDisplayName)
        // The 14-digit document is punctuated as "12.345.678/0001-99", and the display name is the
        // company name.
        assertEquals("12.345.678/0001-99", receipt.sourceFormattedDocument)
        // destinationName is taken from displayName, not from the name field. The account types
        // follow the parties' entity types: "F" gives PF_IT and "J" gives PJ_IT.
        assertEquals("Ana", receipt.destinationName)
        assertEquals(DestinationAccountType.PF_IT, receipt.destinationAccountType)
        assertEquals(SourceAccountType.PJ_IT, receipt.sourceAccountType)
        assertEquals("pay-7" to "C0D3", receipt.paymentIdentifier to receipt.transactionCode)
    }

    @Test
    fun otherBankReceiptShowsTheAmountReasonAndAccountTypes() {
        val receipt = PaymentReceiptItiOtherBank(
            PerformTransactionResponse(
                source = PerformTransactionParty(entityType = "F", documentNumber = "12345678901", name = "Ana Souza"),
                destination = PerformTransactionParty(entityType = "J", name = "Loja", amount = 10.5),
                transaction = PerformTransactionInfo("tx-3", "00010")
            ),
            EntityType.PJ
        )
        assertEquals("tx-3", receipt.getTransactionId())
        // Reason code "00010" must read "crédito em conta".
        assertEquals("crédito em conta", receipt.getReasonCode())
        assertEquals("Ana Souza" to "Loja", receipt.sourceName to receipt.destinationName)
        // The holder document is the source's 11-digit document, punctuated.
        assertEquals("123.456.789-01", receipt.getHolderDocument())
        assertEquals(SourceAccountType.PF_ANOTHER_BANK, receipt.sourceAccountType)
        assertEquals(DestinationAccountType.PJ_ANOTHER_BANK, receipt.destinationAccountType)
        // The destination is "J", so it is a PJ account, and isEntityPj reflects the EntityType.PJ
        // argument.
        assertTrue(receipt.isPjDestinationAccount() && receipt.isEntityPj())
        // No observation was given, so the line is an empty string.
        assertEquals("", receipt.getObservation())
    }
}
