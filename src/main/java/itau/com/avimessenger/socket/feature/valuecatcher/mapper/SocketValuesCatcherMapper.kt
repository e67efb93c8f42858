/*
 * Copies the nine fields of a ResponseEndSession, one by one, into a new EndSessionValues, so
 * listeners get EndSessionValues instead of the response object. The mapper holds no state, so one
 * instance can serve every call.
 */
package itau.com.avimessenger.socket.feature.valuecatcher.mapper

import itau.com.avimessenger.feature.message.model.response.ResponseEndSession
import itau.com.avimessenger.socket.feature.valuecatcher.model.EndSessionValues

class SocketValuesCatcherMapper {

    fun toEndSessionValues(responseEndSession: ResponseEndSession): EndSessionValues {

        val event = responseEndSession.event
        val from = responseEndSession.from
        val text = responseEndSession.text
        val hashId = responseEndSession.hashId
        val tenantId = responseEndSession.tenantId
        val contactId = responseEndSession.contactId
        val options = responseEndSession.options
        val eTicket = responseEndSession.eTicket
        val chpras = responseEndSession.chpras

        // Arguments are positional, so they must follow the EndSessionValues constructor order;
        // swapping two fields of the same type would still compile.
        return EndSessionValues(
            event,
            from,
            text,
            hashId,
            tenantId,
            contactId,
            options,
            eTicket,
            chpras
        )

    }

}
