/*
 * Reads battery state from the sticky ACTION_BATTERY_CHANGED broadcast, captured once in the
 * constructor, and turns its extras into values for display. Passing a null receiver to
 * registerReceiver registers nothing and just returns the last broadcast. Every getter therefore
 * reports that snapshot rather than live values, and a new instance is needed to refresh them.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryInfo {
Intent i;
public	BatteryInfo(Context ctx)
	{
		 i=ctx.registerReceiver(null,new
		 IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		
	
	}
	
	public String getHealth()
	{
		String health="";
		// Only the three listed codes get a label; any other health code returns an empty string.
		int h=i.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
		switch(h)
		{
		case -1:
			health="Critical";
			break;
		case BatteryManager.BATTERY_HEALTH_GOOD:
			health="Good";
			break;
		case BatteryManager.BATTERY_HEALTH_OVERHEAT:
			health="Overheat";
			break;
			default:
				break;
		}
		
		return health;
	}
	
	public int getLevel()
	{
		return i.getIntExtra(BatteryManager.EXTRA_LEVEL,0);
		
	}
	public String getPlugInfo()
	{
		int plugged=i.getIntExtra(BatteryManager.EXTRA_PLUGGED,0);
		
		if(plugged==0)
			return "Using battery";
		else
			return "Using another power source";
		
	}
	public boolean isPresent()
	{
		return i.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
	}
	public int getScale()
	{
		return i.getIntExtra(BatteryManager.EXTRA_SCALE,0);
	}
	public String getStatus()
	{
		int status=i.getIntExtra(BatteryManager.EXTRA_STATUS,0);
		String s="";
		// Any status other than charging, including full or unknown, is reported as DISCHARGING.
		switch(status)
		{
		case BatteryManager.BATTERY_STATUS_CHARGING:
			s="CHARGING";
			break;
		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			s="DISCHARGING";
			break;
			default:
				s="DISCHARGING";
				break;
		}
		
		return s;
	}
	public String getTech()
	{
		return i.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
	}
	public long getTemp()
	{
		// The extra is in tenths of a degree Celsius; the long cast truncates, so 365 gives 36.
		int t=i.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,0);
		long temp=(long) (t/10.0);
		return temp;
	}
	public long getVoltage()
	{
		// Voltage arrives in millivolts and is truncated to whole volts, so 4180 gives 4.
		int volt=i.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
		long v=(long) (volt/1000.0);
		return v;
	}
	
	
	 
}
