/*
 * Shows the battery state in the menu activity's percentage text and battery icon, driven by
 * battery broadcast intents. Each intent's "status" and "level" extras choose between two icon
 * sets, and the level picks one of five icons in steps of 20 percent. Charging or unknown status
 * uses the charged icons, and not charging or discharging uses the plain ones. Full status always
 * shows the charged 100 icon. Nothing is updated unless both activity views exist.
 */
package com.valdatia.commons.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.valdatia.commons.DrawableRes;

final class BatteryReceiver extends BroadcastReceiver {
    final MenuActivity activity;

    BatteryReceiver(MenuActivity menuactivity) {
        super();
        activity = menuactivity;
    }

    public void onReceive(Context context, Intent intent) {
        // The whole update is skipped while either view is null, so no setText or setImageResource
        // call reaches a missing view.
        if (activity.batteryLevelText != null && activity.batteryIcon != null) {
            // A missing status extra defaults to unknown, which is grouped with charging below. A
            // missing level defaults to 0, which shows "0%" and the lowest icon.
            int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
            int level = intent.getIntExtra("level", 0);

            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_UNKNOWN: {

                    activity.batteryLevelText.setText(level + "%");
                    // Each icon names the top of its range. For example, level 45 fails the first
                    // two tests, passes 40 to 60, and shows battery_charged_60. Any level of 80 or
                    // more shows the 100 icon.
                    if (level < 20) {
                        activity.batteryIcon.setImageResource(DrawableRes.battery_charged_20);
                    }
                    else if (level >= 20 && level < 40) {
                        activity.batteryIcon.setImageResource(DrawableRes.battery_charged_40);
                    }
                    else if (level >= 40 && level < 60) {
                        activity.batteryIcon.setImageResource(DrawableRes.battery_charged_60);
                    }
                    else if (level >= 60 && level < 80) {
                        activity.batteryIcon.setImageResource(DrawableRes.battery_charged_80);
                    }
                    else if (level >= 80) {
                        activity.batteryIcon.setImageResource(DrawableRes.battery_charged_100);
                    }

                    break;
                }
                // Same 20 point buckets as the charging case, but using the icons without the
                // charging mark.
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                case BatteryManager.BATTERY_STATUS_DISCHARGING: {
                    if (activity.batteryLevelText != null) {
                        activity.batteryLevelText.setText(level + "%");
                    }
                    if (activity.batteryIcon != null) {
                        if (level < 20) {
                            activity.batteryIcon.setImageResource(DrawableRes.battery_20);
                        }
                        else if (level >= 20 && level < 40) {
                            activity.batteryIcon.setImageResource(DrawableRes.battery_40);
                        }
                        else if (level >= 40 && level < 60) {
                            activity.batteryIcon.setImageResource(DrawableRes.battery_60);
                        }
                        else if (level >= 60 && level < 80) {
                            activity.batteryIcon.setImageResource(DrawableRes.battery_80);
                        }
                        else if (level >= 80) {
                            activity.batteryIcon.setImageResource(DrawableRes.battery_100);
                        }
                    }
                    break;
                }

                // The icon ignores the level here, but the text still shows the reported
                // percentage.
                case BatteryManager.BATTERY_STATUS_FULL: {
                    if (activity.batteryLevelText != null) {
                        activity.batteryLevelText.setText(level + "%");
                    }
                    if (activity.batteryIcon != null) {
                        activity.batteryIcon.setImageResource(DrawableRes.battery_charged_100);
                    }
                    break;
                }
            }
        }
    }
}
