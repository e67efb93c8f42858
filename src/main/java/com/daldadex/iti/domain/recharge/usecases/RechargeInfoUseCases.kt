package com.daldadex.iti.domain.recharge.usecases

import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.recharge.RechargeInfoRepository
import io.reactivex.Single

/** Keeps the limits of the recharge in progress for the next screens. */
class SaveCurrentRechargeLimitsUseCase(private val repository: RechargeInfoRepository) {
    fun execute(limits: RechargeLimitBO): Single<Unit> = repository.setRechargeLimits(limits)
}

/** The limits kept by [SaveCurrentRechargeLimitsUseCase]; an error when none are kept. */
class FetchCurrentRechargeLimitsUseCase(private val repository: RechargeInfoRepository) {
    fun execute(params: Unit): Single<RechargeLimitBO> = repository.getRechargeLimits()
}

class ClearSavedRechargeLimitsUseCase(private val repository: RechargeInfoRepository) {
    fun clear(params: Unit): Single<Unit> = repository.clearRechargeLimits()
}

/** Keeps the number being recharged, so the number screen shows it again. */
class SaveCellphoneNumberUseCase(private val repository: RechargeInfoRepository) {
    fun execute(cellphoneNumber: String): Single<Unit> = repository.setCellphoneNumber(cellphoneNumber)
}

class FetchCellphoneNumberUseCase(private val repository: RechargeInfoRepository) {
    fun execute(params: Unit): Single<String> = repository.getCellphoneNumber()
}

class ClearSavedCellphoneNumberUseCase(private val repository: RechargeInfoRepository) {
    fun clear(params: Unit): Single<String> = repository.clearCellphoneNumber()
}

/** Keeps the contact the number was picked from. */
class SaveContactUseCase(private val repository: RechargeInfoRepository) {
    fun execute(contact: ContactBO): Single<Unit> = repository.setContact(contact)
}

class ClearSavedContactUseCase(private val repository: RechargeInfoRepository) {
    fun clear(params: Unit): Single<Unit> = repository.clearContact()
}

/** The contact kept for the recharge in progress (the transfer screens read it back). */
class FetchSavedContactUseCase(private val repository: RechargeInfoRepository) {
    fun execute(params: Unit): Single<ContactBO> = repository.getContact()
}
