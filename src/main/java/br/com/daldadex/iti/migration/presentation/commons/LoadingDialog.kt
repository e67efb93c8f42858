/*
 * Shows a circular loading layout in a styled dialog that the user cannot dismiss.
 */
package br.com.daldadex.iti.migration.presentation.commons

import android.app.Dialog
import android.content.Context
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationCircleLoadingBinding

class LoadingDialog(
    private val context: Context
) : Dialog(context, R.style.iti_migration_loading_style) {

    /**
     * Inflated lazily with the dialog's own inflater and first used in init.
     */
    private val binding by lazy {
        ItiMigrationCircleLoadingBinding.inflate(
            layoutInflater
        )
    }

    init {
        setContentView(binding.rootLayout)

        // Neither back nor an outside tap closes it, so the caller must dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
