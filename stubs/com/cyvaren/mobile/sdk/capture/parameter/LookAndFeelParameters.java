/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.parameter;

import java.io.Serializable;

/** How the capture screens look; the screens' defaults apply. */
public class LookAndFeelParameters implements Serializable {
}
