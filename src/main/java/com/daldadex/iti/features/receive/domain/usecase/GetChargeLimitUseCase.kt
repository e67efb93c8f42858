package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeLimitBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository
import io.reactivex.Single

/**
 * The signed-in account's charge limit of the given kind (PF or PJ receiver); fails with
 * NoSuchElementException when the backend gives no limit of that kind.
 */
class GetChargeLimitUseCase(private val repository: ReceiveContactRepository) : UseCase<ChargeLimitBO, LimitType> {
    override fun execute(params: LimitType): Single<ChargeLimitBO> {
        val account = SessionUtil.user.bankAccount
        val bankAccount = BankAccountVO(
            bankNumber = account?.bankNumber.orEmpty(),
            agency = account?.agency.orEmpty(),
            accountNumber = account?.accountNumber.orEmpty(),
            accountDigit = account?.accountDigit.orEmpty()
        )
        return repository.getChargeLimits(bankAccount).map { limits -> limits.first { it.ruleId == params.ruleId } }
    }
}
