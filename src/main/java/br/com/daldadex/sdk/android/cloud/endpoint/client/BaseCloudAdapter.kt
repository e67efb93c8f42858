package br.com.daldadex.sdk.android.cloud.endpoint.client

private const val HEADER_CORRELATION_ID = "x-itau-correlationID"
