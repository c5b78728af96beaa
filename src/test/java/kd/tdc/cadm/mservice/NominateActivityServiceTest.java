/*
 * Checks the nominate activity service against the example's seed plus three rows saved once for
 * the class. These are bill 2002, which no rule matches; its only issue bill, tied to abandoned
 * instance 1002; and instance 1003, whose activity 99 has no entry in scheme 12. Each test builds
 * a bare document through run and asserts on the returned object. The assertions cover statuses,
 * the chosen audit scheme, release signer fields, the SLA deadline and a null result without
 * businessObject. The tables are static and filled once, so every test reads the same rows.
 */
package kd.tdc.cadm.mservice;

import static kd.tdc.cadm.mservice.NominateActivityExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class NominateActivityServiceTest {

    /**
     * JUnit 5 creates a new test instance per test method by default, so each test gets its own
     * service object.
     */
    private final NominateActivityService service = new NominateActivityService();

    @BeforeAll
    static void seedStep() {
        // Runs the example's seed first so the extra rows below join the same tables; as a
        // BeforeAll method it runs once for the class.
        seed();
        // a bill no rule matches, whose one issue bill is abandoned; an activity the scheme lacks
        save("cadm_nominatebill", "id", 2002L, "appointtype", "2");
        // Instance 1002 is saved inline with isabandon "1", so this issue bill refers to an
        // abandoned instance; the release test expects no signer from it.
        save("cadm_appointissue", "id", 4002L, "bizbillid", 2002L, "issuehandler", "Han Meimei",
                "activityins", save("hrcs_activityins", "id", 1002L, "isabandon", "1"));
        // actscheme is stored as the plain id 12 here, whereas instance 1001 holds the scheme
        // object itself.
        save("hrcs_activityins", "id", 1003L, "activity", save("hrcs_activity", "id", 99L), "actscheme", 12L);
    }

    /**
     * Builds the same bare document as the example's main loop, just the two ids, and passes it
     * under the "businessObject" key.
     */
    private DynamicObject run(String entityName, long activityInsId, long bizBillId) {
        DynamicObject document = row(entityName, "activityins", activityInsId, "bizbillid", bizBillId);
        return service.appointAuditBefore(Map.of("businessObject", document));
    }

    @Test
    void auditTakesFirstMatchedPlanElseDefaultScheme() {
        DynamicObject audit = run("cadm_appointaudit", ACTIVITY_INS_ID, NOMINATE_BILL_ID);
        assertEquals("1", audit.get("appoauditstatus"));
        // auditscheme holds the loaded scheme object, so the dotted name reads its id through the
        // reference; bill 2001 has appointtype "1", so the rule yields 3001.
        assertEquals(AUDIT_SCHEME_ID, audit.getLong("auditscheme.id"));
        // Bill 2002 has appointtype "2", so no rule matches and the fixed default scheme id is
        // expected instead.
        assertEquals(1447677052990784512L, run("cadm_appointaudit", ACTIVITY_INS_ID, 2002L).getLong("auditscheme.id"));
        // no activity instance: the status only
        assertNull(run("cadm_appointaudit", 999L, NOMINATE_BILL_ID).get("auditscheme"));
    }

    @Test
    void documentsGetFirstStatus() {
        // The examine bill alone is expected to start at "0"; the other three documents start at
        // "1".
        assertEquals("0", run("cadm_examinebill", ACTIVITY_INS_ID, NOMINATE_BILL_ID).get("examinestatus"));
        assertEquals("1", run("cadm_reviewbill", ACTIVITY_INS_ID, NOMINATE_BILL_ID).get("reviewstatus"));
        assertEquals("1", run("cadm_publicity", ACTIVITY_INS_ID, NOMINATE_BILL_ID).get("pubstatus"));
        assertEquals("1", run("cadm_appointissue", ACTIVITY_INS_ID, NOMINATE_BILL_ID).get("issuestatus"));
    }

    @Test
    void releaseTakesLiveIssueBillOnly() {
        DynamicObject release = run("cadm_appointrelease", ACTIVITY_INS_ID, NOMINATE_BILL_ID);
        assertEquals("1", release.get("releasestatus"));
        // Signer and print template are expected from issue bill 4001, handled by "Li Lei" with
        // "notice template"; signdate is only checked to be set.
        assertEquals("Li Lei", release.get("signer"));
        assertNotNull(release.get("signdate"));
        assertEquals("notice template", release.get("relsprinttpl"));
        release = run("cadm_appointrelease", ACTIVITY_INS_ID, 2002L);
        assertEquals("1", release.get("releasestatus"));
        // Bill 2002's only issue bill points at abandoned instance 1002, so the status is still
        // expected but no signer.
        assertNull(release.get("signer"));
    }

    @Test
    void deadlineFromSlaElseUnset() {
        for (String entityName : ENTITY_NAMES) {
            // The window is read before and after each call, so a deadline of call time plus the
            // 24-hour SLA must fall between them; 24 * 3_600_000L is 86,400,000 ms.
            long from = System.currentTimeMillis() + 24 * 3_600_000L;
            DynamicObject document = run(entityName, ACTIVITY_INS_ID, NOMINATE_BILL_ID);
            long deadline = ((Date) document.get("deadline")).getTime();
            assertTrue(deadline >= from && deadline <= System.currentTimeMillis() + 24 * 3_600_000L, entityName);
            // nominatebill is expected to hold the raw bill id 2001, not a loaded bill object.
            assertEquals(NOMINATE_BILL_ID, document.get("nominatebill"), entityName);
        }
        // no activity instance, then no scheme entry for the instance's activity
        for (long activityInsId : new long[]{999L, 1003L}) {
            DynamicObject document = run("cadm_examinebill", activityInsId, NOMINATE_BILL_ID);
            assertNull(document.get("deadline"));
            assertNull(document.get("nominatebill"));
        }
    }

    @Test
    void noBusinessObjectGivesNull() {
        // An empty map, with no businessObject entry, must give null rather than throw.
        assertNull(service.appointAuditBefore(Map.of()));
    }
}
