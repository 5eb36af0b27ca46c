/*
 * Keeps the product licenses granted by signed slips and persists them, with their serials and
 * owner details, to a checksummed license file in a data directory. load() takes one of two paths.
 * If a common directory and slip id are set, it imports that one slip. Otherwise, under a file
 * lock, it reads the license file, checks the stored user or host key against the current one,
 * imports slip files from the home and default directories, expires serials and rewrites the file.
 * Each imported slip is verified, then each of its product licenses competes in updateProductInfo
 * against the one held under the same product, SKU and role key. Callers look up product infos,
 * register serials with a registration server, manage borrowed licenses and open the registration
 * dialogs; most public methods synchronize on the instance that guards the shared maps.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.EventHandler;
import com.borland.sanctuary.c5.LicensePackage;
import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.c5.Registrant;
import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.c5.SanctLicenseManager;
import com.borland.sanctuary.c5.SerialNumber;
import com.borland.sanctuary.c5.Span;
import com.borland.sanctuary.el.LicenseFactory;
import com.borland.sanctuary.lm.sui.InfoEditor;
import com.borland.sanctuary.lm.sui.SanctuaryWizard;
import com.borland.sanctuary.lm.sui.TextWizard;
import com.borland.sanctuary.lm.sui.pt.Images;
import com.borland.sanctuary.lm.sui.pt.WizardDialog;
import com.borland.sanctuary.lm.util.Data;
import com.borland.sanctuary.lm.util.ProxySettings;
import com.borland.sanctuary.lm.util.ReplaceExpr;
import com.borland.sanctuary.srs.v6.client.RegistrationClient;
import com.borland.sanctuary.srs.v6.common.LicenseKey;
import com.borland.sanctuary.srs.v6.common.SerialEntry;
import com.borland.sanctuary.srs.v6.common.UserValues;
import com.borland.sanctuary.util.LicenseFiles;
import com.borland.sanctuary.util.LicenseLock;
import com.borland.sanctuary.util.SpanHelper;

import java.awt.Frame;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;
import java.util.Vector;

/**
 * <p>Public SlipManager class that allows the storage of slip files, providing
 * access to <code>LicensePackage</code>s and
 * <code>ProductInfo</code>s.</p>
 */
public class SlipManager implements SanctLicenseManager
{
	/**
	 * Every LicensePackage accepted by importSlip(LicensePackage), in import order. Its contains()
	 * check makes a second import of the same slip a no-op.
	 */
	private Vector slipPackages;

    /**
     * Written by importSlip, so the last slip imported for a serial replaces any earlier one.
     * isLicensed reads it only when cachedSlips has no entry for the serial.
     */
    private TreeMap packagesBySerial; // vital slips for each serial number
    /**
     * Filled only by cacheSlipFile from verified hidden slip files, and the first slip found for a
     * serial is kept. isLicensed consults this map before packagesBySerial.
     */
    private TreeMap cachedSlips; // valid nonvital slips for each serial number

    /**
     * Serial string to SerialNumber. It is loaded from and saved to the license file, grown by
     * putSerial and shrunk by removeSerial.
     */
    private Hashtable serials;
    /**
     * LicenseKey built from product, SKU and role ids mapped to an OrderedProductInfo, so at most
     * one product info exists per combination. updateProductInfo decides whether a newcomer
     * replaces it.
     */
    private HashMap productInfos;

    /**
     * Serial number to package title, merged from borland.pkg and from imported slips. It is
     * written back after every license file write and stays null until the first read or title
     * store.
     */
    private Properties packageTitles;

    /**
     * Read from the license file or created lazily by getSessionId. When it is positive, slips
     * carrying a positive session lock must match it in verifyPackage.
     */
    private int sessionId;
    /**
     * 1 selects user locking, 5 selects locking to the encoded host name, and 6 selects locking to
     * a caller-supplied node key. Any other value skips the key checks in checkLockType.
     */
    private int lockType;
    /**
     * Index passed to CommonSlip when reading from commonDir. The default of -1 from the short
     * init keeps load on the license-file path.
     */
    private int slipId;
    private String newValue;
    /**
     * User key stored in the license file after '$'. load clears it before reading so the value
     * comes only from the file, and checkUserLock then verifies or creates it.
     */
    private String userId;
    /**
     * Host or node key stored in the license file after '^'. It is handled like userId but checked
     * by checkNodeLock.
     */
    private String hostKey;
    private String nodeKey;
    private Registrant userInfo;
    private File licFile;
    private File dataDir;
    private File defaultDir;
    private File rootDir;
    private File commonDir;
    /**
     * Set by initFiles when the data directory exists or can be created. read() and writeLicFile
     * refuse to run when it is false.
     */
    boolean dirUsable;
    /**
     * Lock on licFile, recreated by each initFiles call. load, read and writeLicFile each acquire
     * it and release it in a finally block.
     */
    private LicenseLock fileLock;
    private boolean strongLocking = false;
    private boolean keepForeign = false;
    /**
     * Set once the first looked-up product info passes isLicensed. From then on getProductInfo
     * only finalizes infos and no longer checks them; clear() leaves it set.
     */
    private boolean validated = false;

    private SpanHelper spanHelper = new SpanHelper();

    /**
     * Used only by findProductInfo to build lookup keys. Other methods build keys with new
     * LicenseKey, and lookups only hit entries stored under an equal key.
     */
    private LicenseKey keyFactory = new LicenseKey();

    /**
     * Starting key shared by encodeChecksum and decodeChecksum. Changing it makes every existing
     * license file fail its checksum on read.
     */
    private final static int CHECKSUM_SEED = -403099198;

	/**
	 * Initializes a new SlipManager instance.
	 */
	public SlipManager()
	{
	}

	/**
	 * Stores the flag for locks that initFiles creates later and applies it at once to a lock that
	 * already exists.
	 */
	public void useStrongFileLocking(boolean b)
	{
		strongLocking = b;
		if (fileLock != null) fileLock.setStrong(strongLocking);
	}

	/**
	 * When true, a user or host key mismatch still throws, but the loaded state is kept instead of
	 * being cleared, re-imported and rewritten.
	 */
	public void keepForeignFiles(boolean b)
	{
		keepForeign = b;
	}

	public void init(File dataDir, File rootDir, File defaultDir, int lockType)
	{
	    // Passes no common directory and slip id -1, so load always uses the license file.
	    init(dataDir, rootDir, defaultDir, null, lockType, -1);
	}
	/**
	 * Sets up the data directory, license file and lock before anything else, because writeLicFile
	 * and read depend on them. The collections are replaced with empty ones, so calling init again
	 * discards any loaded state.
	 */
	public void init(File dataDir, File rootDir, File defaultDir, File commonDir, int lockType, int slipId)
	{
        this.dataDir = dataDir;
        this.lockType = lockType;
        this.slipId = slipId;
        initFiles();

        setRootDir(rootDir);
        setCommonDir(commonDir);
		setDefaultDir(defaultDir);

        userInfo = new UserInfo();
        slipPackages = new Vector();
        serials = new Hashtable();
        productInfos = new HashMap();
        packagesBySerial = new TreeMap();
        cachedSlips = new TreeMap();
	}

	public SlipManager(File dataDir, File rootDir, File defaultDir, int lockType)
	{
	    init(dataDir, rootDir, defaultDir, lockType);
	}

	public SlipManager(File dataDir, File rootDir, File defaultDir)
	{
        // Defaults to lock type 1, which is user locking.
        this(dataDir, rootDir, defaultDir, 1);
	}

	public SlipManager(File dataDir, File rootDir, File defaultDir, String nodeKey)
	    throws SlipException
	{
        // Runs full initialization with lock type 6 first. A null or empty node key then throws
        // INVALID_CUSTOM_NODELOCK from setNodeKey.
        this(dataDir, rootDir, defaultDir, 6);
        setNodeKey(nodeKey);
	}

	/**
	 * The steps run in a fixed order. read() must come before checkLockType because it loads
	 * userId and hostKey from the file. Imports run before removeExpiredSerials so newly imported
	 * expired serials are also marked. The final write persists everything.
	 */
	public synchronized void load() throws SanctException
    {
        // The common-directory branch imports at most one slip. It neither reads nor writes the
        // license file and takes no file lock.
        if (commonDir != null && commonDir.exists() && commonDir.isDirectory() && slipId > -1)
        {
            SignedSlip ss = new CommonSlip(commonDir, slipId).read();
            if (ss != null)
                importSlip(ss);
        }
        else
        {
            try
            {
                // The lock spans the whole sequence, even though read and writeLicFile acquire it
                // again. Under strong locking a lock that is not held fails with CANT_LOCK, and
                // the finally block releases it on every path.
                fileLock.acquire();
                if (fileLock.isStrong() && !fileLock.isHeld())
                    throw new SlipException(SlipException.CANT_LOCK, fileLock.getLockPath());

                // Cleared so that the keys come only from the file just read. If the file stores
                // none, checkLockType adopts the current ones.
                userId = null;
                hostKey = null;
                read();
                checkLockType(); // establish or verify user key or host key
                importFromDirs();
                removeExpiredSerials();
                readPackageFile();
                writeLicFile();
            }
            finally
            {
                fileLock.release();
            }
        }
    }

    /**
     * A temporary info must pass the short-trial rule, and a naggy info always counts as licensed.
     * Any other info needs a serial and key that construct a Serial without a RuntimeException,
     * plus a cached or vital slip for that serial with at least one product for which descendantOf
     * this info holds. A null info is unlicensed.
     */
    private boolean isLicensed(OrderedProductInfo prodInfo)
    {
        if (prodInfo != null)
        {
            if (prodInfo.isTemporary())
                return isTemporaryTrial(prodInfo);
            if (prodInfo.isNaggy())
                return true;
            SerialNumber s;
            // A RuntimeException from the Serial constructor counts as an invalid serial or key.
            try { s = new Serial(prodInfo.getSerialNo(), prodInfo.getKey()); }
            catch (RuntimeException invalid) { s = null; }
            if (s == null)
                return false;
            SignedSlip pkg = (SignedSlip)cachedSlips.get(prodInfo.getSerialNo());
            if (pkg == null)
            {
                pkg = (SignedSlip)packagesBySerial.get(prodInfo.getSerialNo());
                if (pkg == null)
                    return false;
            }
            final Product [] pis = pkg.getProductLicenses();
            for (int i = 0; i < pis.length; ++i)
            {
                if (pis[i].descendantOf(prodInfo))
                    return true;
            }
        }
        return false;
    }

    /**
     * Term type must be 2, the expiry (in milliseconds) must be at most 31 whole days, and there
     * must be no serial. Integer division truncates, so 2,764,800,000 ms is 32 days and fails,
     * while 31.9 days counts as 31 and passes.
     */
    private boolean isTemporaryTrial(OrderedProductInfo prodInfo)
    {
        if (prodInfo.getTermTypeId() != 2)
            return false;
        if ((prodInfo.getExpDays() / (24l * 60 * 60 * 1000)) > 31l)
            return false;
        if (prodInfo.getSerialNo() != null && prodInfo.getSerialNo().length() > 0)
            return false;
        return true;
    }

    /**
     * Dispatches on lockType as described on the field. Each check may reset state and throw when
     * the stored key is foreign.
     */
    private void checkLockType() throws SlipException
    {
        if (lockType == 1)
            checkUserLock();
        if (lockType == 5
            || lockType == 6)
            checkNodeLock();
    }

    /**
     * A missing key is adopted from the current user. For root or Administrator the whole stored
     * key must equal systemUserKey. For any other user the stored key need only end with the
     * lower-cased user name, so home "/home/dev" with user "dev" stores "/home/devdev", which ends
     * with "dev". On a mismatch, unless keepForeign is set, the state is wiped, a new session and
     * key are made, the directories are re-imported and the file is rewritten. FOREIGN_FILE is
     * thrown either way.
     */
    private void checkUserLock() throws SlipException
    {
        boolean userMismatch = false;
        if (userId == null)
        {
            resetUserKey();
        }
        else if (userName().equalsIgnoreCase("root")
            || userName().equalsIgnoreCase("Administrator"))
        {
            if (!userId.toLowerCase().equalsIgnoreCase(systemUserKey()))
                userMismatch = true;
        }
        else if (!userId.toLowerCase().endsWith(userName()))
        {
            userMismatch = true;
        }
        if (userMismatch)
        {
            if (!keepForeign)
            {
                clear();
                newSessionId();
                resetUserKey();
                importFromDirs();
                writeLicFile();
            }
            throw new SlipException(SlipException.FOREIGN_FILE, licFile);
        }
    }

    private void resetUserKey()
    {
        userId = systemUserKey();
    }

    /**
     * Concatenates user.home and user.name and lower-cases the result; for example "/home/dev" and
     * "Dev" give "/home/devdev".
     */
    private String systemUserKey()
    {
        return new StringBuffer()
            .append(System.getProperty("user.home"))
            .append(System.getProperty("user.name"))
            .toString().toLowerCase();
    }

    private void setNodeKey(String s) throws SlipException
    {
        // Validates before assigning, so an invalid key leaves the previous nodeKey in place.
        checkNodeKey(s);
        nodeKey = s;
    }

    private void checkNodeKey(String s) throws SlipException
    {
        if (s == null || "".equals(s))
            throw new SlipException(SlipException.INVALID_CUSTOM_NODELOCK);
    }

    public int getLockType()
    {
        return this.lockType;
    }

    public boolean isNodeLocked()
    {
        return
            lockType == 5 ||
            lockType == 6;
    }

    public boolean isUserLocked()
    {
        return lockType == 1;
    }

    private void resetHostKey()
    {
        hostKey = currentHostKey();
    }

    /**
     * Lock type 5 yields the encoded short host name, 6 yields the caller's node key, and any
     * other type yields null.
     */
    private String currentHostKey()
    {
        if (this.lockType == 5)
            return hostName(true);
        if (this.lockType == 6)
            return nodeKey;
        return null;
    }

	public String getHostName()
	{
		return hostName(false);
	}

    /**
     * Lower-cases the local host name and cuts it at the first dot, so "Build01.lan" becomes
     * "build01". Any exception, such as a failed host lookup, returns null.
     */
    private String hostName(boolean encode)
    {
        try
        {
        	String result = InetAddress.getLocalHost().getHostName().toLowerCase();
			String extension = "";
			int i = result.indexOf(".");
			if (i != -1)
			{
				result = result.substring(0, i);
			}
            return encode ? encodeHost(result) : result;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Upper-cases the host and replaces each letter or digit with the character at the mirrored
     * position of the 36-entry table; characters not in the table become 'X'. For example, "ab1"
     * gives 'A' at index 0 mapped to index 35 '0', 'B' at 1 mapped to 34 '9', and '1' at 26 mapped
     * to 9 'J', so the result is "09J".
     */
    private String encodeHost(String host)
    {
        int fetched = 0;
        boolean found = false;
        StringBuffer encoded = new StringBuffer();
        String reversed = host.toUpperCase();
        char digits[] = new char[] { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
            'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
            'W', 'X', 'Y', 'Z', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            '0' };

        for (int i = 0; i < reversed.length(); ++i)
        {
            for (int j = 0; j < digits.length; ++j)
            {
                if (reversed.charAt(i) == digits[j])
                {
                    fetched = j;
                    found = true;
                    break;
                }
            }

            if (!found)
            {
                encoded.append('X');
            }
            else
            {
                encoded.append(digits[digits.length - 1 - fetched]);
                // Resetting the flag makes the next character start unmatched, so a character that
                // is not in the table falls to 'X' instead of reusing the previous match.
                found = false;
            }
        }
        return encoded.toString();
    }

    /**
     * Works like checkUserLock but for host or node keys, throwing FOREIGN_NODE. A missing stored
     * key is adopted from currentHostKey.
     */
    private void checkNodeLock() throws SlipException
    {
        boolean hostMismatch = false;
        if (hostKey == null)
        {
            resetHostKey();
        }
        else
        {
            if (lockType == 5)
            {
                // Only a prefix match is required, so a stored key that begins with the current
                // key is accepted.
                if (!hostKey.startsWith(currentHostKey()))
                    hostMismatch = true;
            }
            else if (lockType == 6)
            {
                if (!hostKey.startsWith(currentHostKey()))
                    hostMismatch = true;
            }
        }
        if (hostMismatch)
        {
            if (!keepForeign)
            {
                clear();
                newSessionId();
                resetHostKey();
                importFromDirs();
                writeLicFile();
            }
            throw new SlipException(SlipException.FOREIGN_NODE, licFile);
        }
    }

    private String userName()
    {
        return System.getProperty("user.name").toLowerCase();
    }

    /**
     * Walks a snapshot array from the end and refreshes each info's last-used value. Expired infos
     * that are neither temporary nor enterprise have their serial passed to removeSerial(s, true):
     * their product infos stay but are marked "xprd", and the serial leaves the serial table.
     */
    private void removeExpiredSerials()
    {
        OrderedProductInfo pi;

        Product[] pis = getProductInfoSet();

        for (int i = pis.length - 1; i >= 0; --i)
        {
            pi = (OrderedProductInfo)pis[i];
            pi.refreshLastUsed();
	        if ((pis[i].getDaysLeft() <= 0) && (!pis[i].isTemporary()) && (!pis[i].isEnterpriseInfo()))
			{
	            String s = pis[i].getSerialNo();
    	        if (s != null)
        	    {
            	    removeSerial(s, true);
	            }
			}
        }
    }

    /**
     * Empties the in-memory licensing state. userId, hostKey, sessionId, packageTitles and
     * validated are left as they are.
     */
    public synchronized void clear()
    {
        userInfo.clear();
        serials.clear();
        productInfos.clear();
        slipPackages.removeAllElements();
        packagesBySerial.clear();
        cachedSlips.clear();
    }

	public synchronized LicensePackage[] getSlipSet()
	{
		// Returns a snapshot array, so later imports do not change what the caller holds.
		LicensePackage lp[] = new LicensePackage[slipPackages.size()];
		slipPackages.copyInto(lp);
		return lp;
	}

	/**
	 * Packages whose serial is null never match, and a null argument matches none.
	 */
	public synchronized LicensePackage[] getSlipSet(String serial)
	{
		LicensePackage licPack = null;

		Vector v = new Vector();

		for (Enumeration e = slipPackages.elements(); e.hasMoreElements();)
		{
			licPack = (LicensePackage)e.nextElement();

			String serialNo = licPack.getSerialNumber();
			if (serialNo != null)
			{
				if (serialNo.equals(serial))
				{
					v.add(licPack);
				}
			}
		}

		LicensePackage[] lp = new LicensePackage[v.size()];
		v.copyInto(lp);
		return lp;
	}

       /**
        * Returns the stored SerialNumber for the serial if its key matches, otherwise creates
        * one from the specified serial and key and puts it into the serial storage.
        */
	public synchronized SerialNumber putSerial(String serial, String key)
	{
    	try
        {
            SerialNumber s = (SerialNumber)serials.get(serial);
            if (s != null && key != null)
                return key.equals(s.getValue()) ? s : null;
            s = new Serial(serial, key);
            serials.put(serial, s);
            return s;
    	}
   	 	catch (RuntimeException e)
    	{
        	try { Thread.sleep(1000); }
			catch (InterruptedException ie) { }
	        return null;
    	}
	}

	/**
	 * Iteration follows Hashtable order, which is unspecified.
	 */
	public synchronized SerialNumber[] getSerialSet()
	{
	    Vector v = new Vector();
    	Enumeration e = serials.elements();
	    while (e.hasMoreElements())
    	    v.add(e.nextElement());
	    SerialNumber[] s = new SerialNumber[v.size()];
    	v.copyInto(s);
	    return s;
	}

	/**
	 * Keeps serials for which isRegistered is false, meaning they have no product info or have a
	 * naggy one.
	 */
	public synchronized SerialNumber[] getUnregisteredSerialSet()
	{
    	Vector v = new Vector();
		Enumeration e = serials.elements();
		SerialNumber s;
		while (e.hasMoreElements())
		{
			s = (SerialNumber) e.nextElement();
			if (!isRegistered(s))
        		v.add(s);
		}
		SerialNumber[] set = new SerialNumber[v.size()];
		v.copyInto(set);
		return set;
	}

	/**
	 * Keeps serials that have at least one product info and none of them naggy.
	 */
	public synchronized SerialNumber[] getRegisteredSerialSet()
	{
		Vector v = new Vector();
		Enumeration e = serials.elements();
		SerialNumber s;
		while (e.hasMoreElements())
		{
			s = (SerialNumber) e.nextElement();
			if (isRegistered(s))
				v.add(s);
		}
		SerialNumber[] set = new SerialNumber[v.size()];
		v.copyInto(set);
		return set;
	}

	/**
	 * A serial is kept only when its host mask contains every bit of platMask. With hostMask
	 * 0b0110, platMask 0b0010 keeps the serial and 0b0011 drops it; platMask 0 keeps every serial.
	 */
	public synchronized SerialNumber[] getSerialSet(int platMask, boolean registeredOnly)
	{
	    Vector v = new Vector();
       	Enumeration e = serials.elements();
		SerialNumber s;
       	while (e.hasMoreElements())
       	{
    	    s = (SerialNumber) e.nextElement();
            if (registeredOnly && !isRegistered(s))
       	        continue;
       	    if ((s.getHostMask() & platMask) == platMask)
       	        v.add(s);
       	}
       	SerialNumber[] set = new SerialNumber[v.size()];
       	v.copyInto(set);
		return set;
	}

	/**
	 * <p>Returns the <code>SlipManager</code>'s <code>ProductInfo</code>
	 * matching this combination of product, sku and role.</p>
	 */
	private synchronized OrderedProductInfo findProductInfo(int prodId, int skuId, int engId)
	{
		return (OrderedProductInfo)productInfos.get(keyFactory.create(prodId, skuId, engId));
	}

    /**
     * This is a convenience method that calls getProductInfo(int, int, int) with no role.
     */
    public synchronized Product getProductInfo(int prodId, int skuId) throws SanctException
    {
        // Role -1 is passed through, so this matches only infos stored with role -1.
        return getProductInfo(prodId, skuId, -1);
    }

    /**
     * Licensing is validated only on the first successful lookup; every lookup
     * finalizes the product info.
     */
	public synchronized Product getProductInfo(int prodId, int skuId, int engId) throws SanctException
	{
        // An unknown combination returns null without any license check.
        OrderedProductInfo info = findProductInfo(prodId, skuId, engId);
        if (info != null)
        {
            if (validated)
            {
                finalizeProductInfo(info);
            }
            else
            {
                // A failing info has its serial removed completely, which drops every product info
                // under that serial. The directories are then re-imported, which may bring a valid
                // license back, the file is rewritten and error 7029 is thrown.
                if (!isLicensed(info))
                {
                    String serialNo = info.getSerialNo();
                    if (serialNo != null)
                    {
                        // delete invalid serial number
                        removeSerial(serialNo);
                        importFromDirs();
                        writeLicFile();
                    }
                    throw new SlipException(7029);
                }
                validated = true;
                finalizeProductInfo(info);
            }
        }
        return info;
    }

    /**
     * Looks up an optional hooks class by reflection. Any failure to load or instantiate it just
     * means no override is applied. Infos of term type 7 then get a borrower attached if they lack
     * one.
     */
    public synchronized void finalizeProductInfo(Product info)
    {
        OrderedProductInfo pi = (OrderedProductInfo)info;

        SlipManagerHooks ph = null;
        Class ic = null;
        try
        {
	        try
	        {
		        ic = Class.forName("com.borland.sanctuary.el.common.HooksImpl");
	        }
	        catch (ClassNotFoundException cnfe) { }
	        if (ic != null)
	        {
		        ph = (SlipManagerHooks) ic.newInstance();
	        }
        }
        catch (Exception e) { }
        if (ph != null)
            ph.overrideProductInfo(this, pi);

        if (pi.getTermTypeId() == 7)
        {
            if (pi.getBorrower() == null)
                attachBorrower(pi);
        }
    }

    /**
     * Snapshot of all product infos, transient ones included, as an OrderedProductInfo array so
     * callers may cast elements.
     */
    public synchronized Product []getProductInfoSet()
	{
	    Collection c = productInfos.values();
	    return (Product [])c.toArray(new OrderedProductInfo[c.size()]);
	}

	/**
	 * With includeHidden false, infos marked transient are left out.
	 */
	private synchronized Product[] visibleProductInfoSet(boolean includeHidden)
	{
		if (includeHidden)
		{
			return getProductInfoSet();
		}
		else
		{
        	Iterator iter;
            ArrayList list = new ArrayList();
            OrderedProductInfo info;
            Collection c = productInfos.values();
            for (iter = c.iterator(); iter.hasNext();)
            {
                info = (OrderedProductInfo)iter.next();
                if (!info.isTransient())
                    list.add(info);
            }
            return (OrderedProductInfo [])list.toArray(new OrderedProductInfo[list.size()]);
        }
    }

    /**
     * Counts the same infos that visibleProductInfoSet returns. saveState writes the non-transient
     * count as the number of product records that follow.
     */
    public synchronized int getProductInfoCount(boolean includeHidden)
    {
    	if (includeHidden)
    	{
        	return productInfos.size();
        }
        else
        {
	        int count = 0;

       		Iterator iter;
           	OrderedProductInfo info;
        	Collection c = productInfos.values();
    	    for (iter = c.iterator(); iter.hasNext();)
    	    {
	            info = (OrderedProductInfo)iter.next();
    	        if (!info.isTransient())
    	        {
    	        	count++;
    	        }
		    }
            return count;
        }
    }

    /**
     * This method will return an array of the product info objects associated
     * with the provided serial number.  If there are no such product info objects
     * it returns an empty array.
     * @param serial_nbr    The serial number associated with those product info
     * objects to be returned.
     * @return  A Product Info[] array containing all product info objects that
     * are associated with the provided serial number.
     */
	public synchronized Product []getProductInfoSet(String serial_nbr)
    {
        // A linear scan of all infos. Infos with no serial never match, and a null argument
        // matches nothing.
        Product [] pis = null;
        ArrayList pil = new ArrayList();
        Iterator iter = productInfos.values().iterator();
        OrderedProductInfo pi;
        String pi_sn;
        while(iter.hasNext())
        {
            pi = (OrderedProductInfo)iter.next();
            pi_sn = pi.getSerialNo();
            if ( null != pi_sn && pi_sn.equals( serial_nbr ) )
            {
                pil.add( pi );
            }
        }

        pis = (OrderedProductInfo[])pil.toArray(new OrderedProductInfo[pil.size()]);

        return pis;
    }

    /**
     * This method will return an array of product info objects associated
     * with a specific product id.  <code>getProductInfoSet(0, true)</code>
     * returns the temporary and non temporary product info objects for product ID 0;
     * <code>getProductInfoSet(1, false)</code> returns only the non temporary
     * product info objects for product ID 1.
     * @param productID The integer id of the product whose product info objects
     * are sought.
     * @param temp_or_not   Whether to include temporary product info objects
     * [<code>true</code>] or not [<code>false</code>].
     * @return A ProductInfo object array containing all of the matching product info objects.
     */
    public synchronized Product []getProductInfoSet( int productID, boolean temp_or_not )
    {
        Product [] pis = null;
        ArrayList pil = new ArrayList();
        Iterator iter = productInfos.values().iterator();
        OrderedProductInfo pi;
        while(iter.hasNext())
        {
            pi = (OrderedProductInfo)iter.next();
            // The condition reduces to this: non-temporary infos always pass, and temporary ones
            // pass only when temp_or_not is true.
            if ( (pi.isTemporary() && temp_or_not) || !pi.isTemporary() )
            {
                if ( pi.getProductId() == productID )
                {
                    pil.add( pi );
                }
            }
        }
        pis = (OrderedProductInfo[])pil.toArray(new OrderedProductInfo[pil.size()]);
        return pis;
    }

    public synchronized Product []getTempProductInfoSet()
    {
        ArrayList list = new ArrayList();
        OrderedProductInfo info;
        Collection c = productInfos.values();
        for (Iterator iter = c.iterator(); iter.hasNext();)
        {
            info = (OrderedProductInfo)iter.next();
            // Includes temporary infos and infos marked "xprd" by removeSerial(serial, true).
            if (info.isTemporary() || info.getCustomAttributeValue("xprd") != null)
                list.add(info);
        }
        return (OrderedProductInfo [])list.toArray(new OrderedProductInfo[list.size()]);
    }

    public synchronized Product []getTempProductInfoSet(int prodId, int skuId)
    {
        // Applies both the same-SKU and the host-kill criteria.
        return getTempProductInfoSet(prodId, skuId, true, true);
    }

	/**
	 * Only enabled infos that are temporary or marked "xprd" are considered. Each is kept if it
	 * has the same product and SKU (when killBySku is set), or otherwise if its host bits name the
	 * requested product's family (when killByHost is set). An exception is printed and null is
	 * returned, so callers must handle null.
	 */
	public synchronized Product []getTempProductInfoSet(int prodId, int skuId,
	                                                    boolean killBySku, boolean killByHost)
	{
		OrderedProductInfo info;
		OrderedProductInfo [] info2 = null;
		try
		{
        	ArrayList list = new ArrayList();
        	Collection c = productInfos.values();
        	for (Iterator iter = c.iterator(); iter.hasNext();)
        	{
            	info = (OrderedProductInfo)iter.next();
	            if (!info.isEnabled())
    	            continue;

                // we want to add a temp serial, or a disabled serial
        	    if (!(info.isTemporary() || info.getCustomAttributeValue("xprd") != null))
            	    continue;

	            // the product is the same edition and same product version of what we are looking for
    	        if (killBySku && isSameProductSku(info, prodId, skuId))
        	        list.add(info);

	            // product is different family and kills host of what we are looking for
    	        else if (killByHost && matchesHostBits(prodId, info.getProductId(), info.getHostBits()))
        	        list.add(info);
	        }
    	    info2 = (OrderedProductInfo [])list.toArray(new OrderedProductInfo[list.size()]);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	    return info2;
	}

	private boolean isSameProductSku(OrderedProductInfo info, int prodId, int skuId)
	{
    	return ((info.getProductId() == prodId) && (info.getSkuId() == skuId));
    }

	/**
	 * Equals integer division for any nonzero b because a - a % b is an exact multiple of b; for
	 * example 3005 and 1000 give (3005 - 5) / 1000 = 3.
	 */
	private static int quotient(int a, int b)
	{
		return (a - a % b) / b;
    }

	/**
	 * Returns false for no host bits (-1), the same product, or the same family. Otherwise it
	 * builds the single bit for prodId's family and requires an exact match. For prodId 3005,
	 * otherProdId 5010 and hostBits 4, the families are 3 and 5, and 1 << (3 - 1) = 4 gives true.
	 * hostBits 6 would give false because it is not exactly one bit.
	 */
	private boolean matchesHostBits(int prodId, int otherProdId, int hostBits)
	{
    	// If there is no killed host ID, we do nothing
	    if (hostBits == -1)
   	    	return false;

		// If they are identical technologies, we do nothing
    	if (prodId == otherProdId)
   	    	return false;

   	    // Their id's will contain digits representing their family ID as the
	    // left most digits of the complete prod id.
	    // So we know the family by dividing by 1000.
    	if ((prodId / 1000) == (otherProdId / 1000))
	        return false;

		// The family number, counted from 1, selects the host bit.
	    int hostBitsEquvilent = 0;
    	// Shift has lower precedence than minus, so this shifts by family minus one.
    	hostBitsEquvilent |= 1 << quotient(prodId, 1000) - 1;

		// If we have managed to produce the kill host bit equivalent,
    	// we return true
	    if (hostBitsEquvilent == hostBits)
	        return true;
    	return false;
	}

	/**
	 * Temporary removal keeps the product infos but marks them "xprd", so getTempProductInfoSet
	 * can still find them. Either way the serial leaves the table, and the result says whether it
	 * was stored.
	 */
	public synchronized boolean removeSerial(String serial, boolean temporary)
	{
        Product []pis = getProductInfoSet(serial);

		// Mark or remove all product info objects associated with this serial number
        for(int i = 0;i < pis.length ;i++)
        {
            if (temporary)
                pis[i].setCustomAttribute("xprd", "Yes");
		    else
        	    removeProductInfo(pis[i]);
		}

        SerialNumber removed = (SerialNumber)serials.remove(serial);
		return removed != null;
	}

	public synchronized boolean removeSerial(String serial)
	{
		return removeSerial(serial, false);
	}

    /**
     * This method removes the specified product info object from this slip manager.
     * @param   pi  Removes the specified product info object from the information storage
     * of this particular slip manager object.
     * @return whether a product info object was removed
     */
    public synchronized boolean removeProductInfo(Product pi)
	{
		// Removes by key, not by identity, so any info stored under the same product, SKU and role
		// ids is removed even if it is a different object.
		return productInfos.remove(new LicenseKey(
		    pi.getProductId(), pi.getSkuId(), pi.getRoleId())) != null;
	}

	public synchronized boolean isRegistered(SerialNumber s)
	{
		// A serial with no product infos, or with any naggy info, counts as unregistered.
		Product [] pis = getProductInfoSet(s.getSerial());

		if (pis.length == 0)
			return false;

		for (int i = 0; i < pis.length; ++i)
		{
			if (pis[i].isNaggy())
				return false;
		}
		return true;
	}

    public synchronized boolean anyUnregistered()
    {
	    return getUnregisteredSerialSet().length > 0;
	}

    public synchronized boolean anyUnregisteredAddin(int prodId, int skuId)
    {
	    // Only the host-kill criterion is used. A null result from an internal failure counts as
	    // no unregistered add-in.
	    Product []pis = getTempProductInfoSet(prodId, skuId, false, true);
	    return pis != null && pis.length > 0;
	}

    /**
     * A missing license file is created before it is opened. When the sanctuary.backuplic property
     * is unset and BackupFile.exists holds, the backup copy is restored over it by LicenseFiles.
     * Otherwise the current state is written.
     */
    public synchronized void read() throws SlipException
	{
        FileInputStream fis = null;

        // Checked before taking the lock, so an unusable directory fails with CANT_READ without
        // touching any files.
        if (!dirUsable)
            throw new SlipException(SlipException.CANT_READ, licFile);
        try
        {
            fileLock.acquire();
            if (fileLock.isStrong() && !fileLock.isHeld())
                throw new SlipException(SlipException.CANT_LOCK, fileLock.getLockPath());
            if (licFile == null || !licFile.exists() || !licFile.isFile())
            {
                if (System.getProperty("sanctuary.backuplic") == null)
                {
                    if (BackupFile.exists(dataDir, isUserLocked()))
                        LicenseFiles.restore(BackupFile.file(dataDir, isUserLocked()), licFile);
                    else
                        writeLicFile();
                }
                else
                {
                    writeLicFile();
                }
            }
            // A failure anywhere in read(InputStream), including a checksum mismatch, lands in the
            // IOException handler below.
            fis = new FileInputStream(licFile);
            read(fis);
            fis.close();
            fis = null;
        }
        catch(IOException e)
        {
            // The unreadable file is set aside as .corrupted and the backup is restored and read
            // once. If there is no backup, nothing more happens and no error is raised. If the
            // backup also fails, the restored file is deleted and CORRUPTED_LICENSE_FILE names the
            // original path.
            String licFilePath = licFile.getAbsolutePath();
            licFile.renameTo(new File(licFilePath + ".corrupted"));
            try
            {
                if (BackupFile.exists(dataDir, isUserLocked()))
                {
                    LicenseFiles.restore(BackupFile.file(dataDir, isUserLocked()), licFile);
                    fis = new FileInputStream(licFile);
                    read(fis);
                    fis.close();
                    fis = null;
                }
            }
            catch(IOException e2)
            {
                licFile.delete();
                throw new SlipException(SlipException.CORRUPTED_LICENSE_FILE, licFilePath);
            }
        }
        finally
        {
            if (fis != null)
            {
                try { fis.close(); }
                catch(IOException e) { }
            }
            fileLock.release();
        }
    }

    /**
     * The state is written to a temporary file in the data directory first, so an interrupted
     * write never truncates the license file. When sanctuary.backuplic is unset, the temporary
     * file is copied over the license file and then moved to become the backup; otherwise it is
     * simply moved. Package titles are saved last.
     */
    private synchronized void writeLicFile() throws SlipException
	{
        // init always sets licFile, so this only matters if the license file was never set up.
        if (licFile == null)
            initFiles();
        if (!dirUsable)
            throw new FatalSlipException(SlipException.CANT_WRITE, licFile);
        FileOutputStream fos = null;
        try
        {
            fileLock.acquire();
            if (fileLock.isStrong() && !fileLock.isHeld())
                throw new SlipException(SlipException.CANT_LOCK, fileLock.getLockPath());
            // An existing read-only license file fails with CANT_SAVE before any temporary file is
            // created.
            if (licFile.exists() && !licFile.canWrite())
                throw new FatalSlipException(SlipException.CANT_SAVE, licFile);
            File tmpFile = File.createTempFile("borland", ".lic", dataDir);
            fos = new FileOutputStream(tmpFile);
            write(fos);
            fos.close();
            fos = null;

            if (System.getProperty("sanctuary.backuplic") == null)
            {
                LicenseFiles.copyOrMove(tmpFile, licFile, true);
                LicenseFiles.move(tmpFile, BackupFile.file(dataDir, isUserLocked()));
            }
            else
            {
                LicenseFiles.move(tmpFile, licFile);
            }
            writePackageFile();
        }
        catch (IOException e)
        {
            // Every IOException becomes a fatal CANT_WRITE, whether it came from temporary file
            // creation, writing or moving.
            throw new FatalSlipException(SlipException.CANT_WRITE);
        }
		finally
		{
            if (fos != null)
            {
                try { fos.close(); }
                catch(IOException e) { }
            }
            fileLock.release();
        }
    }

    /**
     * Synchronizes the slip manager (and by so doing, causes it to store all data to disk).
     * @throws SlipException
     */
    public synchronized void synch() throws SlipException
    {
        writeLicFile();
    }

	private void storeTitles(FileOutputStream fos) throws Exception
	{
		// Without any titles there is nothing to store, so the package file opened by
		// writePackageFile is left empty.
		if (packageTitles == null)
		{
			return;
		}
		packageTitles.store(fos, "Package Titles for licenses in borland.lic file");
	}

    /**
     * A borrower is attached even when reading its stored data fails, because the exception is
     * ignored.
     */
    private void attachBorrower(OrderedProductInfo pi)
    {
        if (pi.getBorrower() != null)
            return;
        final int serverType = pi.getLserverType();
        Borrower borrower = new Borrower(serverType, sessionId,
                            pi.getProductId(), pi.getSkuId(), pi.getBsn());
        try
        {
            borrower.read(dataDir, false);
        }
        catch(Exception e) { }
        pi.setBorrower(borrower);
    }

    /**
     * On a write failure the borrower's limit is set to 0 before a fatal CANT_STORE_BORROWER is
     * thrown.
     */
    public synchronized void storeBorrower(Product pi) throws SlipException
    {
        Borrower borrower = ((OrderedProductInfo)pi).getBorrower();
        if (borrower != null)
        {
            try
            {
                borrower.write(dataDir);
            }
            catch(Exception e)
            {
                // delete invalid borrowed license
                borrower.setLimit(0L);
                throw new FatalSlipException(SlipException.CANT_STORE_BORROWER, borrower.getPath());
            }
        }
    }

    /**
     * Same failure handling as storeBorrower, but the exception thrown is a non-fatal
     * SlipException.
     */
    public synchronized void touchBorrower(Product pi, boolean allOthers) throws SlipException
    {
        Borrower borrower = ((OrderedProductInfo)pi).getBorrower();
        if (borrower != null)
        {
            try
            {
                borrower.touch(dataDir, allOthers);
            }
            catch(Exception e)
            {
                // delete invalid borrowed license
                borrower.setLimit(0L);
                throw new SlipException(SlipException.CANT_STORE_BORROWER, borrower.getPath());
            }
        }
    }

	/**
	 * The home directory is scanned before the default directory. cacheSlipFile keeps the first
	 * slip per serial, so a hidden slip in home wins over one with the same serial in the default
	 * directory.
	 */
	private void importFromDirs()
	{
		importSlipsFrom(new File(System.getProperties().getProperty("user.home")));
		importSlipsFrom(defaultDir);
	}

	/**
	 * Accepts files named *.slip, reg*.txt or reg*.eml, compared case-insensitively. Names
	 * starting with "." are only cached, never imported. A SanctException from one file is
	 * swallowed so the remaining files are still processed.
	 */
	private void importSlipsFrom(File d)
	{
		if (d != null)
		{
			if (d.isDirectory())
			{
				File ll[] = d.listFiles(new FileFilter()
				{
					public boolean accept(File f)
					{
						String name = f.getName().toLowerCase();
						return f.isFile()
							&& (name.endsWith(".slip")
								|| (name.startsWith("reg")
									&& (name.endsWith(".txt")
											|| name.endsWith(".eml"))));
					}
				});
				for (int i = 0; i < ll.length; ++i)
				{
					try
					{
                        /* hidden slips are only cached, not imported */
                        if (ll[i].getName().toLowerCase().startsWith("."))
                            cacheSlipFile(ll[i]);
                        else
                            importSlip(ll[i], true);
					}
					catch (SanctException e)
					{
						/* if we can't parse the slip file, we can't import it. */
					}
				}
			}
		}
	}

	/**
	 * Only the first product license in the slip decides the result. Any failure to read or parse
	 * the file yields false.
	 */
	private boolean isEnterpriseFile(File f)
	{

		boolean enterprise = false;
		try
		{
			FileInputStream in = new FileInputStream(f);
			SignedSlip ss = new SignedSlip(in);
			OrderedProductInfo[] pi = ss.getProductLicenseImpls();
			if (pi != null && pi.length > 0)
			{
				enterprise = pi[0].isEnterpriseInfo();
			}
		}
		catch (Exception e)
		{
		}
		return enterprise;
	}

    /**
     * Only slips that verify and carry a non-empty serial are cached, and an existing cache entry
     * for that serial is never replaced. Every exception is ignored.
     */
    private void cacheSlipFile(File f)
    {
        try
        {
            FileInputStream fis = new FileInputStream(f);
            SignedSlip ss = new SignedSlip(fis);
            if (ss.verify())
            {
                String serialNumber = ss.getSerialNumber();
                if (serialNumber != null && serialNumber.length() > 0)
                {
                    if (cachedSlips.get(serialNumber) == null)
                        cachedSlips.put(serialNumber, ss);
                }
            }
        }
        catch (Exception e)
        {
            // do nothing if it doesn't verify
        }
    }

    private boolean isNotFutureSlip(String filename)
    {
        if (filename.startsWith(".") && filename.endsWith(".slip"))
        {
            String theNum = filename.substring(
                "reg".length(), filename.length() - ".slip".length());
            try
            {
                Long fileStamp = new Long(theNum);
                if (fileStamp.compareTo(new Long(System.currentTimeMillis() + 24 * 60 * 60 * 1000)) < 0)
                    return true;
            }
            catch (NumberFormatException nfe)
            {
                // not a time stamp
            }
            return false;
        }
        return true;
    }

	/**
	 * Gets the package titles
	 * @return package titles by serial number
	 */
	public Properties getPackageProperties()
	{
		// Returns the live Properties object, which is null until a package file is read or a
		// title is stored.
		return packageTitles;
	}

	/**
	 * Loads into the existing Properties rather than replacing them. Titles stored by storeTitle
	 * during the directory import in load therefore survive, except where the file has the same
	 * serial, whose value overwrites them. Read errors leave the titles as they were.
	 */
	private void readPackageFile()
	{
		File packageFile = new File(dataDir, "borland.pkg");
		FileInputStream fis = null;
		if (packageFile.exists())
		{
			try
			{
				fis = new FileInputStream(packageFile);
				if (packageTitles == null)
				{
					packageTitles = new Properties();
				}
				packageTitles.load(fis);
			}
			catch (Exception fnfe)
			{
				// An error reading the package file means that we will not be able to get
				// friendly titles for the products.
			}
			finally
			{
				if (fis != null)
				{
					try
					{

						fis.close();
					}
					catch (IOException ie)
					{
					}
				}
			}
		}
	}

	private void writePackageFile()
	{
		File packageFile = new File(dataDir, "borland.pkg");
		FileOutputStream fos = null;
		try
		{
			// The file is opened, and so truncated, before storeTitles runs, so with no titles it
			// ends up empty. Write errors are ignored.
			fos = new FileOutputStream(packageFile);
			storeTitles(fos);
		}
		catch (Exception fnfe1)
		{
			// Errors writing the package titles are ignored.
		}
		finally
		{
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException ie1)
				{
				}
			}
		}
	}

    /** Imports a slip from a file */
    public synchronized void importSlip(File slipFile, boolean quiet) throws SanctException
    {
        FileInputStream fis;

        // Fails with MISSING_LICENSE_FILE for null, nonexistent or directory paths.
        if (slipFile == null || !slipFile.exists() || slipFile.isDirectory())
            throw new SlipException(SlipException.MISSING_LICENSE_FILE, slipFile);

        String name = slipFile.getName().toLowerCase();
        // Text and email files may hold several slips. Each is imported with quiet set to false,
        // so each must be importable whatever quiet was passed.
        if (name.endsWith(".txt") || name.endsWith(".eml"))
        {
            Vector slips;

            if ((slips = readSlipTexts(slipFile)) == null || slips.size() == 0)
                throw new SlipException(SlipException.CORRUPTED_LIC_KEY_FILE, slipFile);

            for (int i = 0; i < slips.size(); i++)
                importSlip((String)slips.elementAt(i), false);
        }
        else
        {
            if (name.endsWith(".slip"))
            {
                try
                {
                    fis = new FileInputStream(slipFile);
                    SignedSlip slip = new SignedSlip(fis);
                    // A quiet import needs the slip's silent-import flag, and an interactive
                    // import needs its importable flag.
                    if (quiet && !slip.isSilentImport())
                    {
                        throw new SlipException(SlipException.NO_SILENT_IMPORT, slipFile);
                    }
                    else if (!quiet && !slip.isImportable())
                    {
                        throw new SlipException(SlipException.NONIMPORTABLE, slipFile);
                    }
                    importSlip(slip);
                }
                catch (FileNotFoundException fnfe)
                {
                    throw new SlipException(SlipException.MISSING_LICENSE_FILE, slipFile);
                }
                catch (IOException ioe)
                {
                    throw new SlipException(SlipException.CORRUPTED_LIC_KEY_FILE, slipFile);
                }
            }
            else
            {
                // Any other extension is treated as a corrupted key file.
                throw new SlipException(SlipException.CORRUPTED_LIC_KEY_FILE, slipFile);
            }
        }
    }

    public void writeSlipToFile(SignedSlip slip) throws SanctException
    {
        File slipFile;

        // Node-locked managers write to the default directory and others to the home directory.
        // These are the same places importFromDirs scans, so the slip is found again on the next
        // load.
        File d = new File(isNodeLocked() ?
            defaultDir.toString() : System.getProperties().getProperty("user.home"));
        if (d != null && d.isDirectory())
        {
            // The name starts with ".", so importSlipsFrom only caches the file. The current time
            // in milliseconds keeps names distinct; if the name already exists, nothing is written
            // or cached.
            StringBuffer filename = new StringBuffer();
            filename.append(".");
            filename.append(System.currentTimeMillis());
            filename.append(".slip");

            slipFile = new File(d, filename.toString());
            if (!slipFile.exists())
            {
                slip.writeSlipToFile(slipFile);
                cacheSlipFile(slipFile);
            }
        }
    }

	/** Imports a slip from a Slip Text */
	public synchronized void importSlip(String slipText, boolean quiet) throws SanctException
	{
		try
		{
			SignedSlip slip = new SignedSlip(slipText);
			// Uses the same silent-import and importable rules as the file variant. Parse failures
			// become CORRUPTED_LICENSE.
			if (quiet && !slip.isSilentImport())
			{
				throw new SlipException(SlipException.NO_SILENT_IMPORT_TEXT);
			}
			else if (!quiet && !slip.isImportable())
			{
				throw new SlipException(SlipException.NONIMPORTABLE_TEXT);
			}
			importSlip(slip);
		}
		catch (IOException ioe)
		{
			throw new SlipException(SlipException.CORRUPTED_LICENSE);
		}
	}

	/** Imports a slip from a LicensePackage */
	public synchronized void importSlip(LicensePackage slip) throws SanctException
	{
		// Verification runs before the duplicate check, so even a slip that is already known must
		// still verify.
		verifyPackage(slip);

		if (!slipPackages.contains(slip))
		{
			String firstName = slip.getOwnerFirstName();
			// Owner details are overwritten only by non-empty values, so a slip without a name
			// keeps the earlier name.
			if (firstName != null && firstName.length() > 0)
				userInfo.setValue(UserInfo.FNAME, firstName);

			String lastName = slip.getOwnerLastName();
			if (lastName != null && lastName.length() > 0)
				userInfo.setValue(UserInfo.LNAME, lastName);

			String company = slip.getLicensedCompany();
			if (company != null && company.length() > 0)
				userInfo.setValue(UserInfo.COMPANY, company);

			final Product []prods = slip.getProductLicenses();
			try
			{
                // Every platform is checked before any product info changes, so a slip for the
                // wrong platform changes no product info. Its serial is then marked temporary and
                // removed, the file is rewritten and the exception is rethrown.
                for (int i = 0; i < prods.length; ++i)
                    checkPlatform(prods[i]);
    			for (int i = 0; i<prods.length; i++)
    			{
	    			updateProductInfo(prods[i]);
    			}
            }
            catch(SanctException se)
            {
                // delete invalid serial number
                String serialNo = slip.getSerialNumber();
                if (serialNo != null)
                {
                    removeSerial(serialNo, true);
                    writeLicFile();
                }
                throw se;
            }
			// The slip is recorded only after its licenses were applied. The last slip imported
			// for a serial becomes the vital one in packagesBySerial.
			slipPackages.addElement(slip);
			// remember the package title for display
			storeTitle(slip);
			String thisSerial = slip.getSerialNumber();
			if (thisSerial != null && thisSerial.length() > 0)
			{
				packagesBySerial.put(thisSerial, slip);
			}
		}
	}

	/**
	 * The first non-empty title per serial is kept, and later slips never replace it.
	 */
	private synchronized void storeTitle(LicensePackage slip)
	{
		if (packageTitles == null)
		{
			packageTitles = new Properties();
		}
		String serialNo = slip.getSerialNumber();
		String friendlyName = slip.getPackageTitle();
		if (serialNo != null && !"".equals(serialNo))
		{
			if (friendlyName != null && !"".equals(friendlyName))
			{
				if (!packageTitles.containsKey(serialNo))
				{
					packageTitles.put(serialNo, friendlyName);
				}
			}
		}
	}

	/**
	 * Each line ending in five dashes toggles the in-slip state. Lines inside a block are joined
	 * without line breaks, and the closing marker emits the joined text. A "-----BEGIN-----" line,
	 * two body lines and an "-----END-----" line therefore yield one string made of the two body
	 * lines. Text outside markers is ignored, and an unclosed block at end of file is dropped.
	 */
	private Vector readSlipTexts(File slipFile) throws SlipException
	{
		BufferedReader br = null;

		try
		{
        	br = new BufferedReader(new FileReader(slipFile));
			Vector slipTexts = new Vector();
			String line;
			StringBuffer sb = new StringBuffer();
        	boolean inRef = false;
	        boolean inSlip = false;
			while ((line = br.readLine()) != null)
			{
				inRef = false;

				// a line ending in dashes opens or closes a slip block
				if (line.endsWith("-----"))
				{
					inRef = true;
					inSlip = (!inSlip);
				}

				if (inSlip && !inRef)
				{
					sb.append(line);
				}
				else if (inRef && !inSlip)
				{
					slipTexts.addElement(sb.toString());
					sb.delete(0, sb.length());
				}
			}
			return slipTexts;
		}
		catch (IOException ioe)
		{
			throw new SlipException(SlipException.CORRUPTED_LIC_KEY_FILE, slipFile);
		}
	}

    /**
     * Platform 0 and unknown ids are accepted. Ids 1 to 6 require the os.name property,
     * lower-cased, to contain the matching system name, or error 7014 is thrown.
     */
    private void checkPlatform(Product pi) throws SlipException
    {
        if (pi == null)
            return;
        int pid = pi.getPlatformId();
        if (pid == 0) // platform independent
            return;
        if (pid == 1 && !(System.getProperty("os.name").toLowerCase().indexOf("windows") != -1))
            throw new SlipException(7014);
        if (pid == 3 && !(System.getProperty("os.name").toLowerCase().indexOf("linux") != -1))
            throw new SlipException(7014);
        if (pid == 4 && !(System.getProperty("os.name").toLowerCase().indexOf("mac os") != -1))
            throw new SlipException(7014);
        if (pid == 2 && !(System.getProperty("os.name").toLowerCase().indexOf("sunos") != -1))
            throw new SlipException(7014);
        if (pid == 6 && !(System.getProperty("os.name").toLowerCase().indexOf("aix") != -1))
            throw new SlipException(7014);
        if (pid == 5 && !(System.getProperty("os.name").toLowerCase().indexOf("hp-ux") != -1))
            throw new SlipException(7014);
    }

    /**
     * The instanceof test already rejects null, so only a Boolean result counts.
     */
    private boolean hasBooleanValue(ReplaceExpr subst)
    {
        boolean gotBool = false;
        Object outBool = subst.evaluate();
        if (outBool != null && outBool instanceof Boolean)
            gotBool = true;
        return gotBool;
    }

	/**
	 * Decides whether pi replaces the info under the same key. With no current info pi always
	 * wins. A Boolean replace expression decides directly. If pi descends from the current info it
	 * never wins. Otherwise the term type of pi chooses the rule below.
	 */
	private void updateProductInfo(Product pi)
	{
		int productId = pi.getProductId();
        int skuId = pi.getSkuId();
        int roleId = pi.getRoleId();

        //First ask if this ProductInfo is a descendant of the ProductInfo currently in memory but make sure
        //that both the family and product are the same.  A user may be moving up from a trial to a full copy
        //etc.
        boolean licenseIsBetter = false;
        boolean substOK = false;
        ReplaceExpr subst = null;

        OrderedProductInfo currentInfo = findProductInfo(productId, skuId, roleId);

        String expr = pi.getCustomAttributeValue("replaceExpr");
        if (expr != null && currentInfo != null)
        {
            subst = new ReplaceExpr(pi, currentInfo, expr);
            // The expression result is used only when evaluate yields a Boolean; anything else falls
            // through to the descendant and term type checks.
            substOK = hasBooleanValue(subst);
        }

        if (currentInfo == null)
        {
            licenseIsBetter = true;
        }
        else if (substOK)
        {
            Boolean b = (Boolean)subst.getValue();
            licenseIsBetter = b.booleanValue();
        }
		else if (pi.descendantOf(currentInfo))
		{
			licenseIsBetter = false;
		}
		else
		{
			int termTypeId = pi.getTermTypeId();
			switch (termTypeId)
			{
				case 0:
				case 7:
					if (currentInfo.isEnterpriseInfo())
					{
                        long left = currentInfo.getBorrowedMillisLeft();
						// an enterprise license is replaced only once its borrow time has run out
						licenseIsBetter = left <= 0;
					}
					else
					{
						licenseIsBetter = true;
					}
					break;
				// Term types 1 and 2 never replace an enterprise info. A trial replaces only a
				// trial, and only with more than 0 days and at least as many days: current 10 and
				// new 30 replaces, new 5 does not. A temporary license replaces only a trial. A
				// full license replaces a term license only with strictly more days left.
				case 1:
				case 2:
					if (currentInfo.isEnterpriseInfo())
					{
						licenseIsBetter = false;
					}
					else
					{
						if (pi.isTrial())
						{
							// Trial update
							licenseIsBetter = (pi.getDaysLeft() > 0
								&& !(pi.isTemporary()) && currentInfo.isTrial()
								&& pi.getDaysLeft() >= currentInfo.getDaysLeft());
						}
						else if (pi.isTemporary())
						{
							// Temporary update
							licenseIsBetter = currentInfo.isTrial();
						}
						else
						{
							// Purchased full copy update
							licenseIsBetter = (currentInfo.isTerm()
								&& pi.getDaysLeft() > 0 && pi.getDaysLeft() > currentInfo.getDaysLeft());
						}
					}
					break;
				// Any other term type never replaces an existing info.
				default:
					licenseIsBetter = false;
			}
		}
		if (licenseIsBetter)
		{
			if (currentInfo != null)
			{
                if (currentInfo.isTemporary())
                {
                    // A temporary current info is simply dropped, and its serial stays.
                    removeProductInfo(currentInfo);
                }
                else
                {
                    // The old serial is dropped when it was an enterprise one or never registered.
                    boolean prio = currentInfo.isEnterpriseInfo();
                    // putSerial returns the stored serial, or stores one, for the old info.
                    // Because the old info is removed first, isRegistered then judges the serial
                    // only by its remaining infos.
                    SerialNumber serial = putSerial(
                            currentInfo.getSerialNo(),
                            currentInfo.getKey());
                    removeProductInfo(currentInfo);
                    if (serial != null && (prio || !isRegistered(serial)))
                    {
                        removeSerial(serial.getSerial());
                    }
                }
            }
            if (pi.getSerialNo() != null)
            {
                putSerial(pi.getSerialNo(), pi.getKey());
            }
            // Stores pi under a fresh key built from the same ids that findProductInfo used.
            productInfos.put(new LicenseKey(productId, skuId, roleId), pi);
		}
	}

    /**
     * Any info with a license server type other than -1 counts as active. Otherwise an info with
     * no days left is inactive. A temporary info needs an unregistered serial whose host mask
     * covers its product family, and any other info needs a serial.
     */
    public synchronized boolean isActive(Product productInfo)
    {
        if (productInfo == null)
            return false;
        if (productInfo.getLserverType() != -1)
            return true;
        if (productInfo.getDaysLeft() <= 0)
            return false;
        else if (productInfo.isTemporary())
        {
            SerialNumber sn = findUnregisteredSerial((OrderedProductInfo)productInfo);
            return sn != null ? true : false;
        }
        else
        {
            return productInfo.getSerialNo() != null ? true : false;
        }
    }

    /**
     * Returns the first match in Hashtable order, which is unspecified.
     */
    private SerialNumber findUnregisteredSerial(OrderedProductInfo prodInfo)
    {
        Enumeration e = serials.elements();
        SerialNumber sn;
        while (e.hasMoreElements())
        {
            sn = (SerialNumber)e.nextElement();
            if (!isRegistered(sn))
            {
                if (isProductInHostMask(prodInfo.getProductId(), sn.getHostMask()))
                    return sn;
            }
        }
        return null;
    }

    /**
     * Family is prodId / 1000, and bit (family - 1) must be set. For 3005 the family is 3, so mask
     * 0b0100 gives true and 0b0011 gives false. Unlike matchesHostBits, other bits may also be
     * set.
     */
    public synchronized boolean isProductInHostMask(int prodId, int hostMask)
    {
        int familyMask = (prodId / 1000) - 1;
        return ((hostMask & (1 << familyMask)) >> familyMask) != 0;
    }

    /**
     * Each failure (a null slip 7002, a verification exception, a failed verification 7003, a
     * session lock mismatch 7015) first marks the slip's serial as temporary, removes it and
     * rewrites the file. OEM envelope problems throw 7017 or 7018 without touching stored serials.
     */
    private synchronized void verifyPackage(LicensePackage slip) throws SanctException
	{
        if (slip == null)
            throw new SlipException(7002);
        String serialNo = slip.getSerialNumber();
		boolean verified = false;
		try
		{
		    verified = slip.verify();
		}
		catch(SanctException se)
		{
            // delete invalid serial number
		    if (serialNo != null)
	    	{
	    	    removeSerial(serialNo, true);
	        	writeLicFile();
	    	}
			throw se;
	    }
        if (!verified)
        {
            // delete invalid serial number
            if (serialNo != null)
            {
                removeSerial(serialNo, true);
                writeLicFile();
            }
            throw new SlipException(7003);
        }
		// The session lock is compared only when both this session and the slip's lock are
		// positive.
		if (sessionId > 0)
		{
			if (slip.getSessionLock() > 0)
			{
				if (sessionId != slip.getSessionLock())
				{
                    // delete invalid serial number
                    if (serialNo != null)
                    {
                        removeSerial(serialNo, true);
                        writeLicFile();
                    }
					throw new SlipException(7015);
				}
			}
		}
        // A slip that names an OEM type must use "def" and supply a path, product and vendor,
        // which must then match a registration slip on disk.
        String oemType = slip.getEnvelopeValue("oem.type");
        if (oemType != null)
        {
            if (!oemType.equals("def"))
                throw new SlipException(7017);

            String oemPath = slip.getEnvelopeValue("oem.path");
            String oemProduct = slip.getEnvelopeValue("oem.product");
            String oemVendor = slip.getEnvelopeValue("oem.vendor");

            if (oemPath == null || oemProduct == null || oemVendor == null)
                throw new SlipException(7017);

            checkOemLicense(oemPath, oemProduct, oemVendor);
            return;
        }
	}

    /**
     * The OEM path is resolved against the home directory and must stay inside it, or error 7018
     * is thrown. The first line of that file is parsed as slip text (failure gives 7005) and must
     * verify. Its envelope must give type "reg" and the same product and vendor.
     */
    private void checkOemLicense(String oemPath, String oemProduct, String oemVendor) throws SlipException
    {
        BufferedReader br = null;
        String line = null;
        File d = new File(System.getProperties().getProperty("user.home"));
        File slipFile = new File(d, oemPath);
        if (!isInsideDir(d, slipFile))
            throw new SlipException(7018);
        if (slipFile != null && slipFile.exists())
        {
            SignedSlip slip = null;
            try
            {
                br = new BufferedReader(new FileReader(slipFile));
                line = br.readLine();
                br.close();
                slip = new SignedSlip(line);
                line = null;
            }
            catch(Exception e)
            {
                throw new SlipException(7005, slipFile);
            }

            boolean verified = false;
            try
            {
                verified = slip.verify();
            }
            catch(SanctException se)
            {
                throw new SlipException(7018);
            }

            if (!verified)
            {
                throw new SlipException(7003);
            }

            String type = slip.getEnvelopeValue("oem.type");
            String product = slip.getEnvelopeValue("oem.product");
            String vendor = slip.getEnvelopeValue("oem.vendor");

            if (type.equals("reg") && oemProduct.equals(product) && oemVendor.equals(vendor))
            {
                return;
            }
            else
            {
                throw new SlipException(7018);
            }
        }
        else
        {
            throw new SlipException(7018);
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links. The appended separator
     * stops "/home/ab/x" from counting as inside "/home/a". An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File f)
    {
        try
        {
            String base = dir.getCanonicalPath();
            String path = f.getCanonicalPath();
            if (!base.endsWith(File.separator))
                base = base + File.separator;
            return path.startsWith(base);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /** Sets the root directory */
    public synchronized void setRootDir(File rootDir)
    {
        this.rootDir = rootDir;
    }

    /** Returns the root directory */
    public File getRootDir()
    {
        return rootDir;
    }

    /** Sets the default directory, which is searched for slip files */
    public synchronized void setDefaultDir(File defaultDir)
    {
        this.defaultDir = defaultDir;
    }

    /** Sets the common directory, which is searched for slip files */
    public synchronized void setCommonDir(File commonDir)
    {
        // A directory that is missing, unreadable or not a directory is stored as null, which
        // sends load down the license-file path.
        if ( commonDir != null && commonDir.exists() && commonDir.isDirectory() && commonDir.canRead())
            this.commonDir = commonDir;
        else
            this.commonDir = null;
    }

    /** Returns the default directory, which is searched for slip files */
    public File getDefaultDir()
    {
        return defaultDir;
    }

    /** Returns the common directory, which is searched for slip files */
    public File getCommonDir()
    {
        return commonDir;
    }

    /** Sets the user's information */
    public synchronized void setUserInfo(Registrant userInfo)
    {
        this.userInfo = userInfo;
    }

    /** Gets the user's information */
    public Registrant getUserInfo()
    {
        return userInfo;
    }

    /**
     * A session id of 0 means none has been set yet, so one is generated on first use.
     */
    public synchronized int getSessionId()
    {
        if (sessionId == 0)
            newSessionId();
        return sessionId;
    }

    private void newSessionId()
    {
        // Yields a value from 0 to 16,777,214. A 0 result is replaced again on the next
        // getSessionId call.
        sessionId = new Random().nextInt(0xffffff);
    }

    /**
     * Defaults the data directory to ".borland" under the home directory and tries to create it.
     * The lock gets the strength set so far.
     */
    private void initFiles()
    {
        if (dataDir == null)
        {
            dataDir = new File(System.getProperties().getProperty("user.home"), ".borland");
        }
        dirUsable = dataDir.isDirectory() || dataDir.mkdirs();
        licFile = new File(dataDir, "borland.lic");
        fileLock = new LicenseLock(licFile);
        fileLock.setStrong(strongLocking);
    }

	/** Reads the data into the slip manager. */
    public synchronized void read(InputStream in) throws IOException
	{
        // The format is a checksum int, a length int, then that many encoded bytes. The length is
        // capped at 1,000,000 before allocation, and decoding happens in place before the checksum
        // comparison.
        DataInputStream din = new DataInputStream(in);
        int checksumA = din.readInt();
        int dataSize = din.readInt();
        if (dataSize > 1000000)
            throw new IOException(Data.CORRUPTED_FILE);
        byte [] data = new byte[dataSize];
        din.readFully(data);
        din.close();
        int checksumB = decodeChecksum(data);
        if (checksumA != checksumB)
            throw new IOException(Data.CORRUPTED_FILE);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        loadState(bais);
    }

	/** Writes the data in the slip manager to an output stream. */
    public synchronized void write(OutputStream out) throws IOException
	{
        // The state is serialized to memory, encoded in place, and written as checksum, length and
        // bytes. Closing dos also closes out.
        DataOutputStream dos = new DataOutputStream(out);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        saveState(baos);
        baos.close();
        byte []data = baos.toByteArray();
        int checksum = encodeChecksum(data);
        dos.writeInt(checksum);
        dos.writeInt(data.length);
        dos.write(data);
        dos.close();
    }

    /**
     * Products, serials and user info are built in fresh collections and assigned only after the
     * whole parse succeeds, so a failure leaves them unchanged. userId, hostKey and sessionId are
     * assigned during the parse. Every exception becomes a corrupted-file IOException.
     */
    private synchronized void loadState(InputStream in) throws IOException
	{
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        try
        {
            UserInfo loadedUserInfo = new UserInfo();
            Hashtable loadedSerials = new Hashtable();
            HashMap loadedProductInfos = new HashMap();
            readRegistrant(br, loadedUserInfo);
            String line = br.readLine();
            //Line is formatted like so [2]$[UserKey]^[HostKey]
            String pc = "";
            // For example, "3$uk^hk" gives count 3, user key "uk" and host key "hk"; "3^hk" gives
            // only a host key; "3$" leaves the user key null.
            int firstDelim = line.indexOf('$');
            int secondDelim = line.indexOf('^');
            if (firstDelim == -1 && secondDelim == -1)
            {//count only, no keys
                pc = line;
            }
            else if (secondDelim == -1)
            {
                pc = line.substring(0, firstDelim);
                userId = firstDelim + 1 < line.length() ? line.substring(firstDelim + 1) : null;
            }
            else if (firstDelim == -1)
            {
                pc = line.substring(0, secondDelim);
                hostKey = secondDelim + 1 < line.length() ? line.substring(secondDelim + 1) : null;
            }
            else
            {
                //last case is if firstDelim and secondDelim != -1
                pc = line.substring(0, firstDelim);
                userId = firstDelim + 1 < secondDelim ? line.substring(firstDelim + 1, secondDelim) : null;
                hostKey = secondDelim + 1 < line.length() ? line.substring(secondDelim + 1) : null;
            }
            int productCount = 0;
            try { productCount = Integer.parseInt(pc); }
            catch (NumberFormatException nfe) { throw new IOException(Data.CORRUPTED_FILE); }
            for (int i = 0; i < productCount; ++i)
            {
                OrderedProductInfo pi = readProductInfo(br);
                loadedProductInfos.put(new LicenseKey(
                    pi.getProductId(), pi.getSkuId(), pi.getRoleId()), pi);
            }
            // For example, "2$12345" means two serial and key line pairs follow and the session is
            // 12345. Without '$', a session id is created through getSessionId.
            line = br.readLine();
            //Read in reserved for session id
            firstDelim = line.indexOf('$');
            int serialCount = 0;
            if (firstDelim == -1)
            {//no session id stored
                serialCount = Integer.parseInt(line);
                getSessionId();
            }
            else
            {
                serialCount = Integer.parseInt(line.substring(0, firstDelim));
                this.sessionId = Integer.parseInt(line.substring(firstDelim + 1));
            }
            for (int j = 0; j < serialCount; ++j)
            {
                String serialString = br.readLine();
                String keyString = br.readLine();
                loadedSerials.put(serialString, new Serial(serialString, keyString));
            }
            this.userInfo = loadedUserInfo;
            this.serials = loadedSerials;
            this.productInfos = loadedProductInfos;
        }
        catch (Exception e)
        {
            throw new IOException(Data.CORRUPTED_FILE);
        }
    }

	/**
	 * Reads a count line, then that many key and value line pairs.
	 */
	private void readRegistrant(BufferedReader br, Info userInfo) throws IOException
	{
		int infoSize = Integer.parseInt(br.readLine());
		for (int i = 0; i < infoSize; ++i)
			userInfo.setValue(br.readLine(), br.readLine());
    }

    /**
     * Reads a standard attribute section and a custom one, each a count followed by key and value
     * line pairs, mirroring writeProductInfo.
     */
    private OrderedProductInfo readProductInfo(BufferedReader br) throws IOException
    {
        TreeMap standardAttrs = new TreeMap();
        TreeMap customAttrs = new TreeMap();
        int standardAttrCount = Integer.parseInt(br.readLine());
        for (int i = 0; i < standardAttrCount; ++i)
            standardAttrs.put(br.readLine(), br.readLine());
        int customAttrCount = Integer.parseInt(br.readLine());
        for (int i = 0; i < customAttrCount; ++i)
            customAttrs.put(br.readLine(), br.readLine());
        return new OrderedProductInfo(standardAttrs, customAttrs);
    }

	/**
	 * Transient infos are not written, and their serials are collected so those serials are left
	 * out too. The serial count is computed before writing so it matches the pairs that follow.
	 * The session id is always written after '$', which creates one if needed.
	 */
	private synchronized void saveState(OutputStream out) throws IOException
	{
        BufferedWriter br = new BufferedWriter(new OutputStreamWriter(out));
        Product[] productSlips = getProductInfoSet();

        HashSet removeSerialSet = new HashSet(10); // list of hidden serial numbers

        int ctInfo = getProductInfoCount(false); // count of visible productSlips
        SerialNumber[] ssrls = getSerialSet(); // includes hidden (temporary) serial numbers

        writeRegistrant(br, userInfo); // stores UserInfo
        br.write(Integer.toString(ctInfo)); // stores product count
        if (userId != null)
        {
            br.write(new StringBuffer("$").append(userId).toString());
        }
        if (hostKey != null)
        {
            br.write(new StringBuffer("^").append(hostKey).toString());
        }
        br.write('\n');
        for (int i = 0; i < productSlips.length; ++i)
        {
            final OrderedProductInfo pi = (OrderedProductInfo) productSlips[i];
            if (!pi.isTransient())
            {
                writeProductInfo(br, pi);
            }
            else
            {
                removeSerialSet.add(pi.getSerialNo());
            }

        }
        int pairs = 0;
        for (int i = 0; i < ssrls.length; i++)
            if (!removeSerialSet.contains(ssrls[i].getSerial()))
                pairs++;
        br.write(Integer.toString(pairs));
        br.write(new StringBuffer("$")
            .append(Integer.toString(getSessionId())).toString());
        br.write('\n');

        // Applies the same exclusion as the count loop above, which keeps the written count and
        // the pairs in step.
        for (int i = 0; i < ssrls.length; i++)
        {
            boolean canAdd = true;
            for (Iterator iter = removeSerialSet.iterator(); iter.hasNext(); )
            {
                if (((String)iter.next()).equals(ssrls[i].getSerial()))
                {
                    canAdd = false;
                    break;
                }
            }
            if (canAdd) {
                br.write(ssrls[i].getSerial());
                br.write('\n');
                br.write(ssrls[i].getValue());
                br.write('\n');
            }

        }
        br.close();
    }

    /**
     * Writes a count followed by key and value lines in Hashtable order. readRegistrant reads this
     * back.
     */
    private void writeRegistrant(BufferedWriter br, Registrant rg) throws IOException
    {
        Hashtable hrg = rg.getValues();
        br.write(Integer.toString(hrg.size()));
        br.write('\n');
        for (Enumeration e = hrg.keys(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            br.write(key);
            br.write('\n');
            br.write((String)hrg.get(key));
            br.write('\n');
        }
    }

    /**
     * Both sections write a count followed by key and value lines, in the order readProductInfo
     * expects.
     */
    private void writeProductInfo(BufferedWriter br, OrderedProductInfo pi) throws IOException
    {
        br.write(Integer.toString(pi.getStandardSize()));
        br.write('\n');
        for (Iterator e = pi.standardKeyIterator(); e.hasNext();)
        {
            String key = (String)e.next();
            br.write(key);
            br.write('\n');
            br.write(pi.getStandardAttributeValue(key));
            br.write('\n');
        }
        pi.setLastUsed();
        br.write(Integer.toString(pi.getCustomSize()));
        br.write('\n');
        for (Iterator e = pi.customKeyIterator(); e.hasNext();)
        {
            String key = (String)e.next();
            br.write(key);
            br.write('\n');
            br.write(pi.getCustomAttributeValue(key));
            br.write('\n');
        }
    }

    /**
     * Each byte is XORed with the top byte of a running key, and the key then absorbs the encoded
     * byte and is mixed by three shifted XORs. The final key is the checksum.
     */
    private static int encodeChecksum(byte []buf)
    {
        int key = CHECKSUM_SEED;
        for (int i = 0; i < buf.length; ++i)
        {
            buf[i] = (byte)(buf[i] ^ (byte)((key >> 24) & 0xFF));
            key ^= buf[i];
            key ^= key << 8;
            key ^= key << 16;
            key ^= key << 24;

        }
        return key;
    }

    /**
     * The key must absorb the still-encoded byte, saved in temp before decoding, so it follows
     * exactly the same sequence as encodeChecksum and ends on the same checksum.
     */
    private static int decodeChecksum(byte []buf)
    {
        int key = CHECKSUM_SEED;
        for (int i = 0; i < buf.length; ++i)
        {
            byte temp = buf[i];
            buf[i] = (byte)(buf[i] ^ (byte)((key >> 24) & 0xFF));
            key ^= temp;
            key ^= key << 8;
            key ^= key << 16;
            key ^= key << 24;
        }
        return key;
    }

	/**
	 * Returns the span helper.
	 *
	 * @return SpanHelper
	 */
	public Span getSpanHelper()
	{
		return spanHelper;
	}

    public NetworkedLicense createManualLicense(Product product)
	{
        // The license is tied to this manager's session, which is created if none exists yet.
        return LicenseFactory.createManualLicense(getSessionId(), product);
    }

    public NetworkedLicense createLicense(Product product,
                                          EventHandler aceListener, boolean LVTest)
	{
		// The ElHandler wraps this manager and the listener, and the networked license reports its
		// events through it.
		ElHandler h = new ElHandler(this, aceListener);
        return LicenseFactory.createLicense(getSessionId(), product, h, LVTest);
	}

    public String getNetworkedErrorMsg(int code)
    {
        return LicenseFactory.getErrorMsg(code);
    }

	////////////////////////////////////////////////////////////////////////////////
	// UI MGMT ROUTINES                                                           //
	////////////////////////////////////////////////////////////////////////////////

	static Class sanctuaryStateClass;

	/**
	 * A null icon falls back to the default image loaded relative to the SanctuaryState class.
	 * Failures to set the icon are ignored.
	 */
	private void applyIcon(Frame frame, Image icon)
	{
        if (icon == null)
        {
            // The class is resolved once and cached in the static field for later calls.
            Class sc = sanctuaryStateClass == null ? (sanctuaryStateClass =
                classForName("com.borland.sanctuary.lm.sui.SanctuaryState")
                ) : sanctuaryStateClass;
            icon = Images.getImage(sc, "sanctuary.gif");
        }
        try { frame.setIconImage(icon); }
        catch (Exception e) { }
    }

    /**
     * A null class loads the default image and ignores the given name. Returns the loaded image,
     * or null when loading or setting it fails.
     */
    private Image loadIcon(Frame frame, Class imageClass, String imageName)
    {
        if (imageClass == null)
        {
            Class sc = sanctuaryStateClass == null ? (sanctuaryStateClass =
                classForName("com.borland.sanctuary.lm.sui.SanctuaryState")
                ) : sanctuaryStateClass;
            imageClass = sc;
            imageName = "sanctuary.gif";
        }
        try
        {
            Image image = Images.getImage(imageClass, imageName);
            frame.setIconImage(image);
            return image;
        }
        catch(Exception e)
        {
            return null;
        }
    }

    public boolean launchWizard(int prodId, int skuId, Frame frame, Class iconClass, String iconName)
    {
        return launchWizard(prodId, skuId, frame, iconClass, iconName, null);
    }

    /**
     * saveData is read after show returns. The license file is written only when the wizard
     * completed, and write errors are ignored.
     */
    public boolean launchWizard(int prodId, int skuId, Frame frame, Class iconClass, String iconName, String customName)
    {
        loadIcon(frame, iconClass, iconName);
        SanctuaryWizard.uiSetup(customName);
        SanctuaryWizard wizard = new SanctuaryWizard(this, prodId, skuId, -1, false);
        WizardDialog wd = new WizardDialog(frame, wizard);
        wd.show();
        boolean completed = wizard.saveData();
        wd.dispose();
        if (completed)
        {
            try { writeLicFile(); } catch(SanctException se) { }
        }
        return completed;
    }

	/** Launches the registration wizard */
	public boolean launchWizard(int prodId, int skuId, Frame frame, Image icon, String customName)
	{
		applyIcon(frame, icon);
		SanctuaryWizard.uiSetup(customName);
		SanctuaryWizard wizard = new SanctuaryWizard(this, prodId, skuId, -1, false);
		WizardDialog wd = new WizardDialog(frame, wizard);
		wd.show();
		boolean completed = wizard.saveData();
		wd.dispose();
		if (completed)
		{
	        try { writeLicFile(); } catch(SanctException se) { }
	    }
		return completed;
	}

    /** launch the info editor window where a user can edit an existing serial. */
	public void launchInfoEditor(int prodId, int skuId, Frame frame, Class iconClass, String iconName)
	{
        // Uses display flags 5 when none are given, as the other short overloads do.
        launchInfoEditor(prodId, skuId, frame, iconClass, iconName, null, 5);
    }

    public void launchInfoEditor(int prodId, int skuId, Frame frame, Class iconClass, String iconName, int displayFlags)
    {
        launchInfoEditor(prodId, skuId, frame, iconClass, iconName, null, displayFlags);
    }

    /**
     * Any image loaded here is handed on to the editor, which may be null if loading failed.
     */
    public void launchInfoEditor(int prodId, int skuId, Frame frame, Class iconClass, String iconName, String customName, int displayFlags)
    {
        Image image = loadIcon(frame, iconClass, iconName);

        InfoEditor.uiSetup(customName);
        InfoEditor d = new InfoEditor(frame, this, prodId, skuId, -1, true, image, displayFlags);
        d.setVisible(true);

        d.dispose();
    }

    public void launchInfoEditor(int prodId, int skuId, Frame frame, Class iconClass, String iconName, String customName)
    {
        launchInfoEditor(prodId, skuId, frame, iconClass, iconName, customName, 5);
    }

	/** Launches the info editor */
	public void launchInfoEditor(int prodId, int skuId, Frame frame, Image icon, String customName)
	{
        launchInfoEditor(prodId, skuId, frame, icon, customName, 5);
    }

    public void launchInfoEditor(int prodId, int skuId, Frame frame, Image icon, String customName, int displayFlags)
    {
        applyIcon(frame, icon);

        InfoEditor.uiSetup(customName);
        InfoEditor d = new InfoEditor(frame, this, prodId, skuId, -1, true, icon, displayFlags);
        d.setVisible(true);

        d.dispose();
    }

    public void launchTextWizard(int tier1, int tier2)
    {
        // Prints instructions wrapped at 80 columns when direct text registration fails.
        if (!TextWizard.directTextRegister(this, tier1, tier2, -1))
            System.out.println(getTextWizardInstructions(80));
    }

    public String getTextWizardInstructions(int maxLineLen)
    {
        return TextWizard.formatStringForConsole(TextWizard.
            offlineRegistrationInstruction(this), maxLineLen);
    }

    public boolean askTextWizardQuestion(String question, String defaultQuestion,
                                         String defaultAnswer, Boolean isAsynchronous)
    {
        return TextWizard.askBooleanQuestion(question,
            defaultQuestion, defaultAnswer, isAsynchronous);
    }

    /**
     * Serial and key are upper-cased, and the serial is stored before the server is contacted, so
     * it stays stored even when registration fails. A serial already held with another key returns
     * Res.invalidSerialNumber. A successful import returns Res.registrationSuccessful followed by the package title, or an empty string
     * when there is no title. An import failure returns the message and the slip's serial.
     */
    public String registerLocal(String serial, String key, String userName,
                                String userCompany, String userTitle,
                                String coKey, String coServer, String coUser, String coHost)
	{
        if (serial != null)
            serial = serial.toUpperCase();
        if (key != null)
            key = key.toUpperCase();

        // A serial already stored with a different key makes putSerial return null.
        SerialNumber s = putSerial(serial, key);

		if (s == null)
		{
			return Res.invalidSerialNumber;
		}
		ProxySettings userInfo = null;
		// A proxy is used only when both coKey and coServer are non-blank.
		if ((coKey != null && coKey.trim().length() > 0)
			&& (coServer != null && coServer.trim().length() > 0))
		{
			userInfo = new ProxySettings(coKey, coServer, coUser, coHost);
		}
		String serverError      = null;
		String errorMsg = "";
		RegistrationClient srs = new RegistrationClient();
        srs.setProxy(userInfo);
        srs.setMember(1);
        srs.setSession(getSessionId());
		SerialEntry [] ss = new SerialEntry[1];
		ss [0] = new SerialEntry(serial, key);
		srs.setUserValues(new UserValues(userName, userCompany, userTitle));
		serverError = srs.send(ss);
		if (serverError == null)
		{
            errorMsg = srs.getMessage();
		}
		else
		{
			// Only the first returned slip is imported. If it imports without a title, errorMsg
			// stays the empty string.
			if (srs.readReply(serverError))
			{
				SignedSlip [] slips = srs.getSlips();
				if (slips == null)
				{
					errorMsg = srs.getMessage();
				}
				else
				{
					SignedSlip slip = slips[0];
					try
					{
						importSlip(slip);
						String pkgTitle = slip.getPackageTitle();
						if (pkgTitle != null && pkgTitle.length() > 0)
						{
							errorMsg = new StringBuffer().append(Res.registrationSuccessful).append(pkgTitle).toString();
						}
					}
					catch(Exception e)
					{
						return new StringBuffer(""+e.getMessage()).append(" ")
							.append(slip.getEnvelopeValue("licensed.serialno")).append('\n').toString();
					}
				}
            }
            else
            {
                errorMsg = srs.getMessage();
            }
        }
        return errorMsg;
    }

    /**
     * Uses the caller's session and neither stores the serial nor imports anything. The slip text
     * is returned only when exactly one slip comes back; otherwise the client's message is
     * returned.
     */
    public String registerRemote(String serial, String key, String userName,
                                String userCompany, String userTitle,
                                String coKey, String coServer, String coUser, String coHost, int sessionId)
	{
        String result = null;

        if (serial != null)
            serial = serial.toUpperCase();
        if (key != null)
            key = key.toUpperCase();

        ProxySettings userInfo = null;
		if ((coKey != null && coKey.trim().length() > 0)
			&& (coServer != null && coServer.trim().length() > 0))
		{
			userInfo = new ProxySettings(coKey, coServer, coUser, coHost);
        }
        RegistrationClient srs = new RegistrationClient();
		srs.setProxy(userInfo);
		srs.setMember(1);
		srs.setSession(sessionId);
		SerialEntry [] ss = new SerialEntry[1];
		ss [0] = new SerialEntry(serial, key);
		srs.setUserValues(new UserValues(userName, userCompany, userTitle));
		String response = srs.send(ss);
		if (response == null)
		{
			return srs.getMessage();
		}
        if (srs.readReply(response))
		{
			SignedSlip [] slips = srs.getSlips();
			if (slips == null || slips.length != 1)
			{
                result = srs.getMessage();
			}
			else
			{
                result = srs.getFirstSlip();
            }
        }
        else
        {
            result = srs.getMessage();
        }
        return result;
    }

    /**
     * Returns 10 when no license is created; otherwise it returns the checkout or borrow status.
     * After a successful borrow, a failure to store the borrower sets the license id to 0 and
     * attaches that license instead. Every successful checkout is checked in again.
     */
    public int updateDeployment(Product pi, long minLevel, String coUserName, String coHostName)
	{
		int status = 10;
		OrderedProductInfo bi = (OrderedProductInfo) pi;
		NetworkedLicense license = createManualLicense(pi);
		if (license != null)
		{
            if (coUserName != null)
                license.setCoUserName(coUserName);
            if (coHostName != null)
                license.setCoHostName(coHostName);
            status = license.checkout();
			if (status == 0)
			{
				if ((status = license.borrow(minLevel)) == 0)
				{
					pi.setLastUsed(true);
					try
					{
						bi.changeBorrower(license);
						storeBorrower(bi);
					}
					catch (Exception e)
					{
                        // delete invalid borrowed license
                        license.setLicenseId(0L);
                        bi.changeBorrower(license);
                    }
				}
				license.checkin();
			}
		}
		return status;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so static
	 * helpers can call it without handling exceptions.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
