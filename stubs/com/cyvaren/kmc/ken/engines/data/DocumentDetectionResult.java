/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

/** Where a document was found. */
public class DocumentDetectionResult {
    private final BoundingTetragon tetragon;

    public DocumentDetectionResult(BoundingTetragon tetragon) {
        this.tetragon = tetragon;
    }

    public BoundingTetragon getTetragon() {
        return tetragon;
    }
}
