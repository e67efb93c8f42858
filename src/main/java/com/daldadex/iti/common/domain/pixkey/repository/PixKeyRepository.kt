package com.daldadex.iti.common.domain.pixkey.repository

import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsMaxRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsRequestBO
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyBO
import com.daldadex.iti.common.domain.pixkey.model.PixKeyValidateRequestBO
import io.reactivex.Single

/**
 * The Pix limits of the user's account: read them, adjust them within their bounds, or ask for
 * higher maximums; look up a Pix key before paying it; check a saved Pix contact against the Pix
 * directory; which key types the user may pay to.
 */
interface PixKeyRepository {

    fun fetchLimits(): Single<LimitsResponseBO>

    fun adjustLimits(limitsRequestBO: LimitsRequestBO): Single<LimitsResponseBO>

    suspend fun increaseLimits(limitsMaxRequestBO: LimitsMaxRequestBO): LimitsResponseBO

    fun validatePixKey(request: PixKeyValidateRequestBO): Single<PixKeyBO>

    fun validatePixContact(idBeneficiary: String): Single<PixContactValidatedBO>

    /** Which key types (and bank account) the user may pay to. */
    fun getAvailableTransferOptions(): Single<AvailableTransferOptionsBO>
}
