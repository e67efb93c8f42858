/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.params;

import com.cyvaren.mobile.sdk.stage.IneNameSwapStage;

/** The parameters of the INE name swap stage. */
public class IneNameSwapParams extends IneNameSwapStage.Params {
}
