package br.com.daldadex.it.extensions

import br.com.daldadex.it.model.domain.performtransaction.TransactionErrorType
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.model.BackendExceptionVO
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * The transaction error a backend failure carries (its JSON error code, from the SDK's
 * BackendException or the HTTP error body Retrofit hands on), or null for any other failure, an
 * unreadable body or an unknown code.
 */
fun Throwable.toTransactionErrorType(gson: Gson): TransactionErrorType? {
    val json = when (this) {
        is BackendException -> runCatching { error.json?.toString() }.getOrNull()
        is HttpException -> runCatching { response()?.errorBody()?.string() }.getOrNull()
        else -> null
    }
    val errorCode = json?.let {
        runCatching { gson.fromJson(it, BackendExceptionVO::class.java)?.errorCode }.getOrNull()
    }
    return TransactionErrorType.findByErrorCode(errorCode)
}
