/*
 * Checks that AccountMapper.mapToAccountInfo merges a home answer and a login answer into account
 * info. The home's null name is replaced by the login's name, and the integer card limit becomes
 * text, so 3 gives "3". The branch maps to agency and checkDigit maps to accountDigit. The string
 * account id becomes an integer, so "77" gives 77.
 */
package br.com.daldadex.it.features.authentication

import com.daldadex.iti.common.domain.account.model.HomeLegacyResponse
import com.daldadex.iti.data.login.UserLoginResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountMapperTest {

    @Test
    fun `the home answer becomes the account info, with the login's name when the home gives none`() {
        val home = HomeLegacyResponse(
            name = null, accountNumber = "12345", accountType = "CC", documentNumber = "12345678900",
            clientId = "c1", interoperability = "I", branch = "0500", bank = "341", checkDigit = "6",
            entityType = "PF", accountId = "77", currentBalance = 10.5, accountStatus = "ACTIVE", cardLimit = 3
        )
        val info = AccountMapper.mapToAccountInfo(home, UserLoginResponse("Ana"))
        assertEquals("Ana", info.name)
        assertEquals("3", info.cardLimit)
        assertEquals("0500", info.bankAccount.agency)
        assertEquals("12345", info.bankAccount.accountNumber)
        assertEquals("6", info.bankAccount.accountDigit)
        assertEquals(77, info.bankAccount.accountId)
        // The balance is nullable, so it is unwrapped first. It is compared with a zero delta
        // because 10.5 is exact in binary.
        assertEquals(10.5, info.bankAccount.currentBalance!!, 0.0)
    }
}
