/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal;

import java.io.FileNotFoundException;
import java.io.IOException;

public class Log2 {
    public static void error(String logTag, String string, Exception e) {
        // FIXME body
        
    }
    public static void error(String tAG, String string) {
        // FIXME body
        
    }
    public static void info(String tAG, String string) {
        // FIXME body
        
    }
    public static void e(String string, String string2, Exception e) {
        // FIXME body
        
    }
    public static void error(String logTag, String string, IOException e) {
        // FIXME body
        
    }
    public static void error(String logTag, String string, FileNotFoundException e) {
        // FIXME body
        
    }
    public static void info(String string) {
        // FIXME body
        
    }
    public static void debug(String tAG, String string) {
        // FIXME body
        
    }
    public static void i(String logTag, String commandName) {
        // FIXME body
        
    }
    public static void e(String logTag, Exception e) {
        // FIXME body
        
    }
    public static void error(String tAG, Exception e) {
        // FIXME body
        
    }
    public static void logJv(Object tag, Object message, Object payload) {
        // FIXME body
        
    }
    public static void log(Object tag, Object message) {
        // FIXME body
        
    }
}
