/*
 * Package-private state shared by the option click listeners of one bindRuleOptions call: the
 * helper they act through and the result they act on. innerResult is not final, so it can be
 * replaced after construction.
 */
package com.didi.safety.god2020.collect;

/**
 * The choices offered for a rule check result that is already known: innerResult is that result
 * (an X1RuleCheckResp2), whose rentCarUrl the rent-car option opens.
 */
class RuleCheckOptions {
    final CarDetectHelper helper;
    Object innerResult;

    RuleCheckOptions(CarDetectHelper helper, Object innerResult) {
        this.helper = helper;
        this.innerResult = innerResult;
    }
}
