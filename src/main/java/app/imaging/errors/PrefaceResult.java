package app.imaging.errors;

/**
 * Result codes of the face engine, in the order PrefaceException's messages give them (code 0 is no
 * error, 1 an internal error).
 */
public enum PrefaceResult {
    NO_ERROR,
    INTERNAL_ERROR;

    public int getCode() {
        return ordinal();
    }
}
