/*
 * Empty serializable marker type that extraction errors are carried as.
 */
package com.cyvaren.mobile.sdk.capture.extraction;

import java.io.Serializable;

public interface ExceptionResponse extends Serializable {

}
