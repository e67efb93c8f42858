package br.com.daldadex.it.extensions

import br.com.daldadex.it.model.domain.performtransaction.TransactionErrorType
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.model.BackendExceptionVO
import com.google.gson.Gson

/**
 * The transaction error a backend failure carries (its JSON error code), or null for any other
 * failure, an unreadable body or an unknown code.
 */
fun Throwable.toTransactionErrorType(gson: Gson): TransactionErrorType? {
    val errorCode = (this as? BackendException)?.let {
        runCatching { gson.fromJson(it.error.json, BackendExceptionVO::class.java)?.errorCode }.getOrNull()
    }
    return TransactionErrorType.findByErrorCode(errorCode)
}
