/*
 * Holds the settings for one cloud call: the call method, a rel name, paths for links and data,
 * the body, plain and encrypted headers, query and path maps, fields, retries, form encoding and
 * the request URL. A request is made either through the deprecated constructor with its defaults
 * or through Builder. Builder's fluent setters each return the same builder, and build() hands
 * that builder to the secondary constructor, which copies every value across. Lists and maps are
 * passed by reference, so the request shares the builder's collection objects.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.request

import br.com.daldadex.sdk.android.cloud.endpoint.model.Field
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header

open class CloudRequest @Deprecated(
    message = "Deprecated, use CloudRequest.Builder",
    replaceWith = ReplaceWith("CloudRequest.Builder().build()"),
    level = DeprecationLevel.WARNING
) @JvmOverloads constructor(
    var method: CallMethod = CallMethod.GET,
    var rel: String? = null,
    var charonId: String? = null,
    var linksPath: String? = null,
    var dataPath: String? = null,
    var body: Any? = null,
    var headers: List<Header> = ArrayList(),
    var queries: HashMap<String, String> = HashMap(),
    var paths: HashMap<String, String> = HashMap(),
    var encryptedHeaders: List<Header> = ArrayList(),
    var retries: Int = 0,
    var fields: List<Field> = ArrayList(),
    var isFormEncoded: Boolean = false,
    var isEntryPointCall: Boolean = false,
    var requestUrl: String = ""
) {

    /**
     * Delegating to this() first fills in every default, then all fifteen fields are overwritten
     * from the builder, so none of the constructor defaults remain in the result.
     */
    constructor(builder: Builder) : this() {
        this.method = builder.method
        this.rel = builder.rel
        this.charonId = builder.charonId
        this.linksPath = builder.linksPath
        this.dataPath = builder.dataPath
        this.body = builder.body
        this.headers = builder.headers
        this.queries = builder.queries
        this.paths = builder.paths
        this.encryptedHeaders = builder.encryptedHeaders
        this.retries = builder.retries
        this.fields = builder.fields
        this.isFormEncoded = builder.isFormEncoded
        this.isEntryPointCall = builder.isEntryPointCall
        this.requestUrl = builder.requestUrl
    }

    open class Builder {
        fun method(method: CallMethod) = apply { this.method = method }

        /**
         * Unlike the other fields, this one has no default. Calling build() before method() makes
         * the constructor read an uninitialized lateinit, which throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var method: CallMethod
        internal var rel: String? = null
        internal var charonId: String? = null
        internal var linksPath: String? = null
        internal var dataPath: String? = null
        internal var body: Any? = null
        internal var headers: List<Header> = ArrayList()
        internal var queries: HashMap<String, String> = HashMap()
        internal var paths: HashMap<String, String> = HashMap()
        internal var encryptedHeaders: List<Header> = ArrayList()
        internal var retries: Int = 0
        internal var fields: List<Field> = ArrayList()
        internal var isFormEncoded: Boolean = false
        internal var isEntryPointCall: Boolean = false
        internal var requestUrl: String = ""

        /**
         * Each call makes a new request, but two requests built from one builder share that
         * builder's list and map objects.
         */
        fun build() = CloudRequest(this)

        fun rel(rel: String) = apply { this.rel = rel }

        fun charonId(charonId: String?) = apply { this.charonId = charonId }

        fun linksPath(linksPath: String?) = apply { this.linksPath = linksPath }

        fun dataPath(dataPath: String?) = apply { this.dataPath = dataPath }

        fun body(body: Any?) = apply { this.body = body }

        fun headers(headers: List<Header>) = apply { this.headers = headers }

        fun fields(fields: List<Field>) = apply { this.fields = fields }

        fun encryptedHeaders(encryptedHeaders: List<Header>) =
            apply { this.encryptedHeaders = encryptedHeaders }

        fun queries(queries: HashMap<String, String>) = apply { this.queries = queries }

        fun paths(paths: HashMap<String, String>) = apply { this.paths = paths }

        fun retries(retries: Int) = apply { this.retries = retries }

        fun formEncoded(formEncoded: Boolean) = apply { isFormEncoded = formEncoded }

        fun entryPointCall(isEntryPointCall: Boolean) = apply { this.isEntryPointCall = isEntryPointCall }

        fun requestUrl(requestUrl: String) = apply { this.requestUrl = requestUrl }

    }
}
