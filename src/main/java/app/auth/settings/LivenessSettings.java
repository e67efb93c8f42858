/*
 * Holds one shared set of face-liveness options, created lazily by getInstance(), which the
 * liveness API can query per property through isEnabled(). The flags behind isEnabled() are plain
 * public fields, so callers change them directly on the shared instance.
 */
package app.auth.settings;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.face_liveness.api.exceptions.FaceLivenessException;

public class LivenessSettings
{
    public String label = "";

    /**
     * Maps ordinal 1 to useLiveness, 3 to useFaceCheck and 4 to useCaptureCheck; any other
     * ordinal, for example 0 or 2, throws InvalidProperty instead of returning false.
     */
    public boolean isEnabled(FaceLiveness.PropertyTag propertyTag) throws FaceLivenessException {
        boolean res;
        // Tags are matched by their position in FaceLiveness.PropertyTag
        switch (propertyTag.ordinal())
        {
            case 1:
                res = useLiveness;
                break;
            case 3:
                res = useFaceCheck;
                break;
            case 4:
                res = useCaptureCheck;
                break;
            default:
                throw new FaceLivenessException(FaceLivenessException.ErrorCode.InvalidProperty);
        }
        return res;
    }

    // Singleton implementation
    public static LivenessSettings instance = null;

    public static LivenessSettings getInstance() {
        // Locking on the class object lets concurrent first callers share one instance; nothing
        // shown here ever resets it to null.
        synchronized (LivenessSettings.class)
        {
            if (null == instance)
            {
                instance = new LivenessSettings();
            }
            return instance;
        }
    }

    public boolean useLiveness = false;
    public boolean useFaceCheck = false;
    /**
     * Capture checking is the only one of the three flags on by default.
     */
    public boolean useCaptureCheck = true;

    public double threshold;
    /** Minimum eye separation in pixels (60 to 130), or -1 to keep the profile's. */
    public double verifyThreshold = -1;
    public String licenseCode;
    public double lastTimestamp = -1;

}
