package com.daldadex.iti.features.payment.domain.usecase

import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.features.payment.data.CancelScheduleParams
import com.daldadex.iti.features.payment.data.OpenFinanceCancelScheduleRepository
import com.daldadex.iti.features.payment.data.model.openfinance.OpenFinanceCancelScheduleResponse

/** Cancels an Open Finance scheduled payment by its id (the consent the repository sends). */
class OpenFinanceCancelScheduleUseCase(private val repository: OpenFinanceCancelScheduleRepository) {

    suspend fun execute(id: String): Either<Throwable, OpenFinanceCancelScheduleResponse> =
        repository.load(CancelScheduleParams(id))
}
