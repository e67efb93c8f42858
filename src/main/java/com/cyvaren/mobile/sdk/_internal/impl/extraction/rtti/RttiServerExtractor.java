/*
 * Supplies the steps of a server extraction as Bolts task pieces. ImageConversionCallable turns
 * the input images into byte arrays and replaces parameters with a copy holding them.
 * RequestContinuation then sends that parameters object through the injected ServerRequester, so
 * conversion must finish before the request step runs. ErrorCheckContinuation passes results along
 * but fails on cancellation or an earlier fault. notifyListener reports the outcome and clears the
 * completion source. That source and its lock are static, so they are shared by every instance.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;
import com.cyvaren.mobile.sdk.extract.server.ExtractionServerException;
import com.cyvaren.mobile.sdk.extract.server.IServerExtractor;
import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class RttiServerExtractor implements IServerExtractor {
    private final IImageToByteArray imageConverter;
    private final ServerRequester requester;
    /**
     * Replaced, not changed in place, by the conversion step, and read later by the request step.
     */
    private ServerExtractionParameters parameters;
    /**
     * Must be set before ErrorCheckContinuation or notifyListener runs, since both read its task
     * without a null check.
     */
    private static Task<Void>.TaskCompletionSource completionSource;
    private final ErrorInfo cancelInfo = ErrorInfo.KMC_EV_CANCEL_OPERATION_SUCCESS;
    private static final Object lock = new Object();

    @Inject
    public RttiServerExtractor(IImageToByteArray imageConverter, ServerRequester requester) {
        this.imageConverter = imageConverter;
        this.requester = requester;
    }

    /**
     * Sends the result, or a cancellation error, to the completion listener.
     *
     * @param listener The completion listener
     * @param task The task holding the extraction result
     * @return The return value is ignored
     */
    final Void notifyListener(ICompletionListener listener, Task<String> task) {
        synchronized (lock) {
            try {
                // When cancelled, the listener gets a null result and a code 0 exception with the
                // cancel message, whatever the task itself produced.
                if (completionSource.getTask().isCancelled()) {
                    listener.onComplete(null, new ExtractionServerException(0, cancelInfo.getErrMsg()));
                } else {
                    listener.onComplete(task.getResult(), task.getError());
                }
            } catch (Exception e) {
                // Exceptions from the listener are printed and not passed to the caller.
                e.printStackTrace();
            } finally {
                // Cleared even when the listener throws, so the next extraction starts with no
                // leftover source.
                completionSource = null;
            }
        }
        return null;
    }

    /**
     * Converts the input images to byte arrays before the request is sent.
     */
    class ImageConversionCallable implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            return convertImages();
        }

        public Void convertImages() throws Exception {
            try {
                // With a null or empty image list, parameters stays as it is, and the request uses
                // whatever byte arrays it already holds.
                if (parameters.getImages() != null && parameters.getImages().size() >= 1) {
                    List<Image> inputImages = parameters.getImages();
                    List<byte[]> inputImagesInBytes = new ArrayList<byte[]>();
                    for (Image img : inputImages) {
                        // Bytes are added in image order, so byte index N matches image N and the
                        // "imageN" part.
                        byte[] imageBytes = imageConverter.convert(img);
                        inputImagesInBytes.add(imageBytes);
                    }

                    // The copy keeps every field except the byte list, which now holds the
                    // converted images.
                    parameters = new ServerExtractionParameters(
                            parameters.getUrl(), parameters.getImages(), inputImagesInBytes,
                            parameters.getServerType(), parameters.getParameters(), parameters.getConnectionSettings());
                }
            } catch (Exception e) {
                // Every conversion failure, even an ExtractionServerException, becomes a new one
                // with code 0 and only the message kept.
                throw new ExtractionServerException(0, e.getMessage());
            }

            return null;
        }
    }

    /**
     * Passes on the previous result, failing on cancellation or error.
     */
    class ErrorCheckContinuation<T> implements Continuation<T, T> {
        @Override
        public T then(Task<T> task) throws Exception {
            // Cancellation is checked before the fault check, so a cancelled run reports
            // cancellation even if the previous task failed.
            if (completionSource.getTask().isCancelled()) {
                throw new KmcRuntimeException(cancelInfo);
            }

            if (task.isFaulted()) {
                // Rethrows the earlier task's own error so it moves down the chain unchanged.
                throw task.getError();
            }

            return task.getResult();
        }
    }

    /**
     * Sends the extraction request and yields the resulting JSON.
     */
    class RequestContinuation implements Continuation {
        @Override
        public Object then(Task task) throws Exception {
            return requestJson(task);
        }

        public String requestJson(Task<Void> task) throws Exception {
            // Ignores the incoming task and reads the shared parameters field, which holds
            // converted bytes only if conversion ran first.
            return requester.request(parameters);
        }
    }
}
