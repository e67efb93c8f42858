/*
 * Callback through which the factory reports a confirmed contact removal and each newly built
 * sheet.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.factory

import com.daldadex.ids.components.IdsActionSheet

interface RemoveRecentPaymentContactFactoryListener {
    fun onContactSelected(transactionId: String)
    fun onSheetCreated(sheet: IdsActionSheet)
}
