/*
 * Loads a single cadm_nominatebill row by its primary key, for callers that already hold the
 * nominate bill id.
 */
package kd.tdc.cadm.bussiness.domain.nominate.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * @Description 拟任免单域服务
 */
public class NominateBillDomainServiceImpl {

    public DynamicObject queryNominateBillById(long id) {
        return new HRBaseServiceHelper("cadm_nominatebill").loadOne(id);
    }
}
