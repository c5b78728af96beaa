/*
 * Runs a query on cadm_appointissue with whatever field list and filter array the caller supplies,
 * and returns the matching rows as an array.
 */
package kd.tdc.cadm.bussiness.domain.nominate.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * @Description 任免下达单域服务
 */
public class IssueBillDomainServiceImpl {

    public DynamicObject[] queryIssueBillByFilters(String fields, QFilter[] filters) {
        return new HRBaseServiceHelper("cadm_appointissue").query(fields, filters);
    }
}
