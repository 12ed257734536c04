/*
 * Reacts to battery broadcasts: for a level below 3 while a session exists, it shows one of three
 * low-battery dialogs, picked by the session's archived flag and then by whether its size is below
 * 5. A missing level reads as -1 and is ignored.
 */
package com.valdatia.trackdrive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {
	final TrackDrive drive;

	BatteryReceiver(final TrackDrive drive) {
		super();
		this.drive = drive;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		if (level < 3 && level != -1 && drive.session != null) {
			if (drive.session.archived) {
				drive.exitDialogs.showLowBatteryAnalysisDialog(drive);
			} else {
				if (drive.session.getSize() < 5) {
					drive.exitDialogs.showLowBatteryDialog(drive);
				} else {
					drive.exitDialogs.showLowBatterySaveDialog(drive);
				}
			}
		}
	}
}
