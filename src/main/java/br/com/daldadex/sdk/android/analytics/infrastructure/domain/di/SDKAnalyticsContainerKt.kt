package br.com.daldadex.sdk.android.analytics.infrastructure.domain.di

private const val ALLOW_LIST_FILE = "allowlist.json"
