/*
 * Base for chart traces: a subclass maps a sample index to a screen Y in valueY, and buildPath
 * turns the sample range into a closed, filled Path between the baseline and the curve. The same
 * Path object is rewound and returned on every call.
 */
package com.valdatia.trackdrive.f.c.chart;

import android.graphics.Path;

import com.valdatia.trackdrive.TrackDrivePaints;
import com.valdatia.trackdrive.track.TrackData;

public abstract class TracePath {

	protected Path path;
	protected int startIndex;
	protected int endIndex;

	// kleinste erlaubte y-Koordinate der Kurve
	private static int minY;
	protected float baseY = TrackDrivePaints.screenHeight * 0.83f;

	protected float scale;

	protected TracePath(int iStart, int iEnd, float scale) {
		// minY is static, so every construction rewrites the one value that all traces share.
		minY = (int) (TrackDrivePaints.screenHeight * 0.63f);
		// Overrides the field initializer, so the baseline ends up at 98% of screen height.
		this.baseY = TrackDrivePaints.screenHeight * 0.98f;
		startIndex = iStart;
		endIndex = iEnd;
		path = new Path();
		this.scale = scale;
	}

	public final Path buildPath(TrackData data, int amplify) {
		int traceIndex = 0;
		int roh = Math.abs(startIndex - endIndex);
		float maximum = TrackDrivePaints.screenWidth * 0.86f;

		float left = TrackDrivePaints.screenWidth * 0.07f;
		path.rewind();

		float f_scale = 0;
		int offset = 0;
		// amplify sets how many samples span the width: 4 fits 160, 2 fits 320, and 1 or any other
		// value fits 640. When the range starts at index 0 and is shorter than that, offset pushes
		// it to the right: amplify 2 with indices 0 to 100 gives offset 220.
		if (amplify == 4) {
			f_scale = maximum / 160f;
			if (startIndex == 0)
				offset = 160 - roh;
		} else if (amplify == 2) {
			f_scale = maximum / 320f;
			if (startIndex == 0)
				offset = 320 - roh;
		} else if (amplify == 1) {
			f_scale = maximum / 640f;
			if (startIndex == 0)
				offset = 640 - roh;
		} else {
			f_scale = maximum / 640f;
		}

		// erster Datenpunktskoordinate
		path.moveTo(left + offset * f_scale, baseY);

		// An index past the end of a data array ends the build early; the path is returned up to
		// the last sample read, without its closing segment.
		try {
			//miny = maximale pixel y-koordinate
			int y = valueY(startIndex + traceIndex, data);
			// Smaller y is higher on screen, so this caps the peak height at minY.
			if (y <= minY)
				y = minY;
			path.lineTo(left + offset * f_scale, y);

			while (traceIndex < roh) {
				traceIndex++;
				int x = (int) ((traceIndex + offset) * f_scale);
				y = valueY(startIndex + traceIndex, data);
				if (y <= minY)
					y = minY;
				path.lineTo(left + x, y);
			}

			path.lineTo(left + (offset + roh) * f_scale, baseY);
			path.close();

		} catch (IndexOutOfBoundsException iooe) {
		}
		return path;
	}

	protected abstract int valueY(int i, TrackData data);

}
