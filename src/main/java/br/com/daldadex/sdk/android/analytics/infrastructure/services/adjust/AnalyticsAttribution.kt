package br.com.daldadex.sdk.android.analytics.infrastructure.services.adjust

import br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces.IAnalyticsAtribuicao
import br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces.IAtribuicaoUsuario

/**
 * Build User Attribution Object
 *
 * @property [userAttribution] - Get Attribution User Session
 *
 */
object AnalyticsAttribution : IAnalyticsAtribuicao {

    override val userAttribution: IAtribuicaoUsuario
        get() = UserAttribution()

}
