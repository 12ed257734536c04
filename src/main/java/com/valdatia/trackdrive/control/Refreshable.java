/*
 * One-method contract for objects that can be told to update.
 */
package com.valdatia.trackdrive.control;

public interface Refreshable {
    public void update();
}
