/*
 * Runs LimitUseCase.fetchLimitList against ItauBackend with an account set in SessionUtil.session.
 * It checks the request path and body, and that only limits whose rule_id matches the requested
 * LimitType reach the live data. The session is global static state, so @After resets it and shuts
 * the server down.
 */
package br.com.daldadex.it.model.usecases

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.limits.LimitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The limits use case asks the signed-in account's limits and keeps those of the requested types. */
@RunWith(RobolectricTestRunner::class)
class LimitUseCaseTest {

    /**
     * The case uses the first two LimitType values, so at least two must exist.
     */
    private val types = LimitType.values()
    private val backend = ItauBackend()

    @After
    fun signOut() {
        // Swaps in an empty Session so the account set here is not seen by later tests.
        SessionUtil.session = Session()
        backend.shutdown()
    }

    @Test
    fun keepsTheRequestedTypesOfTheSignedInAccount() {
        SessionUtil.session = Session(bankAccount = BankAccountDTO(bankNumber = "341", agency = "0500", accountNumber = "12345", accountDigit = "6"))
        val list = MutableLiveData<StateResponse<List<LimitsResponse>>>()

        // Three entries come back, with the rule ids of types[0] and types[1] and -1; asking for
        // types[1] must keep only one of them.
        backend.answer(200, """[{"rule_id":${types[0].ruleId}},{"rule_id":${types[1].ruleId}},{"rule_id":-1}]""")

        LimitUseCase(backend.repository).fetchLimitList(list, types[1])
        // takeRequest blocks until the request arrives, and only then is the main looper idled to
        // deliver the result.
        val asked = backend.server.takeRequest()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(types[1].ruleId), (list.value as StateSuccess).data.map { it.ruleId })
        assertEquals("/limits", asked.path)
        // The body carries the session account under bankaccount, with bankNumber as bank and
        // agency as branch.
        assertTrue(asked.body.readUtf8().contains("\"bankaccount\":{\"bank\":\"341\",\"branch\":\"0500\""))
    }
}
