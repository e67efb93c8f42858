/*
 * Wraps another extractor in order to intercept its completion. extract copies every value of the
 * caller's parameters into a new parameter object, but swaps in a listener that calls
 * onExtractionComplete with the original parameters. By default that hook passes the result and
 * exception on to the caller's own listener. A subclass that overrides it therefore decides
 * whether, and how, the caller hears that extraction has finished.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.AggregateException;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractionListener;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractionResult;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IdExtractionParameters;

/**
 * An {@link IIdExtractor IIdExtractor} implementation that forwards
 * extraction calls to another {@link IIdExtractor}. Subclasses may extend this class and override
 * the {@link ForwardingIdExtractor#onExtractionComplete(IdExtractionParameters, IIdExtractionResult, AggregateException)}
 * method.
 *
 * @see IIdExtractor
 */
public abstract class ForwardingIdExtractor implements IIdExtractor {
    private final IIdExtractor delegate;

    public ForwardingIdExtractor(IIdExtractor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void extract(final IdExtractionParameters parameters) {
        // Building a new object leaves the caller's parameters untouched, so their listener is
        // still reachable from the hook when extraction completes.
        delegate.extract(new IdExtractionParameters(
                parameters.getSubProject(),
                parameters.getIdType(),
                parameters.getFrontImage(),
                parameters.getFrontBarcodes(),
                parameters.getBackImage(),
                parameters.getBackBarcodes(),
                parameters.isExtractFaceImage(),
                parameters.isExtractSignatureImage(),
                parameters.isVerifyAuthenticity(),

                new IIdExtractionListener() {
                    @Override
                    public void onIdExtractionComplete(IIdExtractionResult result, AggregateException exception) {
                        // The original parameters are passed, not the copy, so the hook sees the
                        // caller's listener instead of this forwarding one.
                        onExtractionComplete(parameters, result, exception);
                    }
                },
                parameters.getConfiguration()
        ));
    }

    /**
     * An override that does not call this version leaves the caller's listener uncalled.
     */
    public void onExtractionComplete(IdExtractionParameters params, IIdExtractionResult result, AggregateException exception) {
        params.getListener().onIdExtractionComplete(result, exception);
    }
}
