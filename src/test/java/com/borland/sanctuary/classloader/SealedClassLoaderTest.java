/*
 * Tests SealedClassLoader over jars built at run time by SealedClassLoaderExample.jar. That helper
 * takes a folder, a jar name, the manifest's main and package Sealed values, and a class name in
 * package demo. The tests check where a loaded class comes from, how the two Sealed attributes
 * combine, and that a sealed package keeps out a class from a second URL.
 */
package com.borland.sanctuary.classloader;

import static org.junit.Assert.*;

import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SealedClassLoaderTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createLoadsClassesFromItsUrls() throws Exception
    {
        URL jar = SealedClassLoaderExample.jar(tmp.getRoot(), "a.jar", null, null, "A");
        ClassLoader parent = getClass().getClassLoader();
        // This create is given the test's loader as parent; packageOf and the last test use the
        // overload without a parent.
        SealedClassLoader loader = SealedClassLoader.create(new URL[] {jar}, parent, "id1");
        Class a = loader.loadClass("demo.A");
        assertSame(loader, a.getClassLoader());
        assertEquals(jar, a.getProtectionDomain().getCodeSource().getLocation());
        assertFalse(a.getPackage().isSealed());
        // A name found neither in the jar nor in the parent fails with ClassNotFoundException.
        assertThrows(ClassNotFoundException.class, () -> loader.loadClass("demo.Missing"));
    }

    Package packageOf(String mainSealed, String packageSealed) throws Exception
    {
        URL jar = SealedClassLoaderExample.jar(tmp.newFolder(), "s.jar", mainSealed, packageSealed, "S");
        return SealedClassLoader.create(new URL[] {jar}, "id").loadClass("demo.S").getPackage();
    }

    @Test
    public void thePackageAttributeWinsOverTheMainOneAndTrueIsInAnyCase() throws Exception
    {
        assertTrue(packageOf("TRUE", null).isSealed());
        // The package entry's Sealed value overrides the main one, so main true with package false
        // is unsealed. TRUE shows the value is read without regard to case.
        assertFalse(packageOf("true", "false").isSealed());
    }

    @Test
    public void aSealedPackageRefusesAClassFromAnotherUrl() throws Exception
    {
        URL sealed = SealedClassLoaderExample.jar(tmp.getRoot(), "sealed.jar", "true", null, "Hello");
        URL other = SealedClassLoaderExample.jar(tmp.getRoot(), "other.jar", null, null, "Intruder");
        SealedClassLoader loader = SealedClassLoader.create(new URL[] {sealed, other}, "id");
        // Loading Hello first seals demo to sealed.jar, so Intruder, also in demo but in
        // other.jar, is refused.
        assertTrue(loader.loadClass("demo.Hello").getPackage().isSealed(sealed));
        assertThrows(SecurityException.class, () -> loader.loadClass("demo.Intruder"));
    }
}
