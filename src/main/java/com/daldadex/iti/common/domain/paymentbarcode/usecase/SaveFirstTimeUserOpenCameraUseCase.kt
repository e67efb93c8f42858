/*
 * Declares a use case holding a PaymentBarcodeRepository, with no methods of its own.
 */
package com.daldadex.iti.common.domain.paymentbarcode.usecase

import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository

class SaveFirstTimeUserOpenCameraUseCase(private val repository: PaymentBarcodeRepository)
