/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk.processing.ResultSettings;

/** The result settings the pipeline receives, around the unwrapped ones. */
public class ResultSettingsWrapper extends ResultSettings {
}
