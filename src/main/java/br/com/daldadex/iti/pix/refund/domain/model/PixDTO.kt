/*
 * Holds one Pix transaction's refund data as a single parcelable value: identifiers, the Dict key,
 * amounts, both holders, location and bank details. Most fields default to empty strings or zero,
 * but the holders, coordinates, uuid and originalAmount must be supplied. The var fields
 * (end-to-end ids, amounts, reason) can be changed after construction.
 */
package br.com.daldadex.iti.pix.refund.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property type,
 * HolderBO included, must be one it can write.
 */
@Parcelize
data class PixDTO(
    val pixTransactionId: String = "",
    var pixEndToEndId: String = "",
    var pixEndToEndOriginalId: String = "",
    val pixDictKey: String = "",
    val pixDictKeyType: String = "",
    val paymentUserMessage: String = "",
    val trackingId: String = "",
    var amount: Double = 0.0,
    var refundValue: Double = 0.0,
    var qrcodeValue: Double = 0.0,
    var reason: String = "",

    val sourceHolder: HolderBO,
    val destinationHolder: HolderBO,

    val latitude: Double,
    val longitude: Double,
    val timestamp: String = "",

    val sourceTradingName: String? = "",
    val destinationTradingName: String? = "",
    val sourceBankName: String? = "",
    val destinationBankName: String? = "",
    val sourceEntityType: String? = "",
    val destinationEntityType: String? = "",

    val pixOriginalId: String = "",
    val uuid : String,
    val originalAmount : Double,
    val id:String? = null,
    val originalTimestamp : String = ""


) : Parcelable
