package br.com.daldadex.iti.sdk.customviews.paymentqrcode

import androidx.annotation.StringRes

/** A section of the QR code details screen: its title (none when null), its lines, and a divider above it. */
data class ConfigQrCodeDetailsData(
    val isShowDivider: Boolean = false,
    @StringRes val titleRes: Int? = null,
    val labels: List<Label> = emptyList(),
)
