/*
 * Looks up a BankType by ISPB in a fixed five-entry table and wraps the result in a Brand named
 * after it.
 */
package br.com.daldadex.iti.payment.checkIn.core.mapper

import br.com.daldadex.iti.payment.checkIn.presentation.model.Brand
import com.elrerix.itilogotypeinstitutions.BankType

/**
 * Finds the bank of an account by the institution's ISPB (the Pix participant id).
 */
object BrandMapper {

    private val banksByIspb = mapOf(
        "00000000" to BankType.BANCO_DO_BRASIL,
        "90400888" to BankType.SANTANDER,
        "00360305" to BankType.CAIXA,
        "60746948" to BankType.BRADESCO,
        "18236120" to BankType.NUBANK
    )

    @Suppress("UNUSED_PARAMETER")
    fun getBrand(ispb: String, branch: String): Brand {
        // Trims and left-pads with zeros to 8 digits before the lookup, so " 360305" matches
        // "00360305". An unknown ISPB gives a Brand with an empty description and a null bankType.
        val bankType = banksByIspb[ispb.trim().padStart(ISPB_LENGTH, '0')]
        return Brand(description = bankType?.name.orEmpty(), bankType = bankType)
    }

    private const val ISPB_LENGTH = 8
}
