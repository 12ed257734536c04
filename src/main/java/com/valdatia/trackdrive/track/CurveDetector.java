package com.valdatia.trackdrive.track;

/**
 * Results are kept in static fields, so only one analyzed track exists at a time. reset clears
 * them.
 */
public final class CurveDetector {
	
	// ############################################################
	// statische Felder
	// ############################################################
	public static float[] turnSigns = null;				// Vorzeichen der Kurven (entweder +/-1 oder 0)
	public static float[] smoothedDelta = null;			// Heading-Aenderungen (geglättet)
	
	// ############################################################
	// statische Methoden
	// ############################################################

	private static void fillSign(int firstIdx, int lastIdx, boolean negative) {
		// lastIdx is exclusive. Negative runs get -1 and positive runs get +1.
		if( negative ) {
			for(int i=firstIdx;i<lastIdx;++i) { turnSigns[i] = -1.0f; }
		}
		else {
			for(int i=firstIdx;i<lastIdx;++i) { turnSigns[i] = 1.0f; }
		}
	}

	/**
	 * Bestimmt die geglätteten Heading-Änderungen und markiert Kurvenabschnitte mit +1 bzw. -1
	 * @param data 
	 */	
	public static void analyze(TrackData data) {

		final int size = data.getSize();
		
		// Shorter tracks return without touching the arrays, so results from an earlier analyze
		// call stay in place.
		if(size < 70) return;
		
		smoothedDelta = new float[size];

		turnSigns = new float[size];
		
		// bis zu welchem Punkt wird noch gerechnet?
		final int lastIdx = size-30;
		
		// initialisiere deltaHdg-Array:
		
		float[] deltaHdg = new float[size-60];
				
		// The first and last 30 points are skipped, so exactly size-60 differences fill deltaHdg.
		for(int i=30,k=0;i<lastIdx;++i) {
			float delta = data.headings[i] - data.headings[i-1];
			
			// müssen wir einen Sprung von > 180° oder < -180° beachten?
			if(delta<-180) delta+=360;
			// This keeps every delta within ±180. For example, 350 to 10 gives -340, which is
			// corrected to +20.
			if(delta> 180) delta-=360;

			deltaHdg[k++] = delta;
		}

		// initialisiere smoothedDelta-Array (gleitender Mittelwert über 9 Punkte):
		for(int i=4,k=34;i<deltaHdg.length-4;++i) {
			float sum=deltaHdg[i-4];
			sum += deltaHdg[i-3];
			sum += deltaHdg[i-2];
			sum += deltaHdg[i-1];
			sum += deltaHdg[i];
			sum += deltaHdg[i+1];
			sum += deltaHdg[i+2];
			sum += deltaHdg[i+3];
			sum += deltaHdg[i+4];
			// k starts at i+30, so each average lands on the track index at the centre of its
			// window. Indices outside 34..size-35 stay 0.
			smoothedDelta[k++] = sum/9.0f;		
		}
		
		// Daten wurden soweit gesammelt, jetzt geht es um die Auswertung: 

		int flatRun=0;        // Punkte ohne deutliche Änderungsrate in Folge
		int positiveStart=-1; // Beginn des aktuellen positiven Abschnitts
		int positiveRun=0;    // Länge des aktuellen positiven Abschnitts
		int negativeStart=-1; // Beginn des aktuellen negativen Abschnitts
		int negativeRun=0;    // Länge des aktuellen negativen Abschnitts

		int i=0;
		// A point counts as turning only beyond ±0.5. A run needs at least 5 such points. Up to 2
		// flat points inside a run are tolerated, and the third one ends it.
		for (; i<smoothedDelta.length; ++i) {
			if (smoothedDelta[i]<-0.5f) {
				if (negativeStart<0) negativeStart=i;
				// A change of direction closes the opposite run here.
				if (positiveRun>4) fillSign(positiveStart,i,false);
				negativeRun++;
				flatRun=0;
				positiveStart=-1;
				positiveRun=0;
			} else if (smoothedDelta[i]>0.5f) {
				if (positiveStart<0) positiveStart=i;
				if (negativeRun>4) fillSign(negativeStart,i,true);
				positiveRun++;
				flatRun=0;
				negativeStart=-1;
				negativeRun=0;
			} else if (flatRun<2) {
				flatRun++;
			} else {
				// The third flat point marks the open run up to, but not including, i.
				if (negativeRun>4) fillSign(negativeStart,i,true);
				else if (positiveRun>4) fillSign(positiveStart,i,false);
				positiveStart=-1;
				positiveRun=0;
				negativeStart=-1;
				negativeRun=0;
			}
		} // Ende des for-Blocks

		// ein noch offener Abschnitt am Ende wird ebenfalls als Kurve gezählt
		if(negativeRun>4) {
			// The loop has finished, so i equals smoothedDelta.length and the run is marked to the
			// end.
			fillSign(negativeStart,i,true);
		}
		else if(positiveRun>4) {
			fillSign(positiveStart,i,false);
		}
	}

	public static void reset() {
		turnSigns = null;
		smoothedDelta = null;
	}

	/**
	 * Zählt Kurven zwischen 2 Punkten!
	 */
	public static void countSegment(TrackData data, int p1, int p2, boolean wholeTrack) {
		final int size = data.getSize();
		// Punkt auf gültigen Index abbilden:
		if(p2<30|| p1>size-30) {
			// When returning early, the summary fields keep their previous values.
			return;
		}
		
		// Both ends are clamped to the same 30-point margins as analyze. For example, p1=30 and
		// p2=40 give 9 differences and one smoothed value.
		if(p1<30) p1 = 30;
		if(p2>size-30) p2 = size-30;

		// This also rejects p1 greater than p2.
		if(p2-p1<10) return;
		
		float[] deltaHdg = new float[p2-p1-1];		
		for(int i=p1+1,k=0;i<p2;++i) {
			float delta = data.headings[i] - data.headings[i-1];
			
			// müssen wir einen Sprung von > 180° oder < -180° beachten?
			if(delta<-180) delta+=360;
			if(delta> 180) delta-=360;

			deltaHdg[k++] = delta;
		}
		
		float[] smoothedDeltaLocal = new float[deltaHdg.length-8];
		for(int i=4,k=0;i<deltaHdg.length-4;++i) {
			float sum=deltaHdg[i-4];
			sum += deltaHdg[i-3];
			sum += deltaHdg[i-2];
			sum += deltaHdg[i-1];
			sum += deltaHdg[i];
			sum += deltaHdg[i+1];
			sum += deltaHdg[i+2];
			sum += deltaHdg[i+3];
			sum += deltaHdg[i+4];
			smoothedDeltaLocal[k++] = sum/9.0f;		
		}

		int flatRun=0;       // Punkte ohne deutliche Änderungsrate in Folge
		int positiveRun=0;   // Länge des aktuellen positiven Abschnitts
		int negativeRun=0;   // Länge des aktuellen negativen Abschnitts

		int negativeCurves=0;
		int positiveCurves=0;
		
		for (int i=0; i<smoothedDeltaLocal.length; ++i) {
			if (smoothedDeltaLocal[i]<-0.5f) {
				if (positiveRun>4) positiveCurves++;
				negativeRun++;
				flatRun=0;
				positiveRun=0;
			} else if (smoothedDeltaLocal[i]>0.5f) {
				if (negativeRun>4) negativeCurves++;
				positiveRun++;
				flatRun=0;
				negativeRun=0;
			} else if (flatRun<2) {
				flatRun++;
			} else {
				if (negativeRun>4) negativeCurves++;
				else if (positiveRun>4) positiveCurves++;
				positiveRun=0;
				negativeRun=0;
			}
		} // Ende des for-Blocks
		if (negativeRun>4) negativeCurves++;
		else if (positiveRun>4) positiveCurves++;
		// The flag only selects which pair of summary fields receives the counts.
		if(wholeTrack) {
			data.summary.totalNegativeCurves=negativeCurves;
			data.summary.totalPositiveCurves=positiveCurves;
		}
		else {
			data.summary.segmentNegativeCurves=negativeCurves;
			data.summary.segmentPositiveCurves=positiveCurves;
		}
	}
}
