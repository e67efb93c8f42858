/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import java.util.Arrays;
import java.util.List;

/** The errors an extraction ended with. */
public class AggregateException extends Exception {
    private final List<Throwable> causes;

    public AggregateException(Throwable... causes) {
        super(causes.length > 0 ? causes[0].getMessage() : null, causes.length > 0 ? causes[0] : null);
        this.causes = Arrays.asList(causes);
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
