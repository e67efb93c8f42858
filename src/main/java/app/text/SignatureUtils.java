package app.text;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.core.content.ContextCompat;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A collection of utility methods, mostly for simplification of common Android API uses
 */
@SuppressWarnings("unused")
public final class SignatureUtils
{
    public static boolean isPermissionGranted(final Context context, final String permission)
    {
        int next = flowState + 67;
        flowTrace = next % 128;
        boolean odd = next % 2 != 0;
        int result = ContextCompat.checkSelfPermission(context, permission);
        if (odd)
        {
            // Deliberate null dereference: always throws NullPointerException
            int length = ((Object[]) null).length;
            if (result == PackageManager.PERMISSION_GRANTED)
            {
                return true;
            }
        }
        else if (result == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        flowTrace = (flowState + 87) % 128;
        return false;
    }

    static
    {
        initConstants();
    }

    // Counters that drive the opaque branch predicates
    private static int flowState = 1;
    private static char[] pairTable;
    private static char pairWidth;
    public static int primaryValue = 20;
    public static int secondaryValue = 2;
    private static long xorSeed;
    private static List<String> knownNames = StringTable.loadAll();
    private static int flowTrace;

    static
    {
        flowState = (flowTrace + 45) % 128;
    }

    public static String encodeEntries(final List<BaseContextWrapper> dataList)
    {
        DefaultFieldJoiner.getInstance();

        StringBuilder sb = new StringBuilder();
        for (BaseContextWrapper data : dataList)
        {
            String tag = data.getTag();
            sb.append(tag);
            if (!tag.isEmpty())
            {
                flowState = (flowTrace + 107) % 128;
                sb.append('\u0003');
            }
        }

        String formattedText;
        try
        {
            final String bytes = sb.toString();

            formattedText = android.util.Base64.encodeToString(bytes.getBytes(), android.util.Base64.DEFAULT);
        } catch (Exception e) {
            formattedText = decodePairs(12, (byte) 53, "").intern() +
                    e.toString();
            return formattedText.replaceAll(decodePairs(1, (byte) 0, "").intern(), "");
        }
        flowTrace = (flowState + 119) % 128;
        return formattedText.replaceAll(decodePairs(1, (byte) 0, "").intern(), "");
    }

    public static List<String> getKnownNames()
    {
        int next = flowState + 115;
        flowTrace = next % 128;
        List<String> list = knownNames;
        if (next % 2 != 0)
        {
            // Deliberate null dereference: always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return list;
    }

    public static String toPaddedBinary(int value, int width)
    {

        String formattedText = null;
        int next = flowTrace + 53;
        flowState = next % 128;
        boolean odd = next % 2 != 0;
        if (odd)
        {
            if (!(width == 8))
            {
                formattedText = String.format(decodeXor("", 0).intern(), Integer.toBinaryString(value))
                        .replace(decodePairs(1, (byte) '~', "").intern(), decodeXor("", 0).intern());
                flowState = (flowTrace + 27) % 128;
                return formattedText;
            }
        }
        else
        {
            // Deliberate null dereference: always throws NullPointerException
            ((SignatureUtils) null).superHashCode();
            if (!(width == 8))
            {
                formattedText = String.format(decodeXor("", 0).intern(), Integer.toBinaryString(value))
                        .replace(decodePairs(1, (byte) '~', "").intern(), decodeXor("", 0).intern());
                flowState = (flowTrace + 27) % 128;
                return formattedText;
            }
        }
        return String.format(decodePairs(3, (byte) 47, "").intern(), Integer.toBinaryString(value))
                .replace(decodePairs(1, (byte) '~', "").intern(), decodeXor("", 0).intern());
    }

    // Undoes the XOR string obfuscation
    private static String decodeXor(String name, int key)
    {
        char[] chars;
        if (name == null) {
            chars = (char[]) null;
        } else {
            chars = name.toCharArray();
        }
        String result;
        synchronized (BitPermuter.lock) {
            char[] temp = BitPermuter.permute(xorSeed, chars, key);
            BitPermuter.mark = 4;

            while (BitPermuter.mark < temp.length) {
                BitPermuter.pos = BitPermuter.mark - 4;
                temp[BitPermuter.mark] =
                        (char) (temp[BitPermuter.mark] ^ temp[BitPermuter.mark % 4] ^ (long) BitPermuter.pos * xorSeed);
                BitPermuter.mark++;
            }

            result = new String(temp, 4, temp.length - 4);
        }

        return result;
    }
    static void initConstants() {
        pairTable = new char[]{};
        pairWidth = '\u0004';
        xorSeed = 3075510602072154118L;
    }
    public static String formatDate(long timeInMillis)
    {
        final DateFormat dateFormat =
                new SimpleDateFormat(decodeXor("", 0).intern(),
                        new Locale(decodeXor("", 0).intern(), decodeXor("", 0).intern()));

        String formatted = dateFormat.format(new Date(timeInMillis));
        flowState = (flowTrace + 55) % 128;
        return formatted;
    }

    /**
     * Creates a File Signature for a given file
     * @param path Path to the file
     * @return A File Signature represented by the hashed bytes returned as a string
     */
    public static String digestFile(final String path)
    {
        try
        {
            final MessageDigest digest = MessageDigest.getInstance(decodeXor("", 0).intern());
            final InputStream s = new FileInputStream(path);
            final byte[] buffer = new byte[4096];
            for (int len; (len = s.read(buffer)) > 0; )
            {
                flowTrace = (flowState + 17) % 128;
                if ((flowTrace % 2) != 0)
                {
                    digest.update(buffer, 1, len);
                }
                else
                {
                    digest.update(buffer, 0, len);
                }
                flowState = (flowTrace + 47) % 128;
            }
            return new BigInteger(1, digest.digest()).toString(16);
        }
        catch (final Exception ignored)
        {
        }
        return "";
    }

    /**
     * Creates a Signature Digest for the signatures found on an application's package
     * @param signatures signatures found on an application's package
     * @return SignatureDigest object containing the digest data
     */
    public static SignatureDigest signatureDigest(final Signature[] signatures)
    {
        int next = flowState + 35;
        flowTrace = next % 128;
        boolean odd = next % 2 != 0;

        byte[] certBytes;

        final MessageDigest md;
        int index;
        try
        {
            if (odd)
            {
                md = MessageDigest.getInstance(decodeXor("", 1).intern());
                certBytes = new byte[1];
                index = 1;
            }
            else
            {
                md = MessageDigest.getInstance(decodeXor("", 0).intern());
                certBytes = new byte[0];
                index = 0;
            }
        }
        catch (final Exception ignored)
        {
            return null;
        }
        final SignatureDigest possibleSignature;
        try
        {
            for (; index < signatures.length; index++)
            {
                flowTrace = (flowState + 101) % 128;
                certBytes = signatures[index].toByteArray();
                md.update(certBytes);
            }
            possibleSignature = new SignatureDigest(md);
            possibleSignature.setCertBytes(certBytes);
        }
        catch (final Exception ignored)
        {
            return null;
        }
        int after = flowTrace + 1;
        flowState = after % 128;
        if (after % 2 == 0)
        {
            // Deliberate null dereference: always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return possibleSignature;
    }

    // Undoes the pair-substitution string obfuscation
    private static String decodePairs(int len, byte key, String name) {
        char[] chars;
        int paddedLen;
        int index;

        if (name == null) {
            chars = (char[]) null;
        } else {
            chars = name.toCharArray();
        }
        String result = null;
        synchronized (IndexCounters.lock) {
            int mappedValue = pairWidth;
            char[] letterMap = pairTable;
            char[] decodedChars = new char[len];
            paddedLen = len;
            if (len % 2 != 0) {
                // Odd length: the trailing char is only shifted by the key
                char trailingChar = chars[len - 1];
                decodedChars[len - 1] = (char) (trailingChar - key);
                --paddedLen;
            }
            if (paddedLen > 1) {
                IndexCounters.counterD = 0;
                while (IndexCounters.counterD < paddedLen) {
                    IndexCounters.charB = chars[IndexCounters.counterD];
                    IndexCounters.charA = chars[IndexCounters.counterD + 1];
                    if (IndexCounters.charB == IndexCounters.charA) {
                        // Identical pair: both chars are only shifted by the key
                        decodedChars[IndexCounters.counterD] = (char) (IndexCounters.charB - key);
                        decodedChars[IndexCounters.counterD + 1] = (char) (IndexCounters.charA - key);
                    } else {
                        // Split each char of the pair into a row and a column of the table
                        IndexCounters.counterC = IndexCounters.charB / mappedValue;
                        IndexCounters.counterA = IndexCounters.charB % mappedValue;
                        IndexCounters.counterB = IndexCounters.charA / mappedValue;
                        IndexCounters.counterE = IndexCounters.charA % mappedValue;
                        if (IndexCounters.counterA == IndexCounters.counterE) {
                            // Same column: step each char back one row
                            IndexCounters.counterC = (IndexCounters.counterC + mappedValue - 1) % mappedValue;
                            IndexCounters.counterB = (IndexCounters.counterB + mappedValue - 1) % mappedValue;
                            decodedChars[IndexCounters.counterD] =
                                    letterMap[IndexCounters.counterC * mappedValue + IndexCounters.counterA];
                            decodedChars[IndexCounters.counterD + 1] =
                                    letterMap[IndexCounters.counterB * mappedValue + IndexCounters.counterE];
                        } else if (IndexCounters.counterC == IndexCounters.counterB) {
                            // Same row: step each char back one column
                            IndexCounters.counterA = (IndexCounters.counterA + mappedValue - 1) % mappedValue;
                            IndexCounters.counterE = (IndexCounters.counterE + mappedValue - 1) % mappedValue;
                            decodedChars[IndexCounters.counterD] =
                                    letterMap[IndexCounters.counterC * mappedValue + IndexCounters.counterA];
                            decodedChars[IndexCounters.counterD + 1] =
                                    letterMap[IndexCounters.counterB * mappedValue + IndexCounters.counterE];
                        } else {
                            // Common case where the characters do not share the same row or column, which goes to the opposite corners
                            decodedChars[IndexCounters.counterD] =
                                    letterMap[IndexCounters.counterC * mappedValue + IndexCounters.counterE];
                            decodedChars[IndexCounters.counterD + 1] =
                                    letterMap[IndexCounters.counterB * mappedValue + IndexCounters.counterA];
                        }
                    }
                    IndexCounters.counterD += 2;
                }
            }
            index = 0;
            while (index < len) {
                // XOR every char with the fixed mask
                decodedChars[index] = (char) (decodedChars[index] ^ 0x359a);
                ++index;
            }
            result = new String(decodedChars);
            }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
