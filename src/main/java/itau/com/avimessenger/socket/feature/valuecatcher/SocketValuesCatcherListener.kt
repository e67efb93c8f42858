/*
 * Callback contract: onStartSession takes no data, onEndSession receives values mapped from a
 * ResponseEndSession.
 */
package itau.com.avimessenger.socket.feature.valuecatcher

import itau.com.avimessenger.socket.feature.valuecatcher.model.EndSessionValues

interface SocketValuesCatcherListener {

    fun onEndSession (values: EndSessionValues)
    fun onStartSession ()

}
