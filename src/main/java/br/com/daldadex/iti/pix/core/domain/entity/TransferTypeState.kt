/*
 * Sealed base for transfer variants, each holding a PaymentDTO and a PaymentTransactionType that
 * defaults to UNKNOW; SerializedName fixes the Gson field names.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import com.google.gson.annotations.SerializedName

sealed class TransferTypeState(
    @SerializedName("paymentDTO")
    val paymentDTO: PaymentDTO,
    @SerializedName("transactionTypeEnum")
    val transactionType: PaymentTransactionType = PaymentTransactionType.UNKNOW
) : Parcelable
