package app.imaging.errors;

/** Metrics of a face engine profile that the capture reads or sets. */
public enum ProfileProperty {
    EYE_AXIS_LOCATION_RATIO,
    IMAGE_WIDTH_TO_HEAD_WIDTH_RATIO,
    EYE_SEPARATION
}
