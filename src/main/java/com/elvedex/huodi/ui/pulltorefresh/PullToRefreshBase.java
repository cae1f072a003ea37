/*
 * A vertical container for a scrollable view T with a header and a footer loading area.
 * onInterceptTouchEvent takes over a drag when T reports it is at its top (or at its bottom, in
 * BOTH mode). onTouchEvent then sizes the matching area at half the drag distance. Releasing past
 * refreshHeight sets the refreshing flag and calls the listener. While refreshing, all touch
 * handling is off until onRefreshComplete collapses both areas.
 */
package com.elvedex.huodi.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新 / 上拉加载的容器：内含可滚动的 T，T 滚到顶部时下拉、滚到底部时上拉（Mode.BOTH），
 * 拉够距离松手即进入刷新并回调监听，数据加载完后调用 onRefreshComplete 收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** 只能下拉刷新（默认） */
        PULL_FROM_START,
        /** 下拉刷新和上拉加载 */
        BOTH
    }

    /** 下拉和上拉都回调 onRefresh，用 isHeaderShown 区分 */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 下拉回调 onPullDownToRefresh，上拉回调 onPullUpToRefresh */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 拉动距离与提示区高度之比 */
    private static final float FRICTION = 2.0f;

    /**
     * The scrollable content. Subclasses create it and test its edges.
     */
    protected final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * Area height that a drag must reach to trigger a refresh: 60dp in pixels.
     */
    private final int refreshHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * When true, neither touch method handles events, so T scrolls normally.
     */
    private boolean refreshing;
    /**
     * Direction of the last refresh, read by listeners through isHeaderShown.
     */
    private boolean headerShown;
    private boolean beingDragged;
    /**
     * True for a downward drag sized on the header, false for an upward drag on the footer.
     */
    private boolean pullingFromStart;
    /**
     * Y of the down event. Every drag distance is measured from here, not from the previous move.
     */
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        // Runs inside this constructor, before subclass fields are set, so an override may rely
        // only on its arguments.
        refreshableView = createRefreshableView(context, attrs);
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        addLoadingLayouts(headerLayout, footerLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** 默认把提示区放在 T 的上方和下方 */
    protected void addLoadingLayouts(View header, View footer) {
        // Both areas start at height 0, and weight 1 gives T all remaining space.
        addViewInternal(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addViewInternal(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addViewInternal(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected final void addViewInternal(View child, ViewGroup.LayoutParams params) {
        // Calls LinearLayout's addView directly, because this class's addView sends children into
        // T.
        super.addView(child, -1, params);
    }

    /** 上拉提示区高度变化时调用，列表类用来保持底部可见 */
    protected void onFooterHeightChanged() {
    }

    /** 布局文件里写在本控件内的子 View 放进 T */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children inflated inside this view in a layout file go into T. T must be a ViewGroup,
        // otherwise this throws.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup");
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** includeStart 为下拉提示区，includeEnd 为上拉提示区 */
    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        // Each setter forwards to the header, the footer or both, depending on the two flags.
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) {
                    headerLayout.setPullLabel(label);
                }
                if (includeEnd) {
                    footerLayout.setPullLabel(label);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) {
                    headerLayout.setRefreshingLabel(label);
                }
                if (includeEnd) {
                    footerLayout.setRefreshingLabel(label);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) {
                    headerLayout.setReleaseLabel(label);
                }
                if (includeEnd) {
                    footerLayout.setReleaseLabel(label);
                }
            }
        };
    }

    /** 本次刷新是否由下拉（头部）触发 */
    public boolean isHeaderShown() {
        return headerShown;
    }

    public void onRefreshComplete() {
        // Clearing the flag turns touch handling back on; without this call no further pull is
        // accepted.
        refreshing = false;
        headerLayout.setHeight(0);
        footerLayout.setHeight(0);
        headerLayout.pull();
        footerLayout.pull();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward pull is tested first. An upward pull needs BOTH mode and counts only
                // past the touch slop.
                float dy = event.getY() - initialY;
                if (dy > touchSlop && isReadyForPullStart()) {
                    beingDragged = true;
                    pullingFromStart = true;
                } else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
                    beingDragged = true;
                    pullingFromStart = false;
                }
                break;
        }
        // Returning true takes the rest of the gesture away from T.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                // Keeps the gesture only when T is at an edge it could be pulled from.
                return isReadyForPullStart() || (mode == Mode.BOTH && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    // Reuses the interception test for gestures that came straight to this view.
                    onInterceptTouchEvent(event);
                }
                if (beingDragged) {
                    // With FRICTION 2, a 300px drag gives a 150px area. At density 2 the threshold
                    // is 120, so the release text shows.
                    int height = (int) (Math.abs(event.getY() - initialY) / FRICTION);
                    LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
                    layout.setHeight(height);
                    if (height >= refreshHeight) {
                        layout.release();
                    } else {
                        layout.pull();
                    }
                    if (!pullingFromStart) {
                        // Lets list subclasses keep the growing footer on screen.
                        onFooterHeightChanged();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
                    // Height is worked out again from the final position. Only ACTION_UP can start
                    // a refresh; a cancel always collapses the area.
                    if ((int) (Math.abs(event.getY() - initialY) / FRICTION) >= refreshHeight
                            && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // The area stays open at the threshold height while the refresh runs.
                        layout.setHeight(refreshHeight);
                        layout.refreshing();
                        startRefresh(pullingFromStart);
                    } else {
                        layout.setHeight(0);
                        layout.pull();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        headerShown = fromStart;
        // If both listener types are set, only the OnRefreshListener is called.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
