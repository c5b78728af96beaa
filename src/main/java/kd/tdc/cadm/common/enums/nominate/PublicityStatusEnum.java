/*
 * Publicity status codes, read through getPubStatus; the single constant, awaiting publicity,
 * carries "1".
 */
package kd.tdc.cadm.common.enums.nominate;

/**
 * @Description 公示状态
 */
public enum PublicityStatusEnum {
    // 待公示
    BE_PUBLIC("1");

    private final String pubStatus;

    PublicityStatusEnum(String pubStatus) {
        this.pubStatus = pubStatus;
    }

    public String getPubStatus() {
        return pubStatus;
    }
}
