/*
 * Turns two face images into equal-size RGB byte arrays cropped to a fixed 231x251 region, then
 * scores how alike they are by cosine similarity. The constructors convert both images eagerly.
 * Raw RGB buffers go through rotateAndCrop, but in the angle-taking constructor the second image
 * is an encoded image handled by cropFace. cosineSimilarity hands copies of both arrays to
 * VectorMath for normalization and takes their dot product.
 */
package app.face.compare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class FaceComparator {
    public byte[] featuresA;
    public byte[] featuresB;

    public FaceComparator(byte[] bytesA, byte[] bytesB, int width, int height) {
        featuresA = rotateAndCrop(bytesA, 0, width, height);
        featuresB = rotateAndCrop(bytesB, 0, width, height);
    }

    public FaceComparator(byte[] bytesA, byte[] bytesB, int angle, int width, int height) {
        featuresA = rotateAndCrop(bytesA, angle, width, height);
        featuresB = cropFace(bytesB);
    }

    // Decodes an encoded image, crops the 231x251 face region and unpacks it to RGB bytes
    public final byte[] cropFace(byte[] pixels) {
        // decodeByteArray returns null for data it cannot decode. The decoded image must be at
        // least 356x426 pixels for the crop, since 125+231=356 and 175+251=426.
        Bitmap full = Bitmap.createBitmap(BitmapFactory.decodeByteArray(pixels, 0, pixels.length), 125, 175, 231, 251);
        byte[] output = new byte[231 * 251 * 3];
        int[] argb = new int[231 * 251];
        full.getPixels(argb, 0, 231, 0, 0, 231, 251);
        int index = 0;
        for (int val : argb) {
            output[index++] = (byte) ((val >> 16) & 0xFF);
            output[index++] = (byte) ((val >> 8) & 0xFF);
            output[index++] = (byte) (val & 0xFF);
        }
        return output;
    }

    // Builds a bitmap from raw RGB bytes, rotates it, crops the face region and unpacks it to RGB bytes
    public final byte[] rotateAndCrop(byte[] pixels, int angle, int w, int h) {
        int[] argb = new int[w * h];

        for (int i = 0; i < argb.length; i++) {
            byte red = pixels[i * 3 + 0];
            byte green = pixels[i * 3 + 1];
            byte blue = pixels[i * 3 + 2];
            // The masks undo Java's sign extension of bytes: a red byte 0x80 shifts to 0xFF800000
            // and masks to 0x00800000. Alpha is always opaque. pixels must hold at least w*h*3
            // bytes.
            argb[i] = 0xFF000000
                    | ((pixels[i * 3 + 0] << 16) & 0x00FF0000)
                    | ((pixels[i * 3 + 1] << 8) & 0x0000FF00)
                    | ((pixels[i * 3 + 2]) & 0x000000FF);
        }

        Bitmap image = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);

        Matrix turn = new Matrix();
        turn.postRotate(angle);
        // A 90-degree turn swaps the bounds and other angles can enlarge them. The fixed crop
        // below is taken from the rotated image, which must still be at least 356x426.
        image = Bitmap.createBitmap(image, 0, 0, w, h, turn, false);
        image = Bitmap.createBitmap(image, 125, 175, 231, 251);

        byte[] output = new byte[231 * 251 * 3];
        int[] cropped = new int[231 * 251];

        image.getPixels(cropped, 0, 231, 0, 0, 231, 251);

        int index = 0;

        for(int val : cropped) {
            output[index++] = (byte) ((val >> 16) & 0xFF);
            output[index++] = (byte) ((val >> 8) & 0xFF);
            output[index++] = (byte) (val & 0xFF);
        }

        return output;
    }

    public double cosineSimilarity() {
        VectorMath vm = new VectorMath();
        vm.valuesA = new byte[featuresA.length];
        vm.valuesB = new byte[featuresB.length];
        System.arraycopy(featuresA, 0, vm.valuesA, 0, featuresA.length);
        System.arraycopy(featuresB, 0, vm.valuesB, 0, featuresB.length);

        double a_total = vm.norm(vm.valuesA);
        double b_total = vm.norm(vm.valuesB);

        double[] a = vm.scaleToDoubles(vm.valuesA, a_total);
        double[] b = vm.scaleToDoubles(vm.valuesB, b_total);

        // Both arrays come from 231x251 crops, so each is normally 173,943 long. The -1.0 sentinel
        // lies below any real score.
        if (a.length != b.length) {
            return -1.0;
        }

        double sum = 0.0;
        int size = a.length;

        for (int index = 0; index < size; index++) {
            sum += a[index] * b[index];
        }

        // Each vector has unit length and no negative entries, so the sum lies in 0 to 1. An
        // all-black crop has norm 0 and yields NaN.
        return sum;
    }
}
