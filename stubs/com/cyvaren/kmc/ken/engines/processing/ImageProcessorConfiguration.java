/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.processing;

public class ImageProcessorConfiguration {
    private final String value;
    public ImageProcessorConfiguration(String value) {
        this.value = value;
    }
    public ImageProcessorConfiguration() {
    }
}
