package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.request.CallResponse
import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.serializer.CallResponseAdapter
import br.com.daldadex.sdk.android.cloud.serializer.CloudRequestInfoAdapter
import br.com.daldadex.sdk.android.cloud.serializer.RequestAdapter
import br.com.daldadex.sdk.android.cloud.serializer.ResponseAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/** The module's Gson: bodies, answers, and the log forms of requests, answers and request infos. */
val GSON: Gson = GsonBuilder()
    .registerTypeAdapter(Request::class.java, RequestAdapter())
    .registerTypeAdapter(Response::class.java, ResponseAdapter())
    .registerTypeAdapter(CallResponse::class.java, CallResponseAdapter())
    .registerTypeAdapter(CloudRequestInfo::class.java, CloudRequestInfoAdapter())
    .create()

/** The element at a dotted [path] ("a.b.c") of objects, or null where the path ends early. */
fun JsonElement.getByPath(path: String): JsonElement? =
    path.split('.').fold(this as JsonElement?) { element, name ->
        if (element != null && element.isJsonObject) element.asJsonObject.get(name) else null
    }

/** [body] as a JSON request body. */
fun toBody(gson: Gson, body: Any, type: Type): RequestBody = gson.toJson(body, type).toBody()

/** Whether a body is small enough to be logged whole. */
fun ByteArray?.isLoggable(): Boolean = this != null && size <= MAX_SIZE_KILO_BYTES * 1024
