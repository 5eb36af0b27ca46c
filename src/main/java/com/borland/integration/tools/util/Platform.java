package com.borland.integration.tools.util;

import java.io.File;

import javax.swing.UIManager;

/**
 * Contains various helper methods for platform specific issues.
 */
public final class Platform
{
    /**
     * The name of the underlying operating system, provided by the system property {@code os.name}.
     */
    public static final String OS_NAME = System.getProperty("os.name");

    /**
     * Whether the underlying operating system is a Win32 platform.
     */
    public static final boolean WIN32 = OS_NAME.toLowerCase().indexOf("windows") != -1;

    /**
     * Whether the underlying operating system is (based on) Linux.
     */
    public static final boolean LINUX = OS_NAME.toLowerCase().indexOf("linux") != -1;

    /**
     * Whether the underlying operating system is (based on) Solaris.
     */
    public static final boolean SOLARIS = OS_NAME.toLowerCase().indexOf("sunos") != -1;

    /**
     * Whether the underlying operating system is (based on) Mac OS.
     */
    public static final boolean MAC = OS_NAME.toLowerCase().indexOf("mac os") != -1;

    /**
     * Whether the underlying operating system is just some Unix variant.
     * <p/>
     * <em>Be careful when replacing the occurrences of UNIX by the inclusive-OR of the operating
     * systems you are interested!</em> You may miss somethings not covered in the concrete OS.
     */
    public static final boolean UNIX = File.pathSeparatorChar == ':' && File.separatorChar == '/';

    /**
     * Whether the Java runtime is from IBM.
     */
    public static final boolean IBM_VENDOR = System.getProperty("java.vendor.url","").indexOf("www.ibm.com") > -1;

    /**
     * True only when os.name contains "linux" and the vendor URL contains the IBM host. Like the
     * other flags, it is fixed when the class loads.
     */
    public static final boolean IBM_LINUX = LINUX && IBM_VENDOR;

    /**
     * If true emulate the MacLAF look and feel behavior, although a different
     * Look and Feel is actually used.
     */
    private static final boolean emulateMacLAF = "true".equals( System.getProperty("borland.emulateMacLAF") );
    
    /**
     * Determines if the current Laf is an inheritor of the Mac Laf
     * @return true if running on Mac or emulating Mac Laf
     */
    public static boolean isMacLAF() {
        // The emulation property is read once at class load and must be exactly "true". The look
        // and feel is checked on each call, by a substring of its class name, so installing a
        // different one later changes the result.
        return emulateMacLAF || UIManager.getLookAndFeel().getClass().getName().indexOf("MacLookAndFeel") != -1;
    }

}
