package br.com.daldadex.it.extensions

import br.com.daldadex.it.model.domain.performtransaction.TransactionErrorType
import com.google.gson.Gson

/**
 * The transaction error a failed POS (card machine QR code) payment carries, read as [toTransactionErrorType] reads
 * it; null when [transactionType] is not a POS payment's or the failure carries no known code.
 */
fun Throwable.toPosTransactionErrorType(gson: Gson, transactionType: String): TransactionErrorType? =
    if (transactionType == "POS") toTransactionErrorType(gson) else null

