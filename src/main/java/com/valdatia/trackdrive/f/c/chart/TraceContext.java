/*
 * Declares no members; the trace classes only receive and store an instance.
 */
package com.valdatia.trackdrive.f.c.chart;

public final class TraceContext {
}
