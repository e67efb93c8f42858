package br.com.daldadex.iti.financiallife.utils.extensions

import retrofit2.HttpException

// The server's answers that the screens tell apart from a generic failure, by HTTP status.

private fun Throwable?.httpCode(): Int? = (this as? HttpException)?.code()

/** The financial management service is switched off (503 Service Unavailable). */
fun Throwable?.isCloudApiUnavailable(): Boolean = httpCode() == 503

/** The balances did not change since the tag the request sent (412 Precondition Failed). */
fun Throwable?.isUnchangedFeatureError(): Boolean = httpCode() == 412

/** The server failed unexpectedly (500 Internal Server Error). */
fun Throwable?.isUnexpectedCloudError(): Boolean = httpCode() == 500
