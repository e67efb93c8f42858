/*
 * Serves consent details and payment cancellation either from bundled JSON assets or from
 * ConsentOpenFinanceApi, checking isMock() on every call. Both methods share one shape. The mock
 * path waits 3000 ms, parses the asset into a DTO with Gson and a TypeToken, then maps it with
 * toVo. The live path passes consentId to the API. No errors are caught, so they reach the caller.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.consentdetails

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.data.api.ConsentOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails.CancelPaymentsDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails.ConsentDetailsDTO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.CancelPaymentsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentDetailsBO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.isMock
import br.com.daldadex.iti.openfinancecentral.utils.extensions.readAsset
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay

class ConsentDetailsRepositoryImpl(
    private val consentOpenFinanceApi: ConsentOpenFinanceApi,
    private val context: Context
) :
    ConsentDetailsRepository {

    override suspend fun fetchConsentDetails(consentId: String): ConsentDetailsBO {
        return if (isMock()) {
            delay(3000)
            // In mock mode consentId is ignored, so every id yields the same details parsed from
            // consent/consentdetails.json.
            Gson().fromJson<ConsentDetailsDTO>(
                context.readAsset("consent/consentdetails.json"),
                object : TypeToken<ConsentDetailsDTO>() {}.type
            ).toVo()
        } else {
            consentOpenFinanceApi.getConsentDetails(consentId).toVo()
        }
    }

    override suspend fun cancelPayments(consentId: String): CancelPaymentsBO {
        return if (isMock()) {
            delay(3000)
            // The mock cancellation likewise ignores consentId and returns the same parsed
            // cancelpayments.json content for any id.
            Gson().fromJson<CancelPaymentsDTO>(
                context.readAsset("consent/cancelpayments.json"),
                object : TypeToken<CancelPaymentsDTO>() {}.type
            ).toVo()
        } else {
            consentOpenFinanceApi.cancelPayments(consentId).toVo()
        }
    }

    companion object
}
