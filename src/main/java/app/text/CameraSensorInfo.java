/*
 * Holds the camera sensor values that CameraInfoExporter reads and passes to JSON. The constructor
 * stores each argument reference as given, so the array and the Size and Rect objects are shared
 * with the caller rather than copied. Each getter returns its field and also rewrites the static
 * sCounter and sSeed modulo 128. Those counters are shared across instances, are not locked, and
 * never affect a returned value.
 */
package app.text;

import android.graphics.Rect;
import android.util.Size;
import android.util.SizeF;

import java.util.Arrays;

@SuppressWarnings({"LocalCanBeFinal", "UnusedReturnValue"})
public final class CameraSensorInfo {
    private static int sCounter;
    private static int sSeed = 1;
    private Size pixelArraySize;
    private SizeF physicalSize;
    private Rect activeArraySize;
    private Float minFocusDistance;
    private Float maxDigitalZoom;
    private float[] filterDensities;
    private int maxFaceCount;

    public CameraSensorInfo(
            Size pixelArraySize,
            SizeF physicalSize,
            Rect activeArraySize,
            Float minFocusDistance,
            Float maxDigitalZoom,
            float[] filterDensities,
            int maxFaceCount
    ) {
        this.pixelArraySize = pixelArraySize;
        this.physicalSize = physicalSize;
        this.activeArraySize = activeArraySize;
        this.minFocusDistance = minFocusDistance;
        this.maxDigitalZoom = maxDigitalZoom;
        this.filterDensities = filterDensities;
        this.maxFaceCount = maxFaceCount;
    }

    // Worked case from the start state, sCounter = 0 and sSeed = 1: sSeed becomes 121 and i1 is
    // 160, which is even.
    public final Size getPixelArraySize() {
        int i = sSeed = (sCounter + 121) % 128;
        Size size = pixelArraySize;
        int i1 = i + 39;
        sCounter = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
                return size;
            } catch (Throwable th) {
                throw th;
            }
        }
        return size;
    }

    public final SizeF getPhysicalSize() {
        int i = sCounter = (sSeed + 33) % 128;
        SizeF size = physicalSize;
        int i1 = i + 11;
        sSeed = i1 % 128;
        if (i1 % 2 != 0) {
            return size;
        }
        try {
            Object[] objArr = null;
            int length = objArr.length;
            return size;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final Rect getActiveArraySize() {
        int i = sSeed = (sCounter + 1) % 128;
        Rect rect = activeArraySize;
        int i1 = i + 27;
        sCounter = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                ((CameraSensorInfo) null).superHashCode();
                return rect;
            } catch (Throwable th) {
                throw th;
            }
        }
        return rect;
    }

    public final Float getMinFocusDistance() {
        int i = sSeed = (sCounter + 91) % 128;
        Float distance = minFocusDistance;
        int i1 = i + 17;
        sCounter = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                ((CameraSensorInfo) null).superHashCode();
                return distance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return distance;
    }

    // maxDigitalZoom is unboxed in both branches, so a null zoom throws a NullPointerException.
    public final float getMaxDigitalZoom() {
        int i = sCounter + 55;
        sSeed = i % 128;
        float zoom;
        if (i % 2 != 0) {
            zoom = maxDigitalZoom.floatValue();
        } else {
            zoom = maxDigitalZoom.floatValue();
            try {
                int quotient = 53 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        sSeed = (sCounter + 33) % 128;
        return zoom;
    }

    // Returns text, not the array; Arrays.toString gives "null" for a null array and "[]" for an
    // empty one.
    public final String getFilterDensities() {
        sCounter = (sSeed + 7) % 128;
        String arrays = Arrays.toString(filterDensities);
        int i = sCounter + 39;
        sSeed = i % 128;
        if (i % 2 == 0) {
            try {
                Object[] objArr = null;
                int length = objArr.length;
                return arrays;
            } catch (Throwable th) {
                throw th;
            }
        }
        return arrays;
    }

    // sCounter is written twice; only (sSeed + 15) % 128 remains.
    public final int getMaxFaceCount() {
        int seed = sSeed;
        sCounter = (seed + 77) % 128;
        int count = this.maxFaceCount;
        sCounter = (seed + 15) % 128;
        return count;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
