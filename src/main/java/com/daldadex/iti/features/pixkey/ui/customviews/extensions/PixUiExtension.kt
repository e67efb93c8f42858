/*
 * Shows an AlertDialog on the calling Activity with the given theme and with positive and negative
 * buttons wired to the two callbacks. It adds a title and message only when they are given, then
 * runs setupAccessibility on the dialog after it is shown.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.extensions

import android.app.Activity

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

import br.com.daldadex.iti.sdk.customviews.R

import com.daldadex.iti.core.extensions.setupAccessibility

fun Activity.showAlertDialog(
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int,
    @StyleRes theme: Int = R.style.AlertDialogTheme,
    onPositiveClickButton: () -> Unit,
    onNegativeClickButton: () -> Unit
) {
    AlertDialog.Builder(this, theme)
        .setPositiveButton(positiveRes) { _, _ -> onPositiveClickButton() }
        .setNegativeButton(negativeRes) { _, _ -> onNegativeClickButton() }
        .apply {
            // A null title or message is not set, so the dialog leaves that part out.
            if (messageRes != null) setMessage(messageRes)
            if (titleRes != null) setTitle(titleRes)
        }.show().run {
            setupAccessibility()
        }
}
