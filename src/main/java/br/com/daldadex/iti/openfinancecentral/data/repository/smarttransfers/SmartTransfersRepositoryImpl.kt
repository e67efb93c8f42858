/*
 * Implements SmartTransfersRepository, choosing per call between SmartTransfersOpenFinanceApi and
 * bundled JSON assets according to isMock(). The two fetches map the DTO from either source with
 * the same conversion to a business object. Mock branches first suspend for LOADING_DURATION. No
 * mutable state is held, so calls may run in any order.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.smarttransfers

import android.content.Context

import br.com.daldadex.iti.openfinancecentral.data.api.SmartTransfersOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers.SmartTransfersDTO
import br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers.SmartTransfersDetailsDTO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransferDetailsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransfersBO
import br.com.daldadex.iti.openfinancecentral.utils.extensions.isMock
import br.com.daldadex.iti.openfinancecentral.utils.extensions.readAsset

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.delay

class SmartTransfersRepositoryImpl(
    private val smartTransfersOpenFinanceApi: SmartTransfersOpenFinanceApi,
    private val context: Context
) : SmartTransfersRepository {

    companion object {
        private const val SMART_TRANSFERS_ASSET_PATH = "smarttransfers/smarttransfers.json"
        private const val SMART_TRANSFER_DETAILS_ASSET_PATH =
            "smarttransfers/smarttransfersdetails.json"
        /**
         * Milliseconds each mock branch suspends for, so 3000 gives three seconds of simulated
         * loading.
         */
        private const val LOADING_DURATION = 3000L
    }

    override suspend fun fetchSmartTransfers(): SmartTransfersBO {
        return if (!isMock()) {
            // This inner return leaves the function directly, so only the else branch supplies the
            // if-expression's value.
            return smartTransfersOpenFinanceApi.getIntelligentConsentList().toSmartTransfersBO()
        } else {
            delay(LOADING_DURATION)
            val json = context.readAsset(SMART_TRANSFERS_ASSET_PATH)
            val dto = Gson().fromJson<SmartTransfersDTO>(
                json,
                object : TypeToken<SmartTransfersDTO>() {}.type
            )
            dto.toSmartTransfersBO()
        }
    }

    override suspend fun fetchDetailsSmartTransfer(consentId: String): SmartTransferDetailsBO {
        return if (isMock()) {
            delay(LOADING_DURATION)
            // Mock details come from one fixed asset, so consentId is ignored and every id yields
            // identical details.
            val json = context.readAsset(SMART_TRANSFER_DETAILS_ASSET_PATH)
            val dto = Gson().fromJson<SmartTransfersDetailsDTO>(
                json,
                object : TypeToken<SmartTransfersDetailsDTO>() {}.type
            )
            dto.toSmartTransferDetailsBO()
        } else {
            smartTransfersOpenFinanceApi.getIntelligentConsentDetails(consentId).toSmartTransferDetailsBO()
        }
    }

    override suspend fun dismissSmartTransfer(consentId: String) {
        // Mock dismissal only waits and records nothing, so a later mock fetch still returns the
        // unchanged list.
        if (isMock()) {
            delay(LOADING_DURATION)
        } else {
            smartTransfersOpenFinanceApi.cancelRecurringConsents(consentId)
        }
    }

}
