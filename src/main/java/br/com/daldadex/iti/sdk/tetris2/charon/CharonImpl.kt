/*
 * Implements Charon by sending GET and POST calls through the ICloudClient sendRequest extension
 * and by handing out Retrofit API implementations. Instances come only from the companion's
 * create, which builds the Retrofit instance from a given OkHttpClient and base URL. Extra headers
 * become a list of Header objects, and a Map body is flattened into string query parameters.
 */
package br.com.daldadex.iti.sdk.tetris2.charon

import br.com.daldadex.iti.sdk.tetris2.charon.extensions.sendRequest
import br.com.daldadex.iti.sdk.tetris2.okhttpclient.buildCloudClient
import br.com.daldadex.sdk.android.cloud.endpoint.client.ICloudClient
import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.request.CallMethod
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

class CharonImpl private constructor(
    private val cloudClient: ICloudClient,
    private val retrofit: Retrofit
) : Charon {

    override fun <T : Any> createApi(clazz: Class<T>): T = retrofit.create(clazz)

    /**
     * A body that is not a Map sends no query parameters. For example, mapOf("page" to 2) becomes
     * page=2 through toString, and a null value becomes "null".
     */
    override fun get(
        menuRelativeUrl: String,
        operationName: String,
        body: Any?,
        extraHeaders: Map<String, String>
    ) = cloudClient.sendRequest(
        CallMethod.GET, menuRelativeUrl, operationName,
        extraHeaders.map { Header(it.key, it.value) }.toMutableList(),
        // Query parameters: every entry of a map argument, keys and values as strings
        HashMap<String, String>().apply {
            (body as? Map<*, *>)?.map { put(it.key.toString(), it.value.toString()) }
        }
    )

    /**
     * obj travels as the request body. body, when it is a Map, supplies the query parameters in
     * the same way as in get.
     */
    override fun post(
        menuRelativeUrl: String,
        operationName: String,
        obj: Any?,
        body: Any?,
        extraHeaders: Map<String, String>
    ): Response {
        return cloudClient.sendRequest(
            CallMethod.POST,
            menuRelativeUrl,
            operationName,
            extraHeaders.map { Header(it.key, it.value) }.toMutableList(),
            HashMap<String, String>().apply {
                (body as? Map<*, *>)?.map { put(it.key.toString(), it.value.toString()) }
            },
            obj
        )
    }

    override fun clearSession() = cloudClient.clearSession()

    companion object {
        fun create(
            retrofitOkHttpClient: OkHttpClient,
            baseUrl: String,
            cloudClient: ICloudClient
        ): Charon {
            // Each call builds a new Retrofit instance, and Retrofit rejects a baseUrl whose path
            // does not end in "/".
            val retrofit =
                RetrofitProvider.createRetrofit(retrofitOkHttpClient, baseUrl)
            return CharonImpl(cloudClient, retrofit)
        }

        fun createOkHttpClient(
            builder: OkHttpClient.Builder,
            cloudClient: ICloudClient
        ): OkHttpClient = builder.buildCloudClient(cloudClient)
    }
}
