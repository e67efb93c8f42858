/*
 * ILog subclass whose println override has an empty body, so null arguments and every priority are
 * accepted without effect.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.logger.service

import br.com.daldadex.sdk.android.analytics.infrastructure.logger.ILog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource

class FirebaseLog() : ILog() {

    override fun println(priority: Int, msg: String?, t: Throwable?, logSource: LogSource) {
        // Nothing is logged here.
    }
}
