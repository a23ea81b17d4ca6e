/*
 * Lists the package names held in the shared static ApplicationList.Backup. Tapping a row passes
 * that package to Move, which hands its saved APK to the package installer.
 */
package com.ixlaria.data.cleaner;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

/**
 * Backup tab: one row per package in ApplicationList.Backup. A tap hands that app's backup to the
 * package installer.
 */
public class Backup extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new MyApplicationManager2(getActivity(), ApplicationList.Backup));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Move move = new Move(ApplicationList.Backup.get(position), getActivity().getPackageManager());
		// AppsTest shows this starts an ACTION_VIEW of the package's .apk in external storage,
		// typed as a package archive, even after the app has been uninstalled.
		move.installInSDcard(getActivity());
	}
}
