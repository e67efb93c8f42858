/*
 * Holds the latest preview image so that a Frame can be built from it later. update copies the
 * event's bytes into a reused array and allocates a new one only when the data length changes.
 * buildFrame wraps that array without making a copy here, so a later update of the same length
 * writes into the same bytes.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent;
import com.cyvaren.mobile.sdk.frame.Frame;

import java.nio.ByteBuffer;

class PreviewFrameBuffer
{
    private int width;

    private int height;

    private int rotation = 0;

    private ByteBuffer buffer = ByteBuffer.allocate(0);

    void update(PreviewImageReadyBusEvent event)
    {
        width = event.width;
        height = event.height;

        if (rotation != event.rotation)
        {
            rotation = event.rotation;
        }

        int dataLen = event.data.length;

        if (buffer.array().length != dataLen)
        {
            buffer = ByteBuffer.allocate(dataLen);
        }

        System.arraycopy(event.data, 0, buffer.array(), 0, dataLen);
    }

    public Frame buildFrame()
    {
        return new PreviewFrame(buffer.array(), width, height, rotation);
    }
}
