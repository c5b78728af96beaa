/*
 * Issue status codes; the only constant, awaiting issue, yields the string "1" through getNumber.
 */
package kd.tdc.cadm.common.enums.nominate;

/**
 * @Description 下达状态
 */
public enum IssueStatusEnum {
    // 待下达
    TOBE_ISSUE("1");

    private final String number;

    IssueStatusEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
