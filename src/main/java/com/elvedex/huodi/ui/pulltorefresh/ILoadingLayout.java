/*
 * Sets the three texts of a loading area: while pulling, when release will refresh, and while
 * refreshing.
 */
package com.elvedex.huodi.ui.pulltorefresh;

/**
 * 下拉/上拉提示区的文字：拉动时、拉够距离可松开时、刷新中
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
