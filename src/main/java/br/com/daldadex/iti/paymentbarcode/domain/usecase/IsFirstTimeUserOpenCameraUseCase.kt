/*
 * Asks the repository whether local data exists for the given context and returns that Boolean as
 * it is.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository

class IsFirstTimeUserOpenCameraUseCase(
    private val repository: PaymentBarcodeRepository
) {
    fun isFirstTimeUserOpenCamera(context: Context): Boolean = repository.hasLocalData(context)
}
