/*
 * Runs the MRZ extractor on a frame, turns the returned document fields into DataFields, and
 * adjusts them when the first MRZ line begins with a particular prefix. extract creates a VrsImage
 * and extracts a Document from it, then builds the result. It releases the document and then the
 * image, even if a step throws. A result is kept only when the lowest confidence among its
 * non-MRZ, non-negligible fields is at least 0.25. The prefix compared against MRZ1 is rebuilt at
 * run time by decode from encodedChars, under a shared lock.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import com.cyvaren.mobile.sdk.frame.Frame;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import decoder.DecodeState5;

public class MrzFieldExtractor
{
    /**
     * Source characters for decode; a call copies params[1] of them starting at params[0], so that
     * range must stay inside this array.
     */
    private static char[] encodedChars = {'('};

    private final DataFieldFinder fieldFinder;

    private final MrzExtractor mrzExtractor;

    @Inject
    public MrzFieldExtractor(DataFieldFinder dataFieldFinder, MrzExtractor mrzExtractor)
    {
        fieldFinder = dataFieldFinder;
        this.mrzExtractor = mrzExtractor;
    }

    public void release()
    {
        mrzExtractor.release();
    }

    public ExtractionResult extract(Frame frame)
    {
        ExtractionResult result = null;

        VrsImage vrsImage = frame.createVrsImage();
        try
        {
            Document document = mrzExtractor.extract(vrsImage);
            try
            {
                // Written as !(x >= 0.25) so that a NaN confidence also discards the result. The
                // result is built inside the inner try, so that work finishes before
                // document.release runs.
                if (!(getMinConfidence(result = buildResult(frame, document)) >= 0.25))
                {
                    result = null;
                }
            }
            finally
            {
                document.release();
            }
        }
        finally
        {
            vrsImage.release();
        }

        return result;
    }

    private ExtractionResult buildResult(Frame frame, Document mrzRawData)
    {
        List<DataField> dataFields = toDataFields(mrzRawData);

        patchMrzFields(dataFields);

        return new ExtractionResult(dataFields, frame.getBitmap());
    }

    private void patchMrzFields(List<DataField> dataFields)
    {
        // All patches are skipped unless an MRZ1 field exists and its value starts with the
        // decoded prefix.
        if (!isMrz1Field(fieldFinder.findField("MRZ1", dataFields)))
        {
            return;
        }

        DataField idNumber = fieldFinder.findField("IDNumber", dataFields);

        if (idNumber != null)
        {
            // Replace the ID number field with a passport number field holding the same data
            String value = idNumber.getValue();
            double conf = idNumber.getConfidence();
            FieldLocation loc = idNumber.getLocation();
            DataField patchedIdNumberField = new DataField("PassportNumber", value, conf, loc);

            // The replacement is appended at the end rather than put in the old position, so the
            // list order changes.
            dataFields.remove(idNumber);
            dataFields.add(patchedIdNumberField);
        }

        // Extract the personal number from the raw MRZ2 string
        DataField personalNumberField = extractPersonalNumber(fieldFinder.findField("MRZ2", dataFields));

        if (personalNumberField != null)
        {
            dataFields.add(personalNumberField);
        }

        DataField documentType = fieldFinder.findField("DocumentType", dataFields);

        if (documentType == null)
        {
            // default the document type to passport
            dataFields.add(new DataField("DocumentType", "Passport", 0.99f, FieldLocation.EMPTY));
        }
    }

    private static double getMinConfidence(ExtractionResult fields)
    {
        // Fields named with an MRZ prefix and fields below 0.01 confidence are left out, and the
        // result is 1.0 if none remain. Example: MRZ1 0.1, Name 0.6, Date 0.005, Nationality 0.4
        // gives 0.4.
        List<DataField> dataFields = fields.getDataFields();

        if (dataFields.isEmpty())
        {
            return 1.0;
        }

        double minConfidence = 1.0;

        for (DataField dataField : dataFields)
        {
            if (!isMrzField(dataField) && !hasLowConfidence(dataField))
            {
                minConfidence = Math.min(minConfidence, dataField.getConfidence());
            }
        }

        return minConfidence;
    }

    private static List<DataField> toDataFields(Document document)
    {
        List<Field> fields = document.getFields();
        List<DataField> dataFields = new ArrayList<>(fields.size());

        for (Field field : fields)
        {
            dataFields.add(DataField.fromField(field));
        }
        return dataFields;
    }

    private static boolean isMrzField(DataField dataField)
    {
        return dataField.getName().startsWith("MRZ");
    }

    private static boolean hasLowConfidence(DataField dataField)
    {
        return dataField.getConfidence() < 0.01;
    }

    private static boolean isMrz1Field(DataField dataField)
    {
        // The prefix is decoded again and interned on every call.
        return dataField != null && dataField.getName().equals("MRZ1")
                && dataField.getValue() != null && dataField.getValue().startsWith(decode(false, new int[]{0, 1, 0, 0}, new byte[]{0}).intern());
    }

    private static DataField extractPersonalNumber(DataField dataField)
    {
        DataField result = null;

        if (dataField != null && dataField.getName().equals("MRZ2"))
        {
            String mrz2 = dataField.getValue();

            // Only a 44-character MRZ2 line is used. Characters at indexes 28 through 41 (14
            // characters) are taken and every '<' filler is removed, so a segment such as
            // AB1234<<<<<<<< becomes AB1234.
            if (mrz2 != null && mrz2.length() == 44)
            {
                String value = mrz2.substring(28, 42);

                if (value != null)
                {
                    value = value.replace("<", "");
                    result = new DataField("PersonalNumber", value, 0.99f, dataField.getLocation());
                }
            }
        }
        return result;
    }

    // Decodes a string stored in encodedChars
    private static String decode(boolean reverse, int[] params, byte[] bits)
    {
        String result;
        // The lock guards DecodeState5.index, a shared static counter used by every loop below, so
        // concurrent decodes cannot move each other's position.
        synchronized (DecodeState5.lock)
        {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);

            // When bits is given, each output char is twice the input char, plus one where the bit
            // is 1, minus the previous output char, so every step depends on the one before it.
            if (bits != null)
            {
                char[] decoded = new char[length];
                DecodeState5.index = 0;
                char previous = '\0';
                while (DecodeState5.index < length)
                {
                    if (bits[DecodeState5.index] == 1)
                    {
                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) + 1 - previous);
                    }
                    else
                    {
                        decoded[DecodeState5.index] = (char) ((chars[DecodeState5.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState5.index];
                    DecodeState5.index++;
                }
                chars = decoded;
            }

            if (rotation > 0)
            {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation positions, moving the first rotation chars to the end;
                // for length 5 and rotation 2, abcde becomes cdeab.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }

            if (reverse)
            {
                char[] reversed = new char[length];
                DecodeState5.index = 0;
                while (DecodeState5.index < length)
                {
                    reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1];
                    DecodeState5.index++;
                }
                chars = reversed;
            }

            // As the last step, subtracts the shift value from every char.
            if (shift > 0)
            {
                DecodeState5.index = 0;
                while (DecodeState5.index < length)
                {
                    chars[DecodeState5.index] = (char) (chars[DecodeState5.index] - params[2]);
                    DecodeState5.index++;
                }
            }

            result = new String(chars);
        }
        return result;
    }
}
