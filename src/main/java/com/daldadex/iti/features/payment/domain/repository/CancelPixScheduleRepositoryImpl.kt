/*
 * Cancels a scheduled pix payment through PixCancelApi on the dispatcher's IO context and turns
 * the outcome into an Either. A successful call yields Right with the API response. A
 * BackendException has its error JSON parsed by Gson into a BackendExceptionVO, whose error code
 * selects a CancelScheduledError. Any other exception becomes GENERIC.
 */
package com.daldadex.iti.features.payment.domain.repository

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.google.gson.Gson
import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.model.BackendExceptionVO
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.features.payment.domain.api.PixCancelApi
import com.daldadex.iti.features.payment.domain.entity.CancelPixScheduleRequest
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import kotlinx.coroutines.withContext

/**
 * Implementation for [CancelPixScheduleRepository].
 */
class CancelPixScheduleRepositoryImpl(
    private val pixCancelApi: PixCancelApi,
    private val dispatcherProvider: DispatcherProvider
) : CancelPixScheduleRepository {

  override suspend fun load(request: CancelPixScheduleRequest): Either<CancelScheduledError, PerformTransactionResponse> = withContext(dispatcherProvider.ioContext()) {
    try {
      val response = pixCancelApi.cancelPixSchedule(request)
      Either.Right(response)
    } catch (e: BackendException) {
      // runCatching turns missing or unparsable JSON into null, so fromCode then receives a null
      // code, and CancelScheduledError decides what that maps to.
      val json = runCatching { Gson().fromJson(e.error?.json, BackendExceptionVO::class.java) }.getOrNull()
      Either.Left(CancelScheduledError.fromCode(json?.errorCode))
    } catch (e: Exception) {
      // This branch handles every other Exception; BackendException is caught first, so it never
      // reaches here.
      Either.Left(CancelScheduledError.GENERIC)
    }
  }
}
