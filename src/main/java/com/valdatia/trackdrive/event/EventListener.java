/*
 * Receives each event when EventCollector adds it, before flushPending fills in its location and
 * first time.
 */
package com.valdatia.trackdrive.event;

/* 
 * 
 * +-------------------------------------------+
 * | Beschreibung: Rückruffunktion.              |
 * |                                           |
 * +-------------------------------------------+
 * 
 */

public interface EventListener {
	void onEvent(Event event);
}
