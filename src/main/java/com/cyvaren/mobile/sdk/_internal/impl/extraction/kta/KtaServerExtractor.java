/*
 * Server extraction built on Bolts tasks. Nested callables and continuations log in, fetch a
 * session id, convert the parameter images to bytes and start the extraction through KtaService,
 * each reading the extractor's fields through a back reference. A single static completion source
 * marks the current run. Both ErrorCheckContinuation and onComplete check whether its task was
 * cancelled and, if so, report a cancel error instead of the result. onComplete clears the source
 * under the static lock, so the source must be set before these steps run and again for every new
 * run.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import bolts.Continuation;
import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk.extract.id.ICompletionListener;
import com.cyvaren.mobile.sdk.extract.server.ExtractionServerException;
import com.cyvaren.mobile.sdk.extract.server.IServerExtractor;
import com.cyvaren.mobile.sdk.extract.server.LoginCredentials;
import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class KtaServerExtractor implements IServerExtractor {

    /**
     * Static, so one lock and one completion source are shared by every extractor instance in the
     * process.
     */
    private static final Object lock = new Object();
    private static Task<Void>.TaskCompletionSource completionSource;
    /**
     * The cancel error reported whenever the shared completion task has been cancelled.
     */
    private final ErrorInfo errorInfo = ErrorInfo.KMC_EV_CANCEL_OPERATION_SUCCESS;
    private final IImageToByteArray imageConverter;
    private final KtaService ktaService;
    private LoginCredentials credentials;
    private ServerExtractionParameters parameters;

    @Inject
    public KtaServerExtractor(IImageToByteArray imageConverter,
            KtaService ktaService) {
        this.imageConverter = imageConverter;
        this.ktaService = ktaService;
    }

    final Void onComplete(ICompletionListener listener, Task<String> task) {
        synchronized (lock) {
            try {
                // A cancelled run reports the cancel error with code 0, even if the task did
                // produce a result.
                if (completionSource.getTask().isCancelled()) {
                    listener.onComplete(null, new ExtractionServerException(0, errorInfo.getErrMsg()));
                }
                else {
                    listener.onComplete(task.getResult(), task.getError());
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // Cleared in finally, so the source is reset whether or not the listener call
                // succeeded.
                completionSource = null;
            }

            return null;
        }
    }

    class ErrorCheckContinuation<T> implements Continuation<T, T> {

        KtaServerExtractor extractor;

        @Override
        public T then(Task<T> task) throws Exception {
            // Cancellation is checked before the task's own fault, so a cancelled run always ends
            // with the cancel error.
            if (completionSource.getTask().isCancelled()) {
                throw new KmcRuntimeException(extractor.errorInfo);
            }

            if (task.isFaulted()) {
                // Rethrowing the stored error makes the next task in the chain fault with the same
                // exception instead of receiving a null result.
                throw task.getError();
            }

            return task.getResult();
        }
    }

    class GetSessionIdContinuation implements Continuation {

        KtaServerExtractor extractor;

        @Override
        public Object then(Task task) throws Exception {
            return getSessionId(task);
        }

        public String getSessionId(Task<Void> task) throws Exception {
            // The previous task's value is ignored; only its completion controls when this call
            // happens.
            return extractor.ktaService.getSessionId();
        }
    }

    class LoginCallable implements Callable {
        KtaServerExtractor extractor;

        @Override
        public Object call() throws Exception {
            return login();
        }

        public String login() throws Exception {
            // The credentials field is read when the task runs, so it must be set on the extractor
            // before then.
            return extractor.ktaService.login(extractor.credentials);
        }
    }

    class PrepareExtractionCallable implements Callable {
        KtaServerExtractor extractor;

        @Override
        public Object call() throws Exception {
            return prepareAndExtract();
        }

        public Void prepareAndExtract() throws Exception {
            try {
                // Images are converted only when the list is non-null and non-empty; otherwise the
                // parameters go to the service unchanged.
                if (extractor.parameters.getImages() != null && extractor.parameters.getImages().size() >= 1) {
                    List<byte[]> imagesAsByteArray = new ArrayList<>();

                    for (Image image : extractor.parameters.getImages()) {
                        imagesAsByteArray.add(extractor.imageConverter.convert(image));
                    }

                    // The parameters are rebuilt with the byte arrays added, keeping task id,
                    // images, profile, locale and timeout. The extractor's field is replaced, so
                    // later readers see the converted form.
                    extractor.parameters = new ServerExtractionParameters(extractor.parameters.getTaskId(),
                            extractor.parameters.getImages(), imagesAsByteArray, extractor.parameters.getProfile(),
                            extractor.parameters.getLocale(), extractor.parameters.getTimeout());
                }

                extractor.ktaService.startExtraction(extractor.parameters);
                return null;
            }
            catch (Exception e) {
                // Any failure, including one during conversion, reaches the task as an
                // ExtractionServerException with code 0 and the original message.
                throw new ExtractionServerException(0, e.getMessage());
            }
        }
    }
}
