/*
 * Wraps a face-liveness capture engine behind an app-facing API whose state lives in shared
 * singletons: setStaticProperty stores the config name in ConfigHolder, the typed setters write
 * LivenessSettings, and setWorkflow parses a workflow into AuthSettings and FaceCaptureSession and
 * applies JSON overrides. initialize checks that the configuration's data file exists, then starts
 * an InitTask on its own thread. That task starts one of three init runnables, chosen by config
 * name, and waits until the session calls back through onInitFinished. Afterwards getVideoJson and
 * createEncryptedPackage wrap the stored video JSON, the latter encrypting it through
 * SecurityInterface. Both refuse to run while the session reports a running workflow, and both
 * block on initLock first.
 */
package app.face.compare;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioTrack;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.face_liveness.api.exceptions.FaceLivenessException;
import com.aware.face_liveness.api.interfaces.CanvasUpdateCallback;
import com.aware.face_liveness.api.interfaces.DevicePositionCallback;
import com.aware.face_liveness.api.interfaces.ErrorReporterCallback;
import com.aware.face_liveness.api.interfaces.FeedbackCallback;
import com.aware.face_liveness.api.interfaces.WorkflowStateCallback;
import com.aware.face_liveness.component.Utility;
import com.aware.security.SecurityInterface;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import crypto.StringDecryptor;
import crypto.DecodeState4;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.settings.AssetInitTask;
import app.auth.settings.AuthSettings;
import app.auth.settings.ConfigHolder;
import app.auth.settings.FaceCaptureSession;
import app.auth.settings.LivenessSettings;
import app.auth.settings.NativeInitTask;
import app.auth.settings.PrefaceInitTask;
import app.auth.settings.WorkflowParser;

public class FaceLivenessImpl {
    /**
     * Used by the five-argument decryptString: it is subtracted from every decoded char after
     * offset is added, so each char's net shift is offset minus 122.
     */
    private static int keyOffset = 'z';

    // Enum to represent camera direction
    public enum CameraDirection {
        FORWARD,
        REARWARD
    }

    /**
     * Runnable that launches engine initialization and then parks its own thread until the session
     * reports the outcome through the ErrorReceiver callback onInitFinished. It is an inner class,
     * so it reads appContext from the enclosing instance.
     */
    public class InitTask implements FaceCaptureSession.ErrorReceiver, Runnable {
        /**
         * Seed for the two-argument decryptString. It is passed to StringDecryptor.decodeChars and
         * also multiplied into each char's XOR mask.
         */
        private static long keyLong = -6952799173167803349L;
        /**
         * Set true when run starts and cleared by onInitFinished. The wait loop in run keeps
         * waiting while it is true and checks it inside synchronized(this).
         */
        public boolean running = false;

        /**
         * Holds the last result handed to onInitFinished; it stays null until the session reports
         * back.
         */
        public FaceLiveness.InitializationError initError = null;
        public FaceLiveness.LivenessInitializaionPresenter presenter = null;


        public InitTask(FaceLiveness.LivenessInitializaionPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        /**
         * Called by the session through ErrorReceiver when an init runnable finishes. running is
         * cleared and the result stored before notifyAll, so the waiting run loop sees running
         * false when it wakes. The presenter is then notified on the calling thread, not on the
         * InitTask thread.
         */
        public void onInitFinished(FaceLiveness.InitializationError result) {
            running = false;
            initError = result;

            synchronized (this) {
                notifyAll();
            }

            presenter.onInitializationComplete(this.initError);
        }

        @Override
        public void run() {
            // Must be set before any worker thread starts, otherwise a fast onInitFinished could
            // clear it before the wait loop begins and the loop would never exit.
            running = true;
            FaceCaptureSession sess = FaceCaptureSession.getInstance();
            // Copies the value set through setDoubleProperty ordinal 2 into the session before
            // init starts, so it must be set before initialize to take effect.
            sess.timeoutSeconds = LivenessSettings.getInstance().threshold;

            // Already initialized: report success right away
            if (sess.previewReady) {
                presenter.onInitializationComplete(FaceLiveness.InitializationError.NO_ERROR);
                return;
            }

            // Registers this task so the init runnable can report back through onInitFinished; it
            // is unregistered again after the wait ends.
            sess.errorReceiver = this;
            Context context = appContext;
            String configName = ConfigHolder.textValue;
            sess.configName = configName;
            // The config name picks the init runnable, compared case-insensitively: one name
            // decoded at runtime starts NativeInitTask, "legacy" starts PrefaceInitTask, and any
            // other name starts AssetInitTask. Those other names are the ones initialize requires
            // to exist under config_data.
            if (configName.equalsIgnoreCase(decryptString(1 - Color.argb(0, 0, 0, 0), new char[]{}).intern())) {
                if (!sess.previewReady) {
                    // previewReady is set before the thread starts, so a later run call takes the
                    // early-return branch instead of launching a second initialization.
                    sess.previewReady = true;
                    if (sess.errorReceiver != null) {
                        InitTask task = ((InitTask) sess.errorReceiver);
                    }
                    new Thread(new NativeInitTask(sess, context)).start();
                }
            } else if (configName.equalsIgnoreCase("legacy")) {
                if (!sess.previewReady) {
                    sess.previewReady = true;
                    if (sess.errorReceiver != null) {
                        InitTask task = ((InitTask) sess.errorReceiver);
                    }
                    new Thread(new PrefaceInitTask(sess, context)).start();
                }
            } else {
                if (!sess.previewReady) {
                    sess.previewReady = true;
                    if (sess.errorReceiver != null) {
                        InitTask task = ((InitTask) sess.errorReceiver);
                    }
                    new Thread(new AssetInitTask(sess, context)).start();
                }
            }

            // Waits in slices of at most 3000 ms and rechecks running each time, so a notifyAll
            // that lands before wait() delays exit by at most about 3 s. An interrupt logs and
            // leaves the loop even if init has not finished.
            synchronized (this) {
                while (running) {
                    try {
                        wait(3000);
                    } catch (InterruptedException e) {
                        Log.e("liveness_api_tag", "Launch interrupted: " + e.getMessage());
                        break;
                    }
                }
            }

            sess.errorReceiver = null;
        }

        // Decodes an obfuscated string constant
        private static String decryptString(int len, char[] encryptedData) {
            // decodeChars yields a buffer whose first four chars act as a key. Each later char at
            // pos is XORed with key char pos % 4 and with (pos - 4) * keyLong, cut to a char. The
            // result drops the four key chars. The lock is needed because pos and idx are shared
            // static fields.
            String result;
            synchronized (StringDecryptor.lock) {
                char[] data = StringDecryptor.decodeChars(keyLong, encryptedData, len);
                StringDecryptor.pos = 4;

                while (StringDecryptor.pos < data.length) {
                    StringDecryptor.idx = StringDecryptor.pos - 4;
                    data[StringDecryptor.pos] = (char) (int) (data[StringDecryptor.pos] ^ data[StringDecryptor.pos % 4] ^ StringDecryptor.idx * keyLong);
                    StringDecryptor.pos++;
                }
                result = new String(data, 4, data.length - 4);
            }

            return result;
        }
    }

    /**
     * Used by InitTask, by the asset listing in initialize and by the permission check in
     * setWorkflow. The no-argument constructor leaves it null, and those calls then fail with a
     * NullPointerException.
     */
    public Context appContext;
    public RectF faceRect;
    public byte[] frameBuffer;
    /**
     * Raw JSON text of the captured video. buildVideoJson parses it and nests it under the key
     * "video".
     */
    public String videoJson;
    public Utility utility;
    /**
     * A ConditionVariable starts closed, so block() in getVideoJson and createEncryptedPackage
     * waits until open() is called on it; neither method opens it.
     */
    public ConditionVariable initLock;
    /**
     * Held weakly so this object does not keep an Activity alive; getActivity returns null once it
     * has been collected.
     */
    public WeakReference<Activity> activityRef;
    public String configName;
    public String videoName;
    public DevicePositionCallback devicePositionCallback;
    public WorkflowStateCallback workflowCallback;
    public FeedbackCallback feedbackCallback;
    public CanvasUpdateCallback canvasCallback;
    public ErrorReporterCallback errorCallback;

    /**
     * Leaves appContext null; see the field note for the calls that then fail.
     */
    public FaceLivenessImpl(){
        this.utility = null;
        this.initLock = new ConditionVariable();
        new ConditionVariable();
    }

    public FaceLivenessImpl(Context context) {
        this.utility = null;
        this.initLock = new ConditionVariable();
        new ConditionVariable();
        this.appContext = context;
    }

    /**
     * Throws WorkflowInProgress while the session's running flag is set, then blocks on initLock.
     * Returns an empty string if videoJson is not valid JSON.
     */
    public String getVideoJson() throws FaceLivenessException {
        if (FaceCaptureSession.getInstance().running.get()) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.WorkflowInProgress);
        }

        this.initLock.block();
        return buildVideoJson();
    }

    /**
     * Only RSA_AES_256_CBC passes validation. Any other type throws InvalidEncryptionType, and a
     * null key throws InvalidKey, before the call ever blocks on initLock. The steps run in order:
     * running check, argument check, wait, build the video JSON, encrypt.
     */
    public String createEncryptedPackage(FaceLiveness.EncryptionType encryptionType, String publicKey) throws FaceLivenessException {
        String stringResult = null;
        final SecurityInterface mySecurityInterface = new SecurityInterface(null);
        if (FaceCaptureSession.getInstance().running.get()) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.WorkflowInProgress);
        }

        if (encryptionType.equals(FaceLiveness.EncryptionType.RSA_AES_256_CBC)) {
            if (publicKey == null || publicKey == "") {
                throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidKey);
            }
        } else {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidEncryptionType);
        }

        this.initLock.block();
        String VideoJSON = buildVideoJson();

        JSONObject packageJSON = null;
        if (encryptionType.equals(FaceLiveness.EncryptionType.RSA_AES_256_CBC)) {
            if (VideoJSON != null && publicKey != "") {
                packageJSON = new JSONObject();
                try {
                    // The one-element arrays act as out-parameters that EncryptRSA fills with
                    // three byte blobs and their lengths.
                    byte[][] AES_blobBytes = new byte[1][];
                    int[] pAES_blobLength = new int[1];
                    byte[][] RSA_KeyBytes = new byte[1][];
                    int[] pRSA_KeyLength = new int[1];
                    byte[][] PWBlobBytes = new byte[1][];
                    int[] pRSA_blobLength = new int[1];

                    int encryptRSA = mySecurityInterface.EncryptRSA(VideoJSON, publicKey, AES_blobBytes, pAES_blobLength, RSA_KeyBytes, pRSA_KeyLength, PWBlobBytes, pRSA_blobLength);
                    // A return of 0 means success. Any other code is logged and leaves packageJSON
                    // null, which ends in CouldNotCreateServerPackage below.
                    if (encryptRSA == 0) {
                        byte[] a = AES_blobBytes[0];
                        byte[] b = RSA_KeyBytes[0];
                        byte[] c = PWBlobBytes[0];
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // Each blob is Base64-encoded with NO_WRAP so the JSON string values carry
                        // no line breaks. The name of this first key is produced by decryptString
                        // from arguments computed at runtime.
                        packageJSON.put(decryptString(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1,
                                234 - KeyEvent.keyCodeFromString(""), true, new char[]{},
                                1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                                Base64.encodeToString(c, Base64.NO_WRAP));
                        packageJSON.put("", Base64.encodeToString(a, Base64.NO_WRAP));
                        packageJSON.put("key", Base64.encodeToString(b, Base64.NO_WRAP));
                        packageJSON.put("", 2);
                    } else {
                        Log.e("security_interface_tag", "JSONExceptionencryprt: " + encryptRSA);
                        packageJSON = null;
                    }
                } catch (Exception exception2) {
                    Log.e("security_interface_tag", "JSONException in loading frames: " + exception2.getMessage());
                    packageJSON = null;
                }
            }
        } else if (encryptionType.equals(FaceLiveness.EncryptionType.AES_256_CBC)) {

        }

        // Every failure path leaves packageJSON null, and that becomes an exception, so this
        // method never returns null.
        if (packageJSON != null) {
            stringResult = packageJSON.toString();
        }

        if (stringResult == null) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.CouldNotCreateServerPackage);
        }

        return stringResult;
    }

    /**
     * Reads ConfigHolder.textValue, so setStaticProperty must have set it first. The method
     * returns as soon as InitTask is started, and the outcome reaches the caller only through the
     * presenter.
     */
    public final void initialize(FaceLiveness.LivenessInitializaionPresenter presenter) throws FaceLivenessException {
        String configName = ConfigHolder.textValue;
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
        float maxVolume = AudioTrack.getMaxVolume();
        // Only configurations other than the built-in ones need their data file in the assets
        if (!configName.equals(decryptString(length, 228 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), false,
                new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 4).intern()) &&
                !ConfigHolder.textValue.equals("legacy")) {
            // list("config_data") returns the entry names in that asset folder. List.contains then
            // matches the config name exactly and case-sensitively, unlike the equalsIgnoreCase
            // checks in InitTask.run.
            AssetManager assetManager = this.appContext.getResources().getAssets();
            String[] list = null;
            try {
                list = assetManager.list("config_data");
                List<String> dataList = Arrays.asList(list);
                if (!dataList.contains(configName)) {
                    Log.e(decryptString(5 - ExpandableListView.getPackedPositionGroup(0L),
                            200 - View.MeasureSpec.makeMeasureSpec(0, 0), false, new char[]{},
                            -ExpandableListView.getPackedPositionChild(0L)).intern(), configName + " not exists");
                    throw new FaceLivenessException(FaceLivenessException.ErrorCode.ClassifierDataFileNotFound);
                } else {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Log.e(decryptString(TextUtils.lastIndexOf("", '0', 0) + 8,
                            198 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), true,
                            new char[]{},
                            1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                            configName + " exists");
                    // Runs on its own thread because InitTask.run blocks in its wait loop until
                    // the session calls back.
                    new Thread(new InitTask(presenter)).start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while listing assets is reported to the caller as a missing data file,
                // the same error as a name that is not listed.
                throw new FaceLivenessException(FaceLivenessException.ErrorCode.ClassifierDataFileNotFound);
            }
        } else {
            new Thread(new InitTask((presenter))).start();
        }
    }

    /**
     * Parses the workflow, then checks camera permission, then checks that the config name is in
     * archivedNames. Only after that does it copy the parsed state into the session and apply the
     * optional overrides. Any check that throws leaves the session untouched.
     */
    public void setWorkflow(Context context, String workflowName, String jsonOverrides) throws FaceLivenessException {
        WorkflowParser obj0 = new WorkflowParser("workflows/workflows.json");
        // Names are matched case-insensitively by lowering both sides. India6, India4 and India2
        // are rejected. The listed names are parsed from the bundled assets file. Any other string
        // is passed as the workflow text itself with the name "Server", for example a JSON string
        // sent by a server.
        if (workflowName.toLowerCase().equals("India6".toLowerCase()) ||
                workflowName.toLowerCase().equals("India4".toLowerCase()) ||
                workflowName.toLowerCase().equals("India2".toLowerCase())) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.WorkflowInvalid);
        } else if (workflowName.toLowerCase().equals("Alfa".toLowerCase())) {
            obj0.parseWorkflow(context, WorkflowParser.readAssetText(context, "workflows/workflows.json", false), workflowName);
        } else if (workflowName.toLowerCase().equals("Bravo".toLowerCase()) ||
                workflowName.toLowerCase().equals("Charlie6".toLowerCase()) ||
                workflowName.toLowerCase().equals("Charlie4".toLowerCase()) ||
                workflowName.toLowerCase().equals("Charlie2".toLowerCase()) ||
                workflowName.toLowerCase().equals("Charlie".toLowerCase()) ||
                workflowName.toLowerCase().equals("Delta6".toLowerCase()) ||
                workflowName.toLowerCase().equals("Delta4".toLowerCase()) ||
                workflowName.toLowerCase().equals("Delta2".toLowerCase()) ||
                workflowName.toLowerCase().equals("Delta".toLowerCase()) ||
                workflowName.toLowerCase().equals("Foxtrot6".toLowerCase()) ||
                workflowName.toLowerCase().equals("Foxtrot4".toLowerCase()) ||
                workflowName.toLowerCase().equals("Foxtrot2".toLowerCase())) {
            obj0.parseWorkflow(context, WorkflowParser.readAssetText(context, "workflows/workflows.json", false), workflowName);
        } else if (workflowName.toLowerCase().equals("Echo".toLowerCase())) {
            obj0.parseWorkflow(context, WorkflowParser.readAssetText(context, "workflows/workflows.json", false), workflowName);
        } else {
            obj0.parseWorkflow(context, workflowName, "Server");
        }

        // The check runs after parsing, so a rejected workflow name throws WorkflowInvalid before
        // the permission is ever checked.
        boolean hasCameraPerms = this.appContext.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasCameraPerms != true) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InsufficientCameraPermission);
        }

        // archivedNames must contain the config name set through setStaticProperty, which ties a
        // workflow to the configuration that was chosen.
        if (!AuthSettings.getInstance().archivedNames.contains(ConfigHolder.textValue)) {
            Log.e("liveness_api_tag", "The workflow is invalid with this Preface model!!!!!!!!!");
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.WorkflowInvalid);
        }

        FaceCaptureSession sess = FaceCaptureSession.getInstance();
        // The session's workflow is assigned before initFaceLiveness runs on the session.
        sess.workflow = AuthSettings.getInstance().status;
        sess.initFaceLiveness();

        // Overrides are optional: null and the literal "Failed:" are skipped. If the text is not
        // JSON or has no "workflow" object, the outer catch logs it and all four values stay as
        // parsed. Each key has its own try, so a missing key skips only that key.
        if (jsonOverrides != null && !jsonOverrides.equals("Failed:")) try {
            JSONObject workFlowJSON = new JSONObject(jsonOverrides).getJSONObject("workflow");

            try {
                double timeOfRequest = workFlowJSON.getDouble("evaluation_time_before_collection");
                // A negative value is ignored and the previous value kept; for example -1 keeps
                // the parsed default, while 0 is applied.
                if (timeOfRequest >= 0.0) {
                    AuthSettings.getInstance().defaultWeight = timeOfRequest;
                }
                timeOfRequest = AuthSettings.getInstance().defaultWeight;
            } catch (JSONException e) {
                Log.e("liveness_api_tag", "Failed to get evaluation_time_before_collection: " + e.getMessage());
            }

            try {
                double totalHoldTime = workFlowJSON.getDouble("compliance_time_before_collection");
                if (totalHoldTime >= 0.0) {
                    AuthSettings.getInstance().baseOffset = totalHoldTime;
                }
                totalHoldTime = AuthSettings.getInstance().baseOffset;
            } catch (JSONException e) {
                Log.e("liveness_api_tag", "Failed to get compliance_time_before_collection: " + e.getMessage());
            }

            try {
                double defaultTimeout = workFlowJSON.getDouble("security_level");
                // Applied only within 0..100 inclusive; for example 150 or -5 leaves seedValue
                // unchanged.
                if ((defaultTimeout >= 0.0) && (defaultTimeout <= 100.0)) {
                    AuthSettings.getInstance().seedValue = defaultTimeout;
                }
                defaultTimeout = AuthSettings.getInstance().seedValue;
            } catch (JSONException e) {
                Log.e("liveness_api_tag", "Failed to get security_level: " + e.getMessage());
            }

            try {
                double maxSensitivity = workFlowJSON.getDouble("detection_sensitivity");
                // Same 0..100 inclusive rule, applied to fallbackValue.
                if (maxSensitivity >= 0.0 && maxSensitivity <= 100.0) {
                    AuthSettings.getInstance().fallbackValue = maxSensitivity;
                }
                maxSensitivity = AuthSettings.getInstance().fallbackValue;
            } catch (JSONException e) {
                Log.e("liveness_api_tag", "Failed to get detection_sensitivity: " + e.getMessage());
            }
        } catch (JSONException e) {
            Log.e("liveness_api_tag", "Failed to get JSON Overrides: " + e.getMessage());
        }
    }

    /**
     * Dispatches on PropertyTag ordinals, so the cases depend on the enum's declaration order.
     * Ordinals this method does not handle are silently ignored here, whereas the string and
     * boolean setters throw InvalidProperty for them.
     */
    public void setDoubleProperty(FaceLiveness.PropertyTag property, double value) throws FaceLivenessException {
        if (LivenessSettings.getInstance() == null) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidApi);
        }

        LivenessSettings settings = LivenessSettings.getInstance();
        switch (property.ordinal()) {
            case 2:
                // Zero is accepted; only negative values are rejected for ordinal 2.
                if (value < 0.0) {
                    throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
                }
                settings.threshold = value;
                break;

            case 5:
                // Allowed range is 60..130, or -1
                if (!(value >= 60.0) || !(value <= 130.0)) {
                    if (value != -1.0) {
                        throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
                    }
                }
                settings.verifyThreshold = value;
                break;

            default:
                break;
        }
    }

    /**
     * A null value is rejected before the settings are checked. Only ordinal 0 is accepted, and it
     * is stored as the license code.
     */
    public void setStringProperty(FaceLiveness.PropertyTag property, String value) throws FaceLivenessException {
        if (value == null) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
        }

        if (LivenessSettings.getInstance() == null){
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidApi);
        }

        LivenessSettings settings = LivenessSettings.getInstance();
        switch (property.ordinal()) {
            case 0:
                settings.licenseCode = value;
                break;
            default:
                throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
        }
    }

    /**
     * Ordinals 1, 3 and 4 map to the three flags; any other ordinal throws InvalidProperty.
     */
    public void setBooleanProperty(FaceLiveness.PropertyTag property, boolean value) throws FaceLivenessException {
        if (LivenessSettings.getInstance() == null) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidApi);
        }

        LivenessSettings settings = LivenessSettings.getInstance();
        switch (property.ordinal()) {
            case 1:
                settings.useLiveness = value;
                break;

            case 3:
                settings.useFaceCheck = value;
                break;

            case 4:
                settings.useCaptureCheck = value;
                break;

            default:
                throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
        }
    }

    /**
     * Creates the ConfigHolder singleton lazily under the class lock, then stores the value in the
     * static textValue. initialize, InitTask.run and setWorkflow all read that field, so it should
     * be set before any of them. A null value is stored as given.
     */
    public static void setStaticProperty(FaceLiveness.StaticPropertyTag property, String value) throws FaceLivenessException {
        ConfigHolder instance;
        synchronized (ConfigHolder.class) {
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = new ConfigHolder();
            }
            instance = ConfigHolder.instance;
        }
        if (instance == null && value != null && !value.equals("")) {
            throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidApi);
        }

        switch (property.ordinal()) {
            case 0:
                ConfigHolder.textValue = value;
                break;

            default:
                throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
        }
    }

    /**
     * Builds {"video": <parsed videoJson>}. If the stored text is not valid JSON the result is an
     * empty string, not null, so callers cannot tell a bad payload from a missing one by checking
     * for null.
     */
    public final String buildVideoJson() {
        String strResult = null;

        JSONObject obj = new JSONObject();
        try {
            JSONObject jsonVideo = new JSONObject(this.videoJson);
            obj.put("video", (Object) jsonVideo);
            strResult = obj.toString();
        } catch (JSONException exception) {
            strResult = "";
        }
        return strResult;
    }

    /**
     * Returns null both when no reference was ever set and when the Activity has already been
     * collected.
     */
    public final Activity getActivity() {
        Activity activity;
        if (this.activityRef == null) {
            activity = null;
        } else {
            activity = activityRef.get();
        }
        return activity;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(int len, int offset, boolean reverse, char[] encryptedData, int rotation) {
        // Each of the first len chars is shifted by offset minus keyOffset. If rotation > 0, the
        // buffer is rotated left by rotation places; after that it is optionally reversed. For
        // example, with len 5 and rotation 2, "ABCDE" becomes "CDEAB", and reversing gives
        // "BAEDC". encryptedData must hold at least len chars and rotation must not exceed len, or
        // the array accesses throw. The lock guards DecodeState4's shared static fields.
        String result;
        synchronized (DecodeState4.lock) {
            char[] buffer = new char[len];
            DecodeState4.pos = 0;

            while (DecodeState4.pos < len) {
                DecodeState4.idx = encryptedData[DecodeState4.pos];
                buffer[DecodeState4.pos] = (char) (DecodeState4.idx + offset);
                buffer[DecodeState4.pos] -= keyOffset;
                DecodeState4.pos++;
            }
            if (rotation > 0) {
                DecodeState4.shift = rotation;
                char[] temp = new char[len];
                System.arraycopy(buffer, 0, temp, 0, len);
                System.arraycopy(temp, 0, buffer, len - DecodeState4.shift, DecodeState4.shift);
                System.arraycopy(temp, DecodeState4.shift, buffer, 0, len - DecodeState4.shift);
            }
            if (reverse) {
                char[] temp = new char[len];
                DecodeState4.pos = 0;
                while (DecodeState4.pos < len) {
                    temp[DecodeState4.pos] = buffer[len - DecodeState4.pos - 1];
                    DecodeState4.pos++;
                }
                buffer = temp;
            }
            result = new String(buffer);
        }
        return result;
    }
}
