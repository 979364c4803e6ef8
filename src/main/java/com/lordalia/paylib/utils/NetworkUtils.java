/*
 * Classifies the device's current connection through ConnectivityManager into a NetworkState
 * value. It first checks for an active, usable network, then ethernet, then Wi-Fi, and finally
 * maps the mobile subtype onto 2G or 3G buckets. hasNetwork is built on that classification. The
 * other two helpers read values straight from the system services: the active network's type and
 * extra info, and the Wi-Fi adapter's MAC address.
 */
package com.lordalia.paylib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtils {

	public static enum NetworkState {
		/**
		 * mValut holds the numeric code given to each constant, 0 to 5 in declaration order.
		 */
		NETWORN_NONE(0), NETWORN_WIFI(1), TWO_G(2), THREE_G(3), AVAILABLE(4), ETHERNET(5);
		public int mValut;

		private NetworkState(int value) {
			this.mValut = value;
		}
	};
	
	/**
	 * Returns null for a null context. Otherwise the order of checks settles overlaps, so a
	 * connected ethernet link wins over a connected Wi-Fi link.
	 */
	public static NetworkState getNetworkState(Context ctx){
		if(ctx == null) return null;
		ConnectivityManager connecManager = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connecManager.getActiveNetworkInfo();
		if(info == null || !info.isAvailable()){
			return NetworkState.NETWORN_NONE;
		}
		NetworkInfo ethNetWorkinfo = connecManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
		if(ethNetWorkinfo != null && ethNetWorkinfo.getState() == NetworkInfo.State.CONNECTED){
			return NetworkState.ETHERNET;
		}
		NetworkInfo networkInfo = connecManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
			return NetworkState.NETWORN_WIFI;
		} else {
			// Reached when Wi-Fi is not connected; with no mobile info the network is still
			// reported as AVAILABLE.
			NetworkInfo mobNetworkInfo = connecManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobNetworkInfo == null) {
				return NetworkState.AVAILABLE;
			}
			int nSubType = mobNetworkInfo.getSubtype();
			NetworkState retState = null;
			// For example, subtype NETWORK_TYPE_HSDPA yields THREE_G and NETWORK_TYPE_EDGE yields
			// TWO_G; any subtype not listed here, such as LTE, falls to AVAILABLE.
			switch (nSubType) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					retState = NetworkState.TWO_G;
					break;
				case TelephonyManager.NETWORK_TYPE_CDMA:
					retState = NetworkState.TWO_G;
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					retState = NetworkState.TWO_G;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					retState = NetworkState.THREE_G;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					retState = NetworkState.THREE_G;
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					retState = NetworkState.TWO_G;
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					retState = NetworkState.THREE_G;
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					retState = NetworkState.THREE_G;
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					retState = NetworkState.THREE_G;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					retState = NetworkState.THREE_G;
					break;
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					retState = NetworkState.AVAILABLE;
					break;
				default:
					retState = NetworkState.AVAILABLE;
			}
			
			return retState;
		}
		
	}
	
	public static boolean hasNetwork(Context ctx) {
		NetworkState state = getNetworkState(ctx);
		if (state == NetworkState.NETWORN_NONE) return false;
		return true;
	}

	/**
	 * Returns a two-element array holding the type name and the extra info. Both entries stay null
	 * unless an active network is connected, and for Wi-Fi the second entry is an empty string.
	 */
	public static String[] getNetworkDetailState(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		String[] result = new String[2];
		if (info != null) {
			NetworkInfo.State state = info.getState();
			if (NetworkInfo.State.CONNECTED == state) {
				if ("WIFI".equals(info.getTypeName().toUpperCase())) {
					result[0] = info.getTypeName();
					result[1] = "";
				} else {
					result[0] = info.getTypeName();
					result[1] = info.getExtraInfo();
				}

			}
		}

		return result;
	}
	

	public static String getDeviceMac(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}
}
