// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry).
package com.aware.video;

public class VideoException extends Exception {
    public VideoException(String message) {
        super(message);
    }
}
