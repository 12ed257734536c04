package com.valdatia.trackdrive.f.c.chart;

import android.graphics.Path;

/**
 * Holds one chart trace's path and its texts. Nothing is checked, and unset fields stay null.
 */
public final class TraceInfo {

	private Path path;
	private String title;
	private String unit;
	private String labelTop;
	private String labelMid;
	private String labelBottom;

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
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

	/**
	 * Only the reference is stored. Rebuilding the path later changes what getPath returns.
	 */
	public final void setPath(Path path) {
		this.path = path;
	}

	public final String getLabelBottom() {
		return labelBottom;
	}

	public final String getLabelMid() {
		return labelMid;
	}

	public final void setLabelBottom(String labelBottom) {
		this.labelBottom = labelBottom;
	}

	public final void setLabelMid(String labelMid) {
		this.labelMid = labelMid;
	}

	public final String getLabelTop() {
		return labelTop;
	}

	public final void setLabelTop(String labelTop2) {
		this.labelTop = labelTop2;
	}
}
