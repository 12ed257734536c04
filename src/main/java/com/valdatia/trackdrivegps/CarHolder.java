/*
 * Supplies one ProductInfo as both the primary and the secondary configuration. Renaming the car
 * replaces that object rather than changing it, so references fetched earlier keep the old name.
 */
package com.valdatia.trackdrivegps;

import com.valdatia.commons.product.ProductInfo;
import com.valdatia.commons.app.DisplayConfig;

/**
 * Hat immer dasselbe ProduktInfo Objekt auf primary und secondary Car
 */
public final class CarHolder implements DisplayConfig
{
  private ProductInfo car;

  public CarHolder(ProductInfo pi)
  {
    car = pi;
  }

  public final void setCar(String nextName)
  {
    car = new ProductInfo(nextName);
  }

  @Override
  public final ProductInfo getPrimaryConfig()
  {
    return car;
  }

  @Override
  public final ProductInfo getSecondaryConfig()
  {
    return car;
  }
}
