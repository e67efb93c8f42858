/*
 * Extracts the fields of an identity document from one image on a background thread and returns
 * them as a list of DataField. The call checks its inputs and then asks ResultSettings whether the
 * region and class are supported. It then turns the image into a VrsImage, builds a Document from
 * it, and has the DocumentFieldFiller fill the fields under a lock. Finally it copies each field
 * into a DataField. The document and the image are released in the reverse order of creation,
 * whether the work succeeds or throws.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import bolts.Task;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.processing.ResultSettings;
import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.VrsDocumentProvider;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class OnDeviceIdFieldExtractor implements IdFieldExtractor
{
    /**
     * Used only for the isSupported check before any image work starts.
     */
    private final ResultSettings docProcessor;
    private final DocumentFieldFiller fieldStore;
    private final VrsDocumentProvider documentCreator;

    @Inject
    public OnDeviceIdFieldExtractor(ResultSettings docProcessor,
            VrsDocumentProvider documentCreator,
            DocumentFieldFiller fieldStore)
    {
        this.docProcessor = docProcessor;
        this.documentCreator = documentCreator;
        this.fieldStore = fieldStore;
    }

    @Override
    public Task<List<DataField>> extractFields(final String region, final String classId, final Image image)
    {
        // Only region is checked for emptiness; an empty classId still passes, and only a null
        // classId is rejected.
        if (StringUtils.isEmpty(region) || classId == null || image == null)
        {
            return Task.forError(new RuntimeException("No region, image or no class Id provided"));
        }

        if (!docProcessor.isSupported(region, classId))
        {
            // An unsupported region and class pair gives a successful task whose result is null,
            // not an empty list, so callers must tell the two apart.
            return Task.forResult((List<DataField>) null);
        }

        // Bolts runs the callable on its background executor, and an exception thrown inside it
        // becomes a faulted task instead of reaching the caller.
        return Task.callInBackground(new Callable<List<DataField>>()
        {

            @Override
            public List<DataField> call() throws Exception
            {
                return runExtraction();
            }

            public List<DataField> runExtraction()
            {
                // The image is converted outside the try because toVrsImage releases the image
                // itself when loading fails, so there is nothing here to release yet.
                VrsImage oImage = toVrsImage(image);
                try
                {
                    Document document = documentCreator.createDocumentFromVrs(region, classId, oImage);
                    try
                    {
                        List<DataField> fields = collectFields(region, classId, document, oImage);
                        return fields;
                    }
                    finally
                    {
                        // Released only after the DataField list is built, and before the image in
                        // the outer finally.
                        document.release();
                    }
                }
                finally
                {
                    oImage.release();
                }
            }
        });
    }

    private List<DataField> collectFields(String region, String classId, Document document, VrsImage vrsImage)
    {
        // Locks the extractor instance, so concurrent background extractions through the same
        // instance run fillFields and the field copy one after another.
        synchronized(this)
        {
            fieldStore.fillFields(region, classId, document, vrsImage);
            List<DataField> fields = new ArrayList<>();
            for (Field field : document.getFields())
            {
                fields.add(DataField.fromField(field));
            }
            return fields;
        }
    }

    private static VrsImage toVrsImage(Image image)
    {
        VrsImage vrsImage = new VrsImage();
        try
        {
            if (image.getImageRep() == Image.ImageFileRep.FILE_STORED)
            {
                vrsImage.loadFile(image.getFilePath());
            }
            else
            {
                // Falls back to 200 DPI when the image carries no resolution
                Integer resolution = image.getDpi();
                // The null check comes before unboxing, so a missing DPI cannot throw a
                // NullPointerException; a DPI of 300 is passed as 300.
                vrsImage.loadBitmap(image.getBitmap(), resolution != null ? resolution : 200);
            }
            return vrsImage;
        }
        catch (Throwable e)
        {
            // The half-loaded image is released and the same Throwable is rethrown, so the caller
            // never receives an image it would have to release.
            vrsImage.release();
            throw e;
        }
    }
}
