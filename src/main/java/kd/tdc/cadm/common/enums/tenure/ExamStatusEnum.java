/*
 * Exam status codes; the one constant, not yet examined, gives "0" from getNumber.
 */
package kd.tdc.cadm.common.enums.tenure;

/**
 * @Description 考察状态
 */
public enum ExamStatusEnum {
    // 未考察
    NOT("0");

    private final String number;

    ExamStatusEnum(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
