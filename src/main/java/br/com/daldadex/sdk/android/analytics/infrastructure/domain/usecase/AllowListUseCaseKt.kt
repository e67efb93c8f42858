/*
 * Checks the parameters of an event against the allow list before the event is sent. The
 * repository comes from a lambda called on each invoke, so the caller decides when it is loaded.
 * The map is changed in place and returned. The order of steps matters: blocked keys are removed
 * first, then mandatory keys are checked, then long strings are cut.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase

import br.com.daldadex.sdk.android.analytics.infrastructure.domain.AllowListException
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.exceptions.AnalyticsRuleException
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository.IAllowListRepository
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource

internal const val DEFAULT_PARAMETERS = "defaultParameters"

internal const val USER_PARAMETERS = "userParameters"

internal const val ITEMS_PARAMETERS = "itemsParameters"

internal const val EVENT_PARAMETERS = "eventParameters"

private const val BLOCKED_KEY = "O parametro a seguir foi removido por estar na lista de parametros bloqueados -> "

private const val CHARACTER_LIMIT = "Valor ajustado para 100 caracteres: Valor original = "

private const val MAX_LENGTH = 100

/**
 * Applies the allow list to the parameters of an event: blocked parameters are removed, text values are cut
 * to [MAX_LENGTH] characters; a missing mandatory parameter fails with [AnalyticsRuleException], an allow list
 * that could not be read with [AllowListException].
 */
internal class AllowListUseCase(private val repository: () -> IAllowListRepository) {

    operator fun invoke(eventName: String, params: MutableMap<String, Any>): MutableMap<String, Any> {
        val allowList = repository()
        // The flag is set when the allow list could not be loaded, so every event fails here
        // instead of being sent unchecked.
        if (allowList.getHasError()) throw AllowListException()
        val entities = allowList.getEventParamsList(eventName) + allowList.getDefaultParameters() + allowList.getUserParameters()
        // Map values are non-null, so remove returns null only for absent keys. Only blocked
        // parameters that were actually present get logged, and a name listed twice is logged
        // once.
        entities.filter { it.isBlocked && params.remove(it.name) != null }
            .forEach { AnalyticsLog.w(BLOCKED_KEY + it.name, LogSource.SDK_ANALYTICS) }
        // This check runs after the removal, so a parameter that is both blocked and mandatory
        // always makes the event fail.
        if (entities.any { it.isMandatory && it.name !in params }) throw AnalyticsRuleException()
        params.entries.forEach { entry ->
            val value = entry.value
            if (value is String && value.length > MAX_LENGTH) {
                AnalyticsLog.w(CHARACTER_LIMIT + value, LogSource.SDK_ANALYTICS)
                // A 150-character value keeps its first 100 characters; strings of exactly 100 are
                // left as they are.
                entry.setValue(value.take(MAX_LENGTH))
            }
        }
        return params
    }
}
