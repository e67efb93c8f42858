/*
 * True only when requestUrl has text and rel is null or empty.
 */
package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest

fun CloudRequest.isCustomUrl(): Boolean =
  requestUrl.isNotBlank() && rel.isNullOrEmpty()
