package com.jx.app.gym.utils;

import java.util.regex.Pattern;

/**
 * @Description 字符串相关工具类
 */
public class StringUtils {

	/**
	 * 大小写字母和数字组成的正则表达式
	 */
	private static final String ALPHANUMERIC_REGEX = "[A-Za-z0-9]*";
	/**
	 * 小数正则表达式，包括整数和小数
	 */
	private static final String DECIMAL_REGEX = "\\d*\\.{0,1}\\d*";
	
	/**
	 * 是否一串字母和数字的字符串
	 * @param str
	 * @return
	 */
	public static boolean isAlphanumeric(String str){
		// The pattern uses *, so an empty string matches; a null argument throws.
		return Pattern.compile(ALPHANUMERIC_REGEX).matcher(str).matches();
	}
	
	/**
	 * 是否一串数字
	 * @param str
	 * @return
	 */
	public static boolean isDecimal(String str){
		// Both parts are optional: "", ".", "12." and ".5" all match, while "-1" and "1e3" do not.
		return Pattern.compile(DECIMAL_REGEX).matcher(str).matches();
	}
	
	/**
	 * 要验证的字符串是否为空和空字符串
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str){
		return str == null || str.length() == 0;
	}
	
	/**
	 * 要验证的对象是否为空或空字符串
	 * @param obj
	 * @return
	 */
	public static boolean isObjectEmpty(Object obj){
		// Uses toString(), so an object whose string form is empty counts as empty.
		return obj == null || obj.toString().length() == 0;
	}
	
	/**
	 * 所要校验的一组字符串是否有空字符串
	 * @param str
	 * @return true有空字符串，false所有参数都不为空
	 */
	public static boolean hasEmpty(String... str){
		
		// No arguments at all counts as having an empty value.
		if(str == null || str.length == 0){
			return true;
		}
		
		for(String s : str){
			if(s == null || s.length() == 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断一个字符串中是否包含另一个字符串
	 * @param source        源字符串
	 * @param toSearch， 需要查询的字符串
	 * @return
	 */
	public static boolean contains(String source, String toSearch){
		// A null toSearch throws when source is non-empty.
		return !isEmpty(source) && source.indexOf(toSearch) > -1;
	}
	
	/**
	 * 忽略大小写判断一个字符串中是否包含另一个字符串
	 * @param source
	 * @param toSearch
	 * @return
	 */
	public static boolean containsIgnoreCase(String source, String toSearch){
		return !isEmpty(source) && source.toLowerCase().indexOf(toSearch.toLowerCase()) > -1;
	}
	
	/**
	 * 判断两个字符串是否相等，str1为null时按""比较
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean equalsSafe(String str1, String str2){
		// Two nulls are equal; a null str1 equals "" but a null str2 never equals a non-null str1.
		if(str1 == str2){
			return true;
		}
		
		if(str1 == null){
			str1 = "";
		}
		
		return str1.equals(str2);
	}

}
