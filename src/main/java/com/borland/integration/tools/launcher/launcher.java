/*
 * Starts a Swing launcher window: main sets a look and feel, parses the cdroot=, cleanupdir= and
 * -debug arguments, may schedule the cleanup directory for deletion, then builds the window. The
 * constructor creates a MainFrame, clamps its size to the screen and starts a 500 ms Timer whose
 * listener repaints the shared static frame. Static fields carry the parsed options and the frame
 * between main, the constructor and the listener.
 */
package com.borland.integration.tools.launcher;

import com.borland.integration.tools.util.DeleteDir;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.Timer;
import javax.swing.UIManager;

public class launcher {
  boolean packFrame = false;
  static Timer frameTimer;
  static MainFrame frame;
  static String osname;
  private static ArrayList classes = new ArrayList();
  private static int countSuccess = 0;
  private static int countFailure = 0;
  public static String cdroot = null;
  public static String cleanupdir = null;
  public static boolean debugging = false;

  /**
   * Construct and show the application.
   */
  public launcher() {
    frame = new MainFrame();
    //Validate frames that have preset sizes
    //Pack frames that have useful preferred size info, e.g. from their layout
    if (packFrame)
      frame.pack();
    else
      frame.validate();

    //Clamp the frame size to the screen size
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Each dimension is clamped on its own, so a 1400x900 frame on a 1280x1024 screen becomes
    // 1280x900.
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;

    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    frame.setSize(frameSize);

    frame.setLocation(100, 100);
    // The listener reads the static frame, which is assigned above before the timer starts.
    frameTimer = new Timer(500, new frameTimerListener());
    frameTimer.start();
    frame.setResizable(false);
    frame.setVisible(true);

  }

  /*
    This nested class implements the ActionListener interface to listen to timer
    events. Every 500 msecs, the frame is repainted.
  */
  private static class frameTimerListener implements ActionListener {
    String osName = System.getProperty("os.name").toLowerCase();
    /**
     * Computed once per listener, so the platform check is not redone on every tick.
     */
    boolean isMac = osName.substring(0, 3).equals("mac");

    //---------------- Constructor----------------------
    public frameTimerListener() {
    }

    public void actionPerformed(ActionEvent ae) {
      try {
        // Repaint on every platform except Mac
        if (!isMac) {
          frame.repaint();
        }
      } catch (Exception e) {}
    }
  }

  private final static void processArgs(String[] args) {
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];

      if (arg.startsWith("cdroot=")) {
        // Drops the seven characters of "cdroot=", so "cdroot=D:" yields "D:".
        cdroot = arg.substring(7);
	  } else if (arg.startsWith("cleanupdir=")) {
		  cleanupdir = arg.substring(11);		  
      } else if (arg.equals("-debug")) {
        debugging = true;
      } else {
        // usage exits with status 1, so the first unknown option ends the program.
        usage("Unknown option:  " + arg);
      }
    }
    // Checked after the loop, so cdroot may appear anywhere among the arguments.
    if (cdroot == null) {
      usage("cdroot not specified");
    }
  }  //end processArgs

  private final static void usage(String msg) {
    System.err.println();
    if (msg != null) {
      System.err.println(msg);
      System.err.println();
    }
    System.err.println("Usage:  launcher [options]");
    System.err.println(" cdroot=<cdrom root directory> (required)");
    System.err.println(" cleanupdir=<directory to remove on exit>");
    System.exit(1);
  }  //end usage

  private static Process disableAutorunProcess = null;

  /**
   * Application entry point.
   */
  public static void main(String[] args) {
    try {
      osname = System.getProperty("os.name").toLowerCase();
      if (osname.equals("sunos") || osname.equals("solaris")) {
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      } else {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
    } catch (Exception e) { e.printStackTrace(); }

  	// Runs after the look and feel is set and before any component exists.
  	processArgs(args);

  	if (cleanupdir != null) {
  		File cleanupdirObj = new File(cleanupdir);
  		if (cleanupdirObj.exists()) {
  			try {
  				// In debug mode the directory is kept; otherwise the helper also gets
  				// cdroot/launcher/tools/detachedexec.exe, built with the platform separator.
  				if (!debugging) {
  					DeleteDir.shellDelTreeOnExit(cleanupdirObj,cdroot+File.separator+"launcher"+File.separator+"tools"+File.separator+"detachedexec.exe");
  				}
  			} catch (Exception e) {
  			}
  		}
  	}
  	// The visible frame keeps the program running after main returns.
  	new launcher();
  }
}  //class launcher
