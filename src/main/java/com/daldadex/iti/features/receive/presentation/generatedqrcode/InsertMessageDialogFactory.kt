/*
 * Builds a new InsertMessageDialog limited to 35 characters on each call, whether the object is
 * invoked as a function or through its named method.
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode

import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageDialog

internal object InsertMessageDialogFactory: () -> InsertMessageDialog {

    override fun invoke(): InsertMessageDialog = createInsertMessageDialog()

    fun createInsertMessageDialog(): InsertMessageDialog {
        return InsertMessageDialog().apply {
            setMaxLength(35)
        }
    }
}
