/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

/** The bill workflow (capture, then extraction) and its parameters. */
public class BillWorkflowActivity {
    IParameters parameters;
}
