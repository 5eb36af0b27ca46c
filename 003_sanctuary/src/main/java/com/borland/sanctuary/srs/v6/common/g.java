package com.borland.sanctuary.srs.v6.common;

/**
 * The key of a product licence: product, sku and role.
 */
public class g implements Comparable
{
  private int product, sku, role;

  public g()
  {
  }

  public g(int product, int sku, int role)
  {
    this.product = product;
    this.sku = sku;
    this.role = role;
  }

  /**
   * A new key for the three ids.
   */
  public g a(int product, int sku, int role)
  {
    return new g(product, sku, role);
  }

  public boolean equals(Object o)
  {
    return o instanceof g && compareTo(o) == 0;
  }

  public int hashCode()
  {
    return (product * 31 + sku) * 31 + role;
  }

  public int compareTo(Object o)
  {
    g k = (g) o;
    int c = Integer.compare(product, k.product);
    if (c == 0)
      c = Integer.compare(sku, k.sku);
    return c != 0 ? c : Integer.compare(role, k.role);
  }
}
