/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.handling;

import com.cyvaren.mobile.sdk.result.ResultHandler;
public class DefaultResultHandler extends ResultHandler {
}
