/*
 * Feeds PaymentDTO values into showItiHeader and showTedHeader on a TransferConfirmationView. It
 * checks which header state class each call picks. The choice depends on the entity type, the
 * nickname and the phone-visible flag, and for TEDs on the self-transfer flag. The view's header
 * property holds the state from the latest call, so one view is reused for two TED cases within a
 * test.
 */
package br.com.daldadex.it.extensions

import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPFHeaderTransferTypeStateWithNickName
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.ItiPJHeaderTransferTypeStateMaskedPhone
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToMyself
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TedHeaderTransferTypeStateToPj
import br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation.TransferConfirmationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The confirmation header a transfer gets: by the recipient's kind, nickname and account. */
@RunWith(RobolectricTestRunner::class)
class HeaderConfirmationExtensionTest {

    /**
     * One view per test instance, built on the Robolectric application.
     */
    private val view = TransferConfirmationView(RuntimeEnvironment.getApplication())

    @Test
    fun aPersonWithANicknameIsShownByIt() {
        view.showItiHeader(PaymentDTO(amount = 10.0, recipientName = "Ana", entityType = "PF", nickname = "Aninha", pixKeyValue = "11999990000"))
        // A PF recipient with a nickname gets the nickname header, and the cast fails the test if
        // any other state is picked. The receiver name stays the recipient's name, "Ana", not the
        // nickname.
        val header = view.header as ItiPFHeaderTransferTypeStateWithNickName
        assertEquals("Ana", header.receiverName)
    }

    @Test
    fun aCompanyWithAHiddenPhoneGetsTheMaskedHeader() {
        // A PJ recipient with isPhoneVisible set to false gets the masked-phone header.
        view.showItiHeader(PaymentDTO(amount = 10.0, recipientName = "Loja", entityType = "PJ").apply { isPhoneVisible = false })
        assertTrue(view.header is ItiPJHeaderTransferTypeStateMaskedPhone)
    }

    @Test
    fun tedsToOnesOwnAccountAndToCompaniesDiffer() {
        val account = BankAccountVO(bankNumber = "341", agency = "1", accountNumber = "2", accountDigit = "3")
        // The same account gives different headers. With the self-transfer flag set, the to-myself
        // state is chosen.
        view.showTedHeader(PaymentDTO(amount = 5.0, bankAccount = account).apply { isSelfTransfer = true })
        assertTrue(view.header is TedHeaderTransferTypeStateToMyself)
        // Without the self-transfer flag and with entity type PJ, the same view switches to the
        // company state.
        view.showTedHeader(PaymentDTO(amount = 5.0, bankAccount = account, entityType = "PJ"))
        assertTrue(view.header is TedHeaderTransferTypeStateToPj)
    }
}
