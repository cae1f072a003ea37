/*
 * Application subclass that, when created, makes a CrashHandler the process-wide default uncaught
 * exception handler and keeps one reference to each of five page handlers, which callers store and
 * fetch through paired setters and getters.
 */
package com.elvedex.huodi.app;

import android.app.Application;

import com.elvedex.huodi.activity.DemandPayHandler;
import com.elvedex.huodi.activity.RechargeHandler;
import com.elvedex.huodi.activity.WxAuthHandler;
import com.elvedex.huodi.activity.youka.PayResultHandler;
import com.elvedex.huodi.activity.youka.PayHandler;

public class HuodiApplication extends Application{
	
	private DemandPayHandler mainPage = null;
	private RechargeHandler profilePage = null;
	private WxAuthHandler orderPage = null;
	private PayResultHandler youkaPage = null;
	private com.elvedex.huodi.activity.youka.PayHandler youkaListPage = null;
	
	/**
	 * The constructor sets this, so once the system has built the application, getInstance returns
	 * that object rather than making a new one.
	 */
	private static HuodiApplication instance;
	public HuodiApplication() {
		instance = this;
	}
	
	public static synchronized HuodiApplication getInstance() {
		if (null == instance) {
			instance = new HuodiApplication();
		}
		return instance;
	}
	
	/**
	 * CrashHandler.create reads the current default handler before this call replaces it. The new
	 * handler then prints the exception message and passes the crash on to that earlier handler.
	 */
	private void installCrashHandler() {
        // 设置该 CrashHandler 为程序的默认处理器 
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.create());
    }
	
	public void setMainPage(DemandPayHandler page){
		mainPage = page;
	}
	
	public void setProfilePage(RechargeHandler page){
		profilePage = page;
	}
	public void setOrderPage(WxAuthHandler page){
		orderPage = page;
	}
	public void setYoukaPage(PayResultHandler page){
		youkaPage = page;
	}
	public void setYoukaListPage(com.elvedex.huodi.activity.youka.PayHandler page){
		youkaListPage = page;
	}
	
	public DemandPayHandler getMainPage(){
		return mainPage;
	}
	public RechargeHandler getProfilePage(){
		return profilePage;
	}
	public PayResultHandler getYoukaPage(){
		return youkaPage;
	}
	public com.elvedex.huodi.activity.youka.PayHandler getYoukaListPage(){
		return youkaListPage;
	}
	public WxAuthHandler getOrderPage(){
		return orderPage;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		installCrashHandler();
	}

}
