/*
 * Parses a page of moments from JSON, writes it back with toJson and parses it again. The checks
 * run on the second copy, so they cover both directions: the error code, the totle count, a nested
 * user, a createTime string read as a Date, and a sparse second entry. Finally, empty input is
 * expected to give null rather than an exception.
 */
package com.jx.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.jx.common.exception.ErrorContans;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

import java.util.GregorianCalendar;

import org.junit.Test;

/** A cached page of moments comes back with typed entities, its dates and its error code. */
public class JsonUtilTest {

    @Test
    public void pagedResponseRoundTrips() {
        String json = "{\"errorCode\":\"LIKE_DUPLICATE_LIKE\",\"totle\":2,\"list\":[{\"id\":7,\"content\":\"hi\","
                + "\"createTime\":\"2016-05-01 08:30:00\",\"user\":{\"userID\":\"1432\"}},{\"id\":8}]}";
        GetMomentListResponse r = JsonUtil.fromJson(json, GetMomentListResponse.class);
        r = JsonUtil.fromJson(JsonUtil.toJson(r), GetMomentListResponse.class);
        assertEquals(ErrorContans.LIKE_DUPLICATE_LIKE, r.getErrorCode());
        // isSuccess is false because the page carries an errorCode.
        assertFalse(r.isSuccess());
        assertEquals(2, r.getTotle());
        Moment m = r.getList().get(0);
        assertEquals(Long.valueOf(7), m.getId());
        assertEquals("hi", m.getContent());
        assertEquals("1432", m.getUser().getUserID());
        // GregorianCalendar months start at 0, so 4 is May, matching 2016-05-01 08:30 read in the
        // default time zone.
        assertEquals(new GregorianCalendar(2016, 4, 1, 8, 30).getTime(), m.getCreateTime());
        assertEquals(Long.valueOf(8), r.getList().get(1).getId());
        // Empty JSON is expected to give null, not an empty response.
        assertNull(JsonUtil.fromJson("", GetUserDetailResponse.class));
    }
}
