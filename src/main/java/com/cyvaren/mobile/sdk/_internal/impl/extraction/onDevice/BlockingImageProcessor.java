/*
 * Turns the event-driven ImageProcessor into a blocking call that returns the perfected image.
 * Both perfect methods get a processor from the injected factory, by name or by profile, and hand
 * it to process. That method registers a listener, starts processing and waits on this object's
 * monitor until the listener stores the output event and notifies. Because process holds that
 * monitor for the whole call, one instance runs only one process call at a time.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import bolts.Capture;

import com.cyvaren.kmc.ken.engines.ImageProcessor;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcException;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.extraction.ImageProcessorFactory;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;

import javax.inject.Inject;

public class BlockingImageProcessor implements ImagePerfecter {

    private ImageProcessorFactory processorProvider;

    @Inject
    public BlockingImageProcessor(ImageProcessorFactory processorProvider) {
        this.processorProvider = processorProvider;
    }

    @Override
    public Image perfectImage(String name, Image image){
        ImageProcessor processor = processorProvider.createProcessorByName(name);
        return process(processor, image);
    }

    @Override
    public Image perfectImageWithProfile(ImagePerfectionProfile profile, Image image){
        ImageProcessor processor = processorProvider.createProcessor(profile);
        return process(processor, image);
    }

    /**
     * Runs the processor on the image and blocks until its image-out event arrives.
     */
    public Image process(final ImageProcessor processor, final Image image) {
        // Carries the event between threads: the listener fills it and the waiting thread reads it
        // once it wakes.
        final Capture<ImageProcessor.ImageOutEvent> ref = new Capture<>();
        synchronized (this) {
            processor.addImageOutEventListener(new ImageProcessor.ImageOutListener() {
                @Override
                public void imageOut(ImageProcessor.ImageOutEvent imageOutEvent) {
                    ref.set(imageOutEvent);
                    synchronized (BlockingImageProcessor.this) {
                        BlockingImageProcessor.this.notify();
                    }
                }
            });
            try {
                try {
                    processor.processImage(image);
                    // wait releases the monitor taken at the synchronized block, so a listener
                    // notifying from another thread cannot do so until this thread is already
                    // waiting.
                    this.wait();
                    ImageProcessor.ImageOutEvent event = ref.get();

                    // Any status other than success is thrown as a runtime exception that carries
                    // that same status.
                    if (event.getStatus() != ErrorInfo.KMC_SUCCESS) {
                        throw new KmcRuntimeException(event.getStatus());
                    }

                    return event.getImage();
                } catch (KmcException | InterruptedException e) {
                    // A checked engine error or an interrupted wait is reported as an unknown
                    // error, with the cause kept.
                    throw new KmcRuntimeException(ErrorInfo.KMC_GN_UNKNOWN_ERROR, e);
                }
            } finally {
                // Detaches the listeners whether the call returned or threw, so a processor that
                // is used again does not report through this call's listener.
                processor.removeImageOutEventListeners();
            }
        }
    }

}
