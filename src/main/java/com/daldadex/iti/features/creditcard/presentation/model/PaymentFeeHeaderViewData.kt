/*
 * Header entry for payment fees: a nullable label and value plus a visibility flag that starts
 * false.
 */
package com.daldadex.iti.features.creditcard.presentation.model

class PaymentFeeHeaderViewData
protected constructor() : PaymentFeeViewData() {
    var label: String? = null
        private set
    var value: String? = null
        private set
    var isVisible: Boolean = false
        private set


}
