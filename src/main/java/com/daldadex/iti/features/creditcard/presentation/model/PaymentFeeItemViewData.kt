/*
 * Fee line entry holding a nullable name and amount, both settable only inside the class.
 */
package com.daldadex.iti.features.creditcard.presentation.model

class PaymentFeeItemViewData
protected constructor() : PaymentFeeViewData() {
    var name: String? = null
        private set
    var amount: String? = null
        private set


}
