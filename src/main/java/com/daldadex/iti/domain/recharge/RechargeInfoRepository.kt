package com.daldadex.iti.domain.recharge

import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import io.reactivex.Single

/** What the recharge flow keeps between its screens: the limits, the number to recharge and the chosen contact. */
interface RechargeInfoRepository {

    fun setRechargeLimits(limits: RechargeLimitBO): Single<Unit>

    fun getRechargeLimits(): Single<RechargeLimitBO>

    fun setCellphoneNumber(cellphoneNumber: String): Single<Unit>

    fun getCellphoneNumber(): Single<String>

    fun clearRechargeLimits(): Single<Unit>

    fun clearCellphoneNumber(): Single<String>

    fun setContact(contactBO: ContactBO): Single<Unit>

    fun getContact(): Single<ContactBO>

    fun clearContact(): Single<Unit>
}
