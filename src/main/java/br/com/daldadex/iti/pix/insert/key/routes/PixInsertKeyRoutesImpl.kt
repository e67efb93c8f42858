/*
 * Implements the internal routes by delegating Intent creation to the activity's factory and
 * building error sheets from the error template component.
 */
package br.com.daldadex.iti.pix.insert.key.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.insert.key.presentation.error.ErrorPixFailure
import br.com.daldadex.iti.pix.insert.key.presentation.error.PixKeyErrorParams
import br.com.daldadex.iti.pix.insert.key.presentation.insertkey.PixInsertKeyActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.ids.components.IdsTemplateError

internal class PixInsertKeyRoutesImpl : PixInsertKeyRoutes {

    /**
     * A null key is passed to newIntent unchanged.
     */
    override fun getInsertKeyIntent(context: Context, key: String?): Intent {
        return PixInsertKeyActivity.newIntent(context, key)
    }

    override fun getErrorBottomSheet(pixKeyErrorParams: PixKeyErrorParams): BottomSheetDialogFragment {
        // Each PixKeyErrorParams field is copied one-to-one into ErrorPixFailure; the result of
        // create is cast, so if it returns anything other than a BottomSheetDialogFragment the
        // cast throws ClassCastException.
        return IdsTemplateError.create(
            ErrorPixFailure(
                context = pixKeyErrorParams.context,
                actionListener = pixKeyErrorParams.action,
                title = pixKeyErrorParams.title,
                message = pixKeyErrorParams.message,
                buttonTextRes =pixKeyErrorParams.buttonTextRes ,
                layoutRes = pixKeyErrorParams.layoutRes
            )
        ) as BottomSheetDialogFragment
    }
}
