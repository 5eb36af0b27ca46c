package com.borland.sanctuary.classloader;

import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLStreamHandlerFactory;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

class SealedClassLoader extends URLClassLoader {
  protected String loaderName;
  private AccessControlContext accessCtx = AccessController.getContext();

  public SealedClassLoader(URL[] urls, ClassLoader parent) {
    super(urls, parent);
  }

  public SealedClassLoader(URL[] urls) {
    super(urls);
  }

  public SealedClassLoader(URL[] urls, ClassLoader parent, URLStreamHandlerFactory factory) {
    super(urls, parent, factory);
  }

  // Checks the package's own Sealed attribute first, then falls back to the main attributes.
  private boolean isSealed(String packageName, Manifest manifest) {
    // Per-entry manifest sections are keyed by path with a trailing slash, e.g. package "a.b"
    // becomes "a/b/".
    final Attributes attributes = manifest.getAttributes(packageName.replace('.', '/').concat("/"));
    String sealed = null;
    if (attributes != null)
      sealed = attributes.getValue(Attributes.Name.SEALED);
    final Attributes mainAttributes;
    // A per-package value, even "false", overrides the main attributes.
    if (sealed == null && (mainAttributes = manifest.getMainAttributes()) != null)
      sealed = mainAttributes.getValue(Attributes.Name.SEALED);
    // A missing attribute or any value other than "true", in any case, counts as unsealed.
    return "true".equalsIgnoreCase(sealed);
  }

  // Builds the loader with privileges, then keeps the caller's access context.
  public static SealedClassLoader create(final URL[] urls, final ClassLoader parent, final String uniqueID) {
    final AccessControlContext context = AccessController.getContext();
    SealedClassLoader returnValue = (SealedClassLoader) AccessController.doPrivileged(new PrivilegedAction() {
      public Object run() {
        return new SealedClassLoaderImpl(urls, parent);
      }
    });
    // The instance was built inside doPrivileged, so its field initializer captured the privileged
    // context; overwriting it with the context taken before that call keeps the caller's
    // permissions.
    returnValue.accessCtx = context;
    returnValue.loaderName = uniqueID;
    return returnValue;
  }

  public static SealedClassLoader create(final URL[] urls, final String uniqueID) {
    final AccessControlContext context = AccessController.getContext();
    SealedClassLoader returnValue = (SealedClassLoader) AccessController.doPrivileged(new PrivilegedAction() {
      public Object run() {
        return new SealedClassLoaderImpl(urls);
      }
    });
    returnValue.accessCtx = context;
    returnValue.loaderName = uniqueID;
    return returnValue;
  }
}
