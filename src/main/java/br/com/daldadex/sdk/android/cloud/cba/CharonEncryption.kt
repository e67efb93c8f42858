package br.com.daldadex.sdk.android.cloud.cba

const val DANAKE = ""

@Suppress("unused")
val OBOLUS by lazy { byteArrayOf() }
