package br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase

internal const val DEFAULT_PARAMETERS = "defaultParameters"

internal const val USER_PARAMETERS = "userParameters"

internal const val ITEMS_PARAMETERS = "itemsParameters"

internal const val EVENT_PARAMETERS = "eventParameters"

private const val BLOCKED_KEY = "O parametro a seguir foi removido por estar na lista de parametros bloqueados -> "

private const val CHARACTER_LIMIT = "Valor ajustado para 100 caracteres: Valor original = "
