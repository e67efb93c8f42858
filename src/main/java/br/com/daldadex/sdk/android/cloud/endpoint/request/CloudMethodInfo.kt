package br.com.daldadex.sdk.android.cloud.endpoint.request

private const val CHARACTER_SEPARATOR = ':'
