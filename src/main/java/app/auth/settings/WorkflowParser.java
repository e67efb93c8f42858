/*
 * Fills the AuthSettings singleton from a workflow JSON document and provides a helper that reads
 * an app asset into a string. parseWorkflow takes the workflow either directly from a server
 * response or from a named member of a larger document. It then reads each section inside its own
 * try block, so a missing optional key only logs and leaves that setting as it was. The
 * face-detection and profile keys have no guard of their own: a failure there returns false, but
 * the settings already written stay written. readAssetText is the fallback source for the server
 * address and API key, reading files under "profiles/".
 */
package app.auth.settings;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.aware.video.FaceDetectionMode;

import crypto.CryptoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkflowParser {
    /**
     * Returns true only when the JSON parses and every unguarded key is present with the right
     * type; false otherwise. AuthSettings is mutated in both cases.
     */
    public final boolean parseWorkflow(Context context, String response, String status) {
        String[] extraData = null;
        if (status.equals("Server")) {
            // The separator is matched literally. For example, "{...}####host####key" gives the
            // workflow JSON at index 0, the address at index 1 and the key at index 2. A response
            // with no separator yields a one-element array, so both values fall back to asset
            // files.
            String[] split = response.split("####");
            response = split[0];
            extraData = split;
        }

        AuthSettings settings = AuthSettings.getInstance();
        // The status is stored before any parsing, so it changes even when parsing later fails.
        settings.status = status;

        try {
            JSONObject workflow;
            if (status.equals("Server")) {
                workflow = new JSONObject(response);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // For non-server input, the status names the member that holds the workflow; for
                // example, status "Demo" reads {"Demo": {...}}.
                workflow = jsonObject.getJSONObject(status);
            }

            try {
                JSONObject retObj = new JSONObject();
                // The key comes from decodeLookupString. The built object's text is discarded, so
                // this block changes no settings and only logs when one of the five data_category
                // fields is missing.
                retObj.put(decodeLookupString(lookupBytes[25], lookupBytes[36], lookupBytes[36]), workflow.getString("data_category_capture_workflow"));
                retObj.put("lighting_color", workflow.getString("data_category_lighting_color"));
                retObj.put("lighting_intensity", workflow.getString("data_category_lighting_intensity"));
                retObj.put("live", workflow.getString("data_category_live"));
                retObj.put("spoof_type", workflow.getString("data_category_spoof_type"));
                retObj.toString();
            } catch (Exception e) {
                Log.e("fetch_workflow_tag", "Failed to parse data_category " + e.getMessage());
            }

            try {
                JSONArray blacklist = workflow.getJSONArray("client_face_events");
                // The list is cleared only after the array is found, so a missing array keeps the
                // previous entries. Duplicates are dropped while first-seen order is kept:
                // ["a","b","a"] becomes [a, b].
                settings.blockedNames.clear();
                for (int i = 0; i < blacklist.length(); i++) {
                    String name = blacklist.getString(i);
                    if (!settings.blockedNames.contains(name)) {
                        settings.blockedNames.add(name);
                    }
                }
            } catch (Exception e) {
                Log.e("fetch_workflow_tag", "Failed to parse client_face_events " + e.getMessage());
            }

            try {
                // Clearing happens before the lookup, so a missing array leaves all three
                // collections empty. The next block adds to them without clearing again.
                settings.registeredNames.clear();
                settings.entriesByName.clear();
                settings.scores.clear();
                JSONArray algorithms = workflow.getJSONArray("client_algorithms_threshold");

                // Each element needs "algorithm" and messages.low, high and minus1; a missing one
                // aborts the loop, keeping the entries already added. A missing threshold becomes
                // 0.
                for (int i = 0; i < algorithms.length(); i++) {
                    JSONObject algorithmObject = algorithms.getJSONObject(i);
                    JSONObject messages = algorithmObject.getJSONObject("messages");
                    String algorithm = algorithmObject.getString("algorithm");
                    String low = messages.getString("low");
                    String high = messages.getString("high");
                    String inactive = messages.getString("minus1");
                    int threshold = algorithmObject.optInt("threshold", 0);

                    settings.addEntry(algorithm, low, high, inactive, threshold);
                }
            } catch (Exception e) {
                Log.e("fetch_workflow_tag", "Failed to parse client_algorithms_threshold " + e.getMessage());
            }

            try {
                // The three collections were cleared by the previous block.
                JSONArray algorithmArray = workflow.getJSONArray(decodeLookupString(lookupBytes[36], lookupBytes[36], lookupBytes[9]));
                for (int i = 0; i < algorithmArray.length(); i++) {
                    JSONObject algorithmObject = algorithmArray.getJSONObject(i);
                    String algorithm = algorithmObject.getString("name");
                    int threshold = algorithmObject.optInt("threshold", 0);
                    settings.addScore(algorithm, threshold);
                }
            } catch (Exception e) {
                Log.e("fetch_workflow_tag", "Failed to parse video_algorithms: " + e.getMessage());
            }

            try {
                try {
                    // The value is read only to check that it exists; it is not stored, and a
                    // missing or non-boolean value just logs.
                    workflow.getBoolean("enable_liveness_on_device");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to parse diag workflow: " + e.getMessage());
                }

                try {
                    settings.debugMode = workflow.getBoolean("sensor_data_collection");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to parse diag workflow: " + e.getMessage());
                }

                try {
                    JSONArray realtimeAlgorithms = workflow.getJSONArray("realtime_algorithms");
                    // Clearing happens only after the array is found, so a missing array keeps the
                    // old weights. Each entry is an inner WeightedName bound to this settings
                    // instance.
                    settings.weights.clear();
                    for (int i = 0; i < realtimeAlgorithms.length(); i++) {
                        JSONObject algorithmObject = realtimeAlgorithms.getJSONObject(i);
                        String algorithm = algorithmObject.getString("name");
                        int threshold = algorithmObject.optInt("threshold", 0);
                        settings.weights.add(settings.new WeightedName(algorithm, threshold));
                    }
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to parse Realtime workflow: " + e.getMessage());
                }

                // These reads share the outer catch: the first missing or non-numeric key skips
                // everything after it and returns false. An unknown face_detection_mode name makes
                // valueOf throw IllegalArgumentException, which neither catch handles, so it
                // propagates to the caller.
                settings.matchThreshold = workflow.getDouble("face_detection_min_size");
                settings.maxScore = workflow.getDouble("face_detection_max_size");
                settings.minScore = workflow.getDouble("face_detection_granularity");
                settings.confidenceLevel = workflow.getDouble("face_detection_sensitivity");
                settings.detectionMode = FaceDetectionMode.valueOf(workflow.getString("face_detection_mode"));
                workflow.getString("client_preface_mode");
                settings.sessionToken = workflow.getString("client_profile_name");
                // The second segment of a server response wins. Otherwise the address is read from
                // the asset "profiles/<client_profile_name>" with no newlines kept.
                if (extraData != null && extraData.length > 1) settings.serverAddress = extraData[1];
                else settings.serverAddress = readAssetText(context, "profiles/" + settings.sessionToken, false);

                settings.modelFileName = workflow.getString("server_profile_name");
                // Same fallback rule: the third server segment is used if present, otherwise the
                // asset named by server_profile_name.
                if (extraData != null && extraData.length > 2) settings.apiKey = extraData[2];
                else settings.apiKey = readAssetText(context, "profiles/" + settings.modelFileName, false);

                try {
                    workflow.getBoolean("show_algorithm_feedback");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }

                try {
                    // Each optional number below keeps its previous value when absent. They all
                    // share one log message, which does not say which key failed.
                    settings.timeoutSeconds = workflow.getDouble("stream_duration");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }

                try {
                    settings.frameWidth = workflow.getInt("compliant_frames_before_collection");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }

                try {
                    settings.retryCount = workflow.getInt("max_transmitted_frames");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }

                try {
                    settings.serverPort = workflow.getInt("server_autocapture_minimum_frame_count");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }

                try {
                    settings.qualityThreshold = workflow.getInt("jpeg_quality_level");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }

                try {
                    // Both values are read in one try. If the first is missing, the second is not
                    // read; if only the second is missing, the first is already set.
                    settings.defaultWeight = workflow.getDouble("evaluation_time_before_collection");
                    settings.baseOffset = workflow.getDouble("compliance_time_before_collection");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get evaluation_time_before_collection or compliance_time_before_collection: " + e.getMessage());
                }
                try {
                    // Same pairing rule: security_level is set even if detection_sensitivity then
                    // fails.
                    settings.seedValue = workflow.getDouble("security_level");
                    settings.fallbackValue = workflow.getDouble("detection_sensitivity");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to get security_level or detection_sensitivity: " + e.getMessage());
                }


                try {
                    // Order matters. If client_zoom is missing, the other two fields are not read,
                    // but the catch still tests initialized, which then holds an earlier value. If
                    // use_back_camera reads true and camera_zoom is missing, scaleY becomes 1.75.
                    settings.scaleX = (float) workflow.getDouble("client_zoom");
                    settings.initialized = workflow.getBoolean("use_back_camera");
                    settings.scaleY = (float) workflow.getDouble("camera_zoom");
                } catch (JSONException e) {
                    if (settings.initialized) {
                        settings.scaleY = 1.75f;
                    }
                }

                try {
                    JSONArray doNotFuseArray = workflow.getJSONArray("algorithms_do_not_fuse");
                    // The same rules as the blocked names apply: clear after the array is found,
                    // then drop duplicates while keeping first-seen order.
                    settings.pendingNames.clear();
                    for (int i = 0; i < doNotFuseArray.length(); i++) {
                        String name = doNotFuseArray.getString(i);
                        if (!settings.pendingNames.contains(name)) {
                            settings.pendingNames.add(name);
                        }
                    }
                } catch (Exception e) {
                    Log.e("fetch_workflow_tag", "Failed to parse do_not_fuse " + e.getMessage());
                }

                try {
                    // The array key comes from decodeLookupString. archivedNames follows the same
                    // clear-then-dedupe rule.
                    JSONArray nameArray = workflow.getJSONArray(decodeLookupString(lookupBytes[6], lookupBytes[36], lookupBytes[13]));
                    settings.archivedNames.clear();
                    for (int i = 0; i < nameArray.length(); i++) {
                        String name = nameArray.getString(i);
                        if (!settings.archivedNames.contains(name)) {
                            settings.archivedNames.add(name);
                        }
                    }
                } catch (Exception e) {
                    Log.e("fetch_workflow_tag", "Failed to parse supported_models " + e.getMessage());
                }

                try {
                    settings.spoofCheckEnabled = workflow.getBoolean("enable_face_liveness_fusion_score");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to parse enable_face_liveness_fusion_score " + e.getMessage());
                }

                try {
                    settings.lastScore = workflow.getDouble("likely_to_be_live_threshold");
                } catch (JSONException e) {
                    Log.e("fetch_workflow_tag", "Failed to parse likely_to_be_live_threshold " + e.getMessage());
                }

                // Reaching this line means every unguarded key was read. The guarded ones may
                // still have been skipped with only a log entry.
                return true;
            } catch (JSONException e) {
                // The raw response text is logged along with the exception message.
                Log.e("fetch_workflow_tag", "Failed to parse Video workflow: " + response);
                Log.e("fetch_workflow_tag", "Failed to parse Video workflow: " + e.getMessage());
                return false;
            }
        } catch (JSONException e) {
            Log.e("fetch_workflow_tag", "Failed to parse Video workflow: " + response);
            Log.e("fetch_workflow_tag", "Failed to parse Video workflow: " + e.getMessage());
            return false;
        }
    }

    /**
     * The argument is ignored, and the constructor sets no state.
     */
    public WorkflowParser(String arg) {}

    private static int callCounter;
    private static int seedValue = 1;

    /**
     * The call sites pick their three arguments from this table, and decodeLookupString also walks
     * it as its step table.
     */
    public final static byte[] lookupBytes = {61, 67, -61, 106, 17, 9, 3, -6, 20, 2, -7, 9, -4, 1, 13, -7, 16, -1, -2, 2, 9, 4, 5, 1, 2, 19, 5, 9, -10, 2, 15, 3, -3, -3, 6, -11, 0, 3, 7, 17, 10, -20, 12, 1, 11, 9, -2, 1, -4};
    public final static int LIMIT;

    static {
        LIMIT = 206;
    }

    /**
     * Builds lookupEnd*4+16 bytes; for example, a lookupEnd of 1 gives 20 bytes. The first byte is
     * 118 - lookupStart, and each later byte is the previous one plus 4 minus the next table
     * entry, starting from index 34 - offset*15. String(bytes, 0) maps each byte to a char with a
     * zero high byte, so negative bytes become chars 128 to 255.
     */
    private static String decodeLookupString(byte lookupStart, byte lookupEnd, byte offset) {
        byte[] data = lookupBytes;
        int length = lookupEnd * 4 + 16;
        byte[] temp = new byte[length];
        int index = -1;
        int lastIndex = length - 1;
        int dataIndex = 34 - offset * 15;
        int tempByte = 118 - lookupStart;

        if (data == null) {
            dataIndex++;
            tempByte = tempByte + -lastIndex + 4;
            index = -1;
        }

        while (true) {
            index++;
            temp[index] = (byte) tempByte;
            // The loop exits right after writing the last slot, so it reads exactly length - 1
            // table entries.
            if (index == lastIndex) break;
            int value = data[dataIndex];
            dataIndex++;
            tempByte = tempByte + -value + 4;
        }

        return new String(temp, 0);
    }

    /**
     * Reads an asset line by line into one string and returns the text collected so far, or an
     * empty string, when an IOException occurs. The stream comes from a static method found by
     * reflection on the class that CryptoUtils.resolve returns, called with the AssetManager and
     * the file name.
     */
    public static String readAssetText(Context context, String filename, boolean addNewlines) {
        StringBuilder text = new StringBuilder();
        try {
            AssetManager assets = context.getApplicationContext().getAssets();
            InputStream stream;
            try {
                int offset = TextUtils.getOffsetAfter("", 0);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                stream = (InputStream) ((Class) CryptoUtils.resolve(offset,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4,
                        (char) (31527 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                        .getMethod("\u141d", AssetManager.class, String.class).invoke(null, assets, filename);
            } catch (Throwable e) {
                // Reflection wraps errors thrown by the target method, so the cause is rethrown
                // when present. An IOException thus reaches the catch below, while any other
                // throwable propagates to the caller.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            int step = seedValue + 53;
            callCounter = step % 128;
            int parity = step % 2;
            String line;
            try {
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    text.append(line);
                    // readLine strips the line terminators. With addNewlines false, "a\nb" comes
                    // back as "ab"; with true, it comes back as "a\nb\n".
                    if (addNewlines) {
                        int newlineStep = seedValue + 23;
                        callCounter = newlineStep % 128;
                        int newlineParity = newlineStep % 2;
                        text.append('\n');
                    }
                }
            } finally {
                // The reader is closed even when a read fails; an IOException from close is caught
                // by the same outer handler.
                reader.close();
            }
        } catch (IOException e) {
            // The exception is printed and not rethrown, so callers such as parseWorkflow receive
            // partial or empty text instead of a failure.
            e.printStackTrace();
        }
        return text.toString();
    }

    // Rethrows any throwable without declaring it, so checked causes reach the callers' handlers.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type exists only so call sites can write "throw
        // sneakyThrow(x)" and satisfy the compiler's flow checks; the method never returns
        // normally.
        throw (T) thrown;
    }
}
