/*
 * Loads every installed application once the host activity exists and shows one row per entry. It
 * records the tapped or long-pressed package in a static field rather than in an intent extra. The
 * started screen must therefore be launched only after that field is set.
 */
package com.ixlaria.data.cleaner;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * Apps tab: one row per installed application. A tap opens the action dialog (ApplicationList), a
 * long press the uninstall confirmation (Uninstall); both act on Packagename.
 */
public class LFragment extends ListFragment {
	/**
	 * Static, so it outlives this fragment and is shared by every instance. It is null until the
	 * first tap, and the last tap or long press wins.
	 */
	static String Packagename;
	PackageManager pm;
	List<ApplicationInfo> list;

	/** For the library, which re-creates the fragment after a turn; pm is then the activity's. */
	public LFragment() {
	}

	/**
	 * The framework re-creates fragments through the no-argument constructor, so a manager passed
	 * here is lost after a turn.
	 */
	public LFragment(PackageManager pm) {
		this.pm = pm;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After re-creation pm is null, so the activity's manager is used.
		// AppsTest.appsTabListsAppsAfterATurn relies on this.
		if (pm == null)
			pm = getActivity().getPackageManager();
		// The list is kept in a field because the adapter is built from it, so row position i in
		// both listeners is list.get(i).
		list = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		setListAdapter(new MyApplicationManager(getActivity(), list));
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Packagename = list.get(position).packageName;
				startActivity(new Intent(getActivity(), Uninstall.class));
				// Returning true consumes the long press, so onListItemClick does not also fire
				// and open ApplicationList.
				return true;
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Packagename = list.get(position).packageName;
		startActivity(new Intent(getActivity(), ApplicationList.class));
	}
}
