/*
 * Reads one whole elementary file from the card. readFile selects the file by its identifier.
 * readHeader then reads the first four bytes to find the tag and the body length, readChunks reads
 * the body with READ BINARY in steps of 215 bytes, and the result is the header followed by the
 * body. offset and fileLength are instance state: readFile resets them and the two steps share
 * them, so one instance must not read two files at the same time.
 */
package com.cyvaren.mobile.sdk.bac;

import android.util.Pair;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk.nfc.ApduCodec;
import com.cyvaren.mobile.sdk.nfc.CardCommands;
import com.cyvaren.mobile.sdk.nfc.FileReader;

import java.util.Arrays;

import javax.inject.Inject;

public class FileReaderImpl implements FileReader {


    /**
     * 0xD7 is 215 bytes per READ BINARY, sent as Le.
     */
    private int chunkSize = 0xD7;

    private int offset;
    private int fileLength;

    @Inject
    CardCommands commands;
    @Inject ApduCodec tlvDecoder;

    @Inject
    public FileReaderImpl() {

    }

    @Override
    public byte[] readFile(byte[] selectCommand) {

        // Reset so that nothing from a previous file carries over into this read.
        offset = 0;
        fileLength = 0;

        // Sent without secure-messaging intent on the command itself; any wrapping is decided
        // inside the command executor's transmit.
        commands.selectFile((byte) 0x02, (byte) 0x0c, selectCommand, (byte) 0x00, false);

        byte[] header = readHeader();
        byte[] data = readChunks();
        byte[] result = concat(header, data);

        return result;
    }

    private byte[] readChunks() {

        byte[] result = new byte[0];

        // For fileLength 500 with a 3-byte header, the loop reads 215 bytes at offset 3 and 215 at
        // offset 218, and the final read takes the remaining 70 at offset 433. A length of exactly
        // 215 skips the loop; (byte) keeps the bit pattern, so Le is still 0xD7.
        int bytesToRead = fileLength;
        while (bytesToRead > chunkSize) {

            ApduResponse readBinaryResponse = commands.readBinary(encodeOffset(offset), (byte) chunkSize, true);

            result = concat(result, readBinaryResponse.getData());

            bytesToRead -= chunkSize;
            offset += chunkSize;

        }

        //read remaining bytes
        ApduResponse readBinaryResponse = commands.readBinary(encodeOffset(offset), (byte) bytesToRead, true);
        // A body length of 0 still sends one READ BINARY, with Le 0.
        result = concat(result, readBinaryResponse.getData());

        offset += readBinaryResponse.getData().length;

        //check whole file is read
        if (fileLength != result.length) {
            // Catches a short read, where the card returned fewer bytes in total than the header
            // declared.
            throw new KmcRuntimeException(
                    ErrorInfo.KMC_NFC_EXCEPTION,
                    new Exception("The file is not entirely read: expected: " + fileLength + " read: " + result.length)
            );
        }

        return result;
    }

    /**
     * Reads the beginning of the file and decodes the file length
     *
     * @return file header (tag and length bytes)
     */
    private byte[] readHeader() {

        // offset is 0 here, so this reads the first four bytes of the file.
        byte[] offset_encoded = encodeOffset(offset);
        ApduResponse readBinaryResponse = commands.readBinary(offset_encoded, (byte) 4, true);

        byte[] response = readBinaryResponse.getData();
        Pair<Integer, Integer> offsetDataFile = null;
        // Byte 0 is skipped as the tag and the length field is decoded from byte 1 on. If that
        // field uses n bytes, offset becomes n + 1 and points at the first body byte.
        offsetDataFile = tlvDecoder.decodeLength(Arrays.copyOfRange(response, 1, response.length));
        fileLength = offsetDataFile.first;
        offset = offsetDataFile.second + 1;
        // Rejects a negative length, or a length field that claims to reach beyond the bytes
        // actually returned.
        if (fileLength < 0 || offset > response.length) {
            throw new KmcRuntimeException(
                    ErrorInfo.KMC_NFC_EXCEPTION,
                    new Exception("Invalid file header: length: " + fileLength)
            );
        }
        // The header keeps the tag and the length bytes, so readFile returns the file with its
        // full header in front of the body.
        return Arrays.copyOfRange(response, 0, offset);
    }

    /**
     * Encodes file offset so it can be sent in APDU command
     *
     * @param offset file offset
     * @return byte[] offset encoded
     */
    private byte[] encodeOffset(int offset) {
        // The offset is split into a high byte and a low byte for P1 and P2; 0x1AB becomes {0x01,
        // 0xAB} and 0x40 becomes {0x00, 0x40}.
        if (offset <= 0xFF) {
            return (concat(toBytes(((byte) 0x00)), toBytes((byte) offset)));
        } else if (offset <= 0xFFFF) {
            return concat(toBytes(((byte) (offset >> 8))), toBytes((byte) offset));
        }
        return null;
    }

    /**
     * If one input is null the other array itself is returned, not a copy; two nulls give null.
     */
    private byte[] concat(byte[] first, byte[] second) {

        if (first == null) {
            return second;
        }

        if (second == null) {
            return first;
        }

        byte[] result = new byte[first.length + second.length];
        for (int i = 0; i < first.length + second.length; i++) {
            if (i < first.length) {
                result[i] = first[i];
            } else {
                result[i] = second[i - first.length];
            }
        }
        return result;
    }

    private byte[] toBytes(byte b) {
        return new byte[]{b};
    }

}
