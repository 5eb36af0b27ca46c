/*
 * Builds the library's domain-parameter objects for a named curve by asking the JDK's "EC"
 * AlgorithmParameters for it. The JDK spec's coefficients, generator, order, cofactor and field
 * are converted to byte arrays, and the result is an FpParameterSpec for prime fields or an
 * F2mParameterSpec for binary ones.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.spec.F2mParameterSpec;
import com.zalmerix.ecc.spec.FpParameterSpec;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * The named curves, by dotted OID or SEC 2 name, as the JDK's "EC" parameters know them.
 * "ImplicitlyCA" (the curve a key inherits from its issuer) stands for IMPLICITLY_CA.
 */
public final class CurveList
{
    /**
     * The curve "ImplicitlyCA" keys are taken to be on: secp256r1.
     */
    public static final String IMPLICITLY_CA = "1.2.840.10045.3.1.7";

    private CurveList()
    {
    }

    public static ECParams byName(String name) throws IllegalArgumentException
    {
        try
        {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            // "ImplicitlyCA" is mapped to the secp256r1 OID before lookup; any other name is
            // handed to the provider unchanged.
            parameters.init(new ECGenParameterSpec("ImplicitlyCA".equals(name) ? IMPLICITLY_CA : name));
            // The name the provider reports back is kept as the curve's OID, while the caller's
            // name becomes the context info.
            String oid = parameters.getParameterSpec(ECGenParameterSpec.class).getName();
            ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
            ECField field = spec.getCurve().getField();
            // Field elements are padded to whole bytes of the field size, e.g. 256 bits gives 32
            // and 571 bits gives 72, and a, b and the generator's x and y are each converted by
            // I2OSP to that length.
            int len = (field.getFieldSize() + 7) / 8;
            byte[] a = Conversion.I2OSP(spec.getCurve().getA(), len);
            byte[] b = Conversion.I2OSP(spec.getCurve().getB(), len);
            byte[] x = Conversion.I2OSP(spec.getGenerator().getAffineX(), len);
            byte[] y = Conversion.I2OSP(spec.getGenerator().getAffineY(), len);
            BigInteger n = spec.getOrder();
            // The order gets its own minimal length, since it can differ from the field's.
            byte[] order = Conversion.I2OSP(n, (n.bitLength() + 7) / 8);
            if (field instanceof ECFieldFp)
            {
                BigInteger p = ((ECFieldFp) field).getP();
                // The prime is converted at the field length; the seed may be null when the curve
                // has none.
                return new FpParameterSpec(a, b, spec.getCurve().getSeed(), x, y, order,
                    spec.getCofactor(), Conversion.I2OSP(p, len), name, oid);
            }
            // Anything not over Fp is taken as binary, and is described by its degree in bits and
            // the mid terms of its reduction polynomial.
            return new F2mParameterSpec(a, b, spec.getCurve().getSeed(), x, y, order,
                spec.getCofactor(), field.getFieldSize(),
                ((ECFieldF2m) field).getMidTermsOfReductionPolynomial(), name, oid);
        }
        catch (Exception e)
        {
            // Every failure, such as an unknown name, a missing provider or a field of neither
            // kind, comes out as IllegalArgumentException.
            throw new IllegalArgumentException("unknown curve " + name);
        }
    }
}
