/*
 * Supplies the primary and secondary ProductInfo returned by AppState's settings getters.
 */
package com.valdatia.commons.app;

import com.valdatia.commons.product.ProductInfo;

public interface DisplayConfig {

	public ProductInfo getPrimaryConfig();

	public ProductInfo getSecondaryConfig();
}
