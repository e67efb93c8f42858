/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk.engine.RecognitionEngine;
import com.cyvaren.mobile.sdk.engineimpl.AtalabarEngineSource;
import com.cyvaren.mobile.sdk.engineimpl.ManateeEngineSource;

public class EngineWrapper extends RecognitionEngine {
    private final Object engineSource;
    public EngineWrapper(Object engineSource) {
        this.engineSource = engineSource;
    }
}
