package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.c5.Registrant;
import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.lm.mgr.SlipManager;
import com.borland.sanctuary.lm.mgr.UserInfo;

import java.io.IOException;
import java.text.MessageFormat;

/**
 * The registration wizard on the console: it asks for the serial and its key and, once the
 * manager took the serial, the user's details, registers them online and imports the slip issued.
 */
public class TextWizard
{
   /**
    * Asks its questions and registers online; false when the serial is refused or registering
    * failed.
    */
   public static boolean directTextRegister(SlipManager manager, int tier1, int tier2, int flags)
   {
      System.out.println(formatStringForConsole(Res.getString(ResIndex._ChoiceText1), 80));
      String serial = ask(Res.getString(ResIndex._EnterSerialNumber));
      String key = ask(Res.getString(ResIndex._EnterKey));
      if (manager.putSerial(serial, key) == null)
      {
         System.out.println(Res.getString(ResIndex._InvalidSerial));
         return false;
      }
      Registrant user = manager.getUserInfo();
      user.setValue(UserInfo.FNAME, ask(Res.getString(ResIndex._EnterFirstName)));
      user.setValue(UserInfo.LNAME, ask(Res.getString(ResIndex._EnterLastName)));
      user.setValue(UserInfo.EMAIL, ask(Res.getString(ResIndex._EnterEmail)));
      user.setValue(UserInfo.COMPANY, ask(Res.getString(ResIndex._EnterCompany)));
      System.out.println(Res.getString(ResIndex._ConnectServer));
      String reply = manager.registerRemote(serial, key, user.getFirstName() + " " + user.getLastName(),
          user.getCompany(), user.getValue(UserInfo.JOBTITLE), null, null, null, null, manager.getSessionId());
      try
      {
         // a reply that is no slip is the server's refusal
         manager.importSlip(reply, false);
         System.out.println(Res.getString(ResIndex._RegistrationSuccessful));
         return true;
      }
      catch (SanctException e)
      {
         System.out.println(Res.getString(ResIndex._RegistrationFailed) + " "
             + (e.getErrorCode() == 7002 ? reply : e.getMessage()));
      }
      catch (RuntimeException e)
      {
         System.out.println(Res.getString(ResIndex._RegistrationFailed) + " " + reply);
      }
      return false;
   }

   /**
    * Wraps each line of the text at maxLineLen, breaking at spaces where it can.
    */
   public static String formatStringForConsole(String text, int maxLineLen)
   {
      StringBuffer out = new StringBuffer();
      String[] lines = text.split("\n", -1);
      for (int n = 0; n < lines.length; n++)
      {
         String line = lines[n];
         while (line.length() > maxLineLen)
         {
            int cut = line.lastIndexOf(' ', maxLineLen);
            if (cut <= 0)
               cut = maxLineLen;
            out.append(line, 0, cut).append('\n');
            line = line.substring(cut).replaceFirst("^ ", "");
         }
         out.append(line).append(n < lines.length - 1 ? "\n" : "");
      }
      return out.toString();
   }

   /**
    * How to register on the Web later, with the session id as the registration key.
    */
   public static String offlineRegistrationInstruction(SlipManager manager)
   {
      SanctuaryState state = new SanctuaryState(manager, -1, -1, 0);
      return MessageFormat.format(Res.getString(ResIndex._OFFREG), Res.getString(ResIndex._OFFREG1))
          + MessageFormat.format(Res.getString(ResIndex._OFFREG2), state.getRegUrl())
          + MessageFormat.format(Res.getString(ResIndex._OFFREG3), "")
          + MessageFormat.format(Res.getString(ResIndex._OFFREG4), String.valueOf(manager.getSessionId()))
          + MessageFormat.format(Res.getString(ResIndex._OFFREG5), "");
   }

   /**
    * Asks a yes/no question; an empty answer, or none when asynchronous, takes defaultAnswer.
    * Answers starting with "y" are yes.
    */
   public static boolean askBooleanQuestion(String question, String defaultQuestion, String defaultAnswer,
                                            Boolean isAsynchronous)
   {
      String prompt = question + (defaultQuestion == null ? "" : " " + defaultQuestion);
      String answer = Boolean.TRUE.equals(isAsynchronous) ? null : ask(prompt);
      if (answer == null || answer.trim().length() == 0)
         answer = defaultAnswer;
      return answer != null && answer.trim().toLowerCase().startsWith("y");
   }

   /**
    * Prints the prompt and reads one line of the console, unbuffered so that nothing of the next
    * answer is taken; null at the end of the input.
    */
   static String ask(String prompt)
   {
      System.out.print(prompt + " ");
      System.out.flush();
      java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
      try
      {
         int c;
         while ((c = System.in.read()) != -1 && c != '\n')
            if (c != '\r')
             line.write(c);
         if (c == -1 && line.size() == 0)
            return null;
         return line.toString(System.getProperty("file.encoding", "UTF-8"));
      }
      catch (IOException e)
      {
         return null;
      }
   }
}
