/*
 * Clears the repository's local data for the given Context, and writes no flag of its own.
 */
package br.com.daldadex.iti.paymentbarcode.domain.usecase

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.data.repository.PaymentBarcodeRepository

class SaveFirstTimeUserOpenCameraUseCase(
    private val repository: PaymentBarcodeRepository
) {
    fun saveFirstTimeUserOpenCamera(context: Context) {
        repository.clearLocalData(context)
    }
}
