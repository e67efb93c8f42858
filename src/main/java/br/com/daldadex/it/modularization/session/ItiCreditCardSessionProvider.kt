package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.data.session.SessionUtil

/**
 * The credit card's view of the signed-in user: the auth token the sign-in keeps in the secure storage (read
 * under the key Tetris' clients read it), the user's name, and the session's account, whose number the
 * feature shows with its digit ("12345-6": the minimum debit's account).
 */
class ItiCreditCardSessionProvider(private val secureStorage: SecureStorageContract) : SessionProvider {

    override fun getAuthToken(): String = secureStorage.get(AUTH_TOKEN_KEY, String::class.java, "")

    override fun getSessionId(): String = SessionUtil.currentSession().bankAccount.accountNumber

    override fun getCustomerName(): String = SessionUtil.userName

    override fun getAccountDigit(): String = SessionUtil.currentSession().bankAccount.accountDigit

    private companion object {
        const val AUTH_TOKEN_KEY = "itiAuthTokenKey"
    }
}
