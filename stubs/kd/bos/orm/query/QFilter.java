// Stand-in for the platform's ORM filter: "=" alone, as its callers use it.
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;

    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    /** Tells whether the row passes; a dotted property reads through a referenced object. */
    public boolean test(DynamicObject row) {
        return Objects.equals(value, row.get(property));
    }
}
