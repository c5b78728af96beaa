/*
 * Release status codes; the lone constant, awaiting release, gives "1" from getNum.
 */
package kd.tdc.cadm.common.enums.nominate;

/**
 * @Description 发布状态
 */
public enum ReleaseStatusEnum {
    // 待发布
    BE_RELEASE("1");

    private final String num;

    ReleaseStatusEnum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
