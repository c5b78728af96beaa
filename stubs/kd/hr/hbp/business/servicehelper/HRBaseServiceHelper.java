// Stand-in for the platform's data service helper: each entity's rows in memory, keyed by id.
package kd.hr.hbp.business.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {

    private static final Map<String, Map<Object, DynamicObject>> TABLES = new HashMap<>();

    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    private Map<Object, DynamicObject> rows() {
        return TABLES.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }

    public void saveOne(DynamicObject row) {
        rows().put(row.get("id"), row);
    }

    public DynamicObject loadOne(Object pk) {
        return rows().get(pk);
    }

    /**
     * The fields argument is ignored and whole rows come back, unlike the platform's helper, which
     * returns only the named fields.
     */
    public DynamicObject[] query(String fields, QFilter[] filters) {
        return rows().values().stream().filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)))
                .toArray(DynamicObject[]::new);
    }

    public DynamicObject queryOne(String fields, QFilter filter) {
        DynamicObject[] rows = query(fields, new QFilter[]{filter});
        return rows.length == 0 ? null : rows[0];
    }

    /** The row's fields, a referenced object given as its id. */
    public DynamicObject queryOriginalOne(String fields, Object pk) {
        DynamicObject row = loadOne(pk);
        if (row == null) {
            return null;
        }
        DynamicObject original = new DynamicObject(row.getDataEntityType());
        for (String field : fields.split(",")) {
            Object value = row.get(field);
            original.set(field, value instanceof DynamicObject reference ? reference.get("id") : value);
        }
        return original;
    }
}
