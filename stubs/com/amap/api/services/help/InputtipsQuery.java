// Stand-in for AMap's com.amap.api.services.help.InputtipsQuery.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    /**
     * Ignored here; AMap limits tips to the city.
     */
    public void setCityLimit(boolean cityLimit) {
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
