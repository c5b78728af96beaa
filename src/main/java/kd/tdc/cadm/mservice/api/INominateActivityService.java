/*
 * Declares the single call that takes a parameter map and returns a DynamicObject for the appoint
 * audit step.
 */
package kd.tdc.cadm.mservice.api;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * @Description 任免相关环节活动服务
 */
public interface INominateActivityService {

    DynamicObject appointAuditBefore(Map<String, Object> params);
}
