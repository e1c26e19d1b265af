/*
 * Static connectivity queries: whether Wi-Fi, any network or mobile data is connected or
 * available, a display name for the active network type, and the Wi-Fi IPv4 address as dotted
 * text. getNetworkType resolves the active network and passes mobile subtypes to
 * getNetworkTypeName. getIpAddress formats WifiManager's raw int with formatIpAddress. Each call
 * looks up the system service afresh, and the class keeps no state.
 */
package com.jx.app.gym.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtils {
	/**
	 * 是否wifi连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Reports only whether the Wi-Fi network is connected, not whether it is the active one.
		return mWifi.isConnected();
	}

	/**
	 * 网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		} else {
			try {
				// Any connected network of any type counts, not only the active one. An exception
				// while reading is reported as false.
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].isConnected()) {
							return true;
						}
					}
				}
			} catch (Exception e) {
				return false;
			}
			return false;
		}
	}

	/**
	 * 移动网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isMobileAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobInfo != null) {
			// isAvailable means connectivity is possible, not that a mobile connection is up.
			return mobInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 获取当前使用的网络名
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {
		if (context == null) {
			// NETWORK_TYPE_UNKNOWN has no case in getNetworkTypeName, so it maps to "UNKNOWN"
			// through the default branch.
			return getNetworkTypeName(TelephonyManager.NETWORK_TYPE_UNKNOWN);
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return getNetworkTypeName(TelephonyManager.NETWORK_TYPE_UNKNOWN);
		}
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info == null) {
			return getNetworkTypeName(TelephonyManager.NETWORK_TYPE_UNKNOWN);
		}
		switch (info.getType()) {
		case ConnectivityManager.TYPE_MOBILE:
			return getNetworkTypeName(info.getSubtype());
		case ConnectivityManager.TYPE_WIFI:
			return "WIFI";
		}
		// Types other than mobile and Wi-Fi also end up as "UNKNOWN".
		return getNetworkTypeName(TelephonyManager.NETWORK_TYPE_UNKNOWN);
	}

	/**
	 * 获取网络名
	 * 
	 * @param type
	 * @return
	 */
	public static String getNetworkTypeName(int type) {
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "GPRS";
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return "EDGE";
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return "UMTS";
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return "CDMA";
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return "CDMA - EvDo rev. 0";
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return "CDMA - EvDo rev. A";
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return "CDMA - 1xRTT";
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return "HSDPA";
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return "HSUPA";
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return "HSPA";
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "iDEN";
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return "CDMA - EvDo rev. B";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "LTE";
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "CDMA - eHRPD";
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "HSPA+";
		default:
			return "UNKNOWN";
		}
	}

	/**
	 * 格式化ip地址
	 * 
	 * @param ipAddress
	 * @return
	 */
	public static String formatIpAddress(int ipAddress) {
		StringBuffer ip = new StringBuffer();
		// The lowest byte is the first octet. Example: 0x0101A8C0 gives 192.168.1.1. The & 0XFF
		// after each arithmetic shift drops the sign bits when the top octet is 128 or more.
		ip.append(ipAddress & 0XFF).append(".");
		ip.append((ipAddress >> 8) & 0XFF).append(".");
		ip.append((ipAddress >> 16) & 0XFF).append(".");
		ip.append((ipAddress >> 24) & 0XFF);
		return ip.toString();
	}

	/**
	 * 获取IP地址
	 * 
	 * @param context
	 * @return
	 */
	public static String getIpAddress(Context context) {

		String ipStr;
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			ipStr = formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
		} catch (Exception e) {
			// On failure this returns an error sentence with the exception message in place of an
			// address, so callers get a String either way.
			ipStr = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage();
		}
		return ipStr;
	}

}
