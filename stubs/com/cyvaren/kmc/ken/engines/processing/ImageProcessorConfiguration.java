/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.processing;

/** How the image processor treats an image: an operations string of the engine, or its defaults. */
public class ImageProcessorConfiguration {
    private final String operations;

    public ImageProcessorConfiguration(String operations) {
        this.operations = operations;
    }

    public ImageProcessorConfiguration() {
        this("");
    }

    public String getOperations() {
        return operations;
    }
}
