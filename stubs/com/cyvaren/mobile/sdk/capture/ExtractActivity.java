/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.capture.extraction.Extractor;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;

/**
 * A capture screen whose captured image goes to an extractor; the extractor's response is the
 * screen's result.
 */
public class ExtractActivity<T extends ExtractorResponse> extends CaptureActivity {
    /** Result extra holding the extractor's response. */
    public static final String RESPONSE = "_com.cyvaren.mobile.sdk.capture._response_";

    private Extractor<?> extractor;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setExtractor(Extractor extractor) {
        this.extractor = extractor;
        extractor.setListener(response -> onResponse((T) response));
    }

    @Override
    public void onImageCaptured(Image image, Bundle extras) {
        onImageCaptured(image);
    }

    public void onImageCaptured(Image image) {
        extractor.extract(image);
    }

    /** The image stored in the file at path (the other side of a document captured before). */
    public Image loadImage(String path) {
        return new Image(BitmapFactory.decodeFile(path));
    }

    protected void onResponse(T response) {
        setResult(RESULT_OK, new Intent().putExtra(RESPONSE, response));
        finish();
    }
}
