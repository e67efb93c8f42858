package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcelable
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.ui.error.ErrorScreenNames
import kotlinx.parcelize.Parcelize

/**
 * What the error screen shows and does: illustration, title, description and button text; what
 * its button (buttonActivityAction), closing (dismissActivityAction) and secondary action
 * (secondaryActivityAction) do; the result code it finishes with (errorCode); the screen name it
 * is tracked under; and the display entries that failed to be sent, handed back to the caller.
 */
@Parcelize
data class ConfigError(
    val illustration: Int,
    val title: Int,
    val description: Int,
    val buttonText: Int? = null,
    val buttonActivityAction: String? = null,
    val dismissActivityAction: String? = null,
    val secondaryActivityAction: String? = null,
    val errorCode: Int = 0,
    val screen: ErrorScreenNames? = null,
    val balanceEntries: List<BalanceEntryDisplayVO>? = null
) : Parcelable
