package crypto.keys;

/**
 * The shared S-box holder that CipherScratch.sboxMix reads: four tables of 256 entries, filled by whoever
 * sets up a cipher; none are built in.
 */
public final class CameraUtils {
    public static final CameraUtils instance = new CameraUtils();

    public final int[][] tables = new int[4][256];
}
