/*
 * Imitates a Socket.IO client socket with no network. connect only sets a flag and attaches an
 * empty listener to each name in customEvents, and emit passes its arguments straight to this
 * socket's own listeners. Through that loopback, addJoinedResponse makes a "join" emitted by chat
 * code answer at once with a "joined" event carrying a fixture asset. When no customEvents list is
 * passed, the companion's decodeString builds its first name.
 */
package itau.com.avimessenger.test

import android.content.Context
import android.os.Process
import android.view.ViewConfiguration
import crypto.CipherState
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import itau.com.avimessenger.util.read

class MockSocket(
    private val context: Context,
    manager: Manager = Manager(),
    nsp: String? = null,
    opts: IO.Options? = null,
    private val customEvents: List<String> = listOf(
        decodeString(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            charArrayOf(),
            (Process.myTid() shr 22) + 913574977
        ).intern(),
        "messages",
        "delivered",
        "received",
        "read",
        "start_typing",
        "stop_typing",
        "join",
        "joined_contact",
        "joined",
        "join_contact",
        "rejoined_contact",
        "subjects",
        "start_session",
        "session_started",
        "end_session",
        "enable_message_input",
        "invalid_session",
        "leave_room",
        "transfer",
        "validation_transaction",
        "disable_start_interaction",
        "links_avi",
        "OnInLineSurveyReturn",
        "feedback",
        "onFeedbackHuman",
        "",
        "",
        "",
        "NPS_SEM_COMPLEMENTO",
        "NPS_CONCLUIDO",
        "delete_pending_messages"
    )
) : Socket(
    manager, nsp, opts
) {

    private var connected = false

    override fun connect(): Socket {
        connected = true
        // Listeners already added with on(), such as the join reply, stay in place, and this loop
        // only adds empty handlers next to them.
        val iterator = customEvents.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Registers a no-op listener for each custom event
            on(next) {
            }
        }
        return this
    }

    override fun connected(): Boolean {
        return connected
    }

    override fun disconnect(): Socket {
        connected = false
        return this
    }

    /**
     * Nothing is sent anywhere: an event emitted on this socket reaches its own listeners, so an
     * answer registered with on() (addJoinedResponse) is handed back to the chat.
     */
    override fun emit(event: String, vararg args: Any?): Emitter {
        // Handlers run synchronously inside this call with the same arguments. An event with no
        // listener is simply dropped, and the socket itself is still returned for chaining.
        listeners(event).forEach { it.call(*args) }
        return this
    }

    /**
     * Adiciona uma resposta ao evento join que carrega uma string Json
     *
     * @param jsonPath Caminho (path) para arquivo de mock de resposta
     */
    fun addJoinedResponse(jsonPath: String = "fixtures/socket/onJoined") {
        // Because emit loops back, chat code emitting "join" runs this handler before its own emit
        // returns. Calling this method twice adds a second handler, so two "joined" events follow.
        on("join") {
            // The asset is read anew on every join, not once at registration.
            emit("joined", context.assets.read(jsonPath))
        }
    }

    companion object {
        private var cipherKeyChar: Char = '\ufc78'
        private var cipherKeyInt: Int = 0
        private var cipherKeyLong: Long = 0L

        // Decodes an encoded string literal
        private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // CipherState.index and CipherState.value are shared static slots used as the loop
            // counter and a scratch value, so the lock keeps concurrent calls from overwriting
            // each other's position.
            synchronized(CipherState.lock) {
                // Clones keep the caller's arrays unchanged while the loop rewrites them.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Both indices wrap modulo 4, so only four slots are used. Index 0 reads state
                    // slot 2 and writes slot 3, and index 1 reads slot 3 and writes slot 0.
                    val stateIndex = (CipherState.index + 2) % 4
                    val keyIndex = (CipherState.index + 3) % 4
                    CipherState.value = ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[stateIndex].code) % 65535).toChar()
                    stateCopy[keyIndex] = ((keyCopy[keyIndex].code * 32718 + stateCopy[stateIndex].code) / 65535).toChar()
                    keyCopy[keyIndex] = CipherState.value
                    // Each output char is the just-updated key slot XORed with the data char and
                    // then with the three companion key fields.
                    result[CipherState.index] = ((keyCopy[keyIndex].code xor data[CipherState.index].code).toLong()
                        xor cipherKeyLong
                        xor cipherKeyInt.toLong()
                        xor cipherKeyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
