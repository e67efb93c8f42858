package br.com.daldadex.iti.receivepix.domain.models

import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValueZero
import kotlinx.parcelize.Parcelize

/**
 * The receive pix being made, handed from screen to screen: the value as typed ("12.5"), the
 * description, the key that receives it, and whether closing the flow goes back to the pix hub.
 */
@Parcelize
data class ReceivePix(
    var valueText: String = "",
    var description: String = "",
    var pixKey: UserPixKey? = null,
    val shouldRedirectToPix: Boolean = false,
) : Parcelable {

    val value: Double
        get() = valueText.toDoubleOrNull() ?: 0.0

    val formattedAmount: String
        get() = value.formatCurrency()

    /** The formatted value, or null when none was set (a QR code without value). */
    val amount: String?
        get() = if (value.isValueZero()) null else formattedAmount

    /** Clears what the value screen sets anew before it hands the receive pix on. */
    fun reset() {
        valueText = ""
        description = ""
    }
}
