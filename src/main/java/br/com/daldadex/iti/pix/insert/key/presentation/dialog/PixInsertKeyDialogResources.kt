/*
 * Layout and string resource ids for one insert-key dialog; only the secondary button's text may
 * be null.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.dialog

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class PixInsertKeyDialogResources(
    @LayoutRes val layout: Int,
    @StringRes val headerTitle: Int,
    @StringRes val primaryButton: Int,
    @StringRes val secondaryButton: Int?
)
