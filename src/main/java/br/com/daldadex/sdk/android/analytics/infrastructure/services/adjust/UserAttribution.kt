/*
 * Supplies the current attribution by querying the Adjust SDK on every property read.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.adjust

import br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces.IAtribuicaoUsuario
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution

internal class UserAttribution: IAtribuicaoUsuario{

    override val attribution: AdjustAttribution
        @Throws(Exception::class)
        get() = Adjust.getAttribution()

}
