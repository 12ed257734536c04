/*
 * Mutable holder for one chart trace: its Path, a unit string and four label strings. Every
 * accessor only reads or writes its field, with no copying or checks, and every field stays null
 * until its setter is called.
 */
package com.valdatia.trackdrive.f.c.chart;

import android.graphics.Path;

public final class TraceInfo {

	/**
	 * Stored by reference, so later changes the caller makes to the Path show through getPath.
	 */
	private Path path;
	private String labelMin;
	private String unit;
	private String labelTop;
	private String labelMid;
	private String labelMax;

	public final String getLabelMin() {
		return labelMin;
	}

	public final void setLabelMin(String labelMin) {
		this.labelMin = labelMin;
	}

	public final String getUnit() {
		return unit;
	}

	public final void setUnit(String unit) {
		this.unit = unit;
	}

	public final Path getPath() {
		return path;
	}

	public final void setPath(Path path) {
		this.path = path;
	}

	public final String getLabelMax() {
		return labelMax;
	}

	public final String getLabelMid() {
		return labelMid;
	}

	public final void setLabelMax(String labelMax) {
		this.labelMax = labelMax;
	}

	public final void setLabelMid(String labelMid) {
		this.labelMid = labelMid;
	}

	public final String getLabelTop() {
		return labelTop;
	}

	public final void setLabelTop(String labelTop) {
		this.labelTop = labelTop;
	}
}
