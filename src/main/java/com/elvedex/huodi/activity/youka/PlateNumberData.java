package com.elvedex.huodi.activity.youka;

/**
 * The first two characters of a plate number: the province's abbreviation and the city's letter.
 */
class PlateNumberData {

    /**
     * Returns 31 province abbreviations in a new array on each call, so a caller may change its
     * copy.
     */
    static String[] getPlateProvinces() {
        return new String[]{"京", "津", "粤", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣",
                "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "青", "藏", "川", "宁", "琼"};
    }

    static String[] getPlateLetters() {
        return new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z"};
    }
}
