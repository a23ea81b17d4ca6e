/*
 * Reports the active network and the device's IPv4 address. The constructor takes the active
 * NetworkInfo once, so the three getters describe that snapshot. Each getter returns null when
 * there was no active network, because the resulting exception is swallowed. getIPAddress looks up
 * the interfaces live on every call.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetInfo {
	ConnectivityManager cm;
	NetworkInfo ni;
public NetInfo(Context ctx){
	try{
		cm=(ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// ni is null when no network is active; any failure here is ignored and leaves cm or ni
		// null.
		ni=cm.getActiveNetworkInfo();
	}catch(Exception e){
		
	}
}
public String getType(){
	if(ni!=null)
		Log.i("ni",""+ni);
	String s=null;
	try{
		s=ni.getTypeName();
	}catch(Exception e){
		
	}
	return s;
}
public String getSubType() {
	String s=null;
	try{
		s=ni.getSubtypeName();
	}catch(Exception e){
		
	}
	return s;
	}
public String getExtraType() {
	String s=null;
	try{
	 s=ni.getExtraInfo();}catch(Exception e){
		 
	 }
	return s; 
}
public String getIPAddress() {
	try{
		// Returns the first non-loopback IPv4 address in interface and address enumeration order.
		// It returns null if there is none or if the interface list cannot be read.
		for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();) {
			NetworkInterface intf = en.nextElement();
			for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();enumIpAddr.hasMoreElements();) {
				InetAddress inetAddress = enumIpAddr.nextElement();
				if (!inetAddress.isLoopbackAddress()&& inetAddress instanceof Inet4Address) {
					return inetAddress.getHostAddress();

				}

			}

		}
	}catch(SocketException ex){
		ex.printStackTrace();
	}
	return null;
}
}
