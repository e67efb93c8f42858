/*
 * Wraps a PrefaceResult status value in a checked exception and turns it into readable text. The
 * constructor stores the status in the public final code field. getMessage rebuilds the text from
 * that field on every call: the constant's name, a colon and a space, then a fixed sentence chosen
 * by the constant's ordinal position. Because the choice is by position rather than by constant,
 * each text stays correct only while PrefaceResult declares its constants in the order these cases
 * assume. Nothing is passed to the Exception superclass, so getLocalizedMessage and toString get
 * their text through this override.
 */
package app.imaging.errors;

public class PrefaceException extends Exception {

    /**
     * Set once in the constructor and read only by getMessage. A null value here makes getMessage
     * throw a NullPointerException at code.name() before any text is built.
     */
    public final PrefaceResult code;

    /**
     * Accepts any PrefaceResult, including the one at position 0, whose text reports no errors or
     * warnings; nothing here rejects a status that is not a failure.
     */
    public PrefaceException(PrefaceResult v) {
        code = v;
    }

    /**
     * For a constant named X at ordinal 7 the result is "X: An invalid width was given." The name
     * prefix always matches the constant, but the sentence depends only on its position.
     */
    @Override public String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(code.name());
        sb.append(": ");

        // The switch is on ordinal(), so inserting or reordering constants in PrefaceResult shifts
        // every later sentence by one slot while the name prefix still looks right.
        switch(code.ordinal()) {
            // Position 0 goes through the same switch as the failures and still gets a full
            // sentence, which describes success.
            case 0:
                sb.append("No errors or warnings.");
                break;
            case 1:
                sb.append("Internal error.");
                break;
            case 2:
                sb.append("The library failed to allocate memory.");
                break;
            case 3:
                sb.append("The preface object was NULL.");
                break;
            case 4:
                sb.append("The image format is not supported.");
                break;
            // Positions 5 to 9 each reject one argument to image loading or detection: mode, color
            // format, width, height and stride.
            case 5:
                sb.append("An invalid face detection mode was given.");
                break;
            case 6:
                sb.append("An invalid color format was given.");
                break;
            case 7:
                sb.append("An invalid width was given.");
                break;
            case 8:
                sb.append("An invalid height was given.");
                break;
            case 9:
                sb.append("An invalid stride was given.");
                break;
            case 10:
                sb.append("An image has not been successfully loaded yet.");
                break;
            case 11:
                sb.append("The face index specified exceeds the number of faces found.");
                break;
            case 12:
                sb.append("The metric specified is not a valid metric.");
                break;
            case 13:
                sb.append("Compliance scale factor should be greater than or equal to 1.0.");
                break;
            case 14:
                sb.append("Failed to parse image.");
                break;
            case 15:
                sb.append("This metric doesn't have correctable value.");
                break;
            // Positions 16 to 19 reject pixel data before analysis: an image below the minimum
            // size, a depth other than 8-bit grey or 24-bit color, a rotation off the four right
            // angles, or a buffer length that disagrees with the stated dimensions.
            case 16:
                sb.append("The given image does not meet the minimum image size requirements.");
                break;
            case 17:
                sb.append("Only 8 bit greyscale and 24 bit RGB/BGR images are supported.");
                break;
            case 18:
                sb.append("Only 0, 90, 180, and 270 clockwise are supported for image rotation angle.");
                break;
            case 19:
                sb.append("The image buffer size does not match the image dimensions.");
                break;
            case 20:
                sb.append("A query was attempted on an invalid facial feature.");
                break;
            case 21:
                sb.append("A query was attempted with an invalid box type.");
                break;
            // Positions 22 to 25 share the closed range [0, 1]. Position 26 is the cross-check
            // between two of them: a minimum of 0.4 with a maximum of 0.3 passes each range test
            // alone but matches this text.
            case 22:
                sb.append("The specified minimum size is outside the valid range of [0, 1].");
                break;
            case 23:
                sb.append("The specified maximum size is outside the valid range of [0, 1].");
                break;
            case 24:
                sb.append("The specified sensitivity is outside the valid range of [0, 1].");
                break;
            case 25:
                sb.append("The specified granularity is outside the valid range of [0, 1].");
                break;
            case 26:
                sb.append("The specified maximum size is less than the specified minimum size.");
                break;
            case 27:
                sb.append("The given face handle is not valid.");
                break;
            case 28:
                sb.append("The metric value is not within allowed range.");
                break;
            case 29:
                sb.append("The given profile handle is not valid.");
                break;
            case 30:
                sb.append("The given value does not match an existing metric.");
                break;
            case 31:
                sb.append("The given compliance status is not valid.");
                break;
            case 32:
                sb.append("The given index is not valid.");
                break;
            case 33:
                sb.append("The given profile metric is not valid.");
                break;
            // Positions 33 to 42 report problems found while reading a profile, from single metric
            // fields up to parsing, validation and support of the profile as a whole.
            case 34:
                sb.append("The metric unit in the profiel is not valid.");
                break;
            case 35:
                sb.append("The metric in the profile is in the wrong category.");
                break;
            case 36:
                sb.append("An error occurred parsing the profile.");
                break;
            case 37:
                sb.append("An error occurred validating the profile.");
                break;
            case 38:
                sb.append("The profile is not supported by this version of PreFace.");
                break;
            case 39:
                sb.append("The profile is not valid.");
                break;
            case 40:
                sb.append("The metric constraint specified is invalid.");
                break;
            case 41:
                sb.append("The metric category in the profile is invalid.");
                break;
            case 42:
                sb.append("The name of the metric in the profile is invalid.");
                break;
            // Positions 43 to 57 concern geometry for a trimmed frontal image: height-to-width
            // ratios, head-to-image ratios, eye separation and eye-axis location.
            case 43:
                sb.append("Invalid image height to width ratio");
                break;
            case 44:
                sb.append("Invalid image width to head width ratio");
                break;
            case 45:
                sb.append("Image resolution is too low for specified eye separation");
                break;
            case 46:
                sb.append("Specified/computed eye separation is out of valid range");
                break;
            case 47:
                sb.append("Original image width is too small for full frontal trimming based on input image width to head width ratio");
                break;
            case 48:
                sb.append("Original image height is too small for full frontal trimming based on input height to width ratio");
                break;
            case 49:
                sb.append("Invalid location of eye-axis.");
                break;
            case 50:
                sb.append("Invalid head height to image height ratio.");
                break;
            // Positions 51 to 55 each name a correction listed just above and report that it could
            // be met only by padding the image.
            case 51:
                sb.append("Face cannot be centered without padding.");
                break;
            case 52:
                sb.append("Image width to head width ratio cannot be corrected without padding.");
                break;
            case 53:
                sb.append("Head height to image height ratio cannot be corrected without padding.");
                break;
            case 54:
                sb.append("Eye axis location ratio cannot be corrected without padding.");
                break;
            case 55:
                sb.append("Full frontal image cannot be generated without padding.");
                break;
            case 56:
                sb.append("Image width and image width to head width ratio are inconsistent.");
                break;
            case 57:
                sb.append("Image height and head height to image height ratio are inconsistent.");
                break;
            // Positions 58 to 61 judge the constraint set in the compliance config as a whole: too
            // many, too few, contradictory, or missing the required eye-axis constraint.
            case 58:
                sb.append("Fewer constraints should be specified in compliance config file.");
                break;
            case 59:
                sb.append("More constraints need to be specified in compliance config file.");
                break;
            case 60:
                sb.append("Constraints are inconsistent in compliance config file.");
                break;
            case 61:
                sb.append("Eye axis location ratio must be constrained.");
                break;
            // Positions 62 and 63 are outright background-fill failures; positions 85 to 88 are
            // the softer suspected or likely forms of the same problem.
            case 62:
                sb.append("Unable to define head boundary for accurate background fill.");
                break;
            case 63:
                sb.append("Unable to define lower neck and/or shoulder boundary for accurate background fill.");
                break;
            case 64:
                sb.append("Create full frontal failed.");
                break;
            case 65:
                sb.append("The given compliance handle is not valid.");
                break;
            case 66:
                sb.append("The given pointer is null.");
                break;
            // Positions 67 to 72 check metric bounds against the order min <= preferred <= max and
            // correctable min <= correctable max. For example, min 10, preferred 8 and max 20
            // matches position 70.
            case 67:
                sb.append("The value specified is less than the minimum allowed for the specified Metric.");
                break;
            case 68:
                sb.append("The value specified is greater than the maximum allowed for the specified Metric.");
                break;
            case 69:
                sb.append(" The minimum value is greater than the maximum value.");
                break;
            case 70:
                sb.append("The minimum value is greater than the preferred value.");
                break;
            case 71:
                sb.append("The preferred value is greater than the max value.");
                break;
            case 72:
                sb.append("The correctable minimum value is greater than the correctable maximum value.");
                break;
            // By this text, zero is an allowed qWeight and only negative values are rejected.
            case 73:
                sb.append("The qWeight should be equal to or greather than zero.");
                break;
            case 74:
                sb.append("Invalid number of channels.");
                break;
            // Positions 75 to 81 cover JPEG2000 output with a region of interest: target size,
            // foreground and background compression ratios, the codec library being present, and
            // limits on enhancement.
            case 75:
                sb.append("The J2K compressed image size is out of the valid range.");
                break;
            case 76:
                sb.append("The ROI foreground compression ratio is out of the valid range.");
                break;
            case 77:
                sb.append("The ROI background compression ratio is out of the valid range.");
                break;
            case 78:
                sb.append("The achieved ROI foreground compression ratio is greater than the maximum ratio specified.");
                break;
            case 79:
                sb.append("The J2K dll is absent.");
                break;
            case 80:
                sb.append("Invalid value specified for max levle of enhancement.");
                break;
            case 81:
                sb.append("Enhancement of ROI compressed JPEG2000 images not supported.");
                break;
            case 82:
                sb.append("Eye locations are invalid. x coordinate for left eye should be greater than right eye.");
                break;
            case 83:
                sb.append("The metric score requested could not be returned due to an error in calculation.");
                break;
            case 84:
                sb.append("Could not detect a face with eye locations at the specified points.");
                break;
            case 85:
                sb.append("Suspected background fill error due to uncertain head boundary.");
                break;
            case 86:
                sb.append("Suspected background fill error due to uncertain shoulder boundary.");
                break;
            case 87:
                sb.append("Suspected background fill error due to undercertain neck boundary.");
                break;
            case 88:
                sb.append("Likely background fill error due to background complexity.");
                break;
            case 89:
                // Positions 89 and 90 report that enhancement was skipped or cannot reach
                // compliance; the second text states that no enhancement was performed.
                sb.append("Image cannot be made compliant by enhancement.");
                break;
            case 90:
                sb.append("Image is out of correctable range, so no enhancement performed.");
                break;
            case 91:
                sb.append("The Image Property specified is invalid.");
                break;
            case 92:
                sb.append("The specified value is not valid for the specified property.");
                break;
            // Positions 93 to 96 cover data record formats, their JSON input, and encoding and
            // decoding failures.
            case 93:
                sb.append("The data record format specified is not supported.");
                break;
            case 94:
                sb.append("The JSON string data could not be read.");
                break;
            case 95:
                sb.append("The data record could not be encoded due to a formatting error.");
                break;
            case 96:
                sb.append("The data recrod could not be decoded due to a formatting error.");
                break;
            case 97:
                // Positions 97 and 98 refer to a separate attribute library handle, distinct from
                // the face, profile and compliance handles above.
                sb.append("The attribute library handle provided was invalid.");
                break;
            case 98:
                sb.append("A null pointer was passed to the attribute library.");
                break;
            // Positions 99 to 104 cover classifier data setup. According to these texts, the data
            // file may be set only once per process and must be set before initialization.
            case 99:
                sb.append("The specified classifier data file was either corrupt or invalid.  Please use the file provided with the PreFace 6 Library.");
                break;
            case 100:
                sb.append("The classifier data file has already been set for this process.");
                break;
            case 101:
                sb.append("Cannot initialize PreFace without the Classifier Data File set.");
                break;
            case 102:
                sb.append("Cannot initialize the number of classifiers specified.");
                break;
            // Position 103 has no case, so it takes the default branch like any unlisted ordinal.
            case 104:
                sb.append("Classifier initialization was unsuccessful.");
                break;
            case 105:
                sb.append("The function call made or its parameters are not supported in Mobile mode.");
                break;
            // Position 106 is also unlisted and falls to the default branch.
            case 107:
                sb.append("Failed to parse the JSON request.");
                break;
            // Positions 107 to 111 check a JSON request in stages: it must parse, name a known
            // function, pass an array of parameters, and give each parameter the right type and
            // count.
            case 108:
                sb.append("The function name was not valid.");
                break;
            case 109:
                sb.append("The parameter list must be a JSON array.");
                break;
            case 110:
                sb.append("A parameter had an incorrect type.");
                break;
            case 111:
                sb.append("The wrong number of parameters were passed to the function.");
                break;
            case 112:
                sb.append("The channel name is incorrect, hasn't been opened, or is closed.");
                break;
            // Unlisted ordinals, such as 103, 106 or anything above 112, append an empty string,
            // so the message ends at the separator, for example "X: ".
            default:
                sb.append("");
                break;
        }

        // Nothing is cached. Since code is final, repeated calls give equal strings.
        return sb.toString();
    }

}
