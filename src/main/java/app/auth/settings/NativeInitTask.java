/*
 * Starts the native Preface library on a worker thread and reports the result to the owning
 * FaceCaptureSession. run() builds a PrefaceJNI object, queries its version, passes it a string
 * produced by decodeString() and sets a numeric option. Every failure path reports an
 * InitializationError to owner.errorReceiver, marks the preview as not ready and returns. Success
 * is reported as NO_ERROR. decodeString() is serialized on a lock because it keeps its working
 * state in static fields of DecodeState6.
 */
package app.auth.settings;

import android.content.Context;
import android.util.Log;
import android.view.ViewConfiguration;

import com.aware.face_liveness.api.FaceLiveness;
import com.aware.preface.PrefaceJNI;

import app.imaging.errors.PrefaceException;
import crypto.DecodeState6;

public class NativeInitTask implements Runnable
{
    /**
     * Supplies errorReceiver for every outcome and is the target of setPreviewReady on every
     * failure.
     */
    public final FaceCaptureSession owner;
    public final Context context;

    // Branch counters; the seed keeps its initial value, so the throwing branch in run() is never taken.
    private static int branchCounter = 1;
    private static int branchSeed;

    /**
     * Grid of characters that decodeString reads from, laid out in rows of keyStep entries.
     */
    private static char[] keyTable = { };
    /**
     * Row width of keyTable; a character value c falls in row c / keyStep and column c % keyStep,
     * so with width 3 the value 7 lands in row 2, column 1.
     */
    private static char keyStep = 3;

    /**
     * Builds charCount characters from inputChars. An odd trailing character is only shifted down
     * by leadCode. The rest are handled in pairs: an equal pair is shifted down by leadCode, and
     * an unequal pair is replaced by two keyTable entries chosen from their row and column
     * positions. At the end, every output character is XORed with a fixed mask.
     */
    private static String decodeString(byte leadCode, char[] inputChars, int charCount) {
        // The row, column and index scratch values live in shared static fields, so two threads
        // decoding at once would corrupt each other without this lock.
        synchronized (DecodeState6.lock) {
            char[] protectedKey = keyTable;
            int groupSize = keyStep;
            int charSegment = charCount;
            char[] result = new char[charSegment];

            if (charSegment % 2 != 0) {
                result[--charSegment] = (char)(inputChars[charSegment] - leadCode);
            }

            if (charSegment > 1) {
                for(DecodeState6.index = 0; DecodeState6.index < charSegment; DecodeState6.index = DecodeState6.index + 2) {
                    DecodeState6.charA = inputChars[DecodeState6.index];
                    DecodeState6.charB = inputChars[DecodeState6.index + 1];

                    if (DecodeState6.charA == DecodeState6.charB) {
                        result[DecodeState6.index] = (char)(DecodeState6.charA - leadCode);
                        result[DecodeState6.index + 1] = (char)(DecodeState6.charB - leadCode);
                    } else {
                        DecodeState6.rowA = DecodeState6.charA / groupSize;
                        DecodeState6.colA = DecodeState6.charA % groupSize;
                        DecodeState6.rowB = DecodeState6.charB / groupSize;
                        DecodeState6.colB = DecodeState6.charB % groupSize;

                        int tableIndexA;
                        int tableIndexB;

                        if (DecodeState6.colA == DecodeState6.colB) {
                            // When both characters share a column, each moves up one row,
                            // wrapping; with width 3, row 0 becomes (0 + 3 - 1) % 3 = 2.
                            DecodeState6.rowA = (DecodeState6.rowA + groupSize - 1) % groupSize;
                            DecodeState6.rowB = (DecodeState6.rowB + groupSize - 1) % groupSize;
                            tableIndexA = DecodeState6.rowA * groupSize + DecodeState6.colA;
                            tableIndexB = DecodeState6.rowB * groupSize + DecodeState6.colB;

                            result[DecodeState6.index] = protectedKey[tableIndexA];
                            result[DecodeState6.index + 1] = protectedKey[tableIndexB];
                        } else if (DecodeState6.rowA == DecodeState6.rowB) {
                            // When both characters share a row, each moves one column left,
                            // wrapping in the same way.
                            DecodeState6.colA = (DecodeState6.colA + groupSize - 1) % groupSize;
                            DecodeState6.colB = (DecodeState6.colB + groupSize - 1) % groupSize;
                            tableIndexA = DecodeState6.rowA * groupSize + DecodeState6.colA;
                            tableIndexB = DecodeState6.rowB * groupSize + DecodeState6.colB;

                            result[DecodeState6.index] = protectedKey[tableIndexA];
                            result[DecodeState6.index + 1] = protectedKey[tableIndexB];
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column.
                            tableIndexA = DecodeState6.rowA * groupSize + DecodeState6.colB;
                            tableIndexB = DecodeState6.rowB * groupSize + DecodeState6.colA;

                            result[DecodeState6.index] = protectedKey[tableIndexA];
                            result[DecodeState6.index + 1] = protectedKey[tableIndexB];
                        }
                    }
                }
            }

            for(int i = 0; i < charCount; ++i) {
                result[i] ^= 0x359A;
            }

            return new String(result);
        }
    }


    public NativeInitTask(FaceCaptureSession owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }
    public void run()
    {
        PrefaceJNI jni = null;
        // The outer try catches anything the inner handlers miss, including failures inside those
        // handlers, and turns them into INTERNAL_INIT_ERROR after logging.
        try {
            try {
                jni = new PrefaceJNI();
            }
            catch (PrefaceException pe)
            {
                // A PrefaceException from the constructor is reported as a license-expiration
                // error; any other constructor failure is reported as INTERNAL_INIT_ERROR.
                this.owner.errorReceiver.onInitFinished(FaceLiveness.InitializationError.LICENSE_EXPIRATION_ERROR);
                FaceCaptureSession.setPreviewReady(owner,false);
                return;
            }
            catch (Exception ex_)
            {
                this.owner.errorReceiver.onInitFinished(FaceLiveness.InitializationError.INTERNAL_INIT_ERROR);
                FaceCaptureSession.setPreviewReady(owner,false);
                return;
            }

            try {
                PrefaceJNI.getVersionStringNative();

                String decoded = decodeString((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37),
                        new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6).intern();

                // Any exception from the version query through b(3) is caught below, where jni.a()
                // is still called before the preview is marked not ready.
                jni.a(decoded);
                jni.b(3);
            } catch (Exception ex) {
                this.owner.errorReceiver.onInitFinished(FaceLiveness.InitializationError.INTERNAL_INIT_ERROR);
                jni.a();
                FaceCaptureSession.setPreviewReady(owner,false);
                return;
            }

            // On success the same no-argument a() call runs, so it runs after every attempt that
            // got past the constructor.
            jni.a();
        } catch (Exception ex) {
            Log.e("face_capture_lab_tag", "PrefaceJNI library failure: " + ex.getMessage());
            FaceCaptureSession.setPreviewReady(owner,false);
            this.owner.errorReceiver.onInitFinished(FaceLiveness.InitializationError.INTERNAL_INIT_ERROR);
            return;
        }

        // Only this success report checks for a missing receiver; the failure paths above need
        // errorReceiver to be set.
        if (null != this.owner.errorReceiver)
        {
            int branchValue = branchSeed + 21;
            // With branchSeed at its default of 0, branchValue is 21 and branchCounter becomes 21
            // % 128 = 21.
            branchCounter = branchValue % 128;
            if (branchValue % 2 == 0) {
                this.owner.errorReceiver.onInitFinished(FaceLiveness.InitializationError.NO_ERROR);
                int length = ((Object[]) null).length;
            } else {
                // This is the NO_ERROR report that the shown values actually reach.
                this.owner.errorReceiver.onInitFinished(FaceLiveness.InitializationError.NO_ERROR);
            }
            int nextValue = branchSeed + 37;
            // With the seed at 0, branchCounter ends at 37 % 128 = 37.
            branchCounter = nextValue % 128;
        }
    }

}
