package app.imaging.errors;

/** Which bound of a profile metric is meant. */
public enum ProfileQuality {
    MIN,
    PREFERRED
}
