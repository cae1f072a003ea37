/*
 * Text helpers for screens: they convert second-based timestamps to and from dates, format
 * amounts, check mobile numbers, hash with MD5 and turn order state codes into display words. Most
 * helpers catch bad or null input and return the input, an empty string or a default instead of
 * throwing, so callers can pass raw server fields.
 */
package com.elvedex.huodi.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具：时间戳（秒）与日期互转、金额格式、手机号校验、订单状态文字等
 */
public class StringUtils {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more digits, e.g. 13812345678. Spaces and a
     * country code do not match.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** null、空串或只有空白时为空 */
    public static boolean isEmpty(Object input) {
        // Works on any object through toString, so the number 0 is not empty.
        return input == null || input.toString().trim().length() == 0;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static String md5(String text) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, UTF-8 on Android, so non-ASCII text is
        // hashed in that encoding.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
        // Signum 1 reads the digest as a positive number. %032x pads leading zeros, so the result
        // is always 32 lower-case hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** 金额保留两位小数，如 "12.5" 为 "12.50" */
    public static String toDecimal(String value) {
        return toDecimal(value, "#0.00");
    }

    public static String toDecimal(float value) {
        // A large or tiny float can print in scientific form, which Double.parseDouble still
        // reads.
        return toDecimal(String.valueOf(value));
    }

    /** 按 DecimalFormat 的格式输出，格式为空时保留两位小数；不是数字时原样返回 */
    public static String toDecimal(String value, String pattern) {
        try {
            // Locale.US symbols force a dot as the decimal separator on any device locale.
            // Rounding uses DecimalFormat's default half-even mode, so "12.5" gives "12.50" and
            // "0.125" gives "0.12".
            DecimalFormat format = new DecimalFormat(isEmpty(pattern) ? "#0.00" : pattern,
                    DecimalFormatSymbols.getInstance(Locale.US));
            // Trimming lets " 8 " parse as 8.
            return format.format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /** 秒级时间戳转日期文字；不是时间戳时返回空串 */
    public static String TimeStamp2Date(String timestamp, String format) {
        try {
            // Seconds are multiplied by 1000 for Date's milliseconds. The pattern is applied in
            // the device's default time zone.
            return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(timestamp.trim()) * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** 日期文字转秒级时间戳；无法解析时返回空串 */
    public static String getTimeStamp(String date, String format) {
        try {
            // getTime is in milliseconds; dividing by 1000 truncates it to whole seconds.
            return String.valueOf(new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** 当前时间的秒级时间戳 */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** 毫秒数转 "分:秒"，如 299000 为 "04:59" */
    public static String toTimeStr(long millis) {
        // Negative input clamps to zero. Minutes are not capped, so 3,600,000 ms gives "60:00".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "yyyy-MM-dd HH:mm" 转为 刚刚 / N分钟前 / N小时前 / 昨天 / N天前，更早的原样返回 */
    public static String friendly_time(String date) {
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
        // Whole minutes elapsed, truncated. A time in the future gives a negative count and so
        // shows as 刚刚.
        long minutes = (System.currentTimeMillis() - time.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Integer division truncates, so 150 minutes gives 2小时前.
            return minutes / 60 + "小时前";
        } else if (minutes < 2 * 24 * 60) {
            // Anything from 24 up to 48 hours counts as yesterday, going by elapsed time rather
            // than by calendar day.
            return "昨天";
        } else if (minutes < 10 * 24 * 60) {
            // Covers 2 up to 9 whole days; e.g. 4000 minutes gives 4000 / 1440 = 2, so 2天前.
            return minutes / (24 * 60) + "天前";
        }
        // Ten days or more returns the given text.
        return date;
    }

    /** JSON 数组文字（如 ["搬运","回单"]）用 | 连成一行 */
    public static String JsonStr2VlineStr(String jsonStr) {
        return JsonStr2VlineStr(jsonStr, "|");
    }

    /** JSON 数组文字用给定分隔符连成一行；不是数组时原样返回 */
    public static String JsonStr2VlineStr(String jsonStr, String separator) {
        try {
            JSONArray array = new JSONArray(jsonStr);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                if (i > 0) {
                    text.append(separator);
                }
                // getString turns non-string elements such as numbers into their text. An empty
                // array gives an empty string.
                text.append(array.getString(i));
            }
            return text.toString();
        } catch (JSONException | NullPointerException e) {
            // Covers both text that is not a JSON array and null input.
            return jsonStr;
        }
    }

    /** 评分星级的文字 */
    public static String ratingBarTip(float rating) {
        // Each threshold is an inclusive upper bound: 1.5 gives 不满意 and 4.5 gives 非常满意. Zero or
        // below also gives 非常不满意.
        if (rating <= 1) {
            return "非常不满意";
        } else if (rating <= 2) {
            return "不满意";
        } else if (rating <= 3) {
            return "一般";
        } else if (rating <= 4) {
            return "满意";
        }
        return "非常满意";
    }

    /**
     * 货主订单状态：负数为已取消（有退款时为已退款），0/1 待装货，2 运输中，3 已送达，4 待评价，5 及以上已完成
     */
    public static String getOrderState(String orderState, String refund) {
        Integer state = toInt(orderState);
        if (state == null) {
            return "";
        } else if (state < 0) {
            // The refund is formatted first, so "0", "0.0" and "0.00" all count as no refund. Text
            // that is not a number comes back unchanged from toDecimal and so reads as refunded.
            return isEmpty(refund) || toDecimal(refund).equals("0.00") ? "已取消" : "已退款";
        }
        return orderStateText(state);
    }

    /** 司机订单状态：未支付的订单为待支付，其余同货主订单状态 */
    public static String getDriverOrderState(String orderState, String payState) {
        Integer state = toInt(orderState);
        if (state == null) {
            return "";
        } else if (state < 0) {
            return "已取消";
        }
        // The pay state is checked only for non-negative states, so cancelled wins over unpaid.
        // Only the exact text "0" means unpaid.
        if ("0".equals(payState)) {
            return "待支付";
        }
        return orderStateText(state);
    }

    /**
     * Shared by both state methods after negative states are handled.
     */
    private static String orderStateText(int state) {
        switch (state) {
            case 0:
            case 1:
                return "待装货";
            case 2:
                return "运输中";
            case 3:
                return "已送达";
            case 4:
                return "待评价";
            default:
                return "已完成";
        }
    }

    private static Integer toInt(String value) {
        try {
            // Trims first, so " 2 " parses. Decimals such as "2.0" fail and give null, which
            // callers show as an empty string.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
