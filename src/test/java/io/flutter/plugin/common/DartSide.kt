package io.flutter.plugin.common

/**
 * The Dart end of the channels in tests: the messenger the app registers its handlers on, sending
 * each message, encoded by the channel's codec, to the handler of its channel and decoding the reply.
 */
class DartSide : BinaryMessenger {
    private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    fun send(channel: String, codec: MessageCodec<Any>, message: Any): Any? {
        var answer: Any? = null
        handlers.getValue(channel).onMessage(codec.encodeMessage(message)) { answer = codec.decodeMessage(it) }
        return answer
    }
}
