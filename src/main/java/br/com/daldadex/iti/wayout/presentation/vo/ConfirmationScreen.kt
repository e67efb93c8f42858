/*
 * Configures the confirmation screen through string resource ids, a required exit dialog, optional
 * analytics and two flags.
 */
package br.com.daldadex.iti.wayout.presentation.vo

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Both Boolean flags are nullable and default to false, so code that reads them must handle null
 * as well as true and false.
 */
@Parcelize
data class ConfirmationScreen(
    @StringRes val screenTitle: Int,
    @StringRes val sectionTitle: Int,
    @StringRes val confirmationContinue: Int,
    @StringRes val confirmationRetry: Int,
    val exitDialog: ExitDialog,
    val analytics: ConfirmationScreenAnalytics? = null,
    val useDesignSystemTheme: Boolean? = false,
    val isSelfieScreen: Boolean? = false
) : Parcelable
