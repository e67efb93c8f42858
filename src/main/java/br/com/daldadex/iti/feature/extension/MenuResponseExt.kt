/*
 * Response extensions that, only when the response is successful, hand the x-menu-content-tag
 * header and then the non-null body to caller-supplied save callbacks, in that order.
 */
package br.com.daldadex.iti.feature.extension

import retrofit2.Response

fun <T> Response<T>.saveMenuResponse(
    saveMenuBodyResponse: (input: T) -> Unit,
    saveContentTag: (String) -> Unit,
) = apply {
    if (isSuccessful) {
        saveContentTag(saveContentTag)
        body()?.let(saveMenuBodyResponse)
    }
}

fun <T> Response<T>.saveContentTag(function: (String) -> Unit) = apply {
    headers()["x-menu-content-tag"]?.let(function)
}
