/*
 * Converts the chat session's global state in ChatMessenger and MessengerSession into JSON request
 * bodies, and turns contact join and rejoin responses into Welcome, Contact, Subject and
 * ItemNextSubject models, using the injected Gson. Request builders read the singleton fields when
 * they are called, so those fields must be filled before a request is built. Response mappers
 * either take parsed response objects or parse JSON themselves through deserialize. getNext walks
 * each subject's chain of Next steps recursively into one flat list. decode rebuilds two map keys
 * at runtime and shares CipherState with other callers, guarded by its lock.
 */
package itau.com.avimessenger.feature.contact.mapper

import android.os.Process
import android.view.Gravity
import android.view.ViewConfiguration
import cipher.CipherState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.contact.model.data.Contact
import itau.com.avimessenger.feature.contact.model.data.Welcome
import itau.com.avimessenger.feature.contact.model.request.RequestJoin
import itau.com.avimessenger.feature.contact.model.request.RequestJoinContact
import itau.com.avimessenger.feature.contact.model.response.ResponseJoined
import itau.com.avimessenger.feature.contact.model.response.ResponseJoinedContactAVI
import itau.com.avimessenger.feature.contact.model.response.ResponseJoinedContactNext
import itau.com.avimessenger.feature.contact.model.response.ResponseJoinedContactSpecislist
import itau.com.avimessenger.feature.message.model.request.RequestMessageJoinedContact
import itau.com.avimessenger.feature.message.model.request.RequestMessages
import itau.com.avimessenger.feature.message.model.response.ResponseRejoinedContact
import itau.com.avimessenger.feature.subject.model.DataSubject
import itau.com.avimessenger.feature.subject.model.ItemNextSubject
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.socket.model.Next
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.Utils

/**
 * Gson is injected and shared by every mapper here except getContactIdNew, which builds its own
 * lenient instance.
 */
class ContactMapper(
    private val gson: Gson
) {

    /**
     * R::class.java drops generic arguments, so this helper suits only non-generic targets such as
     * ResponseJoinedContactSpecislist.
     */
    private inline fun <reified R> deserialize(json: String): R {
        return gson.fromJson(json, R::class.java)
    }

    /**
     * Builds the join body for the contact currently selected in MessengerSession. The contact
     * id's string form is also used to look up the subject through Utils. ChatMessenger.tenantId
     * fills both tenant fields, nickName fills both name fields, and onFeedback is always true.
     */
    fun requestJoinContactToJson(): String {
        return gson.toJson(
            RequestJoinContact(
                hashId = ChatMessenger.hashId,
                nickname = ChatMessenger.nickName,
                tenantId = ChatMessenger.tenantId,
                bklSession = ChatMessenger.bklSession,
                userType = ChatMessenger.userType,
                eEmissor = ChatMessenger.eEmissor,
                contactId = (MessengerSession.contactSelected?.contactId ?: null).toString(),
                info = ChatMessenger.info,
                tenantIdAVI = ChatMessenger.tenantId,
                subject = Utils.getSubjectByContactId(MessengerSession.contactSelected?.contactId.toString()),
                segment = ChatMessenger.segment,
                nameClient = ChatMessenger.nickName,
                chaveChat = ChatMessenger.chaveChat,
                rede = ChatMessenger.rede,
                onFeedback = true,
                managerId = ChatMessenger.managerId,
                companyName = ChatMessenger.companyName,
                operatorName = ChatMessenger.operatorName
            )
        )
    }

    /**
     * Identifies the message history request by tenant, hash id and bklSession, which is sent
     * under the sessionId field.
     */
    fun createRequestMessages(): String {
        return gson.toJson(
            RequestMessages(
                tenantId = ChatMessenger.tenantId,
                msgId = "",
                hashId = ChatMessenger.hashId,
                sessionId = ChatMessenger.bklSession,
                direction = ""
            )
        )
    }

    /**
     * Id 0 and the "contact" tag mark this welcome as the contact-list greeting, unlike the
     * "subject" welcomes built from rejoin and specialist responses.
     */
    fun fromResponseJoinedToWelcome(
        responseJoined: ResponseJoined
    ): Welcome {
        return Welcome(
            0L,
            responseJoined.title,
            responseJoined.subtitle,
            "contact"
        )
    }

    /**
     * Wraps each response item in a Contact, keeping the response order. An empty item list gives
     * an empty result.
     */
    fun fromResponseJoinedToListContact(
        responseJoined: ResponseJoined
    ): List<Contact> {
        val contacts = mutableListOf<Contact>()
        responseJoined.responseItemContacts.map { responseItemContact ->
            contacts.add(
                Contact(responseItemContact.item)
            )
        }
        return contacts
    }

    /**
     * Same body as requestJoinContactToJson, but the caller passes the contact id, and the subject
     * lookup uses that id directly.
     */
    fun fromContactToRequestJoinContactJson(
        contactId: String
    ): String {
        return gson.toJson(
            RequestJoinContact(
                hashId = ChatMessenger.hashId,
                nickname = ChatMessenger.nickName,
                tenantId = ChatMessenger.tenantId,
                bklSession = ChatMessenger.bklSession,
                userType = ChatMessenger.userType,
                eEmissor = ChatMessenger.eEmissor,
                contactId = contactId,
                info = ChatMessenger.info,
                tenantIdAVI = ChatMessenger.tenantId,
                subject = Utils.getSubjectByContactId(contactId),
                segment = ChatMessenger.segment,
                nameClient = ChatMessenger.nickName,
                chaveChat = ChatMessenger.chaveChat,
                rede = ChatMessenger.rede,
                onFeedback = true,
                managerId = ChatMessenger.managerId,
                companyName = ChatMessenger.companyName,
                operatorName = ChatMessenger.operatorName
            )
        )
    }

    /**
     * Produces one Subject per rejoin item, in order, by copying six fields of its inner item. The
     * item's next chain is not read here; fromResponseRejoinedContactToListNextSubject handles it.
     */
    fun fromResponseRejoinedContactToListSubject(
        responseRejoinedContact: ResponseRejoinedContact
    ): List<Subject> {
        return responseRejoinedContact.items.map {
            Subject(
                id = it.item.id,
                event = it.item.event,
                priority = it.item.priority,
                name = it.item.name,
                icon = it.item.icon,
                disable = it.item.disable
            )
        }
    }

    /**
     * Flattens every item's next chain into one list. Example: two items, the first with a chain
     * of three steps and the second with a null next, give three entries, all carrying the first
     * item's id and the response's contactId.
     */
    fun fromResponseRejoinedContactToListNextSubject(
        responseRejoinedContact: ResponseRejoinedContact
    ): List<ItemNextSubject> {
        val listNextSubject = mutableListOf<ItemNextSubject>()
        responseRejoinedContact.items.forEach{ itemRejoinedContact ->
            getNext(
                itemNext = itemRejoinedContact.item.next,
                subjectId = itemRejoinedContact.item.id,
                contactId = responseRejoinedContact.contactId,
                listNextSubject = listNextSubject
            )
        }
        return listNextSubject
    }

    /**
     * A null title or subtitle becomes an empty string, so Welcome always gets non-null text.
     */
    fun fromResponseRejoinedContactJsonToWelcome(
        responseRejoinedContact: ResponseRejoinedContact
    ): Welcome {
        return Welcome(
            0L,
            responseRejoinedContact.title ?: "",
            responseRejoinedContact.subtitle ?: "",
            "subject"
        )
    }

    /**
     * Parses the raw specialist payload with no null or error handling. Gson exceptions reach the
     * caller.
     */
    fun fromOnJoinedContactJsonToResponseJoinedContactSpecislist(
        json: String
    ): ResponseJoinedContactSpecislist {
        return gson.fromJson(
            json,
            ResponseJoinedContactSpecislist::class.java
        )
    }

    /**
     * Parses the JSON on each call, so a caller that also needs the next subjects and the welcome
     * parses the same string three times.
     */
    fun fromResponseJoinedContactSpecislistToListSubject(
        json: String
    ): List<Subject> {
        return deserialize<ResponseJoinedContactSpecislist>(
            json
        ).items.map {
            Subject(
                id = it.item.id,
                event = it.item.event,
                priority = it.item.priority,
                name = it.item.name,
                icon = it.item.icon,
                disable = it.item.disable
            )
        }
    }

    /**
     * Same flattening as the rejoin version, applied to the parsed specialist response.
     */
    fun fromResponseJoinedContactSpecislistToListNextSubject(
        json: String
    ): List<ItemNextSubject> {
        val responseJoinedContact =
            deserialize<ResponseJoinedContactSpecislist>(
                json
            )
        val listNextSubject = mutableListOf<ItemNextSubject>()
        responseJoinedContact.items.forEach{ itemJoinedContact ->
            getNext(
                itemNext = itemJoinedContact.item.next,
                subjectId = itemJoinedContact.item.id,
                contactId = responseJoinedContact.contactId,
                listNextSubject = listNextSubject
            )
        }
        return listNextSubject
    }

    /**
     * Builds a "subject" welcome from the specialist payload, with null texts replaced by empty
     * strings.
     */
    fun fromResponseJoinedContactSpecislistToWelcome(
        json: String
    ): Welcome {
        val responseJoinedContact =
            deserialize<ResponseJoinedContactSpecislist>(
                json
            )

        return Welcome(
            0L,
            responseJoinedContact.title ?: "",
            responseJoinedContact.subtitle ?: "",
            "subject"
        )
    }

    /**
     * Parses the start-session payload directly into ResponseJoinedContactAVI.
     */
    fun fromStartSessionAviJsonToResponseJoinedContactAVI(
        json: String
    ): ResponseJoinedContactAVI {
        return gson.fromJson(
            json,
            ResponseJoinedContactAVI::class.java
        )
    }

    /**
     * Builds the initial join body from ChatMessenger.contactId rather than from the session's
     * selected contact. The card field is always empty.
     */
    fun createRequestJoin(): String {
        return gson.toJson(
            RequestJoin(
                hashId = ChatMessenger.hashId,
                nickname = ChatMessenger.nickName,
                tenantId = ChatMessenger.tenantId,
                bklSession = ChatMessenger.bklSession,
                contacts = ChatMessenger.contacts,
                channelTransaction = ChatMessenger.channelTransaction,
                userType = ChatMessenger.userType,
                eEmissor = ChatMessenger.eEmissor,
                contactId = ChatMessenger.contactId,
                info = ChatMessenger.info,
                card = "",
                tenantIdAVI = ChatMessenger.tenantId,
                valueReceive = ChatMessenger.valueReceive,
                nomeCliente = ChatMessenger.nickName,
                chaveChat = ChatMessenger.chaveChat,
                rede = ChatMessenger.rede
            )
        )
    }

    /**
     * Reads contact_id_new from a socket payload parsed as an untyped map, with lenient parsing.
     * getValue throws NoSuchElementException when the key is absent, and the cast throws
     * ClassCastException when the value is not a string.
     */
    fun getContactIdNew(responseSocket: String): String {
        val gson = GsonBuilder().setLenient().create()
        val dataTransfer: Map<String, Any> = gson.fromJson(
            responseSocket,
            object : TypeToken<Map<String, Any>>() {}.type
        )
        return dataTransfer.getValue("contact_id_new") as String
    }

    /**
     * Appends one entry for itemNext, then recurses into its next. A null step ends the chain, so
     * recursion depth equals the chain length.
     */
    private fun getNext(
        itemNext: Next?,
        subjectId: String,
        contactId: String,
        listNextSubject: MutableList<ItemNextSubject>
    ) {
        if (itemNext != null) {

            // Data is mapped only when it is neither null nor an empty string. Gson reads untyped
            // objects as LinkedTreeMap, so any other non-empty value, such as a plain string,
            // fails the cast with ClassCastException.
            val data = if (itemNext.data != null && itemNext.data != "") {
                val data = (itemNext.data as LinkedTreeMap<*, *>)
                // Arguments are positional and must follow the DataSubject constructor order.
                // toString turns a missing key into the text "null". Only start_session_auto uses
                // ?. and keeps a real null. Two of the keys come from decode at runtime.
                DataSubject(
                    data["hash_id"].toString(),
                    data["tenant_id"].toString(),
                    data["contact_id"].toString(),
                    data["user_type"].toString(),
                    data["card_id"].toString(),
                    data["subject_id"].toString(),
                    data[decode(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        -2130692159 - Gravity.getAbsoluteGravity(0, 0)
                    ).intern()].toString(),
                    data["app_id"].toString(),
                    data[decode(
                        (6962 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        -1 - Process.getGidForName("")
                    ).intern()].toString(),
                    data["start_session_auto"]?.toString(),
                )
            } else {
                null
            }
            // Every step of a chain gets the top-level subjectId and contactId, so all flattened
            // entries can be traced back to their subject.
            val itemNextsubject = ItemNextSubject(
                subjectId = subjectId,
                contactId = contactId,
                event = itemNext.event,
                from = itemNext.from,
                type = itemNext.type,
                text = itemNext.text,
                data = data,
                inputState = itemNext.inputState
            )
            // Appending before recursing keeps the list in chain order, from the first step to the
            // last.
            listNextSubject.add(itemNextsubject)

            itemNext.next?.let { getNext(it, subjectId, contactId, listNextSubject) }
        }
    }

    /**
     * One random UUID fills both msgId and clientCtrl, so the two fields of each request always
     * match.
     */
    fun serializeRequestMessageJoinedContactToJson(
        next: ResponseJoinedContactNext
    ): String {
        val id = Utils.getRandomUuid().toString()
        val requestMessageJoinedContact = RequestMessageJoinedContact(
            tenantId = next.tenantId,
            type = next.type,
            from = next.from,
            text = next.text,
            to = next.to,
            nickname = next.nickname,
            data = next.data,
            msgId = id,
            clientCtrl = id
        )
        return gson.toJson(
            requestMessageJoinedContact
        )
    }

    /**
     * Holds the constants that decode XORs into every output character.
     */
    companion object {
        private val cipherChar: Char = '\u0000'
        private val cipherInt: Int = 0
        /**
         * The result is cut to Int and then to Char, so only the low 16 bits of this constant
         * affect each decoded character.
         */
        private val cipherLong: Long = 6406574036733431475L

        // Decodes an obfuscated string constant using the shared cipher state
        private fun decode(
            key: Char,
            seedChars: CharArray,
            stateChars: CharArray,
            encoded: CharArray,
            offset: Int
        ): String {
            // CipherState.index and current are shared mutable fields. The lock stops concurrent
            // decode calls from interleaving their updates.
            return synchronized(CipherState.lock) {
                // Cloning leaves the caller's arrays untouched, so the same arguments always give
                // the same string.
                val seed = seedChars.clone()
                val state = stateChars.clone()
                // The key is mixed into seed[0] and the offset is added to state[2] before the
                // loop, so both inputs change every output character.
                seed[0] = (key.code xor seed[0].code).toChar()
                state[2] = state[2] + offset.toChar().code
                val length = encoded.size
                val decoded = CharArray(length)
                CipherState.index = 0
                // Each position i uses seed[i % 4] and state[(i + 2) % 4] and writes back at (i +
                // 3) % 4. Example: i = 0 reads state[2] and writes index 3, and i = 1 reads
                // state[3] and writes index 0.
                while (CipherState.index < length) {
                    val stateIndex = (CipherState.index + 2) % 4
                    val nextIndex = (CipherState.index + 3) % 4
                    // Remainder modulo 65535 keeps the new value within Char range.
                    CipherState.current =
                        ((seed[CipherState.index % 4].code * 32718 + state[stateIndex].code) % 65535).toChar()
                    // Integer division of the product sum gives the carry kept in state for later
                    // positions, while the line above keeps the remainder.
                    state[nextIndex] = ((seed[nextIndex].code * 32718 + state[stateIndex].code) / 65535).toChar()
                    seed[nextIndex] = CipherState.current
                    val position = CipherState.index
                    val encodedChar = encoded[CipherState.index]
                    // The XOR is done in Long, and toInt().toChar() keeps only the low 16 bits of
                    // the result.
                    decoded[position] = (seed[nextIndex].code.toLong() xor
                        encodedChar.code.toLong() xor
                        cipherLong xor
                        cipherInt.toLong() xor
                        cipherChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                // The string has the same length as encoded, so an empty encoded array yields an
                // empty string.
                String(decoded)
            }
        }
    }
}
