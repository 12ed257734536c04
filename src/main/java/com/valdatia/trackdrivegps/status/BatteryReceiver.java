/*
 * Updates the status panel's battery text and icon from battery broadcasts. The status picks the
 * icon family. Discharging or not charging uses the plain set, and charging or unknown uses the
 * charging set. Full shows the full charged icon at any level. Within a family, the level picks
 * one of five 20-point bands.
 */
package com.valdatia.trackdrivegps.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.valdatia.trackdrivelite.R;

final class BatteryReceiver extends BroadcastReceiver {
	final StatusPanel panel;

	BatteryReceiver(StatusPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Missing extras give status UNKNOWN, which uses the charging icons, and level 0, which
		// shows as 0% with the lowest icon.
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);

		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

		// Any status value not listed leaves both views unchanged.
		switch (status) {

		case BatteryManager.BATTERY_STATUS_DISCHARGING:
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:

			panel.batteryLevel.setText(Integer.valueOf(level).toString() + "%");

			// Battery Icon
			if (level < 20) {
				panel.batteryIcon.setImageResource(R.drawable.battery_20);
			} else if (level >= 20 && level < 40) {
				panel.batteryIcon.setImageResource(R.drawable.battery_40);
			} else if (level >= 40 && level < 60) {
				panel.batteryIcon.setImageResource(R.drawable.battery_60);
			} else if (level >= 60 && level < 80) {
				panel.batteryIcon.setImageResource(R.drawable.battery_80);
			} else if (level >= 80) {
				panel.batteryIcon.setImageResource(R.drawable.battery_100);
			}
			break;
		case BatteryManager.BATTERY_STATUS_UNKNOWN:
		case BatteryManager.BATTERY_STATUS_CHARGING:

			panel.batteryLevel.setText(Integer.valueOf(level).toString() + "%");

			// Battery Icon
			if (level < 20) {
				panel.batteryIcon.setImageResource(R.drawable.battery_charged_20);
			} else if (level >= 20 && level < 40) {
				panel.batteryIcon.setImageResource(R.drawable.battery_charged_40);
			} else if (level >= 40 && level < 60) {
				panel.batteryIcon.setImageResource(R.drawable.battery_charged_60);
			} else if (level >= 60 && level < 80) {
				panel.batteryIcon.setImageResource(R.drawable.battery_charged_80);
			} else if (level >= 80) {
				panel.batteryIcon.setImageResource(R.drawable.battery_charged_100);
			}
			break;
		case BatteryManager.BATTERY_STATUS_FULL:

			panel.batteryLevel.setText(Integer.valueOf(level).toString() + "%");

			panel.batteryIcon.setImageResource(R.drawable.battery_charged_100);
			break;
		}
	}
}
