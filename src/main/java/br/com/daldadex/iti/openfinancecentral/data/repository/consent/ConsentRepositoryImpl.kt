/*
 * Loads the consent list from a bundled JSON asset when isMock() is true, otherwise from
 * ConsentOpenFinanceApi, and maps the ConsentsDTO to ConsentsBO through toVo. Neither path catches
 * errors, so API, asset or parsing failures reach the caller.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.consent

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.data.api.ConsentOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.dto.consent.ConsentsDTO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent.ConsentsBO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.isMock
import br.com.daldadex.iti.openfinancecentral.utils.extensions.readAsset
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay

class ConsentRepositoryImpl(private val consentOpenFinanceApi: ConsentOpenFinanceApi, private val context: Context) :
    ConsentRepository {

    override suspend fun fetchConsents(): ConsentsBO {
        return if (isMock()) {
            // Suspends for 3000 ms without blocking the thread, so a mock result arrives no sooner
            // than three seconds after the call.
            delay(3000)
            Gson().fromJson<ConsentsDTO>(
                context.readAsset("consent/consent.json"),
                object : TypeToken<ConsentsDTO>() {}.type
            ).toVo()
        } else {
            consentOpenFinanceApi.getConsentList().toVo()
        }
    }

    companion object
}
