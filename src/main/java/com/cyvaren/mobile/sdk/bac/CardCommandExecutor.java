/*
 * Builds ISO 7816 command APDUs for SELECT, READ BINARY and GET CHALLENGE and sends each of them
 * through transmit. transmit logs the plain command and, when the injected SecureMessenger is
 * enabled, wraps it. It then exchanges it over the injected TagConnection, unwraps the reply and
 * turns SW1/SW2 into a text message through a two-level lookup table. Any status whose text is not
 * "Success" is thrown as a KmcRuntimeException, and the table gives that text only for 90 00, so
 * callers receive only successful responses. Both injected fields must be set before the first
 * command is sent.
 */
package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk.nfc.CardCommands;
import com.cyvaren.mobile.sdk.nfc.SecureMessenger;
import com.cyvaren.mobile.sdk.nfc.TagConnection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.codec.repackaged.binary.Hex;

/**
 * Class Card Command executor
 * Sends commands to NFC transceive API
 */
public class CardCommandExecutor implements CardCommands {

    /**
     * Checked twice per transmit, once before sending to decide on wrapping and once after to
     * decide on unwrapping.
     */
    @Inject
    SecureMessenger secureMessenger;
    private static final String logTag = "v";

    /**
     * The constructor leaves both injected fields null; CardCommandExecutorFactory fills them
     * through CardCommandExecutorInjector right after construction.
     */
    @Inject
    public CardCommandExecutor() {

    }

    /**
     * Performs the raw exchange with the card for every command built here.
     */
    @Inject TagConnection tagConnection;

    @Override
    public ApduResponse selectFile(byte firstParameter, byte secondParameter, byte[] data, byte Le,
                                   boolean isSecured) {
        // Lc keeps only the low 8 bits of data.length; a 2-byte file identifier gives Lc 0x02, and
        // null or empty data gives 0.
        byte Lc = 0;
        if (data != null && data.length > 0) {
            Lc = (byte) data.length;
        }
        // CLA 0x00 with INS 0xA4 (SELECT); P1 and P2 are passed straight through from the caller.
        ApduCommand command = new ApduCommand((byte) 0x00, (byte) 0xa4, firstParameter,
                secondParameter, Lc, data, Le, isSecured);
        return transmit(command, "Select File");
    }

    @Override
    public ApduResponse readBinary(byte[] data, byte Le, boolean isSecured) {
        // data[0] and data[1] become P1 and P2, which carry the file offset as high and low byte,
        // so data must hold at least two bytes. Lc is 0 and there is no body.
        ApduCommand command = new ApduCommand((byte) 0x00, (byte) 0xB0, data[0], data[1], (byte) 0x00,
                null, Le, isSecured);
        return transmit(command, "Read Binary");
    }

    @Override
    public ApduResponse getChallenge() {
        // Le of 8 asks the card for an 8-byte challenge.
        ApduCommand command = new ApduCommand((byte) 0x00, (byte) 0x84, (byte) 0x00, (byte) 0x00, (byte) 0x00, null,
                (byte) 0x08, true);
        return transmit(command, "Get Challenge");
    }

    @Override
    public ApduResponse transmit(ApduCommand command, String commandName) {
        // Whether wrapping happens depends only on secureMessenger.isEnabled(); the command's own
        // isSecured flag is not consulted in this method.
        ApduResponse nfcResponse = null;

        try {
            Log2.info(logTag, commandName);

            // Logged before wrapping so the debug log shows the plain command next to the wrapped
            // one.
            Log2.debug(logTag, "ApduCommand: " + Hex.encodeHexString(command.toBytes()));

            if (secureMessenger.isEnabled()) {
                // The wrapped command replaces the original, so the log line below and the
                // transceive call both use the secured form.
                command = secureMessenger.wrap(command);
                Log2.debug(logTag, "SM ApduCommand: " + Hex.encodeHexString(command.toBytes()));
            }

            // transceive may throw IOException, which the generic catch below turns into a
            // KmcRuntimeException.
            nfcResponse = tagConnection.transceive(command);

            if (secureMessenger.isEnabled()) {
                Log2.debug(logTag, "SM ApduResponse: " + Hex.encodeHexString(nfcResponse.getBytes()));
                // Unwrapping happens before the status check, so the SW1/SW2 examined are those of
                // the unwrapped response.
                nfcResponse = secureMessenger.unwrap(nfcResponse);
            }


            // "0x%02X" always gives two uppercase hex digits, for example 0x6a becomes "0x6A",
            // which is the format of the table keys.
            String sw1 = String.format("0x%02X", nfcResponse.getSw1());

            String sw2 = String.format("0x%02X", nfcResponse.getSw2());

            String response = describeStatus(sw1, sw2);
            Log2.info(logTag, "msg: " + response);
            // Only the entry for 90 00 maps to "Success"; every other message, including the fixed
            // texts for 0x61 and 0x6C, leads to the throw.
            if (!response.equalsIgnoreCase("Success")) {
                throw new KmcRuntimeException(
                        ErrorInfo.KMC_NFC_EXCEPTION,
                        new Exception(response + ", " + sw1 + ", " + sw2)
                );
            }
        } catch (KmcRuntimeException e) {
            // Rethrown as is, so the status error built above keeps its message and is not wrapped
            // a second time by the catch below.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as an IOException from the exchange, is reported under the
            // same NFC error code with the original exception as cause.
            throw new KmcRuntimeException(
                    ErrorInfo.KMC_NFC_EXCEPTION,
                    e
            );
        }
        // With secure messaging enabled this is the unwrapped response, not the one received from
        // the tag.
        return nfcResponse;
    }

    /**
     * For 0x61, 0x64, 0x66 and 0x6C the message depends on SW1 alone and SW2 is ignored; all other
     * codes use the two-level table. For example 6A 82 gives "File not found", and 6C 10 gives the
     * wrong-length text.
     */
    private String describeStatus(String sw1, String sw2) {

        if (sw1.equals("0x61")) {
            return "SW2 indicates the number of response bytes still available";
        } else if (sw1.equals("0x64")) {
            return "State of non-volatile memory unchanged (SW2=00, other values are RFU)";
        } else if (sw1.equals("0x66")) {
            return "Reserved for security-related issues (not defined in this part of ISO/IEC 7816)";
        } else if (sw1.equals("0x6C")) {
            return "Wrong length Le: SW2 indicates the exact length";
        } else {
            // Both levels are checked, so a known SW1 with an unlisted SW2, such as 67 01, falls
            // through to the "Unknown error" text instead of failing on null.
            if (statusWordMessages.get(sw1) != null && statusWordMessages.get(sw1).get(sw2) != null) {
                return statusWordMessages.get(sw1).get(sw2);
            } else {
                return "Unknown error - " + sw1 + " - " + sw2;
            }
        }
    }

    /**
     * Keyed first by formatted SW1, then by formatted SW2, in the same "0x%02X" style as transmit.
     * Each executor builds its own copy, because this is an instance field filled with
     * double-brace anonymous HashMap subclasses.
     */
    Map<String, Map<String, String>> statusWordMessages = new HashMap<String, Map<String, String>>() {{
                                                              put("0x62", new HashMap<String, String>() {{
                                                                  put("0x00", "No information given");
                                                                  put("0x81", "Part of returned data may be corrupted");
                                                                  put("0x82", "End of file/record reached before reading Le bytes");
                                                                  put("0x83", "Selected file invalidated");
                                                                  put("0x84", "FCI not formatted according to ISO7816-4 section 5.1.5");
                                                              }});
                                                              put("0x63", new HashMap<String, String>() {{
                                                                  put("0x00", "No information given");
                                                                  put("0x81", "File filled up by the last write");
                                                                  put("0x82", "Card Key not supported");
                                                                  put("0x83", "Reader Key not supported");
                                                                  put("0x84", "Plain transmission not supported");
                                                                  put("0x85", "Secured Transmission not supported");
                                                                  put("0x86", "Volatile memory not available");
                                                                  put("0x87", "Non Volatile memory not available");
                                                                  put("0x88", "Key number not valid");
                                                                  put("0x89", "Key length is not correct");
                                                                  put("0xC", "Counter provided by X (valued from 0 to 15) (exact meaning depending on the command)");
                                                              }});
                                                              put("0x65", new HashMap<String, String>() {{
                                                                  put("0x00", "No information given");
                                                                  put("0x81", "Memory failure");
                                                              }});
                                                              put("0x67", new HashMap<String, String>() {{
                                                                  put("0x00", "Wrong length");
                                                              }});
                                                              put("0x68", new HashMap<String, String>() {{
                                                                  put("0x00", "No information given");
                                                                  put("0x81", "Logical channel not supported");
                                                                  put("0x82", "Secure messaging not supported");
                                                              }});
                                                              put("0x69", new HashMap<String, String>() {{
                                                                  put("0x00", "No information given");
                                                                  put("0x81", "Command incompatible with file structure");
                                                                  put("0x82", "Security status not satisfied");
                                                                  put("0x83", "Authentication method blocked");
                                                                  put("0x84", "Referenced data invalidated");
                                                                  put("0x85", "Conditions of use not satisfied");
                                                                  put("0x86", "Command not allowed (no current EF)");
                                                                  put("0x87", "Expected SM data objects missing");
                                                                  put("0x88", "SM data objects incorrect");
                                                              }});
                                                              put("0x6A", new HashMap<String, String>() {{
                                                                  put("0x00", "No information given");
                                                                  put("0x80", "Incorrect parameters in the data field");
                                                                  put("0x81", "Function not supported");
                                                                  put("0x82", "File not found");
                                                                  put("0x83", "Record not found");
                                                                  put("0x84", "Not enough memory space in the file");
                                                                  put("0x85", "Lc inconsistent with TLV structure");
                                                                  put("0x86", "Incorrect parameters P1-P2");
                                                                  put("0x87", "Lc inconsistent with P1-P2");
                                                                  put("0x88", "Referenced data not found");
                                                              }});
                                                              put("0x6B", new HashMap<String, String>() {{
                                                                  put("0x00", "Wrong parameter(s) P1-P2");
                                                              }});
                                                              put("0x6D", new HashMap<String, String>() {{
                                                                  put("0x00", "Instruction code not supported or invalid");
                                                              }});
                                                              put("0x6E", new HashMap<String, String>() {{
                                                                  put("0x00", "Class not supported");
                                                              }});
                                                              put("0x6F", new HashMap<String, String>() {{
                                                                  put("0x00", "No precise diagnosis");
                                                              }});
                                                              // The only entry whose text is "Success", which is
                                                              // the one text transmit accepts.
                                                              put("0x90", new HashMap<String, String>() {{
                                                                  put("0x00", "Success");
                                                              }});
                                                          }};
}
