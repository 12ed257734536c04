/*
 * Declares no methods, so implementing it adds no behavior of its own.
 */
package com.valdatia.commons.app;

public interface Marker {}
