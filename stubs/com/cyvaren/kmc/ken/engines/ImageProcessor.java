/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/**
 * Processes a captured image (crop, deskew, colour) with the SDK's engine and tells its listeners
 * of the image that comes out, on another thread. The engine runs only under the SDK licence;
 * without it every image comes out refused with the licence error.
 */
public class ImageProcessor {
    /** The processed image, or the error the processing ended with. */
    public static class ImageOutEvent extends EventObject {
        private final Image image;
        private final ErrorInfo status;

        public ImageOutEvent(Object source, Image image, ErrorInfo status) {
            super(source);
            this.image = image;
            this.status = status;
        }

        public Image getImage() {
            return image;
        }

        public ErrorInfo getStatus() {
            return status;
        }
    }

    public interface ImageOutListener {
        void imageOut(ImageOutEvent imageOutEvent);
    }

    private final List<ImageOutListener> listeners = new ArrayList<>();

    public void addImageOutEventListener(ImageOutListener listener) {
        listeners.add(listener);
    }

    public void removeImageOutEventListeners() {
        listeners.clear();
    }

    /** Processes the image with the configuration's operations. */
    public void processImage(Image image, com.cyvaren.kmc.ken.engines.processing.ImageProcessorConfiguration configuration)
            throws KmcException {
        processImage(image);
    }

    public void processImage(Image image) throws KmcException {
        if (image == null) {
            throw new KmcException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION);
        }
        final ImageOutEvent event = new ImageOutEvent(this, null, Licensing.check());
        final List<ImageOutListener> targets = new ArrayList<>(listeners);
        new Thread(() -> {
            for (ImageOutListener listener : targets) {
                listener.imageOut(event);
            }
        }).start();
    }
}
