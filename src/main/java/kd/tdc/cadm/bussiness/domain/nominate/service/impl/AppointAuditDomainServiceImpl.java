/*
 * Fills an audit bill's auditscheme reference by loading the cadm_auditscheme row with the given
 * id, storing the loaded object rather than the bare id.
 */
package kd.tdc.cadm.bussiness.domain.nominate.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * @Description 任前审核域服务
 */
public class AppointAuditDomainServiceImpl {

    /**
     * 按审核方案初始化任前审核单
     */
    public void initByAuditScheme(DynamicObject appointAudit, Long auditSchemeId) {
        appointAudit.set("auditscheme", new HRBaseServiceHelper("cadm_auditscheme").loadOne(auditSchemeId));
    }
}
