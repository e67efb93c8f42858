/*
 * Turns a Throwable into plain strings holding its message, simple class name and printed stack
 * trace, while code stays empty and cause stays null.
 */
package com.cyvaren.mobile.sdk.capture.extraction;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ExceptionResponseImpl implements ExceptionResponse {
    public ExceptionResponseImpl(Throwable exception) {
        message = exception.getMessage();
        simpleName = exception.getClass().getSimpleName();

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace writes through the PrintWriter into the StringWriter, which is why the
        // trace is read back with toString.
        exception.printStackTrace(printWriter);

        stackTrace = writer.toString();
    }

    String message = "";
    String simpleName = "";
    String code = "";
    String stackTrace = "";
    ExceptionResponse cause = null;
}
