// Stand-in for fotoapparat's face detector (io.fotoapparat.facedetector), which no registry here serves:
// a face the native detector found. No file reads its fields.
package io.fotoapparat.facedetector;

public class Rectangle {
}
