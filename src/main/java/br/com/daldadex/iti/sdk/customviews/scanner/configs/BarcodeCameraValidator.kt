package br.com.daldadex.iti.sdk.customviews.scanner.configs

import com.google.android.gms.vision.barcode.Barcode

class BarcodeCameraValidator {

    // Only ITF barcodes are length-checked; every other format is accepted as is
    fun isValid(barcode: Barcode): Boolean {
        if(barcode.format == Barcode.ITF) {
            val displayValue = barcode.displayValue
            return isLengthValid(displayValue)
        }
        return true
    }

    private fun isLengthValid(displayValue: String): Boolean {
        return displayValue.length >= 44
    }

    companion object
}
