package com.elvedex.huodi.app;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Wraps the previous default handler and falls back to it only when handleException returns false.
 */
public class CrashHandler extends Exception implements UncaughtExceptionHandler{

    private UncaughtExceptionHandler defaultHandler;
    /**
     * Uses the current system default uncaught exception handler.
     */
    private CrashHandler() {
        // 获取系统默认的UncaughtException处理器 
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 创建处理器实例 
     */
    public static CrashHandler create() {
        return new CrashHandler();
    }

    /**
     * 当有未捕获异常的时候此方法调用 
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 处理异常 
        if (!handleException(ex) && defaultHandler != null) {
            // 处理未捕获异常 
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 处理异常 
     */
    private boolean handleException(Throwable ex) {
        // Returns false after printing the message, so the previous handler still runs.
        // The trace built here is not stored or logged.
        boolean handled = false;
        if (ex != null) {
            System.out.println(ex.getMessage());
            StringBuffer buffArr = new StringBuffer();
            for (StackTraceElement st : ex.getStackTrace()) {
                buffArr.append(st.toString() + "\n");
            }
        }
        return handled;
    }
}
