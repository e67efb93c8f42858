/*
 * Packs the sale id, the charge type and the caller name into a Bundle under fixed keys.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.charges

import android.os.Bundle

import androidx.core.os.bundleOf

internal fun createArguments(saleId: String, chargeType: String, from: String): Bundle {
    return bundleOf("saleId" to saleId, "chargeType" to chargeType, "deleteFrom" to from)
}
