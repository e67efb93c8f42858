/*
 * Exports the static sensor and lens properties of every camera to JSON. describeCameras lists the
 * camera ids, and for each id it takes the characteristics through readCharacteristics into a
 * CameraSensorInfo. toJson then turns that object into one JSON object, which is stored under a
 * key formatted from the id. Size pairs pass through formatPair, which uses a fixed Locale and a
 * format template built by decodeString. decodeString depends on the tables set by initTables, so
 * the static initializer must call initTables before it decodes anything.
 */
package app.text;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.util.SizeF;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄像头便携式导出工具
 * */
public final class CameraInfoExporter {
    /**
     * sCounter and sSeed are rewritten modulo 128 as the methods run; they carry no camera data.
     */
    private static int sCounter;
    private static int byteOffset;
    private static int lengthBias;
    private static short[] encodedShorts;
    private static int charBase;
    private static byte[] encodedBytes;
    private static final String dimensionFormat;
    private static final String cameraIdFormat;
    private static int sSeed;

    static {
        sSeed = 1;
        // Must come first, because decodeString reads lengthBias, byteOffset, encodedBytes and
        // charBase, and these fields are still zero or null before this call.
        initTables();
        dimensionFormat = decodeString(1288705022, (byte) 0, 941732499, -40, (short) 0).intern();
        cameraIdFormat = decodeString(1288705052, (byte) 0, 941732483, -40, (short) 0).intern();
        sSeed = (sCounter + 49) % 128;
    }

    /**
     * 导出所有有权限访问的摄像头的基础参数信息
     * */
    public static JSONObject describeCameras(CameraManager cameraManager)
            throws JSONException, CameraAccessException {
        // An empty camera id list returns an empty object.
        JSONObject jInfo = new JSONObject();
        String[] cameraIds = cameraManager.getCameraIdList();
        int length = cameraIds.length;
        sCounter = (sSeed + 121) % 128;
        int i = 0;
        while (i < length) {
            sSeed = (sCounter + 23) % 128;
            String cameraId = cameraIds[i];
            // A CameraAccessException from any one camera stops the whole export; no partial
            // result is returned.
            JSONObject jSensorInfo = toJson(readCharacteristics(
                    cameraManager.getCameraCharacteristics(cameraId)));
            jInfo.put(String.format(decodeString(1288705052, (byte) 0, 941732483, -40, (short) 0).intern(),
                    cameraId), jSensorInfo);
            i++;
            sCounter = (sSeed + 115) % 128;
        }
        return jInfo;
    }

    /**
     * get returns null for a key the device does not report. The face count is unboxed at once, so
     * that key must be present, while the other six values are passed on as they are, possibly
     * null.
     */
    private static CameraSensorInfo readCharacteristics(CameraCharacteristics cameraCharacteristics) {
        // sensor pixel array
        Size pixelArraySize = cameraCharacteristics.get(
                CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        // sensor physical size
        SizeF physicalSize = cameraCharacteristics.get(
                CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        // sensor active array
        Rect activeArraySize = cameraCharacteristics.get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        Float minFocusDistance = cameraCharacteristics.get(
                CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        Float maxZoom = cameraCharacteristics.get(
                CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);

        float[] filters = cameraCharacteristics.get(
                CameraCharacteristics.LENS_INFO_AVAILABLE_FILTER_DENSITIES);

        CameraCharacteristics.Key<Integer> faceCountKey = CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT;

        CameraSensorInfo sensorInfo = new CameraSensorInfo(
                pixelArraySize,
                physicalSize,
                activeArraySize,
                minFocusDistance,
                maxZoom,
                filters,
                cameraCharacteristics.get(faceCountKey).intValue()
        );
        sCounter = (sSeed + 17) % 128;
        return sensorInfo;
    }

    private static JSONObject toJson(CameraSensorInfo info)
            throws JSONException {
        // toJson dereferences the active array, pixel array and physical size, so all three must
        // be non-null.
        JSONObject j = new JSONObject();
        // sensor active array
        int left = info.getActiveArraySize().width();
        int top = info.getActiveArraySize().height();
        String activeArray = formatPair(left, top);

        // sensor pixel array
        int pW = info.getPixelArraySize().getWidth();
        int pH = info.getPixelArraySize().getHeight();
        String pixelArray = formatPair(pW, pH);

        // sensor physical size
        float pTW = info.getPhysicalSize().getWidth();
        float pTH = info.getPhysicalSize().getHeight();
        String physicalSize = formatPair(pTW, pTH);

        // Keys are the framework's own characteristic names, so the output can be matched back to
        // CameraCharacteristics keys.
        j.put(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE.getName(), pixelArray);
        j.put(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE.getName(), physicalSize);
        j.put(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE.getName(), activeArray);

        j.put(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE.getName(), info.getMinFocusDistance());

        // Casting to double selects the put(String, double) overload; getMaxDigitalZoom unboxes,
        // so the zoom value must be non-null.
        j.put(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM.getName(), (double)info.getMaxDigitalZoom());

        j.put(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT.getName(), info.getMaxFaceCount());

        j.put(CameraCharacteristics.LENS_INFO_AVAILABLE_FILTER_DENSITIES.getName(), info.getFilterDensities());

        sCounter = (sSeed + 61) % 128;
        return j;
    }

    private static String formatPair(Object W,
                                     Object H) {
        // A fixed Locale keeps the number format independent of the device's default locale.
        String formatted = String.format(
                new Locale(decodeString(1288705097, (byte) 0, 941732495, -40, (short) 0).intern(),
                        decodeString(1288705051, (byte) 0, 941732497, -40, (short) 0).intern()),
                decodeString(1288705022, (byte) 0, 941732499, -40, (short) 0).intern(), W, H
        );
        sSeed = (sCounter + 69) % 128;
        return formatted;
    }

    // Decodes an obfuscated string from the encoded tables
    private static String decodeString(int charOffset, byte mask, int start, int lengthDelta, short shift) {
        // Each output character after the first is the previous character plus one table value,
        // after adding shift and XOR-ing with mask, so the characters are delta-coded from the
        // seed character charOffset + charBase. The table is read backwards, starting at cursor.
        String result;
        // DecodeState's fields are public statics that act as scratch state, so the lock keeps
        // concurrent decodes from mixing their cursors and characters.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // Every caller here passes lengthDelta -40, and lengthBias is 39, so length is -1.
            // This selects fromTable = 1, and the real length is then read from the table at
            // byteOffset + start. For example, start 941732483 plus byteOffset -941732483 gives
            // index 0.
            int length = lengthDelta + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[byteOffset + start] + bias);
                } else {
                    length = (short) (encodedShorts[byteOffset + start] + bias);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (length > 0) {
                DecodeState.cursor = start + length - 2 + byteOffset + fromTable;
                DecodeState.currentChar = (char) (charOffset + charBase);
                builder.append(DecodeState.currentChar);
                DecodeState.previousChar = DecodeState.currentChar;
                DecodeState.index = 1;
                while (DecodeState.index < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.cursor--];
                        DecodeState.currentChar = (char) (DecodeState.previousChar + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = encodedShorts[DecodeState.cursor--];
                        DecodeState.currentChar = (char) (DecodeState.previousChar + ((short) (value + shift) ^ mask));
                    }
                    builder.append(DecodeState.currentChar);
                    DecodeState.previousChar = DecodeState.currentChar;
                    DecodeState.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    static void initTables() {
        lengthBias = 39;
        byteOffset = -941732483;
        encodedBytes = new byte[]{-27, 78, -24, -7, -5, -22, 30, -17, 13, -8, 12, -2, -37, 4, -37, 16, -34, 78, -51, -27, 78};
        charBase = -1288704985;
    }
}
