/*
 * Runs the nominate activity service on a bare document of each of the seven entities and prints
 * each result, then makes one call with no businessObject. seed must run first. It saves, through
 * HRBaseServiceHelper, an activity and a scheme whose single entry gives that activity scene
 * "appoint", policy "audit" and an SLA of 24. It also saves an instance pointing at both, a
 * nominate bill of appointtype "1", a rule choosing scheme 3001 for such bills, two audit schemes
 * and an issue bill. row builds objects from name/value pairs, and save builds and stores them.
 */
package kd.tdc.cadm.mservice;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.hr.hbp.business.service.rule.RuleEngine;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

/**
 * @Description 示例: 代活动引擎保存环节数据并提交各类单据
 */
public class NominateActivityExample {

    static final long ACTIVITY_INS_ID = 1001L;

    static final long NOMINATE_BILL_ID = 2001L;

    static final long AUDIT_SCHEME_ID = 3001L;

    static final List<String> ENTITY_NAMES = List.of("cadm_appointaudit", "cadm_examinebill", "cadm_reviewbill",
            "cadm_publicity", "cadm_appointissue", "cadm_appointrelease", "cadm_appointrecord");

    public static void main(String[] args) {
        seed();
        NominateActivityService service = new NominateActivityService();
        for (String entityName : ENTITY_NAMES) {
            DynamicObject document = row(entityName, "activityins", ACTIVITY_INS_ID, "bizbillid", NOMINATE_BILL_ID);
            System.out.println(service.appointAuditBefore(Map.of("businessObject", document)));
        }
        System.out.println("no businessObject: " + service.appointAuditBefore(Map.of()));
    }

    // 活动实例、活动方案、拟任免单、规则、审核方案和下达单
    static void seed() {
        DynamicObject activity = save("hrcs_activity", "id", 11L);
        DynamicObjectCollection actInfo = new DynamicObjectCollection();
        actInfo.add(row("actinfo", "sla", 24));
        DynamicObjectCollection entries = new DynamicObjectCollection();
        entries.add(row("actschemeentry", "activity_id", 11L, "scene", "appoint", "policy", "audit", "actinfo", actInfo));
        DynamicObject scheme = save("hrcs_activityscheme", "id", 12L, "actschemeentry", entries);
        DynamicObject activityIns = save("hrcs_activityins", "id", ACTIVITY_INS_ID, "activity", activity,
                "actscheme", scheme, "taskstatus", "1", "isabandon", "0");
        save("cadm_nominatebill", "id", NOMINATE_BILL_ID, "appointtype", "1");
        RuleEngine.addRule("appoint", "audit", bill -> "1".equals(bill.get("appointtype")), AUDIT_SCHEME_ID);
        save("cadm_auditscheme", "id", AUDIT_SCHEME_ID, "name", "matched scheme");
        save("cadm_auditscheme", "id", 1447677052990784512L, "name", "default scheme");
        // Ties issue bill 4001 to the live instance object; the test expects its handler, time and
        // notice template to reappear on a release.
        save("cadm_appointissue", "id", 4001L, "bizbillid", NOMINATE_BILL_ID, "activityins", activityIns,
                "issuehandler", "Li Lei", "issuetime", new Date(), "appnoticedoc", "notice template");
    }

    static DynamicObject row(String entityName, Object... namesAndValues) {
        DynamicObject row = new DynamicObject(new DynamicObjectType(entityName));
        // Arguments come as name/value pairs, so i steps by 2; an odd count makes namesAndValues[i
        // + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return row;
    }

    static DynamicObject save(String entityName, Object... namesAndValues) {
        DynamicObject row = row(entityName, namesAndValues);
        // The helper keys the row by its own "id" value, so a row saved without an id pair lands
        // under null and is replaced by the next such row.
        new HRBaseServiceHelper(entityName).saveOne(row);
        return row;
    }
}
