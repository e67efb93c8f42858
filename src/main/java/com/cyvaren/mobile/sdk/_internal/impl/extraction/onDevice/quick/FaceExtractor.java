/*
 * Finds a face in a camera frame with an ML Kit detector and returns its region as a single
 * "Photo" image field. extractFace runs detection synchronously and takes the first face found. It
 * widens that face's bounding box by percentage paddings from the settings and accepts it only if
 * the widened box lies wholly inside the frame bitmap; otherwise it returns null. The detector is
 * created once in the constructor and is closed by release, after which the extractor must not be
 * used.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import com.cyvaren.mobile.sdk.extract.id.ImageField;
import com.cyvaren.mobile.sdk.extract.id.QuickExtractorSettings;
import com.cyvaren.mobile.sdk.frame.Frame;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class FaceExtractor
{
    private static final String TAG = "i";

    private final QuickExtractorSettings settings;

    /**
     * Configured for all landmarks and all classifications in fast mode, and shared by every
     * extractFace call until release closes it.
     */
    private final FaceDetector faceDetector;

    public FaceExtractor(Context context, QuickExtractorSettings setting)
    {
        faceDetector = FaceDetection.getClient(
                new FaceDetectorOptions.Builder()
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                        .build());

        settings = setting;
    }

    public void release()
    {
        faceDetector.close();
    }

    /**
     * Returns null both when no face is detected and when the padded face box reaches past the
     * frame edges.
     */
    public ExtractionResult extractFace(Frame frame)
    {
        Face face = detectFace(frame.getInputImage());

        return face != null ? buildResult(frame, face) : null;
    }

    private Face detectFace(InputImage input)
    {
        Task<List<Face>> task = faceDetector.process(input);

        try
        {
            // Tasks.await blocks the calling thread until detection finishes, so this must run off
            // the main thread, where Play services refuses to block and throws.
            List<Face> faces = Tasks.await(task);

            // Only the first face in the detector's list is used; a null or empty list yields
            // null.
            return  faces != null && faces.size() > 0 ? faces.get(0) : null;
        }
        catch (ExecutionException e)
        {
            Log2.error(TAG, "ExecutionException" + e.getMessage());
            return null;
        }
        catch (InterruptedException e)
        {
            Log2.error(TAG, "InterruptedException" + e.getMessage());
            // Restores the interrupt flag that was cleared when InterruptedException was thrown,
            // so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private ExtractionResult buildResult(Frame frame, Face face)
    {
        Bitmap image = frame.getBitmap();

        RectF paddedBox = getPaddedBox(face);

        // RectF.contains is true only when the padded box lies fully within the bitmap bounds, so
        // a face near an edge whose padding crosses it is rejected.
        if (getFrameBox(image).contains(paddedBox))
        {
            return new ExtractionResult(ImageField.create(new DataField("Photo", null, 1.0f, new FieldLocation(paddedBox)), image), image);
        }

        Log2.info(TAG, "Out of frame");
        return null;
    }

    private RectF getPaddedBox(Face face)
    {
        float left = face.getBoundingBox().left;
        float top = face.getBoundingBox().top;


        // Each padding is a percentage of the face box size: a 200-pixel-wide box with a left
        // padding of 10 gives 200 * 10 * 0.01 = 20 pixels.
        float paddingLeft = face.getBoundingBox().width() * settings.getLeftPadding() * 0.01f;
        float paddingRight = face.getBoundingBox().width() * settings.getRightPadding() * 0.01f;
        float paddingTop = face.getBoundingBox().height() * settings.getTopPadding() * 0.01f;
        float paddingBottom = face.getBoundingBox().height() * settings.getBottomPadding() * 0.01f;

        // Right and bottom are pushed outward here, and left and top are pushed outward in the
        // returned rect, so each side grows by its own padding.
        float right = left + face.getBoundingBox().width() + paddingRight;
        float bottom = top + face.getBoundingBox().height() + paddingBottom;
        return new RectF(left - paddingLeft, top - paddingTop, right, bottom);
    }

    private static RectF getFrameBox(Bitmap bitmap)
    {
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
