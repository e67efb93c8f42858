/*
 * Routes within the key insertion flow: one builds the Intent for the insert-key screen,
 * optionally carrying a key, and one builds an error bottom sheet.
 */
package br.com.daldadex.iti.pix.insert.key.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.pix.insert.key.presentation.error.PixKeyErrorParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface PixInsertKeyRoutes {
    fun getInsertKeyIntent(context: Context, key: String? = null): Intent
    fun getErrorBottomSheet(pixKeyErrorParams: PixKeyErrorParams): BottomSheetDialogFragment
}
