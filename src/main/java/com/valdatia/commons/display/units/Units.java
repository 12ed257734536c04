package com.valdatia.commons.display.units;

import com.valdatia.commons.GearFormat;
import com.valdatia.commons.ThrottleFormat;
import com.valdatia.commons.LateralAccelUnit;
import com.valdatia.commons.LongitudinalAccelUnit;
import com.valdatia.commons.PowerUnit;
import com.valdatia.commons.RotationFormat;
import com.valdatia.commons.SpeedUnit;
import com.valdatia.commons.AltitudeUnit;
import com.valdatia.commons.TorqueUnit;
import com.valdatia.commons.TripUnit;

/**
 * Die Einheiten des Diagramms: weitere Namen fuer die Objekte des SettingsManager, der sie hier
 * einsetzt. force ist die Quer-, acceleration die Laengsbeschleunigung.
 */
public final class Units {
	public static SpeedUnit speed;
	public static RotationFormat rpm;
	public static PowerUnit power;
	public static LateralAccelUnit force;
	public static LongitudinalAccelUnit acceleration;
	public static GearFormat gear;
	public static ThrottleFormat throttle;
	public static TorqueUnit torque;
	public static AltitudeUnit altitude;
	public static TripUnit distance;
}
