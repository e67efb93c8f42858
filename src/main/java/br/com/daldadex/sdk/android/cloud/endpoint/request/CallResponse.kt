package br.com.daldadex.sdk.android.cloud.endpoint.request

private const val NO_CODE: Int = -1
private const val SUB_TYPE_JSON: String = "json"
