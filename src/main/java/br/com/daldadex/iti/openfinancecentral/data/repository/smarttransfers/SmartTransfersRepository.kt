/*
 * Suspending contract to load a smart transfers list, load one entry's details by consentId, and
 * dismiss one by consentId, all called from coroutines.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransferDetailsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransfersBO

interface SmartTransfersRepository {

    suspend fun fetchSmartTransfers(): SmartTransfersBO

    suspend fun fetchDetailsSmartTransfer(consentId: String): SmartTransferDetailsBO

    suspend fun dismissSmartTransfer(consentId: String)

}
