/*
 * Ring buffer of the 300 newest map points plus the last bearing, used to draw the recent trail.
 * Once the buffer is full, addPoint overwrites the oldest slot. headingPath projects the points
 * from newest to oldest into one Path.
 */
package com.valdatia.trackdrive.tracking;

import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Projection;

//A cyclical queue of past locations. This will store the 300 most
//recent locations visited.
public final class TrackPath {
private final int capacity;
private GeoPoint[] points;
private int head;
private float bearing;
private Path p;

public TrackPath() {
    super();
    this.capacity = 300;

    this.points = new GeoPoint[capacity];
    this.head = -1;

    this.p = new Path();
}

final void addPoint(GeoPoint gp, float bearing) {
    head++;
    if (head >= capacity) head = 0;
    points[head] = gp;
    this.bearing = bearing;
}

// Builds a path from the newest point back through the older ones
public final Path headingPath(Projection projection) {
    if (head == -1 || points[head] == null) return null;

    Point pt = new Point();
    // The same Path is rewound and returned on each call, so a caller's earlier result changes.
    p.rewind();
    projection.toPixels(points[head], pt);
    p.moveTo(pt.x, pt.y);

    int current = head;
    for (int i = 1; i < capacity; i++) {
        int index = head - i;
        if (index < 0) index += capacity;
        // Before the buffer wraps, the first empty slot ends the walk.
        if (points[index] == null) break;
        projection.toPixels(points[index], pt);
        p.lineTo(pt.x, pt.y);
    }
    return p;
}

public final float heading() {
    return bearing;
}

public final Point headingPoint(Projection projection) {
    Point finish = new Point();
    // Needs at least one added point, since head is -1 before that.
    projection.toPixels(points[head], finish);
    return finish;
}
}
