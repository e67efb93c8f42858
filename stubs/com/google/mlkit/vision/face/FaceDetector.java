/* Stand-in for ML Kit face detection (no registry serves it): only the members this project's files call. */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Finds faces with the platform's android.media.FaceDetector (bitmap or NV21 input). */
public class FaceDetector {
    private static final int MAX_FACES = 4;
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * Detection runs on the calling thread and the task comes back already complete, unlike ML
     * Kit, whose process returns a task that finishes later on a background thread.
     */
    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(toRgb565(image)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Releases nothing here, unlike ML Kit, where close frees the detector's resources.
     */
    public void close() {
    }

    private List<Face> detect(Bitmap bitmap) {
        List<Face> faces = new ArrayList<>();
        if (bitmap == null) {
            return faces;
        }
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES)
                .findFaces(bitmap, found);
        for (int i = 0; i < count; i++) {
            android.media.FaceDetector.Face f = found[i];
            PointF mid = new PointF();
            f.getMidPoint(mid);
            // A face spans about two eye distances each way from the midpoint between the eyes.
            float half = f.eyesDistance() * 2;
            if (half * 2 < options.minFaceSize * bitmap.getWidth()) {
                continue;
            }
            Rect box = new Rect((int) (mid.x - half), (int) (mid.y - half), (int) (mid.x + half), (int) (mid.y + half));
            faces.add(new Face(box, f.pose(android.media.FaceDetector.Face.EULER_Y),
                    f.pose(android.media.FaceDetector.Face.EULER_Z)));
        }
        return faces;
    }

    private static Bitmap toRgb565(InputImage image) {
        Bitmap source = image.getBitmapInternal();
        if (source == null && image.getFormat() == InputImage.IMAGE_FORMAT_NV21 && image.getByteBuffer() != null) {
            ByteBuffer buffer = image.getByteBuffer();
            byte[] nv21 = new byte[buffer.remaining()];
            buffer.duplicate().get(nv21);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            new YuvImage(nv21, android.graphics.ImageFormat.NV21, image.getWidth(), image.getHeight(), null)
                    .compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 90, jpeg);
            source = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        }
        // The platform detector needs RGB_565 and an even width.
        return source == null ? null : source.copy(Bitmap.Config.RGB_565, false);
    }
}
