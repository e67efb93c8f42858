package br.com.daldadex.iti.pix.keys.extensions

import br.com.daldadex.iti.pix.keys.data.error.CreateKeyResponseError
import br.com.daldadex.iti.pix.keys.data.mapper.CreateKeyResponseErrorMapper
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.extensions.hasStatusCode
import com.daldadex.iti.core.extensions.isCancellation as isCancelledJob

/** The user left the flow: the job was cancelled or the server answered that the flow closed. */
fun Throwable.isCancellation(): Boolean =
    isCancelledJob() || (this is BackendException && CreateKeyResponseErrorMapper.map(this) == CreateKeyResponseError.CLOSE_FLOW)

/** The server's answer carries this error code. */
fun Throwable.hasErrorCode(code: String): Boolean = (this as? BackendException)?.error?.codigo == code

/** The server answered with this HTTP status. */
fun Throwable.hasStatus(status: Int): Boolean =
    (this as? BackendException)?.statusCode == status || hasStatusCode(status)
