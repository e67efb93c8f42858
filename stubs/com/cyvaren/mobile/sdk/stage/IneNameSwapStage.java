/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.NameFieldSwapper;

public class IneNameSwapStage extends Stage {

    public static class Params {
    }
    private final Params params;
    private final NameFieldSwapper nameFieldSwapper;
    public IneNameSwapStage(Params params, NameFieldSwapper nameFieldSwapper) {
        this.params = params;
        this.nameFieldSwapper = nameFieldSwapper;
    }
}
