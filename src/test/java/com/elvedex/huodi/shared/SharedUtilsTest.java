/*
 * Pins down JsonUtil and StringUtils behaviour that screens rely on: mapping server JSON onto
 * entity beans and back, parsing reply text, checking mobile numbers, formatting money, and
 * converting timestamps in seconds.
 */
package com.elvedex.huodi.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvedex.huodi.db.entity.textbean.FaHuoOrderEntity;
import com.elvedex.huodi.db.entity.youkaEntity.OilCardWalletRecord;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    @Test
    public void jsonUtilMapsServerKeysOntoEntitiesAndBack() {
        // Capitalised server keys such as "FTID" and "ReceivingTime" land on the bean's getters,
        // and the values stay the strings that were sent.
        FaHuoOrderEntity order = JsonUtil.jsonToBean(
                "{\"FTID\":\"W100\",\"ReceivingTime\":\"2024-01-02 08:30:00.000\",\"GoodsType\":\"日用品\",\"Qty\":\"3\",\"Freight\":\"120\"}",
                FaHuoOrderEntity.class);
        assertEquals("W100", order.getFtid());
        assertEquals("2024-01-02 08:30:00.000", order.getReceivingTime());
        assertEquals("日用品", order.getGoodsType());
        assertEquals("120", order.getFreight());
        // the row's tag carries the bean as JSON to the detail screen, which maps it again
        FaHuoOrderEntity again = JsonUtil.jsonToBean(JsonUtil.beanToJson(order).toString(), FaHuoOrderEntity.class);
        assertEquals("W100", again.getFtid());
        assertEquals("3", again.getQty());

        // Snake-case keys map onto getters that keep the underscore.
        OilCardWalletRecord record = JsonUtil.jsonToBean("{\"operation_time\":\"1700000000\",\"amount\":\"50.00\",\"type\":\"1\"}", OilCardWalletRecord.class);
        assertEquals("1700000000", record.getOperation_time());
        assertEquals("50.00", record.getAmount());
    }

    @Test
    public void stringToJsonGivesNullForTextThatIsNoObject() {
        assertEquals("0", JsonUtil.stringToJson("{\"data\":{\"code\":\"0\"}}").optJSONObject("data").optString("code"));
        // Text that is not a JSON object, such as an HTML error page, gives null instead of
        // throwing.
        assertEquals(null, JsonUtil.stringToJson("<html>502</html>"));
    }

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOneThenThreeToNine() {
        // Each case tests one rule: the first digit is 1, the second is 3 to 9 (so "128" fails),
        // there are exactly eleven digits (ten and twelve fail), and only digits are allowed.
        assertTrue(StringUtils.isMobileNO("13812345678"));
        assertTrue(StringUtils.isMobileNO("19912345678"));
        assertFalse(StringUtils.isMobileNO("12812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO("138123456789"));
        assertFalse(StringUtils.isMobileNO("1381234567a"));
    }

    @Test
    public void moneyIsFormattedForDisplayAndParsingWithoutGrouping() {
        // With one argument the result has two decimals, and "0." still parses as zero.
        assertEquals("12.50", StringUtils.toDecimal("12.5"));
        assertEquals("0.00", StringUtils.toDecimal("0.", "#0.00"));
        // There are no grouping separators, so the result parses back with Double.valueOf; the
        // third decimal is cut to two.
        assertEquals(1234567.89, Double.valueOf(StringUtils.toDecimal("1234567.891", "#0.00")), 0);
        // The "#" pattern drops the decimals entirely, while a float argument also gets two
        // decimals.
        assertEquals("50", StringUtils.toDecimal("50.00", "#"));
        assertEquals("12.30", StringUtils.toDecimal(12.3f));
    }

    @Test
    public void timestampsInSecondsRoundTripThroughDates() {
        // A date-time string becomes seconds and is formatted back through another pattern as the
        // same moment; the text "null" formats as an empty string.
        String seconds = StringUtils.getTimeStamp("2024-01-02 08:30:00", "yyyy-MM-dd HH:mm:ss");
        assertEquals("01月02日 08:30", StringUtils.TimeStamp2Date(seconds, "MM月dd日 HH:mm"));
        assertEquals("", StringUtils.TimeStamp2Date("null", "yyyy-MM-dd"));
    }
}
