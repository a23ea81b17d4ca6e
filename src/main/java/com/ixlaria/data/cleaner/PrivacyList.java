/*
 * List fragment of installed apps that use the network. getBrowseApp asks Common for each
 * installed package's permissions and keeps the package names whose list contains INTERNET.
 * onActivityCreated shows the result through a MyArrayAdapter using the privacy_snippet layout. pm
 * must be set before getBrowseApp runs.
 */
package com.ixlaria.data.cleaner;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;

import java.util.List;

public class PrivacyList extends ListFragment {
	PackageManager pm;
	String  []newlist;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		pm=getActivity().getPackageManager();
		super.onActivityCreated(savedInstanceState);
		String [] v=getBrowseApp();
		if(v!=null){
		MyArrayAdapter<String> adapter=new MyArrayAdapter<String>(getActivity(),R.layout.privacy_snippet,v);
		setListAdapter(adapter);}
		
	}
	public String[] getBrowseApp(){
		List<ApplicationInfo> list=pm.getInstalledApplications(PackageManager.GET_META_DATA);
		// The array is sized to every installed app. Matches fill it from index 0, and the
		// remaining slots stay null.
		newlist=new String [list.size()];
		int i=0;
		
		
		for(ApplicationInfo pi:list){
			Common c=new Common(pi.packageName ,pm);
			
			
				try {
					
					String [] test=c.getPermissions(getActivity().getApplicationContext());
				
					// A package whose permission array holds INTERNET more than once is added once
					// per occurrence.
					for(String s:test){
						if(s.equals(Manifest.permission.INTERNET)){
							newlist[i]=pi.packageName;
							i++;
						}
					}

				}catch(Exception e){
					Log.e("Exception",""+e);
				}
			
		}

		Log.i("newlist",""+newlist[2]);
		return newlist;
		
		
		
	}
	

	class privacy extends AsyncTask<String,Void,String>{
		List<ApplicationInfo> list;
		public privacy(List<ApplicationInfo> list2) {
			super();
			this.list=list2;
		}

		@Override
		protected String doInBackground(String... params) {
			return null;
			
		}
		

		@Override
		protected void onPostExecute(String result) {
			
		}
		
		
	}


}
