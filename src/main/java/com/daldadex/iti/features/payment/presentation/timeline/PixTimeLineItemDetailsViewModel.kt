/*
 * Holds one read-only flag, fixed at construction, that says whether receipt sharing is enabled;
 * the class is marked with javax.inject @Singleton.
 */
package com.daldadex.iti.features.payment.presentation.timeline

import com.daldadex.iti.core.base.BaseViewModel
import javax.inject.Singleton

@Singleton
class PixTimeLineItemDetailsViewModel(isReceiptShareFeatureEnabled: Boolean) : BaseViewModel() {
    val receiptShareEnabled: Boolean = isReceiptShareFeatureEnabled
}
