/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.pipeline;

import java.util.ArrayList;
import java.util.List;

/** A stage made of stages. */
public class CompositeStage extends Stage {
    private final List<Stage> stages = new ArrayList<>();

    public void addStage(Stage stage) {
        stages.add(stage);
    }

    public List<Stage> getStages() {
        return stages;
    }
}
