// Stand-in for the platform's activity service client: scene and policy of a scheme's step.
package kd.tdc.tdcs.bussiness.infrastructure.client.activity.service;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public interface IActiveService {

    static IActiveService getInstance() {
        return (actSchemeId, activityId) -> {
            Map<String, String> params = new HashMap<>();
            DynamicObject scheme = new HRBaseServiceHelper("hrcs_activityscheme").loadOne(actSchemeId);
            if (scheme != null) {
                scheme.getDynamicObjectCollection("actschemeentry").stream()
                        .filter(entry -> entry.getLong("activity_id") == activityId).findFirst()
                        .ifPresent(entry -> {
                            params.put("scene", (String) entry.get("scene"));
                            params.put("policy", (String) entry.get("policy"));
                        });
            }
            return params;
        };
    }

    Map<String, String> getActivitySchemeDomainParams(long actSchemeId, long activityId);
}
