// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine, which no
// registry here serves): the channel a Dart side and the app exchange encoded messages on. Only the
// part the pigeon bridges use: registering a handler for a channel name. The engine (or a test
// standing for the Dart side) implements it and hands each message to the handler registered for
// its channel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    /** Registers the handler of the messages sent on this channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        /** The encoded answer, or null when there is none. */
        void reply(ByteBuffer reply);
    }
}
