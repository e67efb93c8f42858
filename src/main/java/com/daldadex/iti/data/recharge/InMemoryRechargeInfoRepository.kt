/*
 * Keeps the recharge limits, cellphone number and chosen contact in plain fields for the lifetime
 * of the instance, exposing each through a Single. Setters and clears change the field when the
 * method is called, not when the returned Single is subscribed. The fields are neither volatile
 * nor synchronized.
 */
package com.daldadex.iti.data.recharge

import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import io.reactivex.Single

class InMemoryRechargeInfoRepository : RechargeInfoRepository {

    private var rechargeLimits: RechargeLimitBO? = null
    private var cellphoneNumber = ""
    private var contact: ContactBO? = null

    override fun setRechargeLimits(limits: RechargeLimitBO): Single<Unit> {
        rechargeLimits = limits
        return Single.just(Unit)
    }

    override fun getRechargeLimits(): Single<RechargeLimitBO> {
        // Emits IllegalArgumentException when limits were never set or were cleared.
        return rechargeLimits?.let { limits ->
            Single.just(limits)
        } ?: Single.error(IllegalArgumentException())
    }

    override fun setCellphoneNumber(cellphoneNumber: String): Single<Unit> {
        this.cellphoneNumber = cellphoneNumber
        return Single.just(Unit)
    }

    override fun getCellphoneNumber(): Single<String> {
        // Never fails; returns an empty string when unset or cleared.
        return Single.just(cellphoneNumber)
    }

    override fun clearRechargeLimits(): Single<Unit> {
        rechargeLimits = null
        return Single.just(Unit)
    }

    override fun clearCellphoneNumber(): Single<String> {
        cellphoneNumber = ""
        // Emits the same empty value the field was reset to.
        return Single.just("")
    }

    override fun setContact(contactBO: ContactBO): Single<Unit> {
        contact = contactBO
        return Single.just(Unit)
    }

    override fun getContact(): Single<ContactBO> {
        // Fails with IllegalArgumentException until setContact is called, and again after
        // clearContact.
        return contact?.let {
            Single.just(it)
        } ?: Single.error(IllegalArgumentException())
    }

    override fun clearContact(): Single<Unit> {
        contact = null
        return Single.just(Unit)
    }
}
