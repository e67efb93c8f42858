/*
 * ILog subclass usable wherever an ILog is expected; its println ignores priority, message,
 * throwable and source alike.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.logger.service

import br.com.daldadex.sdk.android.analytics.infrastructure.logger.ILog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource

class AdjustLog() : ILog() {

    override fun println(priority: Int, msg: String?, t: Throwable?, logSource: LogSource) {
        // Nothing is logged here.
    }
}
