/*
 * Three editions; ProductInfo's constructor sets GPS.
 */
package com.valdatia.commons.product;

public enum Edition {
	PRO, UNI, GPS
};
