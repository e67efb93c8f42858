/*
 * Holds process-wide authentication and matching settings in one lazily created shared instance
 * that callers reach through getInstance. Most values are public fields with fixed defaults, and
 * callers read and overwrite them directly. addScore and addEntry record names in registeredNames
 * and pair each name with a score or a spoof entry.
 */
package app.auth.settings;

import com.aware.video.FaceDetectionMode;

import java.util.ArrayList;
import java.util.HashMap;

public class AuthSettings {
    public static AuthSettings instance;
    public String serverAddress;
    public int serverPort;
    public boolean livenessEnabled = false;
    public boolean debugMode = false;
    public boolean spoofCheckEnabled = false;
    public String modelFileName = "mobile_auth_server_1.0.xml";
    public double matchThreshold = 0.3;
    public double maxScore = 1.0;
    public double minScore = 0.2;
    public double confidenceLevel = 0.7;
    public int qualityThreshold = 75;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public FaceDetectionMode detectionMode = FaceDetectionMode.LOCKED_FACE_BY_SIZE;
    public String sessionToken;
    public int frameWidth;
    public double timeoutSeconds;
    public int retryCount;
    public String apiKey;
    public ArrayList<String> blockedNames = new ArrayList<>();


    /**
     * Delegates to the LivenessSettings singleton, so the name comes from its label rather than
     * from serverAddress.
     */
    public String getServerName() {
        return LivenessSettings.getInstance().label;
    }
    public ArrayList<String> registeredNames;
    public HashMap<String, SpoofEntry> entriesByName;
    public ArrayList<ScoredName> scores;
    public ArrayList<WeightedName> weights;
    public boolean initialized;
    public String status;
    public double defaultWeight;
    public double baseOffset;
    public double seedValue;
    public double fallbackValue;
    public ArrayList<String> pendingNames;
    public ArrayList<String> archivedNames;
    public double lastScore;


    public class ScoredName {
        public String name;
        public double score;

        public ScoredName(String name, double score) {
            this.name = name;
            this.score = score;
        }
    }

    public class WeightedName {
        public String name;
        public double weight;

        public WeightedName(String name, double weight) {
            this.name = name;
            this.weight = weight;
        }
    }

    public class SpoofEntry {
        public SpoofEntry(String name, String type, String user, int skip) {
            type.equalsIgnoreCase("Spoof");
        }
    }


    public AuthSettings() {
        // Field initializers run before this body, so blockedNames is already an empty list when
        // it is cleared here. Moving that initializer after this call would cause a
        // NullPointerException.
        clearBlockedNames();
        registeredNames = new ArrayList<>();
        entriesByName = new HashMap<>();
        scores = new ArrayList<>();
        weights = new ArrayList<>();
        initialized = false;
        status = "unset";
        defaultWeight = 1.5;
        baseOffset = 0.0;
        seedValue = 42;
        fallbackValue = 21.0;
        pendingNames = new ArrayList<>();
        archivedNames = new ArrayList<>();
        debugMode = false;
        spoofCheckEnabled = false;
        lastScore = 0.0;
    }

    /**
     * Every call takes the class lock, even after creation, so concurrent first calls create only
     * one instance.
     */
    public static AuthSettings getInstance() {
        synchronized (AuthSettings.class) {
            if (instance == null) {
                instance = new AuthSettings();
            }
            return instance;
        }
    }


    public void clearBlockedNames() {
        blockedNames.clear();
    }





    public String getModelFileName() {
        return modelFileName;
    }

    /**
     * A name is skipped only when it already has a spoof entry in entriesByName. The int score is
     * widened, so 80 is stored as 80.0.
     */
    public void addScore(String name, int score) {
        if(!entriesByName.containsKey(name)) {
            registeredNames.add(name);
            scores.add(new ScoredName(name, score));
        }
    }
    /**
     * Stores the entry under name, not entryName. A second call with the same name changes
     * nothing.
     */
    public void addEntry(String name, String entryName, String type, String user, int skip) {
        if(!entriesByName.containsKey(name)) {
            registeredNames.add(name);
            entriesByName.put(name, new SpoofEntry(entryName, type, user, skip));
        }
    }


}
