/*
 * Empty type; ProductInfo holds a field of it, set to null.
 */
package com.valdatia.commons.product;

public final class Device {
}
