/*
 * Checks that NetworkManager reads Wi-Fi facts through Robolectric's shadowed WifiManager: the
 * SSID without quotes, the DHCP gateway as a dotted address, and a connected state that needs the
 * radio on and a completed supplicant state.
 */
package com.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest
{
	@Test
	public void readsWifiFacts()
	{
		NetworkManager networkManager = new NetworkManager(RuntimeEnvironment.getApplication());
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setSSID("Home"); // read back in quotes
		shadowOf(networkManager.getWifiManager()).setConnectionInfo(wifiInfo);
		DhcpInfo dhcpInfo = new DhcpInfo();
		// The low byte holds the first octet, so C0, A8, 01, 01 read upward give 192.168.1.1.
		dhcpInfo.gateway = 0x0101A8C0;
		shadowOf(networkManager.getWifiManager()).setDhcpInfo(dhcpInfo);

		assertEquals("Home", networkManager.getCurrentSSID());
		assertEquals("192.168.1.1", networkManager.getGatewayIpAddress());
		networkManager.getWifiManager().setWifiEnabled(true);
		assertFalse(networkManager.isWifiConnected()); // on, but on no network
		shadowOf(wifiInfo).setSupplicantState(SupplicantState.COMPLETED);
		assertTrue(networkManager.isWifiConnected());
		// With the radio off, even the completed state no longer counts as connected.
		networkManager.getWifiManager().setWifiEnabled(false);
		assertFalse(networkManager.isWifiConnected());
	}
}
