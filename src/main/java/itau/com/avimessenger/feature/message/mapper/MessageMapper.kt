/*
 * Converts socket answers into the chat's Message, Options and ItemNextEndSession models, and
 * builds the JSON strings the chat sends back. Outgoing payloads take the hash id and tenant id
 * from ChatMessenger. The contact id comes from the selected contact in MessengerSession, falling
 * back to ChatMessenger's contact id. Socket strings without a fixed shape are parsed into maps
 * through the Gson passed in, and fixed shapes go to their response classes.
 * alterChangeContactIdToNewContactId writes into the shared session, so payloads built after it
 * carry the new contact.
 */
package itau.com.avimessenger.feature.message.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.contact.model.request.RequestDeletePendingMessages
import itau.com.avimessenger.feature.message.model.ItemNextEndSession
import itau.com.avimessenger.feature.message.model.Message
import itau.com.avimessenger.feature.message.model.NextOptionAvi
import itau.com.avimessenger.feature.message.model.Options
import itau.com.avimessenger.feature.message.model.StatusMessage
import itau.com.avimessenger.feature.message.model.request.Data
import itau.com.avimessenger.feature.message.model.request.RequestDataTransfer
import itau.com.avimessenger.feature.message.model.request.RequestJoinContactTransfer
import itau.com.avimessenger.feature.message.model.request.RequestLeaveRoom
import itau.com.avimessenger.feature.message.model.request.RequestStartSessionTransfer
import itau.com.avimessenger.feature.message.model.response.ResponseEndSession
import itau.com.avimessenger.feature.message.model.response.ResponseLinksAvi
import itau.com.avimessenger.feature.message.model.response.ResponseMessage
import itau.com.avimessenger.feature.message.model.response.ResponseMessages
import itau.com.avimessenger.feature.message.model.response.ResponseOptionsEndSession
import itau.com.avimessenger.feature.message.model.response.ResponseReceived
import itau.com.avimessenger.feature.message.model.response.ResponseTyping
import itau.com.avimessenger.feature.subject.model.request.RequestNextEndSession
import itau.com.avimessenger.feature.transaction.model.AuthTransaction
import itau.com.avimessenger.feature.transaction.model.ValidationTransaction
import itau.com.avimessenger.socket.model.Next
import itau.com.avimessenger.util.MessengerSession

/**
 * Maps the socket's message answers to the chat's messages and options, and builds the JSON the
 * chat emits back.
 */
class MessageMapper(private val gson: Gson) {

    /**
     * This one reflected type serves every untyped parse; a plain Map class would lose the generic
     * arguments to erasure. Gson reads numbers in such maps as Double.
     */
    private val mapType = object : TypeToken<Map<String, Any>>() {}.type

    /**
     * The value is read anew on each call, so a contact changed in the session shows up in the
     * next payload.
     */
    private fun contactId(): String = MessengerSession.contactSelected?.contactId ?: ChatMessenger.contactId

    /**
     * Each null field becomes "", while status stays as it is, including null; userType is not
     * passed and keeps Message's default.
     */
    fun fromResponseMessageToMessage(response: ResponseMessage): Message = Message(
        msgId = response.msgId ?: "",
        tenantId = response.tenantId ?: "",
        date = response.date ?: "",
        clientCtrl = response.clientCtrl ?: "",
        contactId = response.contactId ?: "",
        type = response.type ?: "",
        cpf = response.cpf ?: "",
        from = response.from ?: "",
        text = response.text ?: "",
        to = response.to ?: "",
        clientName = response.clientName ?: "",
        nickname = response.nickname ?: "",
        event = response.event ?: "",
        status = response.status
    )

    /** Null when the answer holds no message list. */
    fun fromResponseMessagesToListMessages(response: ResponseMessages): List<Message>? =
        response.messages?.map { fromResponseMessageToMessage(it) }

    /**
     * clientCtrl, cpf and userType are not passed and keep Message's defaults.
     */
    fun fromResponseLinksAviToMessage(response: ResponseLinksAvi): Message = Message(
        msgId = response.msgId,
        tenantId = response.tenantId,
        date = response.date,
        contactId = response.contactId,
        type = response.type,
        from = response.from,
        text = response.text,
        to = response.to,
        clientName = response.clientName,
        nickname = response.nickname,
        event = response.event,
        status = response.status
    )

    /**
     * Each item of the answer's next list becomes one option keyed by the answer's msgId, and the
     * item's next action is carried over as it is.
     */
    fun fromOnLinksAviToListOptions(response: ResponseLinksAvi): List<Options> =
        response.next.item.map { Options(optionsMsgId = response.msgId, label = it.label, next = it.next) }

    /**
     * The session id is used as msgId, the same key the options and next-step lists built from
     * this answer use, so they are found with this message; date keeps its default of the current
     * time.
     */
    fun fromResponseEndSessionToMessage(response: ResponseEndSession, sessionId: String): Message = Message(
        msgId = sessionId,
        tenantId = response.tenantId,
        contactId = response.contactId,
        from = response.from,
        text = response.text,
        event = response.event
    )

    fun fromResponseEndSessionToListOptions(response: ResponseEndSession, sessionId: String): List<Options> =
        response.options.map { Options(optionsMsgId = sessionId, label = it.label, next = toNextOptionAvi(it.next)) }

    /** Every step of each option's next chain, kept under the message id and the option's label. */
    fun fromResponseEndSessionToListItemNextEndSession(response: ResponseEndSession, sessionId: String): List<ItemNextEndSession> =
        response.options.flatMap { toItemsNext(it, sessionId) }

    /**
     * date goes through toString, so whatever type the answer holds becomes text. A present status
     * has each null date turned into "".
     */
    fun fromResponseReceivedToMessage(response: ResponseReceived): Message = Message(
        msgId = response.msgId,
        tenantId = response.tenantId,
        date = response.date.toString(),
        clientCtrl = response.clientCtrl,
        contactId = response.contactId,
        type = response.type,
        from = response.from,
        text = response.text,
        to = response.to,
        nickname = response.nickname,
        event = response.event,
        status = response.status?.let {
            StatusMessage(delivered = it.delivered ?: "", read = it.read ?: "", received = it.received ?: "")
        }
    )

    /** The typing bubble: a message with an empty id, removed again by stop_typing. */
    fun fromResponseTypingToMessage(response: ResponseTyping): Message = Message(
        tenantId = response.tenantId,
        contactId = response.contactId,
        from = response.from,
        event = response.event
    )

    /**
     * Uses the current contact unless the caller passes another id.
     */
    fun fromResponseReceivedToLeaveRoom(contactId: String = contactId()): String =
        gson.toJson(RequestLeaveRoom(ChatMessenger.hashId, ChatMessenger.tenantId, contactId))

    fun getDeletePendingMessagesJson(contactId: String): String =
        gson.toJson(RequestDeletePendingMessages(ChatMessenger.tenantId, contactId, ChatMessenger.hashId))

    /** The transfer names the contact the chat moves to. */
    fun alterChangeContactIdToNewContactId(responseSocket: String) {
        // Only the contact_id_new key is read. Since Gson reads numbers as Double, a JSON 12 would
        // come out as "12.0". When the key is absent or no contact is selected, the session stays
        // as it is.
        val contactIdNew = gson.fromJson<Map<String, Any>>(responseSocket, mapType)["contact_id_new"]?.toString()
        if (contactIdNew != null) {
            MessengerSession.contactSelected?.contactId = contactIdNew
        }
    }

    /**
     * info_transfer wraps the whole socket answer as a parsed map, so every key it holds is sent
     * back along with the session fields.
     */
    fun fromResponseReceivedToDataTransfer(responseSocket: String): String = gson.toJson(
        RequestDataTransfer(
            contacts = ChatMessenger.contacts,
            hash_id = ChatMessenger.hashId,
            tenant_id = ChatMessenger.tenantId,
            nickname = ChatMessenger.nickName,
            user_type = ChatMessenger.userType,
            bkl_session = ChatMessenger.bklSession,
            e_emissor = ChatMessenger.eEmissor,
            info = ChatMessenger.INFO_CANAL,
            info_transfer = Data(gson.fromJson<Map<String, Any>>(responseSocket, mapType))
        )
    )

    /**
     * Builds the same payload as fromResponseReceivedContactTransfer: the current contact id plus
     * the parsed socket answer.
     */
    fun fromResponseReceivedJoinedTransfer(responseSocket: String): String {
        val transfer: Map<String, Any> = gson.fromJson(responseSocket, mapType)
        return gson.toJson(RequestJoinContactTransfer(contactId(), transfer))
    }

    fun fromResponseReceivedContactTransfer(responseSocket: String): String {
        val transfer: Map<String, Any> = gson.fromJson(responseSocket, mapType)
        return gson.toJson(RequestJoinContactTransfer(contactId(), transfer))
    }

    /**
     * Returns the request object itself rather than JSON, so the caller serializes or sends it.
     */
    fun fromResponseReceivedToStartSessionTransfer(): RequestStartSessionTransfer =
        RequestStartSessionTransfer(contactId(), ChatMessenger.tenantId)

    fun fromValidationTransactionJson(responseSocket: String): ValidationTransaction =
        gson.fromJson(responseSocket, ValidationTransaction::class.java)

    /** The confirmation prompt of a transaction comes in the shape of an end_session answer. */
    fun fromResquestTransactionResponseEndSession(responseSocket: String): ResponseEndSession =
        gson.fromJson(responseSocket, ResponseEndSession::class.java)

    fun fromAuthTransactionJson(responseSocket: String): AuthTransaction =
        gson.fromJson(responseSocket, AuthTransaction::class.java)

    /**
     * Builds the same message as for an end-session answer, with event set to "options".
     */
    fun fromResponseMessageListMessageTransaction(response: ResponseEndSession, sessionId: String): Message =
        fromResponseEndSessionToMessage(response, sessionId).copy(event = "options")

    /**
     * Both lists use the same sessionId, so options and their steps match up by msgId and label.
     */
    fun fromResponseList(response: ResponseEndSession, sessionId: String): Pair<List<Options>, List<ItemNextEndSession>> =
        Pair(
            fromResponseEndSessionToListOptions(response, sessionId),
            fromResponseEndSessionToListItemNextEndSession(response, sessionId)
        )

    /**
     * The transaction's own contact id is used unless it is empty, in which case the session's
     * contact is used.
     */
    fun fromResponseDataStartTransaction(validationTransaction: ValidationTransaction, messageStatus: String): String =
        gson.toJson(
            mapOf(
                "hash_id" to ChatMessenger.hashId,
                "tenant_id" to ChatMessenger.tenantId,
                "contact_id" to validationTransaction.contactId.ifEmpty { contactId() },
                "status" to messageStatus,
                "transaction" to validationTransaction.transaction
            )
        )

    fun fromReturnJsonDefault(transaction: Map<String, String>): String = gson.toJson(transaction)

    /**
     * Parses the result as a flat map from string to string.
     */
    fun fromResponseFinishTransaction(result: String): Map<String, String> =
        gson.fromJson(result, object : TypeToken<Map<String, String>>() {}.type)

    /**
     * A from of "<cpf_cliente>" is replaced by the user's hash id, and any other sender is sent as
     * stored; is_active is always true.
     */
    fun fromOnMessageFor(item: ItemNextEndSession): String = gson.toJson(
        RequestNextEndSession(
            event = item.event,
            from = if (item.from == "<cpf_cliente>") ChatMessenger.hashId else item.from,
            type = item.type,
            hash_id = ChatMessenger.hashId,
            is_active = true,
            textSend = item.text
        )
    )

    fun fromOnMessageTransaction(actionTransaction: String): String = gson.toJson(
        mapOf(
            "hash_id" to ChatMessenger.hashId,
            "tenant_id" to ChatMessenger.tenantId,
            "contact_id" to contactId(),
            "text" to actionTransaction
        )
    )

    /**
     * The note is sent as text through toString.
     */
    fun fromReturnInfoNPS(): String = gson.toJson(
        mapOf(
            "hash_id" to ChatMessenger.hashId,
            "tenant_id" to ChatMessenger.tenantId,
            "contact_id" to contactId(),
            "note" to MessengerSession.noteNps.toString()
        )
    )

    /**
     * Null text, type and displayText become "", while event, from, to, value and typeAvi are
     * passed on unchanged.
     */
    private fun toNextOptionAvi(next: Next) = NextOptionAvi(
        event = next.event,
        textSend = next.text ?: "",
        from = next.from,
        to = next.to,
        type = next.type ?: "",
        displayText = next.displayText ?: "",
        value = next.value,
        typeAvi = next.typeAvi
    )

    /**
     * Walks the linked next chain from the option's first step until next is null, and every step
     * becomes one item under the option's label. For example, steps A, B and C give three items in
     * that order, and an option with no next gives an empty list.
     */
    private fun toItemsNext(option: ResponseOptionsEndSession, sessionId: String): List<ItemNextEndSession> {
        val items = mutableListOf<ItemNextEndSession>()
        var next: Next? = option.next
        while (next != null) {
            items.add(
                ItemNextEndSession(
                    msgId = sessionId,
                    label = option.label,
                    event = next.event,
                    from = next.from,
                    type = next.type,
                    text = next.text,
                    value = next.value
                )
            )
            next = next.next
        }
        return items
    }
}
