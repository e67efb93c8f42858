/*
 * Turns a byte payload into a text token and back, using a salt table and checksum supplied by the
 * caller. Encoding draws a random key, a random salt and a random UUID, then encrypts the UUID
 * with two salts picked by index. It derives a password from the UUID plus a salt suffix and
 * frames the ciphertext between a header block and the encrypted UUID. Finally it splices the two
 * index digits into the encoded text; decoding undoes each step in reverse. When
 * MobileCryptor.decryptor is the native function, JSON bodies also carry an entry from a bounded
 * static queue: encoding adds one and decoding refills the queue from the body. Four string
 * decoders share static lookup tables that are filled at class load, and each decoder guards its
 * scratch state with its own lock.
 */
package br.com.daldadex.security.pelnevio;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.daldadex.security.commons.Crypto;
import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.commons.exception.BadCryptoDataException;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import crypto.DecodeState2;
import crypto.DecodeState5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelnevio.DecodeBuffer;
import pelnevio.Strings;

/**
 * All state is static, so every caller shares the tables, the queue and keyByte.
 */
final class CryptorImpl {

    /**
     * Pairs one queued payload with a label built from the queue size at the same moment. This
     * lets addEntryToJson use both without locking the queue again.
     */
    final static class QueueSnapshot {
        String payload;
        String label;

        private QueueSnapshot(String payload, String label) {
            this.payload = payload;
            this.label = label;
        }
    }

    /**
     * Both encoder and decoder must supply the same salts array and checksum. The checksum is
     * written into the header and compared on decode, and the salts pick the keys and the password
     * suffix.
     */
    public static interface SaltsAndIndexLic {
        String[] getSalts();

        int getChecksum();
    }

    /**
     * Lookup tables and parameters for decodeString, unscramblePairs, buildCharString and
     * xorDecodeString. initTables and initPairTable set them before any constant below is decoded.
     */
    private static long xorMultiplier;
    private static char[] charTable;
    private static char[] xorTable;
    /**
     * Set by each encodeWithSalts call and read by hashWithCounter, which writes it as the fifth
     * header byte. Two threads encoding at once can therefore swap values.
     */
    private static byte keyByte;
    private static int charOffset;
    private static int decodeShift;
    private static char pairModulus;
    private static byte[] byteTable;
    private static int tableBase;
    private static char[] pairTable;
    private static short[] shortTable;

    /**
     * These counters are stepped modulo 128 by many methods. Only randomUuid and initPairTable
     * read them to choose a branch, and no returned value depends on them.
     */
    private static int slotNext;
    private static int slotPrevious;
    private static int slotIndex = 1;
    private static int slotCursor = 1;

    static {
        initTables();
        initPairTable();
    }

    /**
     * Both nested JSON keys are decoded once here and shared by stripEntryFromJson and
     * addEntryToJson.
     */
    public static final String sessionKey = unscramblePairs((byte) 104, buildCharString(
            false, new int[]{}, new byte[]{}).intern(), 8).intern();
    public static final String fieldKey = decodeString(-34, (short) -34, 211935183, (byte) 0, -107900206).intern();
    public static final String nestedKey = decodeString(-34, (short) 78, 211935231, (byte) 0, -107900193).intern();

    /**
     * Joins the UUID and the chosen salt in appendSaltSuffix, so the encoder and decoder build the
     * same password.
     */
    private static String separator = unscramblePairs((byte) 62, xorDecodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 33, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), 32).intern();
    private static final SecureRandom random = new SecureRandom();
    /**
     * The size constants are kept as decoded text and parsed with Integer.parseInt at each use.
     * Any value that is not decimal makes that call throw NumberFormatException.
     */
    private static String macLength = decodeString(-34, (short) -97, 211935165, (byte) 0, -107900154).intern();
    private static String saltLength = unscramblePairs((byte) 100, buildCharString(
            true, new int[]{}, new byte[]{}).intern(), 3).intern();
    private static String prefixLength = unscramblePairs((byte) 51, xorDecodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2, (ViewConfiguration.getTouchSlop() >> 8) + 32, (char) (56434 - ExpandableListView.getPackedPositionType(0L))).intern(), 2).intern();
    private static String checkIndex = unscramblePairs((byte) 120, xorDecodeString((android.os.Process.myTid() >> 22) + 2, 34 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (Color.blue(0) + 53715)).intern(), 2).intern();
    private static String trailerOffset = unscramblePairs((byte) 5, xorDecodeString(Float.compare(PointF.length(0.0F, 0.0F), 0.0F) + 3, Float.compare(AudioTrack.getMinVolume(), 0.0F) + 36, (char) (20669 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), 3).intern();
    private static String tagLength = unscramblePairs((byte) 25, buildCharString(
            true, new int[]{}, null).intern(), 2).intern();
    private static String keyLength = unscramblePairs((byte) 5, buildCharString(
            false, new int[]{}, new byte[]{}).intern(), 2).intern();
    private static String headerLength = decodeString(-34, (short) -75, 211935164, (byte) 0, -107900150).intern();
    private static String digestLength = unscramblePairs((byte) 69, buildCharString(
            true, new int[]{}, new byte[]{}).intern(), 1).intern();
    private static String blockLength = unscramblePairs((byte) 51, buildCharString(
            false, new int[]{}, new byte[]{}).intern(), 2).intern();

    /**
     * Bounded to 20 entries, so offer returns false when the queue is full instead of blocking.
     * enqueueIfText handles that case.
     */
    private static Queue<String> pendingQueue = new LinkedBlockingQueue<>(20);

    static {
        slotNext = (slotIndex + 27) % 128;
        slotCursor = (slotPrevious + 47) % 128;
    }

    /**
     * Output is the encoded bytes of header block, then ciphertext, then encrypted UUID, with
     * index1 and index2 inserted as text. decodeWithSalts expects exactly this shape.
     */
    static String encodeWithSalts(byte[] src, SaltsAndIndexLic saltsAndIndexLic, byte b) {
        slotPrevious = (slotCursor + 99) % 128;
        slotIndex = (slotNext + 45) % 128;

        // Must be stored before hashWithCounter runs, because the header reads it from the static
        // field.
        keyByte = b;

        final int keyLength = Integer.parseInt(CryptorImpl.keyLength);
        final int macLength = Integer.parseInt(CryptorImpl.macLength);
        final int saltLength = Integer.parseInt(CryptorImpl.saltLength);
        final int checkIndex = Integer.parseInt(CryptorImpl.checkIndex);
        final int trailerOffset = Integer.parseInt(CryptorImpl.trailerOffset);

        // randomAlphanumeric yields base-32 digit characters, so key and salt are printable ASCII
        // bytes of the parsed lengths.
        byte[] key = randomAlphanumeric(keyLength);
        byte[] salt = randomAlphanumeric(Integer.parseInt(headerLength));

        String uuid = randomUuid().toUpperCase();
        // Each pattern match is removed from the uppercased UUID, and the second replaceAll works
        // on that result. The two lengths can differ, and they drive the choice of index1 and
        // index2.
        String semHifen = uuid.replaceAll(decodeString(-34, (short) -117, 211935208, (byte) 0, -107900210).intern(), "");
        String hexString = semHifen.replaceAll(decodeString(-34, (short) -107, 211935164, (byte) 0, -107900207).intern(), "");

        final int integer = Integer.parseInt(unscramblePairs((byte) 43, buildCharString(
                false, new int[]{}, new byte[]{}).intern(), 2).intern());
        // The indices are string lengths modulo the parsed divisor. This keeps them below the
        // divisor, and both must be valid positions in salts.
        final int index1 = semHifen.length() % integer;
        final int index2 = hexString.length() % integer;
        final String[] salts = saltsAndIndexLic.getSalts();
        final int checksum = saltsAndIndexLic.getChecksum();
        final byte[] origSalt1 = ByteUtils.decode(salts[index1]);
        // The second salt is cut to keyLength bytes. decodeWithSalts cuts it the same way, so both
        // sides get matching keys.
        final byte[] origSalt2 = Arrays.copyOfRange(ByteUtils.decode(salts[index2]), 0, keyLength);

        // This encrypted UUID becomes the tail of the token. It is the only way the decoder
        // recovers the UUID, and with it the password.
        byte[] origSalt = Crypto.encrypt(uuid.getBytes(), origSalt1, origSalt2);

        String pass = appendSaltSuffix(uuid, salts);

        byte[] pay = null;
        // Only with the native decryptor is the JSON body extended with a queued entry before
        // encryption.
        if (!(MobileCryptor.decryptor instanceof MobileCryptor.NativeCryptFunction)) {
            slotCursor = (slotPrevious + 63) % 128;
        } else {
            slotPrevious = (slotCursor + 21) % 128;
            slotIndex = (slotNext + 25) % 128;
            pay = addEntryToJson(src);
            slotCursor = (slotPrevious + 3) % 128;
        }

        // The password comes from the UUID and a salt suffix, stretched with the random salt and
        // two parsed integers. The random key is the third argument.
        byte[] buffer = Crypto.encrypt(pay, Crypto.deriveKey(pass, salt, macLength, saltLength), key);
        // hashWithCounter gives the header block of blockLength bytes. The ciphertext follows, and
        // the encrypted UUID of tagLength bytes closes the array.
        byte[] joinArrays = ByteUtils.concat(ByteUtils.concat(hashWithCounter(salt, key, checksum), buffer), origSalt);

        final String tmpPrefix = ByteUtils.encode(joinArrays);
        // Example: with encoded text ABCDEFGH, checkIndex 2 and index1 5, tmpSubfix is AB5CDEFGH.
        final String tmpSubfix = new StringBuilder().append(tmpPrefix.substring(0, checkIndex)).append(String.valueOf(index1)).append(tmpPrefix.substring(checkIndex, tmpPrefix.length())).toString();
        // Continuing with trailerOffset 3 and index2 7, this keeps AB5CDE and appends 7, then the
        // next line adds FGH, giving AB5CDE7FGH.
        final String tmpPrefix2 = new StringBuilder().append(tmpSubfix.substring(0, tmpSubfix.length() - trailerOffset)).append(String.valueOf(index2)).toString();
        return new StringBuilder().append(tmpPrefix2).append(tmpSubfix.substring(tmpSubfix.length() - trailerOffset, tmpSubfix.length())).toString();
    }

    /**
     * Reverses encodeWithSalts. It returns an empty array when the decoded bytes are no longer
     * than prefixLength plus blockLength, and throws BadCryptoDataException on a checksum
     * mismatch.
     */
    static byte[] decodeWithSalts(String src, SaltsAndIndexLic saltsAndIndexLic) {
        int checkIndex = Integer.parseInt(CryptorImpl.checkIndex);
        int trailerOffset = Integer.parseInt(CryptorImpl.trailerOffset);
        int blockLength = Integer.parseInt(CryptorImpl.blockLength);
        int prefixLength = Integer.parseInt(CryptorImpl.prefixLength);
        int saltLength = Integer.parseInt(CryptorImpl.saltLength);
        int macLength = Integer.parseInt(CryptorImpl.macLength);
        int digestLength = Integer.parseInt(CryptorImpl.digestLength);
        int tagLength = Integer.parseInt(CryptorImpl.tagLength);

        // Each index is read as a single character, so the round trip holds only while index1 and
        // index2 are single digits. For AB5CDE7FGH, charAt(2) is 5 and charAt(10-3-1) is 7.
        int index1 = Character.getNumericValue(src.charAt(checkIndex));
        int index2 = Character.getNumericValue(src.charAt(src.length() - trailerOffset - 1));

        String str1 = new String(src);
        String prefix = str1.substring(0, checkIndex);
        // Removing the index1 character turns AB5CDE7FGH into ABCDE7FGH.
        String subfix = str1.substring(checkIndex + 1, str1.length());
        String tmpSrc = prefix + subfix;

        // With length 9 and trailerOffset 3, prefix2 is ABCDE and subfix2 is FGH. This drops the 7
        // and restores ABCDEFGH.
        String prefix2 = tmpSrc.substring(0, tmpSrc.length() - trailerOffset - 1);
        String subfix2 = tmpSrc.substring(tmpSrc.length() - trailerOffset, tmpSrc.length());
        String tmp2Src = prefix2 + subfix2;

        byte[] bytes = ByteUtils.decode(tmp2Src);
        if (bytes.length <= prefixLength + blockLength) {
            slotPrevious = (slotCursor + 31) % 128;
            return new byte[]{};
        }

        slotIndex = (slotNext + 23) % 128;
        byte[] buffer = new byte[blockLength];
        // The header block is the first blockLength bytes, matching what hashWithCounter wrote.
        System.arraycopy(bytes, 0, buffer, 0, buffer.length);

        byte[] head = new byte[1];
        System.arraycopy(buffer, 0, head, 0, head.length);
        byte[] checksumArr = new byte[4];
        System.arraycopy(buffer, 1, checksumArr, 0, checksumArr.length);

        // The salt starts at offset 5, after the leading byte and the four bytes that follow it.
        int headerLength = Integer.parseInt(CryptorImpl.headerLength);
        byte[] salt = new byte[headerLength];
        System.arraycopy(buffer, 1 + checksumArr.length, salt, 0, salt.length);

        int keyLength = Integer.parseInt(CryptorImpl.keyLength);
        byte[] key = new byte[keyLength];
        // The key sits just before the trailing digest bytes, where hashWithCounter placed it
        // ahead of the 4-byte checksum.
        System.arraycopy(buffer, buffer.length - keyLength - digestLength, key, 0, key.length);

        byte[] digestArray = new byte[digestLength];
        System.arraycopy(buffer, buffer.length - digestLength, digestArray, 0, digestArray.length);
        // getInt reads the first four bytes big-endian, so digestLength must be at least 4.
        int digest = ByteBuffer.wrap(digestArray).getInt();

        byte[] encyptedSalt = new byte[tagLength];
        // The last tagLength bytes are the encrypted UUID appended by encodeWithSalts.
        System.arraycopy(bytes, bytes.length - tagLength, encyptedSalt, 0, encyptedSalt.length);
        final String[] salts = saltsAndIndexLic.getSalts();

        // Decoding stops here if the caller's checksum differs from the one embedded at encode
        // time.
        if (saltsAndIndexLic.getChecksum() != digest) {
            throw new BadCryptoDataException(unscramblePairs((byte) 118, buildCharString(
                    false, new int[]{}, new byte[]{}).intern(), 13).intern());
        }

        byte[] origSalt1 = ByteUtils.decode(salts[index1]);
        byte[] origSalt2 = Arrays.copyOfRange(ByteUtils.decode(salts[index2]), 0, Integer.parseInt(CryptorImpl.keyLength));
        // Decrypting with the same two salts yields the UUID text, and the next line rebuilds the
        // password exactly as the encoder did.
        byte[] origSalt = Crypto.decrypt(encyptedSalt, origSalt1, origSalt2);

        byte[] pass = Crypto.deriveKey(appendSaltSuffix(new String(origSalt), salts), salt, macLength, saltLength);
        // The ciphertext is everything between the header block and the encrypted UUID.
        byte[] buf = new byte[bytes.length - blockLength - encyptedSalt.length];
        System.arraycopy(bytes, blockLength, buf, 0, buf.length);

        byte[] decrypted = Crypto.decrypt(buf, pass, key);

        if (!(MobileCryptor.decryptor instanceof MobileCryptor.NativeCryptFunction)) {
            slotCursor = (slotPrevious + 5) % 128;
            return decrypted;
        }
        slotPrevious = (slotCursor + 115) % 128;
        slotNext = (slotIndex + 79) % 128;
        return stripEntryFromJson(decrypted);
    }

    /**
     * Collects the entry that a peer placed at nestedKey.fieldKey and returns the body without
     * that field. Non-JSON bodies and bodies without nestedKey come back as the same array.
     */
    private static byte[] stripEntryFromJson(byte[] body) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(ByteUtils.bytesToString(body));
        } catch (Exception ex) {
            unscramblePairs((byte) 60, xorDecodeString(1 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 39, (char) (33511 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L))).intern(), 1).intern();
            decodeString(-34, (short) -34, 211935183, (byte) 0, -107900206).intern();
            unscramblePairs((byte) 104, buildCharString(false, new int[]{}, new byte[]{}).intern(), 8).intern();
            decodeString(-34, (short) -34, 211935183, (byte) 0, -107900206).intern();
            return body;
        }

        // optJSONObject returns null when nestedKey is absent or not an object, and that leads to
        // the unchanged-body return at the end.
        JSONObject header = jsonObject.optJSONObject(nestedKey);
        if (header != null) {
            Object value = header.opt(fieldKey);
            // The value is read before removal so it can still be processed below.
            header.remove(fieldKey);

            try {
                jsonObject.putOpt(nestedKey, header);
            } catch (JSONException ex) {
                unscramblePairs((byte) 60, xorDecodeString(TextUtils.getCapsMode("", 0, 0) + 1, 38 - TextUtils.indexOf("", '0', 0, 0), (char) (33510 - View.MeasureSpec.getSize(0))).intern(), 1).intern();
            }

            // An emptied nested object is dropped entirely rather than left as {}.
            if (header.length() <= 0) {
                slotNext = (slotIndex + 75) % 128;
                jsonObject.remove(nestedKey);
            }

            // Only an array value replaces the queue contents. Any other type is discarded with
            // the removed field.
            if (value != null && value.getClass() == JSONArray.class) {
                slotCursor = (slotPrevious + 59) % 128;
                slotIndex = (slotNext + 111) % 128;

                // Clears the queue so it holds only entries from this body.
                pendingQueue.removeAll(pendingQueue);

                final JSONArray jsonArray = (JSONArray) value;
                for (int i = 0; i < jsonArray.length(); i++) {
                    slotCursor = (slotPrevious + 27) % 128;
                    enqueueIfText(jsonArray.opt(i), pendingQueue);
                }
            }
            // The body is re-serialized here, so key order and spacing can differ from the input.
            return jsonObject.toString().getBytes();
        }
        slotCursor = (slotPrevious + 59) % 128;
        slotNext = (slotIndex + 43) % 128;
        return body;
    }

    /**
     * Queues only non-empty strings whose decryption gives a non-null, non-empty result. The
     * queued value is the original encrypted string, not the decrypted text.
     */
    private static void enqueueIfText(Object value, Queue<String> queue) {
        slotCursor = (slotPrevious + 25) % 128;
        slotNext = (slotIndex + 85) % 128;

        if (!(value.getClass() == String.class)) {
            return;
        }

        if (value.toString().isEmpty()) {
            return;
        }

        String origMessage = MobileCryptor.decryptor.decrypt((String) value);

        if (origMessage == null) {
            return;
        }

        slotCursor = (slotPrevious + 99) % 128;
        slotNext = (slotIndex + 19) % 128;

        if (origMessage.isEmpty()) {
            return;
        }

        boolean conflictOK = true;
        // A full queue makes offer return false, which triggers the drop-oldest retry below.
        if (!queue.offer(value.toString())) {
            conflictOK = false;
        } else {
            slotCursor = (slotPrevious + 49) % 128;
        }

        // queue full: drop the oldest entry and retry
        if (!conflictOK) {
            queue.poll();
            queue.offer(value.toString());
            slotIndex = (slotNext + 69) % 128;
        }

        decodeString(-34, (short) -34, 211935183, (byte) 0, -107900206).intern();
        queue.size();
    }

    /**
     * Inserts a string built from the next queued entry into the nested object of a JSON body. An
     * empty queue or any failure returns the input array unchanged.
     */
    private static byte[] addEntryToJson(byte[] body) {
        slotNext = (slotIndex + 21) % 128;
        slotCursor = (slotPrevious + 81) % 128;
        slotPrevious = (slotCursor + 105) % 128;
        decodeString(-34, (short) 94, 211935148, (byte) 0, -107900176).intern();
        // Decoded with the same arguments as fieldKey, so the entry lands in the field that
        // stripEntryFromJson reads.
        String name = decodeString(-34, (short) -34, 211935183, (byte) 0, -107900206).intern();
        if (pendingQueue.isEmpty()) {
            return body;
        }

        byte[] bytes;
        try {
            JSONObject jsonObject = new JSONObject(new String(body));
            decodeString(-34, (short) 94, 211935148, (byte) 0, -107900181).intern();
            Thread.currentThread().getName();
            pendingQueue.size();
            // Taken inside the try block, so a failed decrypt or format falls back to the original
            // body.
            QueueSnapshot snapshot = takeQueueSnapshot();

            // The decoded template is filled with the size label and the decrypted payload, in
            // that order.
            String str = String.format(unscramblePairs((byte) 116, xorDecodeString(4 - (ViewConfiguration.getJumpTapTimeout() >> 16), Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 39, (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1)).intern(), 4).intern(), snapshot.label, MobileCryptor.decryptor.decrypt(snapshot.payload));

            // Existing nested fields are kept, and a new nested object is created only when none
            // exists.
            JSONObject optJSONObject = jsonObject.optJSONObject(nestedKey);
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            optJSONObject.put(name, str);
            jsonObject.put(nestedKey, optJSONObject);
            bytes = jsonObject.toString().getBytes();
            // Both branches return the same bytes; only the follow-up calls differ.
            if (!"".equals(snapshot.label)) {
                unscramblePairs((byte) 109, buildCharString(true, new int[]{}, new byte[]{}).intern(), 8).intern();
                pendingQueue.size();
                Thread.currentThread().getName();
                return bytes;
            }
            unscramblePairs((byte) 44, xorDecodeString(4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 45 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), (char) (63878 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L))).intern(), 4).intern();
            pendingQueue.size();
            Thread.currentThread().getName();
        } catch (Exception ex) {
            unscramblePairs((byte) 60, xorDecodeString(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16), KeyEvent.normalizeMetaState(0) + 39, (char) (TextUtils.indexOf("", "") + 33510)).intern(), 1).intern();
            unscramblePairs((byte) 18, buildCharString(false, new int[]{}, new byte[]{}).intern(), 8).intern();
            return body;
        }
        slotIndex = (slotNext + 25) % 128;
        return bytes;
    }

    /**
     * Locks on the class so reading the size and taking the entry happen together for callers that
     * also lock here.
     */
    private static QueueSnapshot takeQueueSnapshot() {
        synchronized (CryptorImpl.class) {
            slotIndex = (slotNext + 71) % 128;
            int size = pendingQueue.size();
            // With more than one entry, the head is removed. Example: a size of 3 gives the head
            // payload, a label built from 3, and leaves 2 entries.
            if (size > 1) {
                final QueueSnapshot snapshot = new QueueSnapshot(pendingQueue.poll(),
                        String.format(decodeString(-34, (short) -101, 211935204, (byte) 0, -107900173).intern(), size));
                slotNext = (slotIndex + 13) % 128;
                return snapshot;
            }
            // The last entry is only peeked, so it is reused on later calls until
            // stripEntryFromJson clears the queue.
            final QueueSnapshot snapshot1 = new QueueSnapshot(pendingQueue.peek(),
                    String.format(decodeString(-34, (short) -101, 211935204, (byte) 0, -107900173).intern(), size));
            return snapshot1;
        }
    }

    /**
     * Builds the header block: bytes 1, 0, 0, 0 and keyByte, then salt, then key, then move as 4
     * big-endian bytes. Its length must equal blockLength for decodeWithSalts to split it
     * correctly.
     */
    private static byte[] hashWithCounter(byte[] salt, byte[] key, int move) {
        slotNext = (slotIndex + 49) % 128;

        final byte[] prefix = ByteUtils.concat(new byte[]{1, 0, 0, 0, keyByte}, salt);

        // ByteBuffer writes big-endian, matching getInt in decodeWithSalts.
        byte[] bytes = ByteBuffer.allocate(4).putInt(move).array();

        byte[] body = ByteUtils.concat(ByteUtils.concat(prefix, key), bytes);
        slotIndex = (slotNext + 107) % 128;
        slotPrevious = (slotCursor + 21) % 128;
        slotPrevious = (slotCursor + 101) % 128;
        return body;
    }

    /**
     * Recursively adds the remainder of value at each step. When both parsed divisors equal d,
     * this is the sum of the base-d digits; for 3·d²+2·d+5 it yields 5+2+3, which is 10.
     */
    private static long sumChunks(long value) {
        slotNext = (slotIndex + 85) % 128;
        long remainder = value % Integer.parseInt(decodeString(-34, (short) 119, 211935164, (byte) 0, -107900168).intern());
        long nextValue = (value - remainder) / Integer.parseInt(unscramblePairs((byte) 52, buildCharString(
                false, new int[]{}, new byte[]{}).intern(), 4).intern());
        // Recursion stops once no higher chunk remains, so a value below the divisor is returned
        // as is.
        if (nextValue == 0) {
            slotPrevious = (slotCursor + 97) % 128;
            return remainder;
        }
        slotPrevious = (slotCursor + 81) % 128;

        long result = remainder + sumChunks(nextValue);
        slotIndex = (slotNext + 95) % 128;
        slotPrevious = (slotCursor + 81) % 128;
        return result;
    }

    /**
     * Shrinks value by repeated digit sums until it is no larger than a parsed limit, then maps
     * one parsed value to 0. The result indexes salts, so it must stay below salts.length.
     */
    private static int reduceToInt(long value) {
        slotIndex = (slotNext + 43) % 128;

        while (value > Integer.parseInt(decodeString(-34, (short) 44, 211935164, (byte) 0, -107900165).intern())) {
            slotIndex = (slotNext + 115) % 128;
            value = sumChunks(value);
        }

        final boolean ignoreException = value == Integer.parseInt(decodeString(-34, (short) 91, 211935164, (byte) 0, -107900160).intern());

        if (!ignoreException) {
            slotPrevious = (slotCursor + 115) % 128;
            slotNext = (slotIndex + 75) % 128;
            return (int) value;
        }

        slotCursor = (slotPrevious + 89) % 128;
        return 0;
    }

    /**
     * Both encode and decode call this with the same UUID text and salts, so they get the same
     * password.
     */
    private static String appendSaltSuffix(String uuid, String[] salts) {
        String normalizedUuid = uuid.replaceAll(decodeString(-34, (short) -117, 211935208, (byte) 0, -107900210).intern(), "");
        // At most 18 characters are parsed because any 18-digit decimal number fits in a long. Any
        // non-digit character left after replaceAll makes parseLong throw NumberFormatException.
        long sum = Long.parseLong(normalizedUuid.substring(0, Math.min(normalizedUuid.length(), 18)), 10);
        int reduced = reduceToInt(sum);
        String suffix = salts[reduced];
        // The password is the full UUID text, not the normalized one, followed by separator and
        // the chosen salt.
        String pass = uuid + separator + suffix;

        slotIndex = (slotNext + 113) % 128;
        slotCursor = (slotPrevious + 107) % 128;
        return pass;
    }

    /**
     * Either branch returns a fresh UUID.randomUUID() string; the parity test changes only the
     * counters.
     */
    private static String randomUuid() {
        slotCursor = (slotPrevious + 17) % 128;
        if (slotCursor % 2 == 0) {
            slotIndex = (slotNext * 13) >>> 3732;
            final UUID uuid = UUID.randomUUID();
            String hash = uuid.toString();
            slotIndex = (slotNext << 5) >>> 247;
            return hash;
        }
        slotIndex = (slotNext + 45) % 128;
        final UUID statuses = UUID.randomUUID();
        String hash = statuses.toString();
        slotIndex = (slotNext + 3) % 128;
        return hash;
    }

    /**
     * A 130-bit random number has at most 26 base-32 digits, and fewer when leading bits are zero.
     * A length above the digit count makes substring throw.
     */
    private static byte[] randomAlphanumeric(int lengh) {
        BigInteger bigInteger = new BigInteger(130, random);

        byte[] bytes = bigInteger.toString(32).substring(0, lengh).getBytes();
        slotIndex = (slotNext + 7) % 128;
        slotPrevious = (slotCursor + 39) % 128;
        return bytes;
    }

    /**
     * Rebuilds a string from byteTable or shortTable. The first character is len plus charOffset,
     * and each next one adds a table entry, offset by key and XORed with pattern, to the previous
     * character while walking the table backwards.
     */
    private static String decodeString(int position, short key, int len, byte pattern, int rowID) {
        StringBuilder tmp;
        int count;
        int pad;

        // DecodeBuffer fields hold the working position and characters, so concurrent calls must
        // hold its lock.
        synchronized (DecodeBuffer.lock) {
            tmp = new StringBuilder();
            int shift = decodeShift;
            count = shift + position;

            // A count of exactly -1 means the length is read from the table row instead of taken
            // from decodeShift plus position.
            pad = count == -1 ? 1 : 0;

            if (pad != 0) {
                count = byteTable != null
                        ? (byte) (byteTable[tableBase + rowID] + shift)
                        : (short) (shortTable[tableBase + rowID] + shift);
            }

            // Zero or negative counts give an empty string.
            if (count > 0) {
                DecodeBuffer.position = (count + rowID) - 2 + pad + tableBase;
                DecodeBuffer.currentChar = (char) (len + charOffset);
                tmp.append(DecodeBuffer.currentChar);

                DecodeBuffer.lastChar = DecodeBuffer.currentChar;
                DecodeBuffer.index = 1;

                while (DecodeBuffer.index < count) {
                    if (byteTable != null) {
                        DecodeBuffer.currentChar = (char)
                                (DecodeBuffer.lastChar
                                        + ((byte) (byteTable[DecodeBuffer.position--] + key) ^ pattern));
                    } else {
                        DecodeBuffer.currentChar = (char)
                                (DecodeBuffer.lastChar
                                        + ((short) (shortTable[DecodeBuffer.position--] + key) ^ pattern));
                    }

                    tmp.append(DecodeBuffer.currentChar);

                    DecodeBuffer.lastChar = DecodeBuffer.currentChar;
                    DecodeBuffer.index++;
                }
            }
        }

        return tmp.toString();
    }

    /**
     * Returns paddingBytes characters from value using a grid of pairModulus columns over
     * pairTable, then XORs every character with 0x359a. Strings fields are scratch state, hence
     * the lock.
     */
    private static String unscramblePairs(byte delay, String value, int paddingBytes) {

        char[] srcCharArray = value != null ? value.toCharArray() : null;
        final char[] dstCharArray;

        synchronized (Strings.lock) {

            char[] elements = pairTable;
            char length = pairModulus;
            int len = paddingBytes;

            dstCharArray = new char[len];

            // For an odd length, the last character is only shifted down by delay, leaving an even
            // count for the pair loop.
            if (len % 2 != 0) {
                dstCharArray[len - 1] = (char) (srcCharArray[len - 1] - delay);
                len--;
            }

            if (len > 1) {
                Strings.index = 0;
                while (Strings.index < len) {
                    Strings.first = srcCharArray[Strings.index];
                    Strings.second = srcCharArray[Strings.index + 1];

                    // Identical pairs are only shifted down by delay and skip the grid lookup.
                    if (Strings.first == Strings.second) {
                        dstCharArray[Strings.index] = (char) (Strings.first - delay);
                        dstCharArray[Strings.index + 1] = (char) (Strings.second - delay);
                    } else {
                        // Each character is split into grid row and column. With pairModulus 7,
                        // character 9 is row 1, column 2.
                        Strings.row1 = Strings.first / length;
                        Strings.col1 = Strings.first % length;
                        Strings.row2 = Strings.second / length;
                        Strings.col2 = Strings.second % length;

                        // Same column: both move up one row, wrapping. With modulus 7, characters
                        // 9 and 16 both sit in column 2, so they map to cells 2 and 9.
                        if (Strings.col1 == Strings.col2) {
                            Strings.row1 = ((length + Strings.row1) - 1) % length;
                            Strings.row2 = ((length + Strings.row2) - 1) % length;

                            char symbolA = elements[(Strings.row1 * length) + Strings.col1];
                            char symbolB = elements[((Strings.row2 * length) + Strings.col2)];

                            dstCharArray[Strings.index] = symbolA;
                            dstCharArray[Strings.index + 1] = symbolB;
                        } else if (Strings.row1 == Strings.row2) {
                            Strings.col1 = ((length + Strings.col1) - 1) % length;
                            Strings.col2 = ((length + Strings.col2) - 1) % length;

                            char symbolA = elements[(Strings.row1 * length) + Strings.col1];
                            char symbolB = elements[(Strings.row2 * length) + Strings.col2];

                            dstCharArray[Strings.index] = symbolA;
                            dstCharArray[Strings.index + 1] = symbolB;
                        } else {
                            // Otherwise each character takes the other's column and keeps its own
                            // row, the opposite corners of their rectangle.
                            int indexA = (Strings.row1 * length) + Strings.col2;
                            int indexB = (Strings.row2 * length) + Strings.col1;

                            char symbolA = elements[indexA];
                            char symbolB = elements[indexB];

                            dstCharArray[Strings.index] = symbolA;
                            dstCharArray[Strings.index + 1] = symbolB;
                        }
                    }

                    Strings.index += 2;
                }
            }

            // Applied to every output character, including those from the odd and equal-pair
            // branches.
            for (int i = 0; i < dstCharArray.length; i++) {
                dstCharArray[i] = (char) (dstCharArray[i] ^ 0x359a);
            }
        }

        return new String(dstCharArray);
    }

    /**
     * attrs gives start, length, tail and rotation. The slice of charTable is optionally rebuilt
     * from flags, rotated, optionally reversed, and then shifted down by tail.
     */
    private static String buildCharString(boolean mirror, int[] attrs, byte[] flags) {
        synchronized (DecodeState5.lock) {
            int beginIndex = attrs[0];
            int subLen = attrs[1];
            int tail = attrs[2];
            int shift = attrs[3];

            char[] data = charTable;
            char[] sub = new char[subLen];

            System.arraycopy(data, beginIndex, sub, 0, subLen);

            // Each output character is twice the input plus its flag minus the previous output
            // character, so the values form a running chain.
            if (flags != null) {
                char[] work = new char[subLen];
                char last = '\0';

                for (DecodeState5.index = 0; DecodeState5.index < subLen; DecodeState5.index++) {
                    if (flags[DecodeState5.index] == 1) {
                        work[DecodeState5.index] = (char)
                                (((sub[DecodeState5.index] << 1) + 1) - last);
                    } else {
                        work[DecodeState5.index] = (char)
                                ((sub[DecodeState5.index] << 1) - last);
                    }

                    last = work[DecodeState5.index];
                }

                sub = work;
            }

            // Rotates left by shift. For abcde with shift 2, work[0..2) goes to the end and
            // work[2..5) to the front, giving cdeab.
            if (shift > 0) {
                char[] work = new char[subLen];

                // Inicio
                System.arraycopy(sub, 0, work, 0, subLen);

                // Setar o final com o deslocamento a esquerda
                System.arraycopy(work, 0, sub, subLen - shift, shift);

                // Terminar com o recorte
                System.arraycopy(work, shift, sub, 0, subLen - shift);
            }

            if (mirror) {
                char[] work = new char[subLen];

                for (DecodeState5.index = 0; DecodeState5.index < subLen; DecodeState5.index++) {
                    work[DecodeState5.index] = sub[subLen - DecodeState5.index - 1];
                }

                sub = work;
            }

            // Subtracts attrs[2], the same value as tail, from each character.
            if (tail > 0) {
                for (DecodeState5.index = 0; DecodeState5.index < subLen; DecodeState5.index++) {
                    sub[DecodeState5.index] = (char) (sub[DecodeState5.index] - attrs[2]);
                }
            }

            return new String(sub);
        }
    }

    /**
     * Each character is xorTable[offset+i] XORed with the low 16 bits of i times xorMultiplier,
     * then XORed with id.
     */
    private static String xorDecodeString(int charCount, int offset, char id) {
        synchronized (DecodeState2.lock) {
            char[] chars = new char[charCount];
            for (DecodeState2.index = 0; DecodeState2.index < charCount; DecodeState2.index++) {
                chars[DecodeState2.index] = (char) ((char) (
                        xorTable[DecodeState2.index + offset]
                                ^ (DecodeState2.index * xorMultiplier)) ^ id);
            }
            return new String(chars);
        }
    }

    /**
     * Picks one of two parameter sets by the parity of slotCursor. At class load slotPrevious is
     * 0, so slotCursor becomes 61 and the odd branch sets decodeShift 33 and pairModulus 7.
     */
    static void initPairTable() {
        slotCursor = (slotPrevious + 61) % 128;
        if (slotCursor % 2 != 0) {
            decodeShift = 33;
            tableBase = 107900210;
            byteTable = new byte[]{};
            charOffset = -211935116;
            pairTable = new char[]{};
            pairModulus = 7;
        } else {
            decodeShift = 16;
            tableBase = 107900210;
            byteTable = new byte[]{};
            charOffset = -211935116;
            pairTable = new char[]{};
            pairModulus = 12;
        }
    }

    /**
     * Must run before initPairTable's consumers and every decoded constant, because
     * xorDecodeString and buildCharString read these arrays.
     */
    static void initTables() {
        charTable = new char[]{};
        xorTable = new char[]{};
        xorMultiplier = 9174418868440050976l;
    }
}
