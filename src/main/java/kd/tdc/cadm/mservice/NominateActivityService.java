/*
 * Prepares a business document before an appointment-related activity step proceeds.
 * appointAuditBefore reads the document from params under "businessObject" and switches on its
 * entity name to set that type's initial status, with extra filling for pre-appointment audit and
 * release documents. It then always passes the document through setCommonField. That shared step
 * follows the activity instance to its activity scheme, finds the scheme entry for the same
 * activity, and derives a deadline from that entry's sla in hours. Each lookup failure only logs
 * and returns the document as filled so far, so callers may get it without deadline or
 * nominatebill set.
 */
package kd.tdc.cadm.mservice;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.tdc.cadm.bussiness.application.external.CallRuleEngineService;
import kd.tdc.cadm.bussiness.domain.nominate.service.impl.AppointAuditDomainServiceImpl;
import kd.tdc.cadm.bussiness.domain.nominate.service.impl.IssueBillDomainServiceImpl;
import kd.tdc.cadm.bussiness.domain.nominate.service.impl.NominateBillDomainServiceImpl;
import kd.tdc.cadm.common.enums.AppointAuditStatusEnum;
import kd.tdc.cadm.common.enums.nominate.IssueStatusEnum;
import kd.tdc.cadm.common.enums.nominate.PublicityStatusEnum;
import kd.tdc.cadm.common.enums.nominate.ReleaseStatusEnum;
import kd.tdc.cadm.common.enums.nominate.ReviewStatusEnum;
import kd.tdc.cadm.common.enums.tenure.ExamStatusEnum;
import kd.tdc.cadm.mservice.api.INominateActivityService;
import kd.tdc.tdcs.bussiness.infrastructure.client.activity.service.IActiveService;

/**
 * @Description 任免相关环节活动serve
 */
public class NominateActivityService implements INominateActivityService {

    private static final Log LOG = LogFactory.getLog(NominateActivityService.class);


    /**
     * Returns the same instance it received, changed in place; a missing business object yields
     * null and nothing else runs.
     */
    @Override
    public DynamicObject appointAuditBefore(Map<String, Object> params) {
        DynamicObject businessObject = (DynamicObject) params.get("businessObject");
        if (businessObject == null) {
            return businessObject;
        }
        String dataEntityName = businessObject.getDataEntityType().getName();
        LOG.info("==== NominateActivityService.appointAuditBefore dataEntityName = {} ====", dataEntityName);
        switch (dataEntityName) {
            // 任前审核单
            case "cadm_appointaudit":
                fillAppointAudit(businessObject);
                break;
            // 考察单
            case "cadm_examinebill":
                businessObject.set("examinestatus", ExamStatusEnum.NOT.getNumber());
                break;
            // 阅件单
            case "cadm_reviewbill":
                businessObject.set("reviewstatus", ReviewStatusEnum.BE_REVIEW.getReviewStatus());
                break;
            // 公示单
            case "cadm_publicity":
                businessObject.set("pubstatus", PublicityStatusEnum.BE_PUBLIC.getPubStatus());
                break;
            // 任免下达单
            case "cadm_appointissue":
                businessObject.set("issuestatus", IssueStatusEnum.TOBE_ISSUE.getNumber());
                break;
            // 任免发布
            case "cadm_appointrelease":
                fillRelease(businessObject);
                break;
            // Other entity types get no status, but they still reach the common deadline step
            // below.
            default:
                break;
        }

        return setCommonField(businessObject);
    }

    /**
     * The deadline counts from the moment this runs, not from any stored start time, because the
     * base date is the current time.
     */
    private DynamicObject setCommonField(DynamicObject businessObject) {
        // 根据活动实例id查询活动实例
        DynamicObject activityIns = new HRBaseServiceHelper("hrcs_activityins")
                .queryOriginalOne("activity,actscheme,taskstatus", businessObject.getLong("activityins"));
        if (activityIns == null) {
            LOG.info("==== NominateActivityService.appointAuditBefore activityIns == null ====");
            return businessObject;
        }
        // The activity id picks the step within the scheme: it is matched below against each
        // scheme entry's activity_id.
        long activityId = activityIns.getLong("activity");
        long activitySchemeId = activityIns.getLong("actscheme");
        // 任免活动方案
        DynamicObject activitySchemeDy = new HRBaseServiceHelper("hrcs_activityscheme").loadOne(activitySchemeId);

        if (activitySchemeDy == null) {
            LOG.info("==== NominateActivityService.appointAuditBefore activitySchemeDy == null ====");
            return businessObject;
        }

        DynamicObjectCollection actschemEntries = activitySchemeDy.getDynamicObjectCollection("actschemeentry");

        if (actschemEntries == null || actschemEntries.size() == 0) {
            LOG.info("==== NominateActivityService.appointAuditBefore actschemEntries == null || actschemEntries.size() == 0 ====");
            return businessObject;
        }

        // 任免环节活动
        DynamicObject actSchemeEntry = actschemEntries.stream().filter(dy -> activityId == (dy.getLong("activity_id")))
                .findFirst().orElse(null);
        // Only the first entry whose activity_id equals the instance's activity is used; with no
        // match the document is returned without deadline or nominatebill.
        if (actSchemeEntry == null) {
            LOG.info("==== NominateActivityService.appointAuditBefore actSchemeEntry == null ====");
            return businessObject;
        }

        DynamicObjectCollection actInfoEntries = actSchemeEntry.getDynamicObjectCollection("actinfo");

        // Only the first actinfo row's sla is read; any further rows are ignored.
        if (actInfoEntries == null || actInfoEntries.size() == 0) {
            LOG.info("==== NominateActivityService.appointAuditBefore actInfoEntries == null || actInfoEntries.size() == 0 ====");
            return businessObject;
        }

        // 任免活动中的时限
        int sla = actInfoEntries.get(0).getInt("sla");
        // Example: sla 24 gives a deadline 24 hours after now; sla 0 gives the current time
        // itself.
        // 截止日期
        businessObject.set("deadline", HRDateTimeUtils.addHour(new Date(), sla));
        // nominatebill copies bizbillid so the document points at its source nomination bill; it
        // is set only when the whole lookup chain above succeeded.
        businessObject.set("nominatebill", businessObject.getLong("bizbillid"));

        return businessObject;
    }

    /**
     * @Description 填充任前审核字段
     */

    private void fillAppointAudit(DynamicObject businessObject) {
        // The status is set before any lookup, so it holds whichever audit scheme is chosen below.
        businessObject.set("appoauditstatus", AppointAuditStatusEnum.TO_BE_AUDIT.getNumber());

        // 查询场景
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("hrcs_activityins");
        // Unlike setCommonField, this reads actscheme and activity as referenced objects and takes
        // their .id, then asks the activity service for the scene and policy configured for that
        // scheme step.
        DynamicObject activityInsDy = serviceHelper.queryOne("actscheme,activity",
                new QFilter("id", "=", businessObject.getLong("activityins")));
        if (activityInsDy == null) {
            LOG.info("==== NominateActivityService.fillAppointAudit activityInsDy == null ====");
            return;
        }

        long actvSchemeId = activityInsDy.getLong("actscheme.id");
        long activityId = activityInsDy.getLong("activity.id");
        Map<String, String> scenePolicyMap = IActiveService.getInstance().getActivitySchemeDomainParams(actvSchemeId, activityId);

        // 场景
        String scene = scenePolicyMap.get("scene");
        // 策略
        String policy = scenePolicyMap.get("policy");

        // 任前审核域服务
        AppointAuditDomainServiceImpl auditDomainService = new AppointAuditDomainServiceImpl();
        // 规则引擎
        CallRuleEngineService ruleEngineService = new CallRuleEngineService();
        // 拟任免单域服务
        NominateBillDomainServiceImpl nominateDomainService = new NominateBillDomainServiceImpl();
        // 匹配任前审核单相关策略方案
        List<Long> planIds = ruleEngineService.matchPlan(scene, policy,
                nominateDomainService.queryNominateBillById(businessObject.getLong("bizbillid")));
        Long auditSchemeId;

        // The first matched plan wins; a null or empty result falls back to a fixed audit scheme
        // id.
        if (planIds != null && !planIds.isEmpty()) {
            auditSchemeId = planIds.get(0);
        } else {
            // 默认
            auditSchemeId = 1447677052990784512L;
        }
        // The chosen scheme id drives how initByAuditScheme fills the audit document.
        auditDomainService.initByAuditScheme(businessObject, auditSchemeId);
    }


    /**
     * @Description 填充任免发布单
     */
    private void fillRelease(DynamicObject businessObject) {
        // The release status is set even when no issue bill is found, so the release always starts
        // as to-be-released.
        businessObject.set("releasestatus", ReleaseStatusEnum.BE_RELEASE.getNum());

        // 获取业务单据id
        long billId = businessObject.getLong("bizbillid");
        // Issue bills are tied to the same nomination bill through bizbillid; the next filter
        // keeps only those whose activity instance has isabandon equal to the string "0".
        QFilter billFilter = new QFilter("bizbillid", "=", billId);

        // 是否废弃 0未废弃
        QFilter isAbandon = new QFilter("activityins.isabandon", "=", "0");

        IssueBillDomainServiceImpl issueBillDomainServiceImpl = new IssueBillDomainServiceImpl();

        DynamicObject[] issues = issueBillDomainServiceImpl.queryIssueBillByFilters("issuehandler,issuetime,appnoticedoc", new QFilter[]{billFilter,isAbandon});

        // With no live issue bill, signer, sign date and print template stay unset.
        if(issues == null || issues.length == 0){
            return;
        }
        // When several issue bills match, only the first returned supplies the handler as signer,
        // the issue time as sign date and the notice document as print template, so query order
        // decides which one is used.
        businessObject.set("signer", issues[0].get("issuehandler"));
        businessObject.set("signdate", issues[0].get("issuetime"));
        businessObject.set("relsprinttpl", issues[0].get("appnoticedoc"));
    }
}
