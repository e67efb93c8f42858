package br.com.daldadex.iti.portability.domain.vo.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalaryPortabilitySuccessCreateV0(
    val title: String,
    val description: String,
    val agencyValue: String,
    val accountValue: String,
    val buttonPrimaryText: String,
    val buttonSecondaryText: String,
    val modalTitle: String,
    val modalDescription: String,
    val portabilityRequestCode: String
) : Parcelable
