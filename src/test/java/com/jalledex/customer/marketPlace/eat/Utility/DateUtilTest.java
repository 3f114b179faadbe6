/*
 * Checks that getJobTimeInMillis turns a server date and time into the milliseconds left until
 * then, within a minute of the same moment parsed in the default time zone.
 */
package com.jalledex.customer.marketPlace.eat.Utility;

import static org.junit.Assert.assertEquals;

import com.jalledex.customer.AppTest;

import org.junit.Test;

import java.text.SimpleDateFormat;

public class DateUtilTest extends AppTest {

    @Test
    public void jobTimeReadsTheServersYearMonthDay() throws Exception {
        long job = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-03-25 10:00:00").getTime();
        long untilJob = new DateUtil().getJobTimeInMillis("2030-03-25", "10:00:00");
        assertEquals(job - System.currentTimeMillis(), untilJob, 60_000);
    }
}
