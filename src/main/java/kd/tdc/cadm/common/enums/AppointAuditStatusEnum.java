/*
 * Audit status codes; the one constant, awaiting audit, yields the string "1" through getNumber.
 */
package kd.tdc.cadm.common.enums;

/**
 * @Description 任前审核状态
 */
public enum AppointAuditStatusEnum {
    // 待审核
    TO_BE_AUDIT("1");

    private final String number;

    AppointAuditStatusEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
