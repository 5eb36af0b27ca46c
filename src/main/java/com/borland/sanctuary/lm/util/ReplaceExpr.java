package com.borland.sanctuary.lm.util;

import com.borland.sanctuary.c5.Product;

/**
 * The evaluator of a product's replaceExpr against the info it would replace. Its tokens are
 * KindedValues, whose texts are hidden (LookupStrings), so the expression's language is unknown:
 * it yields no value, and the caller goes on with its own rules.
 */
public class ReplaceExpr
{
    public ReplaceExpr(Product newInfo, Product current, String expr)
    {
    }

    /**
     * The expression's value: none is known.
     */
    public Object evaluate()
    {
        return null;
    }

    public Object getValue()
    {
        return evaluate();
    }
}
