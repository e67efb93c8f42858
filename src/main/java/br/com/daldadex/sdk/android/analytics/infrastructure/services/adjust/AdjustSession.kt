/*
 * Singleton that exposes the partner and callback attribution session configurations through the
 * IAnalyticsSessao contract.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.adjust

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.ConfigAttributionSessionCallback
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.ConfigAttributionSessionPartner
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces.IAtribuicaoSessao
import br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces.IAnalyticsSessao

/**
 * Builds the Attribution Session Objects
 *
 * @property [retributionSessionPartner] - Get Attribution Partner Session
 * @property [retributionSessionCallback] - Get Attribution Callback Session
 *
 */
object AdjustSession : IAnalyticsSessao {

    /**
     * Because this is a custom getter, each read builds a new ConfigAttributionSessionPartner.
     * Callers get no shared instance across reads.
     */
    override val retributionSessionPartner: IAtribuicaoSessao
        get() = ConfigAttributionSessionPartner()

    /**
     * Like the partner getter, this returns a fresh ConfigAttributionSessionCallback on every
     * access.
     */
    override val retributionSessionCallback: IAtribuicaoSessao
        get() = ConfigAttributionSessionCallback()

}
