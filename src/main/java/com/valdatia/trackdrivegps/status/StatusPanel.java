/*
 * Keeps a status bar's battery, internet and GPS icons current by listening to three sources.
 * BatteryReceiver handles battery broadcasts, NetworkTracker reports through onStateChanged and
 * LocationTracker reports through onGpsStatusChanged. Battery and network are registered in the
 * constructor and GPS only in registerGps. destroy unregisters them and nulls the views. The GPS
 * and internet icons start red until the first update.
 */
package com.valdatia.trackdrivegps.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdatia.commons.network.NetworkListener;
import com.valdatia.commons.network.NetworkTracker;
import com.valdatia.trackdrivelite.R;

public final class StatusPanel implements NetworkListener, StatusListener {
	private Context context;
	ImageView batteryIcon;
	TextView batteryLevel;
	private BroadcastReceiver batteryReceiver;

	private ImageView internetIcon;
	private ImageView gpsIcon;

	/**
	 * Set to -1 here and not changed elsewhere in this class.
	 */
	public int state;

	public StatusPanel(Context context, View ansicht) {
		this.state = -1;
		this.context = context;
		batteryIcon = (ImageView) ansicht.findViewById(R.id.battery);
		batteryLevel = (TextView) ansicht.findViewById(R.id.battery_level);
		batteryIcon.setImageResource(R.drawable.battery_20);

		batteryReceiver = new BatteryReceiver(this);

		gpsIcon = (ImageView) ansicht.findViewById(R.id.gps);

		internetIcon = (ImageView) ansicht.findViewById(R.id.internet);
		internetIcon.setImageResource(R.drawable.internet_status_rot);
		gpsIcon.setImageResource(R.drawable.gps_status_rot);

		NetworkTracker.getInstance(context.getApplicationContext()).addListener(this);
		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state as soon as it
		// is registered.
		context.registerReceiver(batteryReceiver, new IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
	}

	/**
	 * Any failure of the refresh is swallowed, so resume never throws.
	 */
	public final void resume() {
		try {
			NetworkTracker.getInstance(context).refresh();
		} catch (Exception e) {
			// ignore
		}
	}

	public final void registerGps() {
		// Called at every resume: the previous registration goes first, so there is only one.
		LocationTracker.removeListener(this);
		LocationTracker.getInstance(context).addListener(this);
	}

	@Override
	public final void onGpsStatusChanged(int status) {
		// After destroy the icon is null, so late callbacks do nothing. Statuses 1 and 2 both show
		// red, and other values change nothing.
		if (gpsIcon != null)
			switch (status) {

			case 0:
				gpsIcon.setImageResource(R.drawable.gps_status_gruen);
				break;
			case 1:
				gpsIcon.setImageResource(R.drawable.gps_status_rot);
				break;
			case 2:
				gpsIcon.setImageResource(R.drawable.gps_status_rot);
				break;
			case 3:
				gpsIcon.setImageResource(R.drawable.gps_status_gelb);
				break;

			}
	}

	@Override
	public final void onStateChanged(int newState) {
		// Values not listed leave the icon as it is, and only 3 selects internet_status_gruen.
		switch (newState) {
		case -1:
		case 1:
		case 2:
		case 4:
		case 9:
		case 10:
			internetIcon.setImageResource(R.drawable.mo_internet_status_rot);
			break;
		case 0:
			internetIcon.setImageResource(R.drawable.mo_internet_status_gruen);
			break;
		case 3:
			internetIcon.setImageResource(R.drawable.internet_status_gruen);
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			internetIcon.setImageResource(R.drawable.mo_internet_status_gruen);
			break;
		}
	}

	/**
	 * The battery views are nulled only with a successful unregister, so a second call skips that
	 * step. Any exception ends the method without rethrowing.
	 */
	public final void destroy() {
		try {
			if (context != null && batteryReceiver != null) {
				context.unregisterReceiver(batteryReceiver);
				batteryReceiver = null;
				batteryIcon = null;
				batteryLevel = null;
			}
			NetworkTracker.removeListener(this);
			LocationTracker.removeListener(this);
			gpsIcon = null;
			internetIcon = null;
		} catch (Exception e) {
			// ignore
		}
	}
}
