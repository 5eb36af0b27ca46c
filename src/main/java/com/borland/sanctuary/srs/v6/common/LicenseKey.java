package com.borland.sanctuary.srs.v6.common;

/**
 * The key of a product licence: product, sku and role.
 */
public class LicenseKey implements Comparable
{
  private int product, sku, role;

  public LicenseKey()
  {
  }

  public LicenseKey(int product, int sku, int role)
  {
    this.product = product;
    this.sku = sku;
    this.role = role;
  }

  /**
   * A new key for the three ids.
   */
  public LicenseKey create(int product, int sku, int role)
  {
    return new LicenseKey(product, sku, role);
  }

  public boolean equals(Object o)
  {
    return o instanceof LicenseKey && compareTo(o) == 0;
  }

  public int hashCode()
  {
    return (product * 31 + sku) * 31 + role;
  }

  public int compareTo(Object o)
  {
    LicenseKey k = (LicenseKey) o;
    int c = Integer.compare(product, k.product);
    if (c == 0)
      c = Integer.compare(sku, k.sku);
    return c != 0 ? c : Integer.compare(role, k.role);
  }
}
