// Stand-in for the platform's rule engine: rules of a scene and policy, matched against an input.
package kd.hr.hbp.business.service.rule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kd.bos.dataentity.entity.DynamicObject;

public class RuleEngine {

    private record Rule(String scene, String policy, Predicate<DynamicObject> condition, Long result) {
    }

    private static final List<Rule> RULES = new ArrayList<>();

    public static void addRule(String scene, String policy, Predicate<DynamicObject> condition, Long result) {
        RULES.add(new Rule(scene, policy, condition, result));
    }

    /** The results of the scene's and policy's rules whose condition holds, in the order added. */
    public static List<Long> match(String scene, String policy, DynamicObject input) {
        return RULES.stream()
                .filter(rule -> rule.scene().equals(scene) && rule.policy().equals(policy) && rule.condition().test(input))
                .map(Rule::result).toList();
    }
}
