package br.com.daldadex.iti.feature.domain.model

import android.net.Uri

/**
 * Reads the parts of a hybrid-flow authorization that are tracked: [uri] is the authorization
 * request sent to the institution, [callbackUri] the address the institution answered with.
 */
class HandlerUriHybridFlow(uri: String, private val callbackUri: String) {

    private val authorization: Uri = Uri.parse(uri)

    fun uriCallback(): String = callbackUri

    fun uriAuthorizationEndpoint(): String =
        authorization.buildUpon().clearQuery().fragment(null).build().toString()

    /**
     * The consent's URN, taken from the scope item "consent:<urn>"; empty when there is none.
     */
    fun consentUrn(): String =
        authorization.takeIf { it.isHierarchical }?.getQueryParameter("scope").orEmpty()
            .split(" ")
            .firstOrNull { it.startsWith("consent:") }
            ?.removePrefix("consent:")
            .orEmpty()

    /**
     * The error the institution sent back (its description, else its code); empty when none.
     */
    fun error(): String {
        val callback = Uri.parse(callbackUri).takeIf { it.isHierarchical } ?: return ""
        return callback.getQueryParameter("error_description")
            ?: callback.getQueryParameter("error")
            ?: ""
    }
}
