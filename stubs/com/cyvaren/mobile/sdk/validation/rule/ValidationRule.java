/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.validation.rule;

import com.cyvaren.mobile.sdk.stage.RuleSet;

/** A validation rule made of a rule set. */
public class ValidationRule extends com.cyvaren.mobile.sdk.pipeline.Stage {
    private final RuleSet ruleSet;

    public ValidationRule(RuleSet ruleSet) {
        this.ruleSet = ruleSet;
    }

    public RuleSet getRuleSet() {
        return ruleSet;
    }
}
