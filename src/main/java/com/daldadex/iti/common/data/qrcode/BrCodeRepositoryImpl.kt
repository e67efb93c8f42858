/*
 * Decodes a QR code request through the API on the IO dispatcher and returns an Either. The Right
 * holds the BrCodeResponse, and the Left holds a BrCodeResult mapped from whatever exception the
 * call threw.
 */
package com.daldadex.iti.common.data.qrcode

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeRequest
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeResponse
import com.daldadex.iti.common.domain.qrcode.model.BrCodeResult
import com.daldadex.iti.common.domain.qrcode.usecase.BrCodeRepository
import com.daldadex.iti.core.functional.Either
import com.daldadex.iti.core.provider.DispatcherProvider
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeoutException

internal class BrCodeRepositoryImpl(
    private val qrCodeApi: QrCodeApi,
    private val dispatcherProvider: DispatcherProvider
) : BrCodeRepository {

    override suspend fun load(request: BrCodeRequest): Either<BrCodeResult, BrCodeResponse> =
        withContext(dispatcherProvider.ioDispatcher) {
            try {
                Either.Right(qrCodeApi.decode(request))
            } catch (e: Exception) {
                Either.Left(e.toBrCodeResult())
            }
        }

    /**
     * TimeoutException and BackendException get their own results; every other exception becomes
     * Unknown and loses its details.
     */
    private fun Exception.toBrCodeResult(): BrCodeResult =
        when (this) {
            is TimeoutException -> BrCodeResult.Timeout
            is BackendException -> BrCodeResult.BackendError(this)
            else -> BrCodeResult.Unknown
        }

}
