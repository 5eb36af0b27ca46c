package com.borland.sanctuary.classloader;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

/**
 * Shows SealedClassLoader at work: it builds two jars with classes of one package, the first
 * sealed, loads a class from the first, and is refused the class from the second.
 * Run: java -cp target/classes com.borland.sanctuary.classloader.SealedClassLoaderExample
 */
public class SealedClassLoaderExample
{
    public static void main(String[] args) throws Exception
    {
        File dir = Files.createTempDirectory("sealed").toFile();
        URL sealedJar = jar(dir, "sealed.jar", "true", null, "Hello");
        URL otherJar = jar(dir, "other.jar", null, null, "Intruder");
        SealedClassLoader loader = SealedClassLoader.create(new URL[] {sealedJar, otherJar}, "example");

        Class hello = loader.loadClass("demo.Hello");
        System.out.println("loaded " + hello.getName() + " by " + loader.loaderName + ": "
            + hello.getMethod("toString").invoke(hello.getDeclaredConstructor().newInstance()));
        System.out.println("package demo sealed to " + sealedJar + ": " + hello.getPackage().isSealed(sealedJar));
        try
        {
            loader.loadClass("demo.Intruder");
            System.out.println("demo.Intruder loaded: the seal did not hold");
        }
        catch (SecurityException e)
        {
            System.out.println("demo.Intruder from " + otherJar + " refused: " + e.getMessage());
        }
    }

    /**
     * Compiles a class of package demo and puts it in a jar whose manifest carries Sealed:
     * mainSealed in its main attributes and packageSealed in the section of demo/ (none where
     * null).
     */
    static URL jar(File dir, String jarName, String mainSealed, String packageSealed, String className)
        throws Exception
    {
        File src = new File(dir, jarName + ".src/demo");
        src.mkdirs();
        File java = new File(src, className + ".java");
        Files.writeString(java.toPath(), "package demo; public class " + className
            + " { public String toString() { return \"hello from " + className + "\"; } }");
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null,
                                                     new String[] {"-d", src.getParent(), java.getPath()}) != 0)
        {
            throw new IllegalStateException("cannot compile the example classes");
        }
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        if (mainSealed != null)
        {
            manifest.getMainAttributes().put(Attributes.Name.SEALED, mainSealed);
        }
        if (packageSealed != null)
        {
            Attributes section = new Attributes();
            section.put(Attributes.Name.SEALED, packageSealed);
            manifest.getEntries().put("demo/", section);
        }
        File jar = new File(dir, jarName);
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest);
        try
        {
            out.putNextEntry(new JarEntry("demo/" + className + ".class"));
            out.write(Files.readAllBytes(new File(src, className + ".class").toPath()));
        }
        finally
        {
            out.close();
        }
        return jar.toURI().toURL();
    }
}
