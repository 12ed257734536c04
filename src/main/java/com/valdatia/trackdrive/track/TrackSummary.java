package com.valdatia.trackdrive.track;

import com.valdatia.trackdrive.TrackDrive;

/**
 * Kennzahlen einer Fahrt, berechnet aus den Arrays von TrackData: die Felder der Datenbankzeile
 * (ArchiveTask schreibt sie, TrackLoadTask liest sie), die Werte des ganzen Tracks (total*) und
 * die eines Abschnitts (segment*) für die Statistik. Was diese Edition nicht aufzeichnet
 * (Drehzahl, Leistung, Drehmoment, Gang, Gaspedal, Verbrauch), ergibt sich aus den Arrays, wie
 * sie sind. Nicht berechnet (bleiben 0): gerade, CO2, Kraftstoffmasse, Wirkungsgrad,
 * Energieverbrauch.
 * Geschwindigkeit steht in data.speeds (km/h), die Höhe in data.altitudes (m).
 */
public final class TrackSummary {

	// Datenbankzeile, je Spalte ein Feld (Spaltenname in Klammern)
	public int distance; // m (strecke)
	public long duration; // s (zeit)
	public float speedMax, speedAvg; // km/h
	public int rpmMax, rpmAvg, powerMax, powerAvg, torqueMax, torqueAvg; // (rpm*, leistung*, drehmo*)
	public float lateralGMax, lateralGAvg, accelGMax, accelGAvg, brakeGMax, brakeGAvg; // m/s² (gquer*, gAcc*, gBrems*)
	public float fullThrottle; // % der Punkte mit Vollgas (vollgas)
	public int gearChanges, leftCurves, rightCurves, straights; // (gangwechsel, kurvenL, kurvenR, gerade)
	public int altitudeMin, altitudeMax, altitudeSum; // m; altitudeSum = Summe der Anstiege (hohe*)
	public double fuelMax, fuelAvg, fuelTotal, fuelCost, engineEnergy; // l/100km, l, Euro, kWh (benzin*, benzinKosten, motorenergie)
	public double co2Max, co2Avg, co2Total; // (co2*)
	public float energyConsumption, efficiency; // (energieVerbrauch, wirkungsgrad)

	// CurveDetector.countSegment: total* für den ganzen Track, segment* für den Abschnitt (negativ = links)
	public int totalNegativeCurves, totalPositiveCurves, segmentNegativeCurves, segmentPositiveCurves;

	// Statistik ganzer Track (total*) und Abschnitt (segment*); Strecken in m, Zeit in s,
	// Geschwindigkeit in km/h, Beschleunigungen in m/s², Last in %, Verbrauch in l/h, l/100km, l
	public float totalDistance, totalPartDistance, totalCityPart, totalRuralPart, totalSpeedMax, totalSpeedAvg;
	public float totalShortAccelMax, totalShortBrakeMax, totalAccelMax, totalBrakeMax, totalCurveAccelMax, totalCurveBrakeMax;
	public float totalRpmMax, totalRpmAvg, totalPowerMax, totalPowerAvg, totalTorqueMax, totalTorqueAvg, totalLoad;
	public float totalFuelPerHour, totalFuelPer100km, totalFuelMassPerHour, totalGramsPerKm, totalFuelLiters, totalMass, totalEnergy, totalPercentage;
	public long totalTime;
	public int totalShiftCount, totalStops, totalTurns;

	public float segmentDistance, segmentPartDistance, segmentCityPart, segmentRuralPart, segmentSpeedMax, segmentSpeedAvg;
	public float segmentShortAccelMax, segmentShortBrakeMax, segmentAccelMax, segmentBrakeMax, segmentCurveAccelMax, segmentCurveBrakeMax;
	public float segmentRpmMax, segmentRpmAvg, segmentPowerMax, segmentPowerAvg, segmentTorqueMax, segmentTorqueAvg, segmentLoad;
	public float segmentFuelPerHour, segmentFuelPer100km, segmentFuelMassPerHour, segmentGramsPerKm, segmentFuelLiters, segmentMass, segmentEnergy, segmentPercentage;
	public long segmentTime;
	public int segmentShiftCount, segmentStops, segmentTurns;

	private int calculatedSize = -1; // Punktzahl bei der letzten Berechnung

	public TrackSummary(TrackData data) {
	}

	/** Wurde der ganze Track mit dieser Punktzahl schon berechnet? */
	public final boolean isCalculated(int size) {
		return size == calculatedSize;
	}

	/**
	 * Berechnet die Werte des ganzen Tracks (total*) und daraus die der Datenbankzeile.
	 */
	public final void calculate(TrackData data) {
		final int last = data.getSize() - 1;
		if (last < 1) return;
		calculateRange(data, 0, last);
		totalDistance = segmentDistance; totalPartDistance = segmentPartDistance; totalCityPart = segmentCityPart; totalRuralPart = segmentRuralPart;
		totalSpeedMax = segmentSpeedMax; totalSpeedAvg = segmentSpeedAvg; totalTime = segmentTime;
		totalShortAccelMax = segmentShortAccelMax; totalShortBrakeMax = segmentShortBrakeMax; totalAccelMax = segmentAccelMax; totalBrakeMax = segmentBrakeMax;
		totalCurveAccelMax = segmentCurveAccelMax; totalCurveBrakeMax = segmentCurveBrakeMax;
		totalRpmMax = segmentRpmMax; totalRpmAvg = segmentRpmAvg; totalPowerMax = segmentPowerMax; totalPowerAvg = segmentPowerAvg;
		totalTorqueMax = segmentTorqueMax; totalTorqueAvg = segmentTorqueAvg; totalLoad = segmentLoad;
		totalFuelPerHour = segmentFuelPerHour; totalFuelPer100km = segmentFuelPer100km; totalFuelLiters = segmentFuelLiters; totalEnergy = segmentEnergy;
		totalShiftCount = segmentShiftCount; totalStops = segmentStops;

		// Kurven des ganzen Tracks
		CurveDetector.countSegment(data, 0, last, true);
		leftCurves = totalNegativeCurves;
		rightCurves = totalPositiveCurves;
		totalTurns = leftCurves + rightCurves;

		distance = Math.round(totalDistance);
		duration = totalTime;
		speedMax = totalSpeedMax;
		speedAvg = totalSpeedAvg;
		rpmMax = Math.round(totalRpmMax); rpmAvg = Math.round(totalRpmAvg);
		powerMax = Math.round(totalPowerMax); powerAvg = Math.round(totalPowerAvg);
		torqueMax = Math.round(totalTorqueMax); torqueAvg = Math.round(totalTorqueAvg);
		accelGMax = totalAccelMax;
		brakeGMax = totalBrakeMax;
		lateralGMax = Math.max(totalCurveAccelMax, totalCurveBrakeMax);
		gearChanges = totalShiftCount;
		fuelAvg = totalFuelPer100km;
		fuelTotal = totalFuelLiters;
		fuelCost = fuelTotal * TrackDrive.settings.fuelPrice;
		engineEnergy = totalEnergy;

		// Mittelwerte der Beschleunigungen, Vollgasanteil, Höhen und Verbrauchsspitze
		float lateralSum = 0, accelSum = 0, brakeSum = 0, ascent = 0;
		int accelCount = 0, brakeCount = 0, fullCount = 0;
		altitudeMin = altitudeMax = Math.round(data.altitudes[0]);
		fuelMax = 0;
		for (int i = 0; i <= last; ++i) {
			lateralSum += Math.abs(data.lateralAccels[i]);
			if (data.accelerations[i] > 0) { accelSum += data.accelerations[i]; accelCount++; }
			if (data.accelerations[i] < 0) { brakeSum -= data.accelerations[i]; brakeCount++; }
			if ((data.throttles[i] & 0xff) >= 100) fullCount++;
			int altitude = Math.round(data.altitudes[i]);
			if (altitude < altitudeMin) altitudeMin = altitude;
			if (altitude > altitudeMax) altitudeMax = altitude;
			if (i > 0 && data.altitudes[i] > data.altitudes[i - 1]) ascent += data.altitudes[i] - data.altitudes[i - 1];
			if (data.consumptions[i] > fuelMax) fuelMax = data.consumptions[i];
		}
		lateralGAvg = lateralSum / (last + 1);
		accelGAvg = accelCount > 0 ? accelSum / accelCount : 0;
		brakeGAvg = brakeCount > 0 ? brakeSum / brakeCount : 0;
		fullThrottle = 100f * fullCount / (last + 1);
		altitudeSum = Math.round(ascent);

		calculatedSize = data.getSize();
	}

	/**
	 * Berechnet die Werte des Abschnitts zwischen zwei Punkten (segment*), in beliebiger
	 * Reihenfolge übergeben.
	 */
	public final void calculateRange(TrackData data, int first, int second) {
		final int p1 = Math.min(first, second), p2 = Math.max(first, second);
		float dist = 0, city = 0, rural = 0, fast = 0, fuelLiters = 0, energy = 0;
		float vMax = 0, shortAccel = 0, shortBrake = 0, accel = 0, brake = 0, right = 0, left = 0;
		float rMax = 0, rpmSum = 0, pMax = 0, powerSum = 0, tMax = 0, torqueSum = 0, throttleSum = 0;
		int shifts = 0, stops = 0;
		for (int i = p1; i <= p2; ++i) {
			final float speed = data.speeds[i];
			if (speed > vMax) vMax = speed;
			if (data.accelerations[i] > accel) accel = data.accelerations[i];
			if (-data.accelerations[i] > brake) brake = -data.accelerations[i];
			if (data.lateralAccels[i] > right) right = data.lateralAccels[i];
			if (-data.lateralAccels[i] > left) left = -data.lateralAccels[i];
			if (data.rpms[i] > rMax) rMax = data.rpms[i];
			if (data.powers[i] > pMax) pMax = data.powers[i];
			if (data.torques[i] > tMax) tMax = data.torques[i];
			rpmSum += data.rpms[i];
			powerSum += data.powers[i];
			torqueSum += data.torques[i];
			throttleSum += data.throttles[i] & 0xff;
			if (i > p1) {
				if (data.gears[i] != data.gears[i - 1]) shifts++;
				// Stillstand unter 3 km/h wie im Verbrauchsdiagramm (ConsumptionTrace)
				if (speed < 3 && data.speeds[i - 1] >= 3) stops++;
			}
			if (i < p2) {
				// distances[i] ist die Strecke von Punkt i nach i+1
				final float step = data.distances[i];
				dist += step;
				// Stadt bis 50 km/h, Land bis 100 km/h, darüber Autobahn
				if (speed <= 50) city += step; else if (speed <= 100) rural += step; else fast += step;
				final float dt = (data.timestamps[i + 1] - data.timestamps[i]) / 1000f;
				if (dt > 0) {
					// Beschleunigung aus der GPS-Geschwindigkeit in m/s²
					final float a = (data.speeds[i + 1] - speed) / 3.6f / dt;
					if (a > shortAccel) shortAccel = a;
					if (-a > shortBrake) shortBrake = -a;
					fuelLiters += data.fuelFlows[i] * dt / 3600f; // l/h
					energy += data.powers[i] * dt / 3600f; // kW
				}
			}
		}
		final int count = p2 - p1 + 1;
		segmentTime = (data.timestamps[p2] - data.timestamps[p1]) / 1000;
		segmentDistance = dist;
		segmentCityPart = city;
		segmentRuralPart = rural;
		segmentPartDistance = fast;
		segmentSpeedMax = vMax;
		segmentSpeedAvg = segmentTime > 0 ? 3.6f * dist / segmentTime : 0;
		segmentShortAccelMax = shortAccel;
		segmentShortBrakeMax = shortBrake;
		segmentAccelMax = accel;
		segmentBrakeMax = brake;
		segmentCurveAccelMax = right;
		segmentCurveBrakeMax = left;
		segmentRpmMax = rMax;
		segmentRpmAvg = rpmSum / count;
		segmentPowerMax = pMax;
		segmentPowerAvg = powerSum / count;
		segmentTorqueMax = tMax;
		segmentTorqueAvg = torqueSum / count;
		segmentLoad = throttleSum / count;
		segmentShiftCount = shifts;
		segmentStops = stops;
		segmentFuelLiters = fuelLiters;
		segmentFuelPerHour = segmentTime > 0 ? fuelLiters * 3600f / segmentTime : 0;
		segmentFuelPer100km = dist > 0 ? fuelLiters * 100000f / dist : 0;
		segmentEnergy = energy;

		// Kurven des Abschnitts
		segmentNegativeCurves = segmentPositiveCurves = 0;
		CurveDetector.countSegment(data, p1, p2, false);
		segmentTurns = segmentNegativeCurves + segmentPositiveCurves;
	}
}
