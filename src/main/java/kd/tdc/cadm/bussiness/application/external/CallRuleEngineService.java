/*
 * Passes scene, policy and nominate bill straight to RuleEngine.match and returns the matched plan
 * ids unchanged, in the engine's order.
 */
package kd.tdc.cadm.bussiness.application.external;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.service.rule.RuleEngine;

/**
 * @Description 规则引擎
 */
public class CallRuleEngineService {

    /**
     * 匹配场景、策略下的方案, 返回方案id
     */
    public List<Long> matchPlan(String scene, String policy, DynamicObject nominateBill) {
        return RuleEngine.match(scene, policy, nominateBill);
    }
}
