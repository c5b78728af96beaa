/*
 * Review status codes, read through getReviewStatus rather than getNumber; the only constant,
 * awaiting review, holds "1".
 */
package kd.tdc.cadm.common.enums.nominate;

/**
 * @Description 阅件状态
 */
public enum ReviewStatusEnum {
    // 待阅件
    BE_REVIEW("1");

    private final String reviewStatus;

    ReviewStatusEnum(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }
}
