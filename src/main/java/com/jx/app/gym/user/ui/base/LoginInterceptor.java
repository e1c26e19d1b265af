/*
 * Sends the user to the login screen when nobody is logged in. resolveLoginClass keeps a class
 * that extends NoLoginBaseActivity, NoLoginBaseFragmentActivity or MyBaseTabActivity and answers
 * LoginActivity for any other. resolveLoginIntent applies that rule to an intent's target
 * component.
 */
package com.jx.app.gym.user.ui.base;

import android.content.Intent;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.start.LoginActivity;

/**
 * 生成一个LoginInterceptor单例，在需要登录的任何页面（activity/fragment【暂时不使用fragment】）可跳转触发之前，检查登录状态，拦截并且跳转到登录页面
 * 使用方法跟startActivity完全一样，只需要在intent前面加一个 LoginInterceptor.getInstance().resolveLoginIntent(intent)
 * 即可，跟正常的最终都是调用 startActivity(Intent),只是通过这个LoginInterceptor做了一层智能过滤,以及可能产生的登录请求中间跳转逻辑。
 * 
 */
public class LoginInterceptor {
    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static LoginInterceptor instance = new LoginInterceptor();

    private LoginInterceptor() {
        super();
    }

    public static LoginInterceptor getInstance() {
        return instance;
    }

    public Class resolveLoginClass(Class clz) {
        if(!AppManager.getInstance().isLogedIn()){
        	// Example: a logged-out user opening a class that extends MyBaseTabActivity keeps that
        	// class, while any class outside the three bases gets LoginActivity.
        	if(!((NoLoginBaseActivity.class.isAssignableFrom(clz)||NoLoginBaseFragmentActivity.class.isAssignableFrom(clz))
        			||MyBaseTabActivity.class.isAssignableFrom(clz)
        			))
        	return LoginActivity.class;
        }

        return clz;
    }

    public Intent resolveLoginIntent(Intent intent ) {
        if(!AppManager.getInstance().isLogedIn()){
        	
        	String targetClassName=intent.getComponent().getClassName();
        	Class targetClz=null;
        	try {
				 targetClz=Class.forName(targetClassName);
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			}
        	Class loginClz=resolveLoginClass(targetClz);
        	
        	// When the target is allowed, the caller's own intent is returned unchanged.
        	if(loginClz.getName().equals(targetClassName)){
        		 	
        	}else{
        		// The replacement is a new intent, so extras and flags on the original intent are
        		// not carried to the login screen.
        		intent = new Intent();
        		intent.setClass(AppManager.getInstance(), loginClz);
        	}
        }
        return intent;
    }
}
