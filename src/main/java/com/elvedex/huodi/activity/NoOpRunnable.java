/*
 * Runnable whose run does nothing; the captured activity is stored but never read.
 */
package com.elvedex.huodi.activity;

class NoOpRunnable implements Runnable {
    final DemandWaitActivity activity;

    NoOpRunnable(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void run() {
    }
}
