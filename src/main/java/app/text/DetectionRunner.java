/*
 * Starts an EDetect detection pass on a separate thread when the single instance is created, and
 * exposes the resulting int array as a tag once it arrives. getInstance builds the instance on the
 * first call; the constructor starts the worker, which hands collectSignals' array to
 * storeResults, and that method writes the results field. Until that write happens getTag returns
 * an empty string, so callers may see either outcome depending on timing.
 */
package app.text;

import android.content.Context;

import br.com.daldadex.security.se.ed.EDetect;

public final class DetectionRunner extends BaseContextWrapper {

    private ScanConfig settings;

    private static int cursor = 1;

    private static int seed;

    /**
     * Null until the worker thread calls storeResults; written once per instance.
     */
    private int[] results;

    // Singleton instance
    private static DetectionRunner instance;

    // Private constructor to prevent multiple instantiations
    private DetectionRunner(Context context, ScanConfig settings) {
        super(context);
        this.settings = settings;
        // The constructor returns right after starting the thread, so results may still be null
        // when getInstance returns.
        startDetection();
    }

    // Stores the detection results on the given runner
    static int[] storeResults(DetectionRunner runner, int[] values) {
        int current = seed;
        int step = current + 9;
        cursor = step % 128;
        runner.results = values;
        if (step % 2 == 0) {
            Object[] empty = null;
            int length = empty.length;
        }
        current += 53;
        cursor = current % 128;
        if (current % 2 == 0) {
            int trap = 65 / 0;
        }
        return values;
    }

    // Runs the detection on a background thread
    private void startDetection() {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                // The runner itself is passed to EDetect's constructor, and the collected array
                // goes straight into storeResults.
                DetectionRunner.storeResults(DetectionRunner.this, new EDetect(DetectionRunner.this).collectSignals());
            }
        };
        Thread worker = new Thread(task);
        // The thread is never joined; startDetection continues immediately after start.
        worker.start();
        int current = cursor;
        seed = (current + 51) % 128;
        if ((current + 51) % 2 != 0) {
            int trap = 79 / 0;
        }
    }

    // Singleton pattern to avoid creating many instances
    public static DetectionRunner getInstance(Context context, ScanConfig settings) {
        int current = cursor;
        seed = (current + 101) % 128;
        if (instance == null) {
            instance = new DetectionRunner(context, settings);
        }
        DetectionRunner result = instance;
        int next = seed;
        cursor = (next + 47) % 128;
        return result;
    }

    // Returns the detection results joined with their key, or "" while they are not ready
    @Override
    public final String getTag() {
        int current = seed;
        cursor = (current + 39) % 128;
        // A null array means the worker has not stored its signals yet, which selects the
        // empty-string case.
        int branch = results == null ? 13 : 14;
        switch (branch) {
            case 14:
                // The ints are flattened by FieldJoiner.joinInts and then paired with the key from
                // StringTable.
                String tag = FieldJoiner.joinPair(StringTable.getInstance().lookup(StringTable.sharedString08), FieldJoiner.joinInts(results));
                int next = seed;
                cursor = (next + 43) % 128;
                return tag;
            default:
                return "";
        }
    }
}
