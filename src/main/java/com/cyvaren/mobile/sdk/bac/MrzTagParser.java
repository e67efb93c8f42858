/*
 * Extracts machine readable zone text from a tagged buffer and turns it into an IMRZResult. parse
 * requires the first header value to be 0x5F1F and reads the value bytes. It then picks the TD1,
 * TD2 or TD3 layout from their length alone, slices fixed ICAO 9303 character positions into the
 * fields map, and also stores the whole zone as one string. buildResult reads that map, so it
 * works only after parse; before that, fields is null. MrzResult removes '<' fillers from some
 * values and splits the name while it is constructed.
 */
package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.kmc.ken.engines.data.IMRZResult;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Log2;
import crypto.CipherState;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;

public class MrzTagParser extends BufferReader {

    private static final String TAG = "";

    /**
     * Chosen purely by zone length in detectFormat, never by the document code characters.
     */
    enum MrzDocumentType { TD_1, TD_2, TD_3}

    /**
     * Recreated by each parse call, so parsing again discards earlier values.
     */
    private HashMap<String, String> fields;

    public MrzTagParser(byte[] buffer) {
        super(buffer, 97);
    }

    @Override
    public void parse() {
        fields = new HashMap<>();

        // Any other leading value means the response is not the expected zone element. It is
        // logged and thrown as KMC_NFC_EXCEPTION before any field is stored.
        if (readLength() != 0x5F1F) {
            Log2.error(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }
        byte[] mrzBuffer = readBytes();

        MrzDocumentType documentType = detectFormat(mrzBuffer.length);
        switch (documentType) {
            case TD_1:
                parseTd1(mrzBuffer);
                break;
            case TD_2:
                parseTd2(mrzBuffer);
                break;
            // Every length other than 90 or 72 lands here. parseTd3 indexes byte 87 directly, so a
            // buffer shorter than 88 bytes fails with an unchecked exception partway through
            // filling fields.
            default:
                parseTd3(mrzBuffer);
                break;
        }

        // Raw values of the whole MRZ buffer
        fields.put("", new String(mrzBuffer, Charset.forName("UTF-8")));

    }

    /**
     * TD1 is three 30-character lines laid end to end, so line two starts at index 30 and line
     * three at 60. On line one, the document code is at 0–2, the issuing state at 2–5, the
     * document number at 5–14 and its check digit at 14.
     */
    private void parseTd1(byte[] mrzBuffer) {
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 0, 2), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 2, 5), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 5, 14), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 14, 15), Charset.forName("UTF-8")));
        String optionalData;
        // Because both slices are decoded from fixed-length ranges, key "53" ends up holding bytes
        // 15–30 followed by bytes 48–59, up to 26 characters of optional data.
        boolean hasValue = !(new String(Arrays.copyOfRange(mrzBuffer, 15, 30), Charset.forName("UTF-8"))).isEmpty();
        if (hasValue) {
            optionalData = new String(Arrays.copyOfRange(mrzBuffer, 15, 30), Charset.forName("UTF-8"));
            hasValue = !(new String(Arrays.copyOfRange(mrzBuffer, 48, 59), Charset.forName("UTF-8"))).isEmpty();
            if (hasValue) {
                optionalData += new String(Arrays.copyOfRange(mrzBuffer, 48, 59), Charset.forName("UTF-8"));
            }
        } else {
            optionalData = "";
            hasValue = !(new String(Arrays.copyOfRange(mrzBuffer, 48, 59), Charset.forName("UTF-8"))).isEmpty();
            if (hasValue) {
                optionalData += new String(Arrays.copyOfRange(mrzBuffer, 48, 59), Charset.forName("UTF-8"));
            }
        }
        fields.put("53", optionalData);
        // The second line holds the birth date at 30–36 with its check at 36, sex at 37, the
        // expiry date at 38–44 (stored under "59") with its check at 44, and nationality at 45–48.
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 30, 36), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 36, 37), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 37, 38), Charset.forName("UTF-8")));
        fields.put("59", new String(Arrays.copyOfRange(mrzBuffer, 38, 44), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 44, 45), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 45, 48), Charset.forName("UTF-8")));
        // Index 59 is the composite check digit, and 60 to the end is the whole third line, the
        // name field that MrzResult later splits.
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 59, 60), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 60, mrzBuffer.length), Charset.forName("UTF-8")));
    }

    /**
     * TD2 is two 36-character lines. The name spans 5–36, the document number 36–45 and the birth
     * date 49–55. Key "59" gets the expiry date at 57–63, key "53" the optional data at 64–71, and
     * index 71 is the composite check.
     */
    private void parseTd2(byte[] mrzBuffer) {
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 0, 2), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 2, 5), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 5, 36), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 36, 45), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 45, 46), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 46, 49), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 49, 55), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 55, 56), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 56, 57), Charset.forName("UTF-8")));
        fields.put("59", new String(Arrays.copyOfRange(mrzBuffer, 57, 63), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 63, 64), Charset.forName("UTF-8")));
        fields.put("53", new String(Arrays.copyOfRange(mrzBuffer, 64, 71), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 71, 72), Charset.forName("UTF-8")));
    }

    /**
     * TD3 is two 44-character lines (88 bytes). The name spans 5–44. The second line has the
     * document number at 44–53, nationality at 54–57, birth date at 57–63 and sex at 64. The
     * expiry date at 65–71 goes under "59", the personal number at 72–86 under "53", then its
     * check at 86 and the composite check at 87.
     */
    private void parseTd3(byte[] mrzBuffer) {
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 0, 2), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 2, 5), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 5, 44), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 44, 53), Charset.forName("UTF-8")));
        fields.put("", new String( new byte[]{ mrzBuffer[53] }, Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 54, 57), Charset.forName("UTF-8")));
        fields.put("", new String(Arrays.copyOfRange(mrzBuffer, 57, 63), Charset.forName("UTF-8")));
        fields.put("", new String(new byte[]{mrzBuffer[63]}, Charset.forName("UTF-8")));
        fields.put("", new String(new byte[]{mrzBuffer[64]}, Charset.forName("UTF-8")));
        fields.put("59", new String(Arrays.copyOfRange(mrzBuffer, 65, 71), Charset.forName("UTF-8")));
        fields.put("", new String(new byte[]{mrzBuffer[71]}, Charset.forName("UTF-8")));
        fields.put("53", new String(Arrays.copyOfRange(mrzBuffer, 72, 86), Charset.forName("UTF-8")));
        fields.put("", new String(new byte[]{mrzBuffer[86]}, Charset.forName("UTF-8")));
        fields.put("", new String(new byte[]{mrzBuffer[87]}, Charset.forName("UTF-8")));
    }

    /**
     * Builds a new MrzResult from the map on every call. The MrzResult constructor calls replace
     * and split on several arguments, so any null lookup there throws NullPointerException.
     */
    public IMRZResult buildResult () {
        return new MrzResult(fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""),
                             fields.get(""));
    }

    /**
     * 0x5A is 90 (3 × 30 characters, TD1) and 0x48 is 72 (2 × 36, TD2). Every other length,
     * including the usual 88 of TD3, is treated as TD3.
     */
    private MrzDocumentType detectFormat(int bufferLength) {
        if (bufferLength == 0x5A) {
            return MrzDocumentType.TD_1;
        } else if (bufferLength == 0x48) {
            return MrzDocumentType.TD_2;
        } else {
            return MrzDocumentType.TD_3;
        }
    }

    /**
     * Holds values fixed at construction: all cleanup happens once in the constructor, and the
     * getters only return stored strings.
     */
    static class MrzResult implements IMRZResult {

        /**
         * XORed into every character decodeString produces, together with decodeKeyInt and
         * decodeKeyChar.
         */
        private static long decodeKeyLong = 3750375376438202823L;
        private static int decodeKeyInt;
        private static char decodeKeyChar;

        private String documentType;
        private String issuingState;
        private String documentNumber;
        private String nationality;
        private String dateOfBirth;
        private String dateOfBirthCheck;
        private String sex;
        private String givenNames;
        private String surname;
        private String expiryDate;
        private String personalNumber;
        private String personalNumberCheck;
        private String compositeCheck;
        private String finalCheck;

        public MrzResult(String documentType, String issuingState, String documentNumber, String nationality,
                         String dateOfBirth, String dateOfBirthCheck, String sex, String expiryDateCheck,
                         String name, String expiryDate, String personalNumber, String personalNumberCheck,
                         String compositeCheck, String finalCheck) {
            this.documentType = documentType;
            // '<' fillers are removed entirely, e.g. "D<<" becomes "D".
            this.issuingState = issuingState.replace("<", "");
            this.documentNumber = documentNumber;
            this.nationality = nationality.replace("<", "");
            this.dateOfBirth = dateOfBirth.replace("<", "");
            this.dateOfBirthCheck = dateOfBirthCheck;
            this.sex = sex;
            // The surname and given names are separated by "<<", and a name without it makes
            // splittedName[1] throw ArrayIndexOutOfBoundsException. split drops trailing empty
            // pieces, so "SMITH<<JOHN<<<<" gives ["SMITH", "JOHN"].
            String[] splittedName = name.split("<<");
            // Each single '<' left inside a name part is replaced by the interned string that
            // decodeString returns for these fixed arguments.
            this.givenNames = splittedName[1].replace("<", decodeString('\u458D', new char[0], new char[0], new char[0], 696475709).intern());
            this.surname = splittedName[0].replace("<", decodeString('\u458D', new char[0], new char[0], new char[0], 696475709).intern());
            this.expiryDate = expiryDate;
            this.personalNumber = personalNumber;
            this.personalNumberCheck = personalNumberCheck;
            this.compositeCheck = compositeCheck;
            this.finalCheck = finalCheck;
        }

        @Override
        public String getDocumentType() {
            return documentType;
        }

        @Override
        public String getIssuingState() {
            return issuingState;
        }

        @Override
        public String getDocumentNumber() {
            return documentNumber;
        }

        @Override
        public String getNationality() {
            return nationality;
        }

        @Override
        public String getDateOfBirth() {
            return dateOfBirth;
        }

        @Override
        public String getDateOfBirthCheck() {
            return dateOfBirthCheck;
        }

        @Override
        public String getSex() {
            return sex;
        }

        @Override
        public String getGivenNames() {
            return givenNames;
        }

        @Override
        public String getSurname() {
            return surname;
        }

        @Override
        public String getExpiryDate() {
            return expiryDate;
        }

        @Override
        public String getPersonalNumber() {
            return personalNumber;
        }

        @Override
        public String getPersonalNumberCheck() {
            return personalNumberCheck;
        }

        @Override
        public String getCompositeCheck() {
            return compositeCheck;
        }

        @Override
        public String getFinalCheck() {
            return finalCheck;
        }

        /**
         * Produces one output char per element of data. keys and carries are cloned so the
         * caller's arrays stay unchanged. Before the loop, keyChar is XORed into key slot 0 and
         * increment is added to carry slot 2.
         */
        private static String decodeString(char keyChar, char[] keys, char[] carries, char[] data, int increment) {
            // CipherState.index and CipherState.state are shared static fields, so the whole
            // computation holds CipherState.lock to keep concurrent calls from overwriting each
            // other's loop position.
            synchronized (CipherState.lock) {
                char[] keyState = keys.clone();
                char[] carryState = carries.clone();
                keyState[0] = (char) (keyChar ^ keyState[0]);
                carryState[2] = (char) (carryState[2] + increment);

                int length = data.length;
                char[] result = new char[length];

                CipherState.index = 0;
                while (CipherState.index < length) {
                    int carrySlot = (CipherState.index + 2) % 4;
                    int keySlot = (CipherState.index + 3) % 4;

                    // Key slot i%4 times 32718 plus carry slot (i+2)%4, reduced mod 65535, becomes
                    // the new key value for slot (i+3)%4. The quotient of that slot's old key
                    // value, computed the same way, becomes its next carry.
                    CipherState.state = (char) ((keyState[CipherState.index % 4] * 32718 + carryState[carrySlot]) % 65535);
                    carryState[keySlot] = (char) ((keyState[keySlot] * 32718 + carryState[carrySlot]) / 65535);
                    keyState[keySlot] = CipherState.state;
                    int position = CipherState.index;
                    char encoded = data[CipherState.index];
                    // XORs the new key value with the input char and the three static values; the
                    // char cast keeps only the low 16 bits of that long result.
                    result[position] = (char) (int) (keyState[keySlot] ^ encoded ^ decodeKeyLong
                            ^ decodeKeyInt ^ decodeKeyChar);
                    CipherState.index++;
                }

                return new String(result);
            }

        }

    }

}
