/*
 * A plain RuntimeException with an optional message and no request information.
 */
package br.com.daldadex.sdk.android.cloud.exception

class CloudRuntimeException(
    override val message: String?
) :
    RuntimeException(message)
