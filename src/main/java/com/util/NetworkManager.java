/*
 * Gets the system Wi-Fi service once, in the constructor, and reads connection facts from it on
 * each call: the network name, whether association has finished, and the DHCP gateway as dotted
 * text.
 */
package com.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class NetworkManager {

	private WifiManager mWifiManager = null;
	
	public NetworkManager(Context context){
		this.mWifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}
	
	public WifiManager getWifiManager(){
		return mWifiManager;
	}
	
	/**
	 * @return the SSID of the current Wi-Fi connection, without surrounding quotes
	 */
	public String getCurrentSSID(){
		WifiInfo wi = mWifiManager.getConnectionInfo();
		String ssid = wi.getSSID();
		if(!TextUtils.isEmpty(ssid)){
			// The SSID comes back wrapped in quotes when the name is readable text, so the quotes
			// are removed before returning it.
			if((ssid.startsWith("\"")&&ssid.endsWith("\""))){
				ssid = ssid.substring(1,ssid.length()-1);
			}
		}
		
		return ssid;
	}
	
	public boolean isWifiConnected(){
		// Wi-Fi being enabled is not enough; the supplicant must also reach COMPLETED, so a
		// connection still authenticating returns false.
		return this.mWifiManager.isWifiEnabled()
				&& this.mWifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED;
	}
	
	public String getGatewayIpAddress(){
		DhcpInfo dhcp = this.mWifiManager.getDhcpInfo();
		int gateway = dhcp.gateway;

        // The int holds the address with its lowest byte first, so 0x04030201 prints 1, then 2, 3
        // and 4.
        return String.format("%d.%d.%d.%d", (gateway & 0xff),
                (gateway >> 8 & 0xff), (gateway >> 16 & 0xff), (gateway >> 24 & 0xff));
	}
}
