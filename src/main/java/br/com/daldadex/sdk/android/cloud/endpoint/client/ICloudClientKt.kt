/*
 * Adds a reified shortcut whose anonymous TypeToken subclass lets Gson keep T's full generic type.
 */
@file:JvmName("ICloudClientKt")

package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> ICloudClient.api(
    request: CloudRequest
) = this.api(request, object : TypeToken<T>() {})
