package br.com.daldadex.iti.creditcard.features.payment.ui.delegates

import android.app.Activity
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import com.daldadex.ids.components.IdsActionSheet

/**
 * Builds and shows an action sheet for a payment blocker.
 */
interface ActionSheetBlockersFactory {
    /**
     * Implementations show the sheet before returning it, so callers receive a sheet that is
     * already visible.
     */
    fun createActionSheet(activity: Activity, response: PaymentInfoResponse): IdsActionSheet
}
