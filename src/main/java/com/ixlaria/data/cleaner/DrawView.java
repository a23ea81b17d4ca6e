/*
 * Draws two pie charts side by side, storage use on the left and RAM use on the right. The
 * constructor reads usePer from a RAMInfo after calling getTotalRam and getUsedRam, and extUsedPer
 * from a StorageInfo after getUsedExternalMemorySize, then turns both into angles. onDraw only
 * paints those stored angles, so a new view is needed to show fresh numbers.
 */
package com.ixlaria.data.cleaner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

class DrawView extends View {
	
	
	int Xorg = 0;
	int Yorg = 0;
	int hight;
	int width;
	Paint paint;
	static String sSD;
	static String sRam;
	int requiredAngleRam;
	int remainAngleRam;
	int requiredAngle;
	int remainAngle;
	
	public DrawView(Context ctx, int h,int w,PackageManager pm) {
	super(ctx);
	this.hight=h;
	this.width=w;
	paint = new Paint();
	paint.setAntiAlias(true);
	paint.setDither(true);
	RAMInfo ri = new RAMInfo(getContext());
	ri.getTotalRam();
	ri.getUsedRam();
	// A percentage times 3.6 gives degrees, so 25% becomes 90 with 270 left for the remaining arc;
	// the int cast drops any fraction.
	requiredAngleRam = (int) (3.6 *ri.usePer);
	remainAngleRam = 360 - requiredAngleRam;
	StorageInfo si = new StorageInfo();
	si.getUsedExternalMemorySize();
	requiredAngle = (int) (3.6 *si.extUsedPer);
	remainAngle = 360 - requiredAngle;
	
}

@Override
public void onDraw(Canvas canvas) 
{
	Log.e("draw "+width,"drawing "+(hight* 0.0625));
	paint.setColor(Color.MAGENTA);
	paint.setTextSize(20);
	paint.setColor(Color.argb(255, 114, 160, 80));
	// storage usage pie
	RectF rf=new RectF(width*0.05F, hight*0.25F, width*0.53F, hight*0.56F);
	// Each pie is two arcs: the used slice from 0 in the darker shade, then the rest starting
	// where it ended; since the remaining angle is 360 minus the used one, the two always close
	// the circle.
	canvas.drawArc(rf, 0, requiredAngle, true, paint);
	paint.setColor(Color.argb(255, 145, 187, 114));
	canvas.drawArc(rf, requiredAngle , remainAngle, true, paint);
	// shift the rectangle for the RAM usage pie
	rf.left+=(float) (width*0.5);
	// The rectangle is moved rather than rebuilt, by fractions of the width and height passed to
	// the constructor, so both pies scale with that size.
	rf.right+=(float)(width *0.4375);
	rf.top+=0.0625*hight;
	paint.setColor(Color.MAGENTA);
	paint.setTextSize(20);
	paint.setColor(Color.argb(255, 44, 135, 193));
	canvas.drawArc(rf, 0,requiredAngleRam, true, paint);
	paint.setColor(Color.argb(255, 68, 167, 223));
	canvas.drawArc(rf, requiredAngleRam, remainAngleRam, true, paint);

}
}
