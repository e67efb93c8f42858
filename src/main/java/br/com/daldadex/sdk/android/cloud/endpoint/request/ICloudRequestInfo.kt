/*
 * Mutable description of one cloud call, which interceptors and the request builder read and
 * change before it is sent.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.request

import br.com.daldadex.sdk.android.cloud.endpoint.model.Field
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import java.lang.reflect.Type
import java.util.HashMap

interface ICloudRequestInfo {
    var retries: Int
    /**
     * The map references are fixed, but the maps are mutable, so entries can still be added or
     * removed.
     */
    val paths: HashMap<String, String>
    val queries: HashMap<String, String>
    var fields: List<Field>
    val headers: List<Header>
    val encryptedHeaders: List<Header>
    var responseType: Type
    var connectionType: ConnectionType
    var hasBody: Boolean
    var requestMethod: CallMethod
    var charonId: String?
    val entryPointUrl: String
    /**
     * When true, the builder targets entryPointUrl instead of requestUrl.
     */
    var isEntryPointCall: Boolean
    var rel: String?
    var dataPath: String?
    var linksPath: String?
    var requestUrl: String
    var body: Any?
    var isFormEncoded: Boolean
    var isWrappedResponse: Boolean

}
