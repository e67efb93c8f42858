/*
 * Turns JSON payload strings into response model objects using one injected Gson instance, with
 * one method per response type. Each method parses the whole string as its type and returns null
 * when Gson reports malformed JSON. Callers must therefore pick the method that matches the
 * payload and null-check the result.
 */
package itau.com.avimessenger.socket.mapper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import itau.com.avimessenger.feature.contact.model.response.ResponseJoined
import itau.com.avimessenger.feature.message.model.response.ResponseEndSession
import itau.com.avimessenger.feature.message.model.response.ResponseLinksAvi
import itau.com.avimessenger.feature.message.model.response.ResponseMessage
import itau.com.avimessenger.feature.message.model.response.ResponseMessages
import itau.com.avimessenger.feature.message.model.response.ResponseReceived
import itau.com.avimessenger.feature.message.model.response.ResponseRejoinedContact
import itau.com.avimessenger.feature.message.model.response.ResponseTyping

/**
 * Gson is injected, so its configuration decides how JSON fields map onto the models; this mapper
 * adds no adapters of its own.
 */
class SocketMapper(
    private val gson: Gson,
) {

    // Malformed JSON yields null instead of an exception.
    private inline fun <reified R> deserialize(json: String): R? {
        return try {
            gson.fromJson(json, R::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseMessage(json: String): ResponseMessage? {
        return try {
            // An empty string also yields null here, because Gson returns null for empty input
            // rather than throwing.
            gson.fromJson(json, ResponseMessage::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseEndSession(responseSocket: String): ResponseEndSession? {
        // R is inferred from the declared return type, so this calls
        // deserialize<ResponseEndSession>.
        return deserialize(responseSocket)
    }

    fun toResponseJoined(json: String): ResponseJoined? {
        return try {
            gson.fromJson(json, ResponseJoined::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseRejoinedContact(json: String): ResponseRejoinedContact? {
        return try {
            gson.fromJson(json, ResponseRejoinedContact::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseTyping(json: String): ResponseTyping? {
        return try {
            gson.fromJson(json, ResponseTyping::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseMessages(json: String): ResponseMessages? {
        return try {
            gson.fromJson(json, ResponseMessages::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseLinksAvi(json: String): ResponseLinksAvi? {
        return try {
            gson.fromJson(json, ResponseLinksAvi::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun toResponseReceived(json: String): ResponseReceived? {
        // Gson ignores unknown fields by default, so valid JSON of another event type can still
        // parse here; a non-null result does not prove the payload was this type.
        return try {
            gson.fromJson(json, ResponseReceived::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
