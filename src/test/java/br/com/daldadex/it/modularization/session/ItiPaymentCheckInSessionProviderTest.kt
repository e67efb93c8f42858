/*
 * Checks how the payment check-in provider maps the signed-in user and session into an
 * account-info object: name, document and phone come from the user, and the card limit and bank
 * account come from the session. When no one is signed in, the fields are expected to be empty
 * strings. SessionUtil is shared static state, so it is logged out after each test.
 */
package br.com.daldadex.it.modularization.session

import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The payment check-in reads the payer (name and account) from the signed-in session through the app's provider. */
class ItiPaymentCheckInSessionProviderTest {

    /**
     * logout clears the user and session that a test sets. Without it, the signed-out test could
     * see data left behind by the other test.
     */
    @After
    fun tearDown() = SessionUtil.logout()

    @Test
    fun `the payer is the signed-in user with the session's account`() {
        SessionUtil.user = SessionUser(name = "Ana", document = "12345678900", phone = "11999990000")
        SessionUtil.session = Session(
            cardsLimit = "3",
            bankAccount = BankAccountDTO(bankNumber = "341", bankName = "Itau", agency = "0001", accountNumber = "12345", accountDigit = "6")
        )
        val info = ItiPaymentCheckInSessionProvider().getAccountInfo()
        assertEquals("Ana", info.name)
        assertEquals("12345678900", info.documentNumber)
        assertEquals("11999990000", info.phoneNumber)
        // The card limit is passed through as the same string the session holds.
        assertEquals("3", info.cardLimit)
        with(info.accountInfoBankAccount) {
            assertEquals(listOf("341", "Itau", "0001", "12345", "6"), listOf(bankNumber, bankName, agency, accountNumber, accountDigit))
        }
        // The session holds no QR code, and the field is expected to be an empty string.
        assertEquals("", info.qrCode)
    }

    @Test
    fun `signed out, the payer is empty`() {
        // No user or session is set here, so this test depends on the state being cleared.
        val info = ItiPaymentCheckInSessionProvider().getAccountInfo()
        assertEquals("", info.name)
        assertEquals("", info.accountInfoBankAccount.accountNumber)
        // Missing values come back as empty strings, not null.
        assertEquals("", info.cardLimit)
    }
}
