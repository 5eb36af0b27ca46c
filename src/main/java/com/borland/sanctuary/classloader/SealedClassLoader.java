/*
 * Loads classes from a set of URLs while honouring package sealing declared in jar manifests. The
 * create factories build the loader inside a privileged block, then record the caller's access
 * context and an identifier on it. When a class is requested, findClass runs under that recorded
 * context, finds the class file in this loader's own URLs and reads its bytes. It then defines or
 * checks the class's package against the manifest, and only after that defines the class, so a
 * sealing violation stops the class from being defined.
 */
package com.borland.sanctuary.classloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLClassLoader;
import java.net.URLStreamHandlerFactory;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

class SealedClassLoader extends URLClassLoader {
  protected String loaderName;
  /**
   * Initialised during construction, which create runs inside doPrivileged; create then replaces
   * it with the context captured before that block, and findClass runs its lookup under whatever
   * value it holds.
   */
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
    // Per-entry manifest sections are keyed by the package path with a trailing slash, so com.a.b
    // is looked up as com/a/b/.
    final Attributes attributes = manifest.getAttributes(packageName.replace('.', '/').concat("/"));
    String sealed = null;
    if (attributes != null)
      sealed = attributes.getValue(Attributes.Name.SEALED);
    final Attributes mainAttributes;
    if (sealed == null && (mainAttributes = manifest.getMainAttributes()) != null)
      sealed = mainAttributes.getValue(Attributes.Name.SEALED);
    // A package section saying false is not null, so the main attributes are never consulted and
    // the result is false even if they say true; a value missing from both gives false.
    return "true".equalsIgnoreCase(sealed);
  }

  // Builds the loader with privileges, then keeps the caller's access context.
  public static SealedClassLoader create(final URL[] urls, final ClassLoader parent, final String uniqueID) {
    // Taken before doPrivileged so it reflects the caller rather than the privileged frame.
    final AccessControlContext context = AccessController.getContext();
    SealedClassLoader returnValue = (SealedClassLoader) AccessController.doPrivileged(new PrivilegedAction() {
      public Object run() {
        return new SealedClassLoaderImpl(urls, parent);
      }
    });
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

  /**
   * Finds classes in the URLs under the creator's access context and defines each package from
   * its jar's manifest, sealed to that jar where isSealed says so. A class of a sealed package
   * from another URL, or of a package this loader defined unsealed from a sealing manifest, is
   * refused with a SecurityException.
   */
  static final class SealedClassLoaderImpl extends SealedClassLoader {
    SealedClassLoaderImpl(URL[] urls, ClassLoader parent) {
      super(urls, parent);
    }

    SealedClassLoaderImpl(URL[] urls) {
      super(urls);
    }

    protected Class findClass(final String name) throws ClassNotFoundException {
      final SealedClassLoader self = this;
      try {
        return (Class) AccessController.doPrivileged(new PrivilegedExceptionAction() {
          public Object run() throws ClassNotFoundException, IOException {
            // findResource searches only this loader's URLs, not the parent's.
            URL resource = findResource(name.replace('.', '/').concat(".class"));
            if (resource == null)
              throw new ClassNotFoundException(name);
            URLConnection connection = resource.openConnection();
            Manifest manifest = null;
            URL base = null;
            if (connection instanceof JarURLConnection) {
              manifest = ((JarURLConnection) connection).getManifest();
              base = ((JarURLConnection) connection).getJarFileURL();
            } else {
              // A non-jar connection gives no manifest, so the package is never sealed; base
              // becomes the last URL whose text is a prefix of the resource's, or stays null if
              // none is.
              URL[] urls = getURLs();
              for (int i = 0; i < urls.length; i++)
                if (resource.toString().startsWith(urls[i].toString()))
                  base = urls[i];
            }
            byte[] bytes;
            InputStream in = connection.getInputStream();
            try {
              bytes = in.readAllBytes();
            } finally {
              in.close();
            }
            int dot = name.lastIndexOf('.');
            // A class with no dot is in the unnamed package and skips package definition; dot > 0
            // also skips a name starting with a dot.
            if (dot > 0)
              definePackage(self, name.substring(0, dot), manifest, base);
            return defineClass(name, bytes, 0, bytes.length, new CodeSource(base, (java.security.CodeSigner[]) null));
          }
        }, self.accessCtx);
      } catch (PrivilegedActionException e) {
        // Only checked exceptions arrive here: a ClassNotFoundException is rethrown as is and an
        // IOException becomes the cause of a new one, while a SecurityException from definePackage
        // passes through doPrivileged unwrapped.
        if (e.getException() instanceof ClassNotFoundException)
          throw (ClassNotFoundException) e.getException();
        throw new ClassNotFoundException(name, e.getException());
      }
    }

    private void definePackage(SealedClassLoader self, String pkg, Manifest manifest, URL base) {
      Package known = getDefinedPackage(pkg);
      // Without a manifest the package counts as unsealed.
      boolean sealed = manifest != null && self.isSealed(pkg, manifest);
      if (known == null) {
        definePackage(pkg, value(manifest, pkg, Attributes.Name.SPECIFICATION_TITLE),
            value(manifest, pkg, Attributes.Name.SPECIFICATION_VERSION),
            value(manifest, pkg, Attributes.Name.SPECIFICATION_VENDOR),
            value(manifest, pkg, Attributes.Name.IMPLEMENTATION_TITLE),
            value(manifest, pkg, Attributes.Name.IMPLEMENTATION_VERSION),
            value(manifest, pkg, Attributes.Name.IMPLEMENTATION_VENDOR), sealed ? base : null);
      } else if (known.isSealed() ? !known.isSealed(base) : sealed) {
        // Reached when the package already exists and is either sealed to a URL other than base,
        // or unsealed while this class's manifest declares it sealed; for example, a second jar
        // adding classes to a package sealed to the first.
        throw new SecurityException("sealing violation: package " + pkg + " is sealed");
      }
    }

    // The package's own section first, then the main attributes.
    private static String value(Manifest manifest, String pkg, Attributes.Name name) {
      if (manifest == null)
        return null;
      // Uses the same section key as isSealed, and a package-level value overrides the main one.
      Attributes attributes = manifest.getAttributes(pkg.replace('.', '/').concat("/"));
      String value = attributes == null ? null : attributes.getValue(name);
      return value != null ? value : manifest.getMainAttributes().getValue(name);
    }
  }
}
