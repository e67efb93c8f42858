/*
 * Implements the payment-barcode repository. It runs PaymentBarcodeApi inside
 * TetrisInterceptor.getApi and converts the raw response to a domain model with
 * CancelScheduleMapper, so callers get a reactive result instead of a plain return value.
 */
package com.daldadex.iti.features.paymentbarcode.data.repository

import android.content.Context
import com.daldadex.iti.common.data.CancelScheduleMapper
import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleModel
import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleRequest
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import com.daldadex.iti.core.base.TetrisInterceptor
import io.reactivex.Single

class PaymentBarcodeRepositoryImpl(
    private val api: PaymentBarcodeApi,
    private val cancelScheduleMapper: CancelScheduleMapper,
    private val context: Context
) : PaymentBarcodeRepository {

    /**
     * The date string is passed into the request unchanged. The mapper runs only on a response the
     * API call has produced, turning each CancelScheduleResponse into a CancelScheduleModel.
     */
    override fun cancelSchedule(cancelDate: String): Single<CancelScheduleModel> =
        TetrisInterceptor.getApi {
            api.cancelSchedule(
                CancelScheduleRequest(
                    cancelDate
                )
            )
        }.map { cancelScheduleMapper.map(it) }

    companion object
}
