/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.analysis;

import com.cyvaren.mobile.sdk.params.ProcessBackImageParams;
public class FieldMapperInput extends ProcessBackImageParams {
}
