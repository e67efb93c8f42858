/*
 * Provides the vector helpers that cosineSimilarity uses, treating each byte as unsigned 0 to 255.
 */
package app.face.compare;

public class VectorMath {

    public byte[] valuesA, valuesB;

    public final double norm(byte[] vect) {
        double sum = 0;

        int size = vect.length;

        for(int index = 0; index < size; index++) {
            sum += (vect[index] & 0xFF) * (vect[index] & 0xFF);
        }

        return Math.sqrt(sum);
    }

    /**
     * Dividing by the norm gives unit length: {3,4} has norm 5 and scales to {0.6,0.8}.
     */
    public final double[] scaleToDoubles(byte[] vect, double scale) {
        int size = vect.length;

        double[] output = new double[size];

        for(int index = 0; index < size; index++) {
            output[index] = ((int) vect[index] & 0xFF) / scale;
        }

        return output;
    }
}
