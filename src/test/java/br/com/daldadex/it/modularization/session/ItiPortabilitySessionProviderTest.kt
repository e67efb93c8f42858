/*
 * Checks that the salary portability provider takes the profile name from the user and the bank
 * account from the session. The phone is the one kept in the static person data when that data is
 * present, and otherwise the user's phone. The same provider instance is queried before and after
 * the person data is kept, so it must read the shared data on each call. The user and session are
 * reset to empty defaults after each test.
 */
package br.com.daldadex.it.modularization.session

import com.daldadex.iti.common.data.person.PersonDTO
import com.daldadex.iti.common.data.person.PersonStaticData
import com.daldadex.iti.common.data.person.PhoneDTO
import com.daldadex.iti.common.domain.person.repository.PersonRequest
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUser
import com.daldadex.iti.data.session.SessionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The salary portability feature reads the signed-in user's account and phone through the app's provider. */
class ItiPortabilitySessionProviderTest {

    /**
     * The reset assigns new empty objects rather than calling logout.
     */
    @After
    fun tearDown() {
        SessionUtil.session = Session()
        SessionUtil.user = SessionUser()
    }

    @Test
    fun `the account is the session's and the phone the person data's, else the user's`() {
        SessionUtil.user = SessionUser(name = "Ana", phone = "11888880000")
        SessionUtil.session = Session(bankAccount = BankAccountDTO(bankNumber = "341", agency = "0001", accountNumber = "12345", accountDigit = "6"))
            .apply { sessionId = "session-1" }
        val provider = ItiPortabilitySessionProvider()
        assertEquals("Ana", provider.getProfileName())
        // No person data has been kept yet at this point, so the phone falls back to the user's
        // phone.
        val withoutPerson = provider.getAccountInfo()
        assertEquals("12345", withoutPerson.salaryPortabilityBankAccount.accountNumber)
        assertEquals("11888880000", withoutPerson.phoneNumber)

        // After a person with one phone is kept, the next call must return that phone instead of
        // the user's phone.
        PersonStaticData.keep(PersonRequest("F", "F"), PersonDTO(phones = listOf(PhoneDTO("11999990000"))))
        assertEquals("11999990000", provider.getAccountInfo().phoneNumber)
    }
}
