// Stand-in for Flutter's io.flutter.plugin.common.MessageCodec (the Flutter engine, which no
// registry here serves): turns a message into the bytes a BinaryMessenger carries and back.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {

    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
