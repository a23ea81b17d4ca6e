/*
 * Shows a dialog-sized list of four actions and runs the one tapped against the package named in
 * LFragment.Packagename. onCreate sizes the window from the display and fills the list with an
 * adapter built from the app array. onListItemClick maps the tapped row position to one action:
 * uninstall, launch, the settings details screen through Common, or a move to SD card through
 * Move. Row order in app must match the switch cases, since the position is the only link between
 * a label and its action.
 */
package com.ixlaria.data.cleaner;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ApplicationList extends ListActivity{
	/**
	 * Row labels; each index is the position matched in onListItemClick, so reordering them
	 * changes which action a row runs.
	 */
	String app[] = {"Uninstall", "Run(Switch to)","App detail", "Backup to SD card"};
	/**
	 * Static, so each package name added in case 3 stays for the life of the process, across
	 * instances of this activity.
	 */
	static ArrayList<String> Backup = new ArrayList<String>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appdialog);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		int hight = display.getHeight();
		int width = display.getWidth();

		// Computes a window of half the display height and 78% of its width, shifted right by 2%
		// and up by 1%; on a 1080x1920 display this gives 842x960 with x=21 and y=-19, since the
		// int casts truncate toward zero.
		WindowManager.LayoutParams lpa = getWindow().getAttributes();
		lpa.height =(int) (hight * 0.5);
		lpa.width = (int) (width * 0.78);
		lpa.x=(int) (width * 0.02);
		lpa.y=(int) (hight * -0.01);
		Log.i("hight1",hight+"");
		MyApplicationManager1 map = new MyApplicationManager1(this, app);
		ListView lw = (ListView) findViewById(android.R.id.list);
		lw.setBackgroundColor(Color.WHITE);
		lw.setAdapter(map);
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		switch(position){

		case 0 :

			try {
				getSharedPreferences((String) null, MODE_PRIVATE);
				// ACTION_DELETE with a package: URI asks the system to uninstall that package; any
				// failure is shown as a toast with the exception message.
				Uri packageURI = Uri.parse("package:"+LFragment.Packagename);
				Intent uninstallIntent =new Intent(Intent.ACTION_DELETE, packageURI);
				startActivity(uninstallIntent);

			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			}
			catch (Exception e) 
			{
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			}
			break;
		case 1 : 

			PackageManager manager = getPackageManager();
			try {

				// getLaunchIntentForPackage returns null when the package has no launcher
				// activity; that case is turned into NameNotFoundException so it lands in the
				// silent catch below.
				Intent i =manager.getLaunchIntentForPackage(LFragment.Packagename+"");
				Log.d("hangout", LFragment.Packagename );
				if (i==null)
					throw new PackageManager.NameNotFoundException();

				i.addCategory(Intent.CATEGORY_LAUNCHER);
				startActivity(i);

			} 
			catch (PackageManager.NameNotFoundException e) 
			{
				// the package has no launchable activity
			}

			break;
		case 2 : 
			try 
			{
				// The row labelled App detail goes here: Common.clearData opens the system
				// settings page for the package and clears nothing itself.
				Common c = new Common(LFragment.Packagename, getPackageManager());
				c.clearData(ApplicationList.this);
							
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			}
			catch (Exception e) 
			{
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			}

			break;
		case 3: 
			// The name is recorded in Backup before the move is started.
			Backup.add(LFragment.Packagename);
			Log.i("package name",LFragment.Packagename+"");
			Move mMove = new Move(LFragment.Packagename, getPackageManager());
			mMove.moveToSdcard(ApplicationList.this);


		break;

		}
	}
	

}
