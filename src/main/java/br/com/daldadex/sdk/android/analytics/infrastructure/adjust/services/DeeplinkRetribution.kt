/*
 * Hands a stored deep-link Uri to Adjust.appWillOpenUrl. Callers chain setParameters and
 * setContext before activate, because this singleton keeps both values in shared fields. activate
 * does nothing unless Utils().isAnalyticsModel accepts its argument and a context has been set.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services

import android.content.Context
import android.net.Uri
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces.IReatribuicao
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.Utils
import com.adjust.sdk.Adjust

object DeeplinkRetribution : IReatribuicao {

    private var mData: Uri? = null
    private var mContext: Context? = null

    override fun setParameters(uri: Uri): IReatribuicao {
        mData = uri
        return this
    }

    override fun setContext(context: Context): IReatribuicao {
        mContext = context
        return this
    }

    override fun activate(any: Any) {
        if (Utils().isAnalyticsModel(any)) {
            mContext?.let {
                Adjust.appWillOpenUrl(mData, it.applicationContext)
            }
        }
    }
}
