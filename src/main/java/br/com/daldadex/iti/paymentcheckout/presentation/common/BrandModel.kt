package br.com.daldadex.iti.paymentcheckout.presentation.common

import androidx.annotation.DrawableRes
import br.com.daldadex.iti.paymentcheckout.R

/**
 * The bank brand a payment method or a receiver's account shows, found by the brand's name.
 */
enum class BrandModel(val bankType: BankType?) {
    ITI(BankType(R.drawable.payment_checkout_brand_iti)),
    NONE(null);

    class BankType(@DrawableRes val bankIcon: Int)

    companion object {
        fun findBrand(brandName: String?, bankCode: String?): BrandModel? =
            values().firstOrNull { it != NONE && (it.name.equals(brandName, true) || it.name.equals(bankCode, true)) }

        fun from(brandName: String?): BrandModel = findBrand(brandName, null) ?: NONE
    }
}
