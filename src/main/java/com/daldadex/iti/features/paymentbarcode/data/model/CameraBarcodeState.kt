/*
 * Sealed state type for the camera barcode flow, declaring a BarcodeRead case.
 */
package com.daldadex.iti.features.paymentbarcode.data.model

sealed class CameraBarcodeState {
    class BarcodeRead protected constructor() : CameraBarcodeState()
}
