/*
 * Adapts ML Kit face detection to IFaceDetector. Both entry points wrap their input in an
 * InputImage and share detectInternal. On first use, detectInternal builds a single accurate-mode
 * FaceDetector with landmarks, contours and classification, and it reuses that detector until
 * release closes it. processImage blocks on the detection task and yields a result only when
 * exactly one face is found, otherwise null. isReady probes the existing detector with a bundled
 * image.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PointF;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.cyvaren.R;
import com.cyvaren.kmc.ken.engines.data.SelfieDetectionSettings;
import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.mobile.sdk._internal.Log2;
import com.cyvaren.mobile.sdk._internal.detection.IFaceDetectionResult;
import com.cyvaren.mobile.sdk._internal.detection.IFaceDetector;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class MlKitFaceDetector implements IFaceDetector {
  private FaceDetector faceDetector;
  private Context context;

  @Inject
  public MlKitFaceDetector(Context context) {
    this.context = context;
  }

  @Override
  public IFaceDetectionResult detectFace(SelfieDetectionSettings selfieDetectionSettings, Bitmap faceData, int sensorOrientation) {
    // The orientation is divided by 90 before use, so 270 is passed as 3; the byte path passes the
    // orientation unchanged.
    InputImage inputImage = InputImage.fromBitmap(faceData, sensorOrientation / 90);
    return detectInternal(selfieDetectionSettings, inputImage);
  }

  @Override
  public IFaceDetectionResult detectFaceFromBytes(SelfieDetectionSettings selfieDetectionSettings, byte[] faceData, int width,
      int height, int sensorOrientation) {
    // The bytes are read as an NV21 frame of the given width and height.
    InputImage inputImage = InputImage.fromByteArray(faceData, width, height, sensorOrientation, ImageFormat.NV21);
    return detectInternal(selfieDetectionSettings, inputImage);
  }

  private IFaceDetectionResult detectInternal(SelfieDetectionSettings selfieDetectionSettings, InputImage inputImage) {
    // The minimum face size only takes effect when the detector is built, so later settings are
    // ignored until release clears the detector.
    faceDetector = getOrCreateDetector(selfieDetectionSettings.getMinFaceSize());
    return processImage(inputImage);
  }

  // Runs the detector once on a bundled image; error code 14 means the detector is not usable yet
  @Override
  public boolean isReady() {
    // When no detector has been built yet, nothing is probed and true is returned.
    if (faceDetector != null) {
      Bitmap checkImage = BitmapFactory.decodeResource(AppContextProvider.getContext()
          .getResources(), R.drawable.camera_icon);
      InputImage inputImage = InputImage.fromBitmap(checkImage,90);
      Task<List<Face>> task = faceDetector.process(inputImage);

      try {
        Tasks.await(task);
        Exception e = task.getException();
        if(e!=null) {
            if(e instanceof MlKitException) {
              if(((MlKitException) e).getErrorCode()==14)
                return false;
            }
        }
      } catch (ExecutionException e) {
        Log2.error("CyvarenFaceDetection", "Execution exception" + e.getMessage());
        return false;
      } catch (InterruptedException e) {
        // Restores the interrupt flag so that callers still see the interruption.
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return true;
  }

  @Override
  public void release() {
    if (faceDetector != null) {
      faceDetector.close();
      // Clearing the field lets the next detection build a fresh client with the then-current
      // minimum face size, and repeated release calls do nothing.
      faceDetector = null;
    }
  }

  private FaceDetector getOrCreateDetector(double minFaceSize) {
    if (faceDetector == null) {
      FaceDetectorOptions highAccuracyOpts =
          new FaceDetectorOptions.Builder().setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
              .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
              .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
              .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
              .setMinFaceSize((float) minFaceSize)
              .build();
      faceDetector = FaceDetection.getClient(highAccuracyOpts);
    }
    return faceDetector;
  }

  private IFaceDetectionResult processImage(InputImage inputImage) {
    IFaceDetectionResult result = null;
    try {
      if (faceDetector != null) {
        Task<List<Face>> task = faceDetector.process(inputImage);
        // Tasks.await blocks the calling thread until the task finishes. On the main thread it
        // throws instead, and the catch below turns that into a null result.
        List<Face> faceList = Tasks.await(task);
        // Zero faces, or two or more, give null; for example, two people in the frame yield no
        // result.
        if (faceList.size() == 1 && faceList.get(0).getBoundingBox() != null) {
          Face face = faceList.get(0);

          // Values are passed by position: the yaw as size, the roll as rotation, the box height
          // as confidence, and the left-eye probability as sharpness. The box's top-left corner
          // and width are passed as the face center and the scale.
          float size = face.getHeadEulerAngleY();
          float rotation = face.getHeadEulerAngleZ();

          float confidence = face.getBoundingBox().height();
          // A missing probability becomes -1, which lies outside the 0 to 1 range of real
          // probabilities.
          float sharpness = face.getLeftEyeOpenProbability() != null ? face.getLeftEyeOpenProbability() : -1;
          float rightEyeOpenProbability = face.getRightEyeOpenProbability() != null ? face.getRightEyeOpenProbability() : -1;
          float smilingProbability = face.getSmilingProbability() != null ? face.getSmilingProbability() : -1;
          PointF faceCenter = new PointF(face.getBoundingBox().left, face.getBoundingBox().top);
          float scale = face.getBoundingBox().width();

          result =
              new MlKitFaceDetector.FaceDetectionResult(size, rotation, confidence, sharpness, rightEyeOpenProbability,
                  smilingProbability, faceCenter, scale);
        }
      }
    } catch (Exception e) {
      Log2.error("CyvarenFaceDetection","CyvarenFaceDetection : Exception" + e.getMessage());
      // An interrupted await is logged like any other failure, and the thread's interrupt flag is
      // also restored.
      if (e instanceof InterruptedException) {
        Thread.currentThread().interrupt();
      }
    }

    return result;
  }

  /**
   * Each getter returns one stored field: getSize the yaw, getRotation the box height,
   * getConfidence the left-eye probability, getSharpness the right-eye probability, getFaceCenter
   * the box's top-left corner, and getScale the box width.
   */
  static class FaceDetectionResult implements IFaceDetectionResult {
    float headYaw;
    float headRoll;
    float height;
    float leftEyeOpen;
    float rightEyeOpen;
    float smilingProbability;
    PointF topLeft;
    float width;

    public FaceDetectionResult(float size, float rotation, float confidence, float sharpness,
        float rightEyeOpenProbability, float smilingProbability, PointF faceCenter, float scale) {
      this.headYaw = size;
      this.headRoll = rotation;
      this.height = confidence;
      this.leftEyeOpen = sharpness;
      this.rightEyeOpen = rightEyeOpenProbability;
      this.smilingProbability = smilingProbability;
      this.topLeft = faceCenter;
      this.width = scale;
    }

    @Override
    public float getSize() {
      return this.headYaw;
    }

    @Override
    public float getRotation() {
      return this.height;
    }

    @Override
    public float getConfidence() {
      return this.leftEyeOpen;
    }

    @Override
    public float getSharpness() {
      return this.rightEyeOpen;
    }

    @Override
    public PointF getFaceCenter() {
      return this.topLeft;
    }

    @Override
    public float getScale() {
      return this.width;
    }
  }
}
