/*
 * Pix key result that pairs a PixKeyType with its value and derives a display form for each type.
 * Equality also requires the same type, and the hash stays value-only, which is consistent because
 * equal keys share a value.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard

import br.com.daldadex.iti.paymentclipboard.presentation.utils.PixKeyType
import br.com.daldadex.iti.paymentclipboard.presentation.utils.extensions.cleanedValue
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatWithPattern
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onlyDigits

class PixKey(val type: PixKeyType, value: String) : ClipboardContent(value) {

    /**
     * Recomputed on each read. CPF and CNPJ are cut to digits before patterns with 11 and 14
     * slots, EVP uses 32 slots, and EMAIL is returned as is.
     */
    val formattedValue get() = when (type) {
        PixKeyType.EMAIL -> value
        PixKeyType.EVP -> value.formatWithPattern("########-####-####-####-############")
        PixKeyType.CPF -> value.onlyDigits().formatWithPattern("###.###.###-##")
        PixKeyType.CNPJ -> value.onlyDigits().formatWithPattern("##.###.###/####-##")
        PixKeyType.PHONE -> value.cleanedValue() ?: value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        if (!super.equals(other)) return false

        other as PixKey

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object
}
