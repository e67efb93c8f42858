package br.com.daldadex.iti.feature.presentation.error.model

import android.os.Parcelable
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubActionTypeError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonType
import kotlinx.parcelize.Parcelize

/** One button of the hub's error sheet: which button, its label and what it does. */
@Parcelize
data class ButtonActionErrorUI(
    val buttonType: OpenBankingHubButtonType,
    val labelRes: Int?,
    val actionType: OpenBankingHubActionTypeError,
    val buttonAnalytics: String
) : Parcelable
