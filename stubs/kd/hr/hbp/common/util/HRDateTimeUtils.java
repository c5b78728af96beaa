// Stand-in for the platform's date utilities.
package kd.hr.hbp.common.util;

import java.util.Date;

public class HRDateTimeUtils {

    public static Date addHour(Date date, int hours) {
        return new Date(date.getTime() + hours * 3_600_000L);
    }
}
