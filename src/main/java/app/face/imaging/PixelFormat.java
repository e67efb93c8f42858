package app.face.imaging;

/** Pixel layouts an image is handed to the face engine in. */
public enum PixelFormat {
    BGR24
}
