package com.valdatia.gservice;

/**
 * Ist ein Rückgabe-Interface für die Neigungs-Messung des Smartphones.
 * 
 */
public interface TiltListener {
		/**
		 * <p>Wird bei jedem neuen Sensorwert aufgerufen. Gibt die geglätteten und kalibrierten
		 * Werte für Längs- und Querneigung zurück.</p>
		 * 
		 * @param laengs Längsneigung
		 * @param quer Querachsenneigung
		 */
		void onTilt(double laengs, double quer);
}
