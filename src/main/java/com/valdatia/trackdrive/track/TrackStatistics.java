package com.valdatia.trackdrive.track;

/**
 * Ermittelt statistische Daten einer Fahrt und speichert diese
 *
 */
public final class TrackStatistics {
	public float distance;
	public long durationSeconds;
	public float avgSpeedKmh;
	public float maxSpeed;
	public float minSpeed;
	public float maxAccel;
	public float minAccel;
	public float maxAbsLateralAccel;
	public float maxRpm;
	public float maxPower;
	public float maxTorque;
	private TrackData data;

	public TrackStatistics(TrackData data) {
		// alle Statistiken aufräumen:
		this.durationSeconds = 0;
		this.distance = 0;
		this.maxSpeed = 0;
		this.minSpeed = 0;
		this.avgSpeedKmh = 0;
		this.maxAccel = 0;
		this.minAccel = 0;
		this.maxAbsLateralAccel = 0;
		this.maxRpm = 0;
		this.maxPower = 0;
		this.maxTorque = 0;
		this.data = data;
	}

	public final void update(int p2) { setStart(p2); }

	/**
	 * Bestimmt einer Reihe von Statistischen daten 
	 * (Distanz, Dauer)
	 * d.h. die von 0 bis p2 (inkl p2) 
	 * @param p2
	 */
	public final void setStart(int p2) {
		// alle Statistiken aufräumen:
		this.distance = 0;
		// A p2 at or below 0 still covers indices 0 and 1. A p2 beyond the end is cut to the last
		// index.
		int maxIdx = data.getSize()-1;
		
		if(p2<=0) p2=1;
		if(p2<=maxIdx) maxIdx=p2;
		
		for(int i=0;i<=maxIdx;++i) {
			this.distance += data.distances[i];
		}

		// runden der eigentlichen Statistiken
		this.distance = Math.round(this.distance);


		// evtl. vermeiden, dass Geschwindigkeit durch 0 geteilt wird:
		if(this.distance<=0) this.distance=1;

		// Integer division drops the remainder. For example, 1999 ms counts as 1 s, and 999 ms
		// counts as 0 and is then raised to 1.
		durationSeconds = (data.timestamps[maxIdx]-data.timestamps[0])/1000;				
		if(durationSeconds<=0) durationSeconds=1;
	}

	public final void setRange(int first, int last) {
		int p1,p2;
		if(first>last) {	
			p2 = first; p1=last;
		}
		else {
			p1=first; p2=last;
		}
		
		// Arguments may come in either order. Equal indices or a range outside the data leave all
		// previous values unchanged.
		if(p1<0 || p1>=p2 ||p2>data.getSize()-1) return;
		// alle Statistiken aufräumen:
		this.maxRpm = data.rpms[p1];
		this.minSpeed=this.avgSpeedKmh=this.maxSpeed = data.speeds[p1];
		this.maxPower  = data.powers[p1];
		this.maxTorque  = data.torques[p1];
		// Acceleration extremes start at 0, so maxAccel is never below 0 and minAccel is never above 0.
		this.maxAccel=this.minAccel=0;
		this.maxAbsLateralAccel=0; // die Schleife prüft auch p1, mit Fehlerfilter
		this.distance = 0;
		for(int i=p1;i<=p2;++i) {
			// Min/Max setzen:
			if(data.speeds[i]>maxSpeed)maxSpeed=data.speeds[i];
			if(data.speeds[i]<minSpeed)minSpeed=data.speeds[i];
			if(data.accelerations[i]>maxAccel)maxAccel=data.accelerations[i];
			if(data.accelerations[i]<minAccel)minAccel=data.accelerations[i];
			float tempAbsAcce=Math.abs(data.lateralAccels[i]);
			if(tempAbsAcce>20) tempAbsAcce=0; // Werte über 20 werden als Messfehler verworfen
			if(tempAbsAcce>maxAbsLateralAccel)maxAbsLateralAccel=tempAbsAcce;
			if(data.rpms[i]>maxRpm)maxRpm=data.rpms[i];
			if(data.powers[i]>maxPower)maxPower=data.powers[i];
			if(data.torques[i]>maxTorque)maxTorque=data.torques[i];
			
			this.distance += data.distances[i];
		}
		durationSeconds = (data.timestamps[p2]-data.timestamps[p1])/1000;				
		if(durationSeconds==0) durationSeconds++;
		// 3.6 converts m/s to km/h. For example, 500 m in 60 s gives 30 km/h. The unrounded
		// distance is used here.
		this.avgSpeedKmh=3.6f*(this.distance/durationSeconds);
		// runden der eigentlichen Statistiken
		this.distance = Math.round(this.distance);
	}
}
