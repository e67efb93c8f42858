package br.com.daldadex.iti.managecards.ui.customviews.dialog

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize

/** The bottom dialog's texts: an optional title, the message and its alignment. */
@Parcelize
data class ConfigDialogTexts(
    val title: String? = null,
    val subtitle: String? = null,
    val textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
) : Parcelable

/** The bottom dialog's buttons: each shows only with a text; the close button as asked. */
@Parcelize
data class ConfigDialogButtons(
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val closeVisible: Boolean? = null
) : Parcelable

@Parcelize
data class DialogConfiguration(
    val texts: ConfigDialogTexts,
    val buttons: ConfigDialogButtons,
    val cancelable: Boolean = true
) : Parcelable

/** NotifyUserDialog's content: image, title, message, buttons and the status bar it shows under. */
data class NotifyUserDialogParams(
    val imageRes: Int,
    val titleRes: Int,
    val messageRes: Int,
    val primaryButtonRes: Int? = null,
    val secondaryButtonRes: Int? = null,
    val closeRes: Boolean = true,
    val showBack: Boolean = false,
    val statusBarColorRes: Int = android.R.color.white,
    val lightStatusBar: Boolean = false
)
