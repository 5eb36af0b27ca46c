/*
 * Passes data to a delegate transform chosen by algorithm name and writes the delegate's final
 * result right-aligned in the caller's buffer. init takes mode 5 and the name in params[0], and an
 * optional Object[] in params[1] becomes the delegate's parameters. The delegate is kept while the
 * name stays the same.
 */
package com.zalmerix.ecc.rsa;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

public final class RawRSA
extends CryptoTransform
implements outputSizeSelectable
{
	private CryptoTransform delegate;
	 public void init(int mode, Object[] params, Random rnd) throws IllegalArgumentException {
		 reset();
		 super.init(mode, params, rnd);
		 if (!(mode == 5 && params != null)) {
			 throw new IllegalArgumentException("wrong params");
			 }
		 String algo=(String)params[0];
		 if (delegate==null || !delegate.getAlgorithm().equals(algo))
			 delegate=(CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, algo);
		 Object[]rsaparam=null;
		 if (params.length>=2 && (params[1] instanceof Object[]))
			 rsaparam=(Object[])params[1];
		 delegate.init(5, rsaparam, rnd);
		 }

	/**
	 * Refuses a target size smaller than the delegate's final output, and otherwise allows the
	 * whole size.
	 */
	public int maxIn(int outputLength) {
		if (delegate!=null && delegate.outputSize(0, true) > outputLength)
			throw new IllegalArgumentException("hash digests exceeds intended output size.");
		return outputLength ;
		}

	public int outputSize(int length, boolean finalBlock) {
		if (mode != 5) throw new IllegalStateException("wrong mode.");
		return length;
		}
	public void reset() {
		super.reset();
		if (delegate!=null) delegate.reset();
		}
	public int transform(byte[] in,int off,int len,byte[] out,int o,boolean finalBlock) throws IllegalArgumentException,IllegalStateException {
		if (mode != 5) throw new IllegalStateException("wrong mode");

		// The delegate absorbs non-final blocks, and nothing is written.
		if (!finalBlock) {
			delegate.transform(in,off,len,false);
			return 0;
			}
		byte[] data=delegate.transform(in,off,len,true);

		int digLen=data.length;
		if (out!=null) {
			// digest is right-aligned in out, zero-padded on the left
			int spy=out.length-(o)-digLen;
			if (spy >= 0) {
				for (int i=o; i < o+spy;)
					out[i++]=0;
				System.arraycopy(data,0,out,spy+o,digLen);
				return out.length-o;
				}
			throw new IllegalArgumentException("buffer too small.");
			}
		// With no output buffer the delegate still finishes, but its result is dropped.
		return 0;
		}
	public RawRSA() {
		super("RawRSA");
		}
	}
