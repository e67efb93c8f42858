/*
 * Bundles the string resource ids for a dialog's title, message and optional button.
 */
package com.daldadex.iti.common.navigate.pix

import androidx.annotation.StringRes

data class ResourcesIdentifiers(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val button: Int? = null,
)
