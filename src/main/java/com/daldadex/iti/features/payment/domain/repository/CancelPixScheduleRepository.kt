package com.daldadex.iti.features.payment.domain.repository

import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.repository.Repository
import com.daldadex.iti.features.payment.domain.entity.CancelPixScheduleRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse

/**
 * Repository to cancel already scheduled pix payments.
 */
interface CancelPixScheduleRepository : Repository<CancelPixScheduleRequest, Either<CancelScheduledError, PerformTransactionResponse>>
