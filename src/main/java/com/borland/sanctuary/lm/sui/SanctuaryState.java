/*
 * Holds the state of a registration wizard for one product and SKU and does its work through a
 * license manager. It keeps the serial numbers to register, the user's membership choice, proxy
 * settings and the last error, and builds the registration requests. A caller fills in the
 * registrant and proxy, may add serials with addSerial, then calls importSlips, which sends one
 * request per serial, imports the returned signed slips and checks the resulting product license.
 * Other methods report whether the product is licensed, usable or has pending products, and build
 * a plain-text summary of the entered data. Registrant data is read from the manager on every call
 * and is not kept here.
 */
package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.c5.Registrant;
import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.c5.SanctLicenseManager;
import com.borland.sanctuary.c5.SerialNumber;
import com.borland.sanctuary.lm.mgr.SignedSlip;
import com.borland.sanctuary.lm.mgr.SlipManager;
import com.borland.sanctuary.lm.mgr.UserInfo;
import com.borland.sanctuary.lm.sui.pt.Icons;
import com.borland.sanctuary.lm.sui.pt.PaddedIcon;
import com.borland.sanctuary.lm.util.Data;
import com.borland.sanctuary.lm.util.ProxySettings;
import com.borland.sanctuary.srs.v6.client.RegistrationClient;
import com.borland.sanctuary.srs.v6.common.ClientInfo;
import com.borland.sanctuary.srs.v6.common.SerialEntry;
import com.borland.sanctuary.srs.v6.common.UserRecord;
import com.borland.sanctuary.srs.v6.common.UserValues;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Icon;

public class SanctuaryState
{
   /**
    * Created lazily on first request and then reused; the getters are synchronized, so each icon
    * is built once.
    */
   private static Icon largeIcon = null;
   private static Icon smallIcon = null;
   static String resourceText = Res.M;

   /**
    * The step starts at STEP_4; buildSummary adds the proxy section only for STEP_4 and the
    * registration key only for STEP_7.
    */
   public static final int STEP_1 = 1;
   public static final int STEP_2 = 2;
   public static final int STEP_3 = 3;
   public static final int STEP_4 = 4;
   public static final int STEP_5 = 5;
   public static final int STEP_6 = 6;
   public static final int STEP_7 = 7;
   public static final int STEP_8 = 8;
   public static final int STEP_9 = 9;
   
   /**
    * addSerial returns RESULT_0 on success, RESULT_5 when the manager rejects the serial, RESULT_7
    * when the serial is already registered and RESULT_8 for a blank serial or name.
    */
   public static final int RESULT_0 = 0;
   public static final int RESULT_1 = 1;
   public static final int RESULT_2 = 2;
   public static final int RESULT_3 = 3;
   public static final int RESULT_4 = 4;
   public static final int RESULT_5 = 5;
   public static final int RESULT_7 = 7;
   public static final int RESULT_8 = 8;

   private SanctLicenseManager manager;
   private int productId;
   private int skuId;
   private int flags;
   private int step = STEP_4;
   private boolean member;
   private SerialEntry serverInfo;
   public ProxySettings proxy;
   
   /**
    * Set by importSlipFile and importSlipName, and only after the manager's import returns without
    * throwing.
    */
   public boolean imported = false;
   public boolean online = true;
   /**
    * importSlips resets these fields at its start. Code 101 marks a failure found while importing
    * or checking slips; other codes are copied from the registration client. errorIndex stays -1
    * unless the client supplies an index.
    */
   public String  errorMessage = "";
   private String serverMessage = "";
   public int     errorCode = 0;
   public int     errorIndex = -1; 

   /**
    * serials is the set sent to the server, and request reads at most its first ten entries.
    * products is reloaded by init, getProducts and getPendingProductNames.
    */
   public  SerialNumber[] serials;
   public  Product[] products;
   
   /**
    * Null when reg.properties is missing or cannot be read; getRegUrl and getRegEmail then fall
    * back to their defaults.
    */
   private Properties regProperties;
   /**
    * Filled by importSlips with the package titles of slips that imported without error.
    */
   public  Vector productNames;

   /**
    * Resolved on first use through loadClass, then reused to load icons and list resources.
    */
   static Class sanctuaryStateClass;
    
   /**
    * Uses the caller's serials as given, without asking the manager.
    */
   public SanctuaryState(SanctLicenseManager man, int product, int sku, int flag, SerialNumber[] sers)
   {
      init(man, product, sku, flag);
      serials = sers;
   }

   /**
    * Takes the manager's current set of unregistered serials.
    */
   public SanctuaryState(SanctLicenseManager man, int product, int sku, int flag)
   {
      init(man, product, sku, flag);
      serials = getUnregisteredSerials();
   }
   
   /**
    * The manager must not be null, because products are read from it here; reg.properties is
    * loaded once, at construction.
    */
   private void init(SanctLicenseManager man, int product, int sku, int flag)
   {
      manager = man;
      productId = product;
      skuId = sku;
      flags = flag;
      proxy = new ProxySettings();
      member = false;
      products = manager.getTempProductInfoSet(product, sku);
      loadProperties();
      productNames = new Vector();
   }

   public static synchronized Icon getLargeIcon()
   {
      // The class is resolved only if it has not been cached yet; the loaded image is wrapped in a
      // PaddedIcon.
      if (largeIcon == null)
         largeIcon = new PaddedIcon(Icons.load(sanctuaryStateClass != null ? sanctuaryStateClass : (sanctuaryStateClass = loadClass("com.borland.sanctuary.lm.sui.SanctuaryState")), "SanctuaryWizardLarge.gif"), 30);
      return largeIcon;
   }

   public static synchronized Icon getSmallIcon()
   {
      if (smallIcon == null)
         smallIcon = Icons.load(sanctuaryStateClass != null ? sanctuaryStateClass : (sanctuaryStateClass = loadClass("com.borland.sanctuary.lm.sui.SanctuaryState")), "SanctuaryWizard.gif");
      return smallIcon;
   }

   /**
    * Sends every serial, up to ten, with message code "I".
    */
   public String request(RegistrationClient client)
   {
      return request(client, -1);
   }

   /**
    * Uses the default message code "I"; an index of -1 means all serials.
    */
   public String request(RegistrationClient client, int index)
   {
      return request(client, "I", index);
   }

   public String request(RegistrationClient client, String msgCode)
   {
      return request(client, msgCode, -1);
   }

   /**
    * Sets the membership flag and session id on the client, then either the short member
    * credentials or the full user record, then sends the serial entries. With index -1 it sends
    * the first min(length, 10) serials, so 15 serials send 10. With a valid index it sends only
    * that serial. An index at or past the end returns null without sending, which is how
    * importSlips ends its loop; any other negative index throws on array access.
    */
   public String request(RegistrationClient client, String msgCode, int index)
   {
      ClientInfo reqInfo = new ClientInfo();
      client.setMember(member ? 1 : 0);
      client.setSession(getSessionId());
      if (member)
         client.setUserValues(buildMemberRequest());
      else   
         client.setUser(buildUserRequest());
      client.setClientInfo(reqInfo);   
         
      SerialEntry[] ids;
      if (index == -1)
      {
         int max = Math.min(serials.length, 10);
         ids = new SerialEntry[max];
         for (int i = 0; i < max; i++)
            ids[i] = new SerialEntry(serials[i].getSerial(), serials[i].getValue());
      }
      else if (index < serials.length)
      {
         ids = new SerialEntry[1];
         ids[0] = new SerialEntry(serials[index].getSerial(), serials[index].getValue());
      }
      else
         return null;
      return client.send(ids, msgCode);   
   }

   /**
    * Sends one request per serial, reads each reply and imports the first slip of every accepted
    * reply into the manager and to a file. It then checks the product license and fills errorCode,
    * errorMessage, serverMessage and errorIndex. Returns true only if at least one reply was
    * accepted and no product check failed.
    */
   public boolean importSlips()
   {
      SignedSlip[] slips = null;
      ArrayList array = null;
      errorCode = 0;
      errorMessage = "";
      serverMessage = "";
      errorIndex = -1;
      int total = 0;
      int failed = 0;
      ArrayList messages = new ArrayList();
      int index = 0;
      String s = null;
      RegistrationClient client = null;
      ProxySettings px = null;

      array = new ArrayList();
      // An empty host means no proxy, so px stays null and the client connects directly.
      if (!proxy.host.equals(""))
         px = proxy;
      
      int keyIndex = 0;
      client = new RegistrationClient();
      client.setProxy(px);
      // Stops at the first null, which request returns once keyIndex reaches serials.length;
      // keyIndex then counts the messages collected.
      s = request(client, keyIndex);
      while (s != null)
      {
         messages.add(s);
         ++keyIndex;
         s = request(client, keyIndex);
      }
      // Replies are read in the order the messages were collected. Only the first slip of each
      // reply is kept, failed counts replies the client rejected, and total ends equal to
      // keyIndex.
      for (int i = 0; i != keyIndex; i++)
      {
         if (client.readReply((String)messages.get(i)))
         {
            slips = client.getSlips();
            if (slips != null)
               array.add(slips[0]);
         }
         else
            ++failed;
         ++total;
      }
      
      if (array.size() != 0)
      {
         SignedSlip slip;
         // The name list is cleared only when at least one slip arrived, so the previous names
         // survive a run with no slips.
         productNames.removeAllElements();
         
         for (index = 0; index != array.size(); index++)
         {
            slip = (SignedSlip)array.get(index);
            int flag = 0;
            errorMessage = "";
            try
            {
          	   // manager must also be a SlipManager for the write. Any exception, including a
          	   // failed cast, sets errorCode 101 and appends the message and the slip's serial,
          	   // and the loop goes on to the next slip.
          	   manager.importSlip(slip);
               ((SlipManager)manager).writeSlipToFile(slip);
               flag = RESULT_1;
               String s2 = slip.getPackageTitle();
               if (s2 != null && s2.length() > 0)
                  productNames.addElement(s2);
            }
            catch(Exception e)
            {
               errorCode = 101;
               errorMessage = errorMessage + e.getMessage() + " "+slip.getEnvelopeValue("licensed.serialno")+'\n';
            }
         }

         Product[] prodArray;
         // When skuId is -1, any product for productId counts as success; an empty set appends
         // 7013 to the message and fails.
         if (skuId == -1)
         {
            prodArray = manager.getProductInfoSet(productId, false);
            if (prodArray.length == 0)
            {
               errorCode = 101;
               errorMessage = errorMessage + 7013;
               return false;
            }
            return true;
         }
         else
         {
            Product prod = null;
            try
            {
               prod = manager.getProductInfo(productId, skuId);
            }
            catch (SanctException e)
            {
               String s2 = e.getMessage();
               if ( s2 == null || s2.length() == 0)
                  s2 = e.toString();
               System.err.println(s2);
               return false;
            }
            if (prod == null)
            {
               errorCode = 101;
               errorMessage = errorMessage + 7013;
               return false;
            }
            else if (!prod.isEnterpriseInfo() && prod.isNaggy())
            {
               errorCode = 101;
               String head = Res._WrongLicenseError;
               String title = Res._SerialMismatchSingle;
               String plural = Res._SerialMismatchMulti;
      
               // keyIndex is the number of requests sent. Exactly one request uses the singular
               // wording; for example, 1 gives _SerialMismatchSingle, and 0 or 3 give
               // _SerialMismatchMulti.
               switch (keyIndex)
               {
                  case 1:
                     errorMessage = errorMessage + MessageFormat.format(head, title, new StringBuffer().append(prod.getProductIdLabel()).append(" ").append(prod.getSkuLabel()).toString());
                     break;
                  default:
                     errorMessage = errorMessage + MessageFormat.format(head, plural, new StringBuffer().append(prod.getProductIdLabel()).append(" ").append(prod.getSkuLabel()).toString());
               }
               return false;
            }
            else if (!prod.isEnterpriseInfo() && prod.getDaysLeft() <= 0)
            {
               errorCode = 101;
               errorMessage = errorMessage + MessageFormat.format(Res._ExpiredKey, prod.getSerialNo());
               return false;
            }
         }
      }
      // Any rejected reply replaces errorMessage and errorCode with the client's values, which can
      // overwrite text added by the slip checks above.
      if (failed != 0)
      {
         errorMessage = client.getMessage();
         errorCode = client.getCode();
         serverMessage = client.getServerMessage();
         errorIndex = client.getIndex();
      }
      // Total 3 with failed 1 returns true; total 3 with failed 3 returns false, and so does total
      // 0.
      if (total <= failed || total <= 0)
         return false;
      return true;
   }
   
   public void reset()
   {
   }

   /**
    * Sent with every request and shown as the registration key in a STEP_7 summary.
    */
   public int getSessionId()
   {
      return manager.getSessionId();
   }

   /**
    * Members send only user id, email and password.
    */
   private UserValues buildMemberRequest()
   {
      Registrant reg = getRegistrant();
      return new UserValues(reg.getUserId(), reg.getEmail(), reg.getPwd());
   }

   /**
    * Non-members send the full record, including address and the contact-preference flags that
    * buildSummary lists.
    */
   private UserRecord buildUserRequest()
   {
      Registrant reg = getRegistrant();
      UserRecord userData = new UserRecord(
            reg.getUserId(),
            reg.getEmail(),
            reg.getPwd(),
            reg.getFirstName(),
            reg.getLastName());
      userData.address = reg.getValue(UserInfo.ADDRESS);
      userData.city = reg.getValue(UserInfo.CITY);
      userData.company = reg.getValue(UserInfo.COMPANY);

      userData.byEmail = reg.getBooleanValue(UserInfo.CONTACT_BY_EMAIL);
      userData.byFax = reg.getBooleanValue(UserInfo.CONTACT_BY_FAX);
      userData.byPhone = reg.getBooleanValue(UserInfo.CONTACT_BY_PHONE);
      userData.byPostal = reg.getBooleanValue(UserInfo.CONTACT_BY_POSTAL);
      
      userData.country = reg.getValue(UserInfo.COUNTRY);
      userData.fax = reg.getValue(UserInfo.FAX);
      userData.region = reg.getValue(UserInfo.REGION);
      userData.phone = reg.getValue(UserInfo.PHONE);
      userData.postalCode = reg.getValue(UserInfo.POSTALCODE);
      userData.state = reg.getValue(UserInfo.STATE);
      userData.jobTitle = reg.getValue(UserInfo.JOBTITLE);
      userData.news = reg.getBooleanValue(UserInfo.COMMUNITY_NEWS);

      return(userData);
   }
   

   // State management methods
   public int getStep()
   {
      return step;
   }

   public void setStep(int value)
   {
      step = value;
   }

   /**
    * Unlike setMember, this also stores the flag in the registrant under UserInfo.MEMBER.
    */
   public void updateMember(boolean value)
   {
      member = value;
      getRegistrant().setValue(UserInfo.MEMBER, member);
   }

   /**
    * Asked of the manager on every call, so a replaced UserInfo is seen at once.
    */
   Registrant getRegistrant()
   {
      return manager.getUserInfo();
   }

   void setUserInfo(UserInfo value)
   {
      manager.setUserInfo(value);
   }

   // Validation methods
   boolean hasFirstName()
   {
      // Null or empty counts as missing; a name made only of blanks counts as present.
      String s = getRegistrant().getFirstName();
      return s != null && !s.equals("");
   }

   boolean hasUserIdOrEmail()
   {
      // Either a user id or an email is enough to pass.
      String userid = getRegistrant().getUserId();
      String email  = getRegistrant().getEmail();
      return (userid != null && !userid.equals("")) ||
             (email  != null && !email.equals(""));
   }

   int addSerial(String newSerial, String newName)
   {
      // Checks run in order: blank input, rejection by the manager, then already registered. Only
      // a new, unregistered serial refreshes serials and triggers a synch.
      if (newSerial == null || newSerial.equals("") ||
          newName   == null || newName.equals(""))
         return RESULT_8;
      
      SerialNumber s = manager.putSerial(newSerial, newName);
      if(s == null)
         return RESULT_5;
      else if(manager.isRegistered(s))
         return RESULT_7;

      // code to synch after a serial# is added
      serials = manager.getUnregisteredSerialSet();
      // A failed synch is only printed; the serial is already stored, and RESULT_0 is still
      // returned.
      try
   	{
   	   manager.synch();
   	}
      catch(SanctException e)
   	{
   	e.printStackTrace();
   	}
      return (RESULT_0);
   }

   boolean isValidEmail(String email)
   {
      int atIndex = email.indexOf("@");
      int dotAfterAtIndex = email.indexOf(".", atIndex);
      int commaIndex = email.indexOf(",");
      int blankIndex = email.indexOf(" ");
      // This is the position just after the last dot, not a count, so length minus it is the
      // length of the final part.
      int dotCount = email.lastIndexOf(".") + 1;
      int length = email.length();
      // the part after the last dot must be 2 or 3 characters long
      return (atIndex > 0) &&
             (dotAfterAtIndex > atIndex + 1) &&
             (commaIndex == -1) &&
             (blankIndex == -1) &&
             (length - dotCount >= 2) &&
             (length - dotCount <= 3);
   }
// methods to import serial/slip files
   void importSlipFile(File file) throws SanctException
   {
      // The boolean argument passed to importSlip is false on both import paths.
      manager.importSlip(file, false);
      imported = true;
   }

   void importSlipName(String slipFileName) throws SanctException
   {
      manager.importSlip(slipFileName, false);
      imported = true;
   }

   File getRootDirectory()
   {
      return manager.getRootDir();
   }

   String buildSummary(int status, boolean render)
   {
      // Lists every serial in serials, not only the ten that request sends.
      StringBuffer summary = new StringBuffer();
      for(int i = 0; i < serials.length; i++)
      {
         summary.append(Res._SerialNumberField).append(serials[i].getSerial()).append('\n');
      }
      summary.append('\n');

      // Only the STEP_7 summary shows the session id as the registration key.
      if (status == STEP_7)
      {
         int sessionId = getSessionId();
         summary.append(Res._RegistrationKey).append(sessionId).append('\n');
      }
      summary.append('\n');

      Registrant reg = getRegistrant();

      summary.append(Data.FirstName).append(valueOrNa(reg.getFirstName())).append('\n');
      summary.append(Data.LastName).append(valueOrNa(reg.getLastName())).append('\n');
      summary.append(Data.Company).append(valueOrNa(reg.getCompany())).append('\n');
      summary.append('\n');

      String s = member ? "Yes" : "No";
      summary.append(Res._ExistingAccount).append(s).append('\n');

      summary.append(Data.UserId).append(valueOrNa(reg.getUserId())).append('\n');    
      // The password itself is never written into the summary.
      String pwd = reg.getPwd();
      
      summary.append(Data.Email).append(valueOrNa(reg.getEmail())).append('\n');
      summary.append('\n');

      // Address and contact preferences appear only for non-members, matching the fields
      // buildUserRequest sends.
      if (!member)
      {
         summary.append(Data.JobTitle).append(valueOrNa(reg.getValue(UserInfo.JOBTITLE))).append('\n');
         summary.append(Data.Phone).append(valueOrNa(reg.getValue(UserInfo.PHONE))).append('\n');
         summary.append(Data.Fax).append(valueOrNa(reg.getValue(UserInfo.FAX))).append('\n');
         summary.append(Data.Address).append(valueOrNa(reg.getValue(UserInfo.ADDRESS))).append('\n');
         summary.append(Data.City).append(valueOrNa(reg.getValue(UserInfo.CITY))).append('\n');
         summary.append(Data.State).append(valueOrNa(reg.getValue(UserInfo.STATE))).append('\n');
         summary.append(Data.Region).append(valueOrNa(reg.getValue(UserInfo.REGION))).append('\n');
         summary.append(Data.PostalCode).append(valueOrNa(reg.getValue(UserInfo.POSTALCODE))).append('\n');
         summary.append(Data.Country).append(valueOrNa(reg.getValue(UserInfo.COUNTRY))).append('\n');
         summary.append('\n');

         summary.append(Res._ContactingOpt).append('\n');
         s = reg.getBooleanValue(UserInfo.CONTACT_BY_EMAIL) ? "Yes" : "No";
         summary.append(Data.titleEmail).append(s).append('\n');

         s = reg.getBooleanValue(UserInfo.CONTACT_BY_PHONE) ? "Yes" : "No";
         summary.append(Data.titlePhone).append(s).append('\n');

         s = reg.getBooleanValue(UserInfo.CONTACT_BY_FAX) ? "Yes" : "No";
         summary.append(Data.titleFax).append(s).append('\n');

         s = reg.getBooleanValue(UserInfo.CONTACT_BY_POSTAL) ? "Yes" : "No";
         summary.append(Data.titlePostal).append(s).append('\n');

         s = reg.getBooleanValue(UserInfo.COMMUNITY_NEWS) ? "Yes" : "No";
         summary.append(Data.titleCommunityNews).append(s).append('\n');

         summary.append('\n');
      }
      
      if (status == STEP_4)
      {
         boolean b = !proxy.host.equals("");
         String yesno = b ? "Yes" : "No";
         summary.append(Data.UseProxy).append(yesno).append('\n');
         if (b)
         {
            // The host and port lines end with the first character of the matching resource
            // strings instead of a newline.
            summary.append(Data.ProxyHost).append(proxy.host).append(Res._ProxyHostField.charAt(0));
            summary.append(Data.ProxyPort).append(proxy.port).append(Res._ProxyPortField.charAt(0));
            b = proxy.user != null && !proxy.user.equals("");
            yesno = b ? "Yes" : "No";
      	   
    
            summary.append(Res._UsesAuthentication).append(yesno).append('\n');
            if (b)
            {
               summary.append(Res._ProxyUserNameField).append(proxy.user).append('\n');
               // A fixed mask is shown in place of the proxy password.
               summary.append(Res._ProxyPasswordField).append("**********").append('\n');
            }
         }
         summary.append('\n');
      }

      // OS name and locale come from the running JVM, not from the registrant.
      summary.append(Res._OSField).append(System.getProperty("os.name")).append('\n');
      summary.append(Res._LocaleField).append(Locale.getDefault().getDisplayName()).append('\n');
      return summary.toString();
   }

   String valueOrNa(String value)
   {
      // Null, empty or blank-only values become Data.NA; "  " gives NA, while " x " is kept
      // untrimmed.
      return value == null || value.trim().length() <= 0 ? Data.NA : value;
   }

   Vector getPendingProductNames()
   {
      Product prod = null;
      // This local list shadows the productNames field, so the field is left unchanged.
      Vector productNames = new Vector();
      try
      {
         prod = manager.getProductInfo(productId, skuId);
      }
      catch (SanctException e)
      {
         String s2 = e.getMessage();
         if ( s2 == null || s2.length() == 0)
            s2 = e.toString();
         System.err.println(s2);
      }
      boolean licensedfound = false;
      // A license-server type other than -1 counts as licensed. Otherwise the main product is
      // listed when it is naggy or has no days left.
      if (prod != null)
         licensedfound = prod.getLserverType() != -1;
      if (!licensedfound)
         if (prod != null)
            if (prod.isNaggy() || prod.getDaysLeft() <= 0 )
            {
               productNames.addElement(new StringBuffer().append(prod.getProductIdLabel()).append(" ").append(prod.getSkuLabel()).toString());
            }
            
      // This reassigns the products field as a side effect.
      products = manager.getTempProductInfoSet(productId, skuId, false, true);
      if (products == null || products.length <= 0)
         return productNames;
   	   
      for(int i = 0; i < products.length; i++)
      {
         Product product = products[i];
         // Entries with the main productId are skipped, because that product was handled above;
         // other products are listed only when enabled.
         if (product.getProductId() != productId)
         {
            boolean b = product.isEnabled();
            if (b)
               productNames.addElement(new StringBuffer().append(product.getProductIdLabel()).append(" ").append(product.getSkuLabel()).toString());
         }
      }
      return productNames;
   }

   boolean hasPendingProducts()
   {
      // Rebuilds the whole list on every call.
      return (getPendingProductNames().size() > 0);
   }

   String getProductLabel()
   {
      Product prod = null;
      String title = "";
      try
      {
         // Returns an empty string when the lookup fails or finds no product.
         prod = manager.getProductInfo(productId, skuId);
      }
      catch (SanctException e)
      {
         String s = e.getMessage();
         if ( s == null || s.length() == 0)
            s = e.toString();
         System.err.println(s);
      }
      if (prod != null)
         title = new StringBuffer().append(prod.getProductIdLabel()).append(" ").append(prod.getSkuLabel()).toString();
      return title;
   }

   boolean isProductLicensed()
   {
      // Licensed means either served by a license server (type not -1), or not naggy with days
      // left; a failed lookup gives false.
      Product prod = null;
      try
      {
         prod = manager.getProductInfo(productId, skuId);
      }
      catch (SanctException e)
      {
         String s = e.getMessage();
         if ( s == null || s.length() == 0)
            s = e.toString();
         System.err.println(s);
      }
      boolean licensedfound = false;
      if (prod != null)
         licensedfound = prod.getLserverType() != -1;

      if (licensedfound)
         return true;

      if (prod != null)
         if (!prod.isNaggy() && prod.getDaysLeft() > 0)
            return true;
             
      return false;
   }

   boolean isProductUsable()
   {
      Product prod = null;
      try
      {
         prod = manager.getProductInfo(productId, skuId);
      }
      catch (SanctException e)
      {
         String s = e.getMessage();
         if ( s == null || s.length() == 0)
            s = e.toString();
         System.err.println(s);
      }

      // Usable needs days left. A naggy product also needs at least one serial; for example, 5
      // days left, naggy, with no serials gives false.
      boolean usable = false;
      if (prod != null)
         if (prod.getDaysLeft() > 0)
            if (prod.isNaggy())
               usable = serials.length > 0;
            else
               usable = true;

      return usable;
   }

   SerialNumber[] getUnregisteredSerials()
   {
      return manager.getUnregisteredSerialSet();
   }

   Product[] getProducts()
   {
      // Reloads the products field before returning it.
      products = manager.getTempProductInfoSet(productId, skuId);
      return products;
   }
   
   void removeSerial(String serial)
   {
      manager.removeSerial(serial);
   }
   
   void  loadProperties()
   {
      BufferedInputStream is = null;
      File file = null;
      try
      {
         // Read from the manager's root directory. A missing or unreadable file leaves
         // regProperties null rather than empty.
         file = new File(manager.getRootDir(), "reg.properties");
         if (file != null && file.exists())
         {
            regProperties = new Properties();
            is = new BufferedInputStream(new FileInputStream(file));
            regProperties.load(is);
         }
         else   
            regProperties = null;
      }
      catch (FileNotFoundException e)
      { 
         regProperties = null;
      }
      catch (IOException e2)
      {
         regProperties = null;
      }
   }
   
   String getRegUrl()
   {
      String s = null;
      // The "url" property overrides the built-in default.
      if (regProperties != null)
         s = regProperties.getProperty("url", null);
      if (s == null)
         s = "http://reg.registration.example";
      return s;
   }
   
   String getRegEmail()
   {
      String s = null;
      // The "email" property overrides the built-in default.
      if (regProperties != null)
         s = regProperties.getProperty("email", null);
      if (s == null)
         s = "reg@registration.example";
      return s;
   }
   
   String getLicenseFileName()
   {
      String s = null;
      s = "license.html";
      return s;
   }

   boolean allSerialsPreAssigned()
   {
      // An empty serial set gives false; otherwise every serial must be pre-assigned.
      if(serials.length == 0)
         return false;
      for(int i = 0; i < serials.length; i++)
      {
         if(!serials[i].isPreAssigned())
            return false;
      }
      return true;
   }

   public void setMember(boolean m)
   {
      // Unlike updateMember, this leaves the registrant's MEMBER value unchanged.
      member = m;
   }
   
   public void setProxy(ProxySettings p)
   {
      proxy = p;
   }
   
   public ProxySettings getProxy()
   {
      return proxy;
   }

   public File getPrivacyFile()
   {
      String prefix = "privacy";  
      String extn = ".html";	  
      // For a non-English language such as "de", privacy_de.html is tried first, then
      // privacy.html. The returned file may not exist.
      String locale = Locale.getDefault().getLanguage();
      File locFile = null;

      if (!locale.equals(Locale.ENGLISH.getLanguage()))
      {	   
         locFile = new File(getRootDirectory(), prefix + "_" + locale + extn);
      }
      if (locFile == null || !locFile.exists())
         locFile = new File(getRootDirectory(), prefix + extn);
   	
      return locFile;
   }
   
   public File getListFile(String prefix)
   {
      String extn = ".list";
      String defFile = prefix + extn;
      String locale = Locale.getDefault().getLanguage();
      File locFile = null;
      File listFile = null;

      // The locale file is tried first, then prefix.list in the root directory, and finally a
      // class-path resource of the same default name.
      if (!locale.equals(Locale.ENGLISH.getLanguage()))
      {	   
         locFile = new File(getRootDirectory(), prefix + "_" + locale + extn);
      }
      if (locFile == null || !locFile.exists())
         locFile = new File(getRootDirectory(), defFile);

      if (locFile.exists())
         listFile = locFile;
      else
      {
         try
         {
            // If the resource is absent, getResource returns null and the resulting exception is
            // caught, so the method returns null.
            listFile = new File((sanctuaryStateClass != null ? sanctuaryStateClass : (sanctuaryStateClass = loadClass("com.borland.sanctuary.lm.sui.SanctuaryState"))).getResource(defFile).getFile());
         }
         catch (Exception e)
         {
            listFile = null;
         }
      }   
      return listFile;
   }

   static Class loadClass(String className)
   {
      // A missing class is rethrown as NoClassDefFoundError, so callers never see a checked
      // exception.
      try
      {
         return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
