/*
 * Configures an exit dialog through string resource ids for its title, its subtitle and its
 * confirm and cancel buttons.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The theme flag defaults to false but still accepts null.
 */
@Parcelize
data class ExitDialog(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val exitConfirm: Int,
    @StringRes val exitCancel: Int,
    val useDesignSystemTheme: Boolean? = false,
) : Parcelable
