/*
 * Holds the Portuguese message texts used when analytics work fails, and builds AnalyticsException
 * objects from a message and a cause. Callers pass one of these constants as the message to create
 * or recordException. recordException forwards its arguments to create, which fills in an
 * AnalyticsException.Builder.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.logger

import android.os.Bundle

object CrashlyticsHelper {

    const val ADJUST_TOKEN_ERROR: String = "Erro ao criar evento Adjust"

    const val ADJUST_ORDER_ID_ERROR: String = "Erro ao incluir o identificador de transação no evento Adjust"
    const val ADJUST_REVENUE_ERROR: String = "Erro ao incluir a transação no evento Adjust"
    const val ADJUST_EVENT_TRACKING_FAILED: String = "Erro ao enviar evento Adjust"
    const val ADJUST_GET_ADID: String = "Erro ao obter ADID GA"
    const val ADJUST_TRACK_EVENT_ERROR: String = "Erro durante o tagueamento de evento Adjust"

    const val SALESFORCE_TRACK_PAGE_ERROR: String = "Erro durante o tagueamento Salesforce"

    const val SDK_TRACK_ACTION_ERROR: String = "Erro durante o tagueamento analítico trackAction"

    const val SDK_TRACK_STATE_ERROR: String = "Erro durante o tagueamento analítico trackState"
    const val SDK_SEND_SEGMENTS_PORTAL_ADMIN_ERROR: String = "Erro durante o envio de segmentos ao portal Admin"
    const val SDK_OBSERVE_SEGMENTS_DMP_ERROR: String = "Erro durante o retorno de segmentos da DMP"
    /**
     * Has the same text as SDK_OBSERVE_SEGMENTS_DMP_ERROR, so the message alone does not tell the
     * two cases apart.
     */
    const val SDK_GET_SEGMENTS_DMP_ERROR: String = "Erro durante o retorno de segmentos da DMP"
    const val SDK_TRACK_ECOMMERCE_ERROR: String = "Erro durante o envio de tagueamento E-Commerce"
    const val SDK_TRACK_EVENT_ERROR: String = "Erro durante o tagueamento de eventos trackEvent"

    /**
     * The #json and #service tokens stay in the text as written, because no code here replaces
     * them.
     */
    const val JSON_NOT_FOUND_ERROR: String = "Não foi encontrado o JSON (#json) do serviço (#service) " +
        "no path: app/src/main/assets"
    const val GTM_NOT_FOUND_ERROR: String = "O Arquivo de GTM não foi encontrado no path: " +
        "app/src/main/assets/containers - Inclua o mesmo neste local para prosseguir" +
        " com a configuração do mesmo."
    /**
     * The #service and #values tokens are kept as written, and nothing here substitutes them.
     */
    const val MANDATORY_KEYS_ERROR: String = "O JSON passado para configuração do #service, " +
        "não contém(êm) a(s) seguinte(s) chave(s) obrigatória(s): #values"
    const val CHECK_PRIMITIVE_ERRO: String = "O Json: #json, contém(êm) valor(es) que não correspende(m) " +
        "ao primitivo do(s) objeto(s)"
    const val GTM_VALID_JSON_ERROR: String = "O GTM: #json não é válido, baixe o mesmo novamente na página do " +
        "google tag manager do seu projeto"

    /**
     * Builds a new AnalyticsException through its Builder, setting the message, custom keys,
     * custom log message and cause in that order. Each optional argument is null unless the caller
     * gives it.
     */
    fun create(
        message: String,
        cause: Throwable,
        logSource: LogSource? = null,
        customLogMessage: String? = null,
        customKeys: Bundle? = null,
    ): AnalyticsException = AnalyticsException.Builder()
        .setMessage(message)
        .setCustomKeys(customKeys)
        .setCustomLogMessage(customLogMessage)
        .setCause(cause)
        .build()

    /**
     * Unlike create, logSource is non-null here and defaults to LogSource.SDK_ANALYTICS.
     */
    fun recordException(
        message: String,
        cause: Throwable,
        logSource: LogSource = LogSource.SDK_ANALYTICS,
        customLogMessage: String? = null,
        customKeys: Bundle? = null
    ) {
        // Named arguments keep each value matched to its parameter regardless of the order
        // written.
        create(
            message = message,
            cause = cause,
            customLogMessage = customLogMessage,
            customKeys = customKeys,
            logSource = logSource
        )
    }
}
