package app.imaging.errors;

/** Encodings the face engine hands images back in. */
public enum ImageEncoding {
    BMP,
    JPEG
}
