package br.com.daldadex.it.model.usecases

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.limit.LimitsRequest
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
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

    private val types = LimitType.values()
    private var asked: LimitsRequest? = null

    private val repository = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)) { _, _, args ->
        asked = args[0] as LimitsRequest
        Single.just(listOf(LimitsResponse(ruleId = types[0].ruleId), LimitsResponse(ruleId = types[1].ruleId), LimitsResponse(ruleId = -1)))
    } as ApiRepository

    @After
    fun signOut() {
        SessionUtil.session = Session()
    }

    @Test
    fun keepsTheRequestedTypesOfTheSignedInAccount() {
        SessionUtil.session = Session(bankAccount = BankAccountDTO(bankNumber = "341", agency = "0500", accountNumber = "12345", accountDigit = "6"))
        val list = MutableLiveData<StateResponse<List<LimitsResponse>>>()

        LimitUseCase(repository).fetchLimitList(list, types[1])
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(types[1].ruleId), (list.value as StateSuccess).data.map { it.ruleId })
        assertTrue(Gson().toJson(asked).contains("\"bankaccount\":{\"bank\":\"341\",\"branch\":\"0500\""))
    }
}
