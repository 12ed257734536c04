/*
 * Declares an empty final public class with no fields, constructors or methods.
 */
package com.valdatia.trackdrive;

public final class UnusedHolder {
}
