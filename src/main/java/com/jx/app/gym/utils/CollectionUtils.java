/*
 * Reports whether a list of users holds a user whose ID equals the given string, returning false
 * when the list or the ID is null.
 */
package com.jx.app.gym.utils;

import com.jx.gym.entity.account.User;

import java.util.Iterator;
import java.util.List;

/**
 * 集合工具类
 * 
 */
public class CollectionUtils {
	
	/**
	 * 从用户队列中查找是否存在某个用户id
	 */
	public static boolean containsUserId(List<User> users,String userId){
		if(users==null||userId==null)
			return false;
		for(User user:users){
			if(user.getUserID().equals(userId)){
				return true;
			}
		}
		return false;
	}
}
