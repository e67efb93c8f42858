/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.pipeline.Stage;
public class ProcessImageStage extends Stage {
}
