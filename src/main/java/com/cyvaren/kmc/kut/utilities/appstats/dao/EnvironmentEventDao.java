package com.cyvaren.kmc.kut.utilities.appstats.dao;

import android.graphics.Color;
import android.view.View;

import com.cyvaren.kmc.kut.utilities.appstats.AppStatsEnvSettings;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDbFieldKeyType;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDbFieldType;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDsFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import decoding.DecodeState6;

public class EnvironmentEventDao
    extends AppStatsDao
{
    private static char[] keyTable;
    private static char keyDivider;
    private static int rotationState = 1;
    private static int rotationStateB = 0;
    private static Integer localVersion;
    private static Integer remoteVersion = 0;

    private static final List<FieldTemplate> fieldTemplates = new ArrayList<FieldTemplate>();
    static {
        initKeyTables();

        fieldTemplates.add(new FieldTemplate(decryptString((byte) (118 - View.resolveSizeAndState(0, 0, 0)), new char[]{'\u0001', '\0'}, Color.red(0) + 2).intern(), AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_GUID, AppStatsDbFieldKeyType.DB_FIELD_PRIMARY_KEY));
        fieldTemplates.add(new FieldTemplate("DeviceID", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("Manufacturer", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("Model", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("Memory", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("OSVersion", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("Language", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("SDKVersion", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("TimeZone", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("Carrier", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));
        fieldTemplates.add(new FieldTemplate("OSName", AppStatsDsFieldType.DS_FIELD_TYPE_STRING, AppStatsDbFieldType.DB_FIELD_TYPE_TEXT, AppStatsDbFieldKeyType.DB_FIELD_NO_KEY));

        int j = rotationState + 115;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }

    private long timestamp = 0;

    private String deviceId = "";

    private String manufacturer = "";

    private String model = "";

    private String memory = "";

    private String osVersion = "";

    private String language = "";

    private String sdkVersion = "";

    private String timeZone = "";

    private String carrier = "";

    private String osName = "";

    private String eventId = "";
    {
        eventId = super.createGuid();
    }

    public EnvironmentEventDao() {
        super();
    }

    public EnvironmentEventDao(AppStatsEnvSettings env, long timestamp) {
        super();

        this.timestamp = timestamp;

        deviceId = env.getDeviceId(false);
        manufacturer = env.getManufacturer(false);
        model = env.getModel(false);
        memory = env.getMemory(false);
        osVersion = env.getOsVersion(false);
        language = env.getLanguage(false);
        sdkVersion = env.getSdkVersion(false);
        timeZone = env.getTimeZone(false);
        carrier = env.getCarrier(false);
        osName = env.getOsName(false);
    }

    public String getEventId() {
        int j = rotationStateB + 89;
        rotationState = j % 128;
        if (j % 2 != 0) {
            ;
        }

        String strImportantWord = eventId;

        int i = rotationState + 55;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return strImportantWord;
    }

    public void setTimestamp(long timestamp) {
        int j = rotationStateB + 109;
        rotationState = j % 128;
        if (j % 2 == 0) {
            this.timestamp = timestamp;
            throw null;
        } else {
            this.timestamp = timestamp;
            int i = rotationStateB + 93;
            rotationState = i % 128;
            if (i % 2 != 0) {
                ;
            }

        }
    }

    public String getDeviceId() {
        int j = rotationState + 71;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        String stringVariableIdDeviceString = deviceId;

        int i = rotationStateB + 89;
        rotationState = i % 128;
        if (i % 2 != 0) {
            ;
        } else {
            throw new ArithmeticException("/ by zero");
        }

        return stringVariableIdDeviceString;
    }

    public void setDeviceId(String deviceId) {
        int j = rotationState + 27;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            this.deviceId = deviceId;
            throw null;
        } else {
            this.deviceId = deviceId;
        }

        int i = rotationState + 119;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

    }

    public String getManufacturer() {
        int j = rotationState + 109;
        rotationStateB = j % 128;
        String strImportantWord;
        if (j % 2 != 1) {
            strImportantWord = manufacturer;
        } else {
            strImportantWord = manufacturer;
            throw new ArithmeticException("/ by zero");
        }

        int i = rotationStateB + 115;
        rotationState = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return strImportantWord;
    }

    public void setManufacturer(String manufacturer) {
        int j = rotationState + 39;
        rotationStateB = j % 128;
        if (j % 2 == 0) {
            this.manufacturer = manufacturer;
        } else {
            this.manufacturer = manufacturer;
            throw new ArithmeticException("/ by zero");
        }

    }

    public String getModel() {
        int j = rotationStateB + 3;
        rotationState = j % 128;
        String stringVariableIdModelString;
        if (j % 2 != 1) {
            stringVariableIdModelString = model;
            throw null;
        } else {
            stringVariableIdModelString = model;
        }

        return stringVariableIdModelString;
    }

    public void setModel(String model) {
        int j = rotationState + 25;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            this.model = model;
        } else {
            this.model = model;
        }

        int i = rotationStateB + 81;
        rotationState = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

    }

    public String getMemory() {
        int j = rotationState + 99;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            ;
        }

        String strImportantWord = memory;

        int i = rotationState + 117;
        rotationStateB = i % 128;
        if (i % 2 == 0) {
            ;
        }

        return strImportantWord;
    }

    public void setMemory(String memory) {
        int j = rotationStateB + 65;
        rotationState = j % 128;
        if (j % 2 == 0) {
            ;
        }

        this.memory = memory;

        int i = rotationState + 65;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }

    }

    public String getOsVersion() {
        int j = rotationStateB + 91;
        rotationState = j % 128;
        if (j % 2 != 0) {
            ;
        }

        String strImportantWord = osVersion;

        int i = rotationStateB + 125;
        rotationState = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return strImportantWord;
    }

    public void setOsVersion(String osVersion) {
        int j = rotationStateB + 53;
        rotationState = j % 128;
        this.osVersion = osVersion;
        if (j % 2 == 0) {
            throw null;
        }

        int i = rotationStateB + 35;
        rotationState = i % 128;
        if (i % 2 != 0) {
            ;
        }

    }

    public String getLanguage() {
        int j = rotationStateB + 71;
        rotationState = j % 128;
        String stringVariableIdLanguageString;
        if (j % 2 != 0) {
            stringVariableIdLanguageString = language;
        } else {
            stringVariableIdLanguageString = language;
            throw new ArithmeticException("/ by zero");
        }

        int i = rotationState + 63;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return stringVariableIdLanguageString;
    }

    public void setLanguage(String language) {
        int j = rotationState + 109;
        rotationStateB = j % 128;
        if (j % 2 == 0) {
            this.language = language;
        } else {
            this.language = language;
            throw null;
        }

    }

    public String getSdkVersion() {
        int j = rotationState + 49;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            ;
        }

        String strImportantWord = sdkVersion;

        int i = rotationStateB + 35;
        rotationState = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return strImportantWord;
    }

    public void setSdkVersion(String sdkVersion) {
        int j = rotationState + 59;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            ;
        }

        this.sdkVersion = sdkVersion;

        int i = rotationStateB + 51;
        rotationState = i % 128;
        if (i % 2 == 0) {
            ;
        }

    }

    public String getTimeZone() {
        int j = rotationState + 117;
        rotationStateB = j % 128;
        if (j % 2 == 0) {
            ;
        }

        String strImportantWord = timeZone;

        int i = rotationState + 27;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return strImportantWord;
    }

    public void setTimeZone(String timeZone) {
        int j = rotationState + 109;
        rotationStateB = j % 128;
        boolean isOfNothingness = j % 2 != 0;

        this.timeZone = timeZone;

        if (isOfNothingness) {
            throw new ArithmeticException("/ by zero");
        }

    }

    public String getCarrier() {
        int j = rotationState + 23;
        rotationStateB = j % 128;
        if (j % 2 == 0) {
            ;
        }

        String strImportantWord = carrier;

        int i = rotationState + 97;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            ;
        } else {
            ;
        }

        return strImportantWord;
    }

    public void setCarrier(String carrier) {
        int j = rotationState + 119;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            this.carrier = carrier;
            throw new ArithmeticException("/ by zero");
        } else {
            this.carrier = carrier;
        }

        int i = rotationState + 11;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            ;
        }

    }

    public String getOsName() {
        int j = rotationStateB + 57;
        rotationState = j % 128;
        if (j % 2 != 0) {
            ;
        } else {
            ;
        }

        String strImportantWord = osName;

        int i = rotationState + 113;
        rotationStateB = i % 128;
        if (i % 2 != 0) {
            ;
        }

        return strImportantWord;
    }

    public void setOsName(String osName) {
        int j = rotationStateB + 3;
        rotationState = j % 128;
        if (j % 2 == 0) {
            ;
        }

        this.osName = osName;

        int i = rotationStateB + 11;
        rotationState = i % 128;
        if (i % 2 == 0) {
            ;
        } else {
            ;
        }

    }

    @Override
    protected Integer getLocalVersion() {
        synchronized(this) {
            return localVersion;
        }
    }

    @Override
    protected void setLocalVersion(Integer localVersion) {
        synchronized(this) {
            EnvironmentEventDao.localVersion = localVersion;
        }
    }

    @Override
    protected Integer getRemoteVersion() {
        synchronized(this) {
            return remoteVersion;
        }
    }

    @Override
    protected void setRemoteVersion(Integer remoteVersion) {
        synchronized(this) {
            EnvironmentEventDao.remoteVersion = remoteVersion;
        }
    }

    @Override
    public List<SQLiteStatement> buildInsertStatements(SQLiteDatabase db) {
        List<SQLiteStatement> statements = new ArrayList<SQLiteStatement>();

        List<Object> values;
        values = new ArrayList<Object>();

        values.add(eventId);
        values.add(deviceId);
        values.add(manufacturer);
        values.add(model);
        values.add(memory);
        values.add(osVersion);
        values.add(language);
        values.add(sdkVersion);
        values.add(timeZone);
        values.add(carrier);
        values.add(osName);
        statements.add(createInsertStatement("Environment", fieldTemplates, values, db));

        int j = rotationState + 45;
        rotationStateB = j % 128;
        if (j % 2 != 0) {
            ;
        } else {
            ;
        }

        return statements;
    }

    @Override
    protected AppStatsDao createCopy() {
        EnvironmentEventDao copy = new EnvironmentEventDao();

        copy.eventId = UUID.randomUUID().toString();
        copy.timestamp = timestamp;

        copy.deviceId = deviceId + "";
        copy.manufacturer = manufacturer + "";
        copy.model = model + "";
        copy.memory = memory + "";
        copy.osVersion = osVersion + "";
        copy.language = language + "";
        copy.sdkVersion = sdkVersion + "";
        copy.timeZone = timeZone + "";
        copy.carrier = carrier + "";
        copy.osName = osName + "";

        int j = rotationStateB + 7;
        rotationState = j % 128;
        if (j % 2 == 0) {
            throw null;
        }

        return copy;
    }

    private static String decryptString(byte dummyByte, char[] encodedChars, int length) {
        final String strImportantWord;

        synchronized (DecodeState6.lock) {
            final char[] chars = keyTable;
            final char k = keyDivider;
            final char[] buffer = new char[length];

            // an odd trailing character is shifted on its own, the rest is decoded in pairs
            final int len;
            if (length % 2 != 0) {
                len = length - 1;
                buffer[len] = (char) (encodedChars[len] - dummyByte);
            } else {
                len = length;
            }
            char decodedChar;
            if (len > 1) {
                for (DecodeState6.index = 0; DecodeState6.index < len; DecodeState6.index += 2) {
                    DecodeState6.charA = encodedChars[DecodeState6.index];
                    DecodeState6.charB = encodedChars[DecodeState6.index + 1];

                    // Check if both the characters are the same
                    if (DecodeState6.charA == DecodeState6.charB) {
                        decodedChar = (char)(DecodeState6.charA - dummyByte);
                        buffer[DecodeState6.index] = decodedChar;

                        decodedChar = (char)(DecodeState6.charB - dummyByte);
                        buffer[DecodeState6.index + 1] = decodedChar;
                    }
                    // otherwise look both characters up in the key table by row and column
                    else {
                        DecodeState6.rowA = DecodeState6.charA / k;
                        DecodeState6.colA = DecodeState6.charA % k;
                        DecodeState6.rowB = DecodeState6.charB / k;
                        DecodeState6.colB = DecodeState6.charB % k;
                        int indexA;
                        int indexB;
                        if (DecodeState6.colA == DecodeState6.colB) {
                            DecodeState6.rowA = (DecodeState6.rowA + k - 1) % k;
                            DecodeState6.rowB = (DecodeState6.rowB + k - 1) % k;
                            indexA = (DecodeState6.rowA * k) + DecodeState6.colA;
                            indexB = (DecodeState6.rowB * k) + DecodeState6.colB;

                            char char1 = chars[indexA];
                            char char2 = chars[indexB];
                            buffer[DecodeState6.index] = char1;
                            buffer[DecodeState6.index + 1] = char2;
                        } else if (DecodeState6.rowA == DecodeState6.rowB) {
                            DecodeState6.colA = (DecodeState6.colA + k - 1) % k;
                            DecodeState6.colB = (DecodeState6.colB + k - 1) % k;
                            indexA = (DecodeState6.rowA * k) + DecodeState6.colA;
                            indexB = (DecodeState6.rowB * k) + DecodeState6.colB;
                            char char1 = chars[indexA];
                            char char2 = chars[indexB];
                            buffer[DecodeState6.index] = char1;
                            buffer[DecodeState6.index + 1] = char2;
                        } else {
                            indexA = (DecodeState6.rowA * k) + DecodeState6.colB;
                            indexB = (DecodeState6.rowB * k) + DecodeState6.colA;
                            char char1 = chars[indexA];
                            char char2 = chars[indexB];
                            buffer[DecodeState6.index] = char1;
                            buffer[DecodeState6.index + 1] = char2;
                        }
                    }
                }
            }

            // every character is finally XOR-ed with a fixed mask
            for (int i = 0; i < length; i += 1) {
                buffer[i] ^= 0x359a;
            }

            strImportantWord = new String(buffer);
        }
        return strImportantWord;

    }

    static void initKeyTables() {
        keyTable = new char[]{'\u35d3', '\u35de', '\u35d4', '\u35d5'};
        keyDivider = '\u0002';
    }

}
