/*
 * Shows each item's toString() as a package name. It looks up that app's label and icon through
 * Common every time a row is bound.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row per package name, with that app's name and icon. The array may end in null slots; they
 * give no row.
 */
public class MyArrayAdapter<T> extends ArrayAdapter<T> {
	/**
	 * ArrayAdapter keeps its resource id private, so it is stored again here for inflating rows.
	 */
	int res;

	public MyArrayAdapter(Context ctx, int resource, T[] objects) {
		super(ctx, resource, objects);
		res = resource;
	}

	@Override
	public int getCount() {
		int count = 0;
		// Counting stops at the first null, so a null in the middle hides everything after it. For
		// example, {a, b, null, c} gives 2 rows.
		while (count < super.getCount() && getItem(count) != null)
			count++;
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as is, and only new rows are inflated.
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(res, parent, false);
		Common c = new Common(getItem(position).toString(), getContext().getPackageManager());
		((TextView) view.findViewById(R.id.title)).setText(c.getAppname());
		((ImageView) view.findViewById(R.id.list_image)).setImageDrawable(c.getAppIcon());
		return view;
	}
}
