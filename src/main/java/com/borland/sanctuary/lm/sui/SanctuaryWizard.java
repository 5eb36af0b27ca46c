/*
 * Builds seven cards into one CardLayout panel named by PAGES and tracks the visible card in page.
 * The can… methods answer from page and the state's step, while back and next choose the following
 * card and show switches to it. Every entry goes into the shared SanctuaryState. next validates
 * the current page before leaving it, storing serials, user details, the chosen step and the
 * proxy, and Next on the summary runs online registration. Buttons on the serial and import pages
 * act on the state directly, apart from navigation, and only finish sets completed, which saveData
 * reports.
 */
package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.c5.SerialNumber;
import com.borland.sanctuary.lm.mgr.SlipManager;
import com.borland.sanctuary.lm.mgr.UserInfo;
import com.borland.sanctuary.lm.util.Data;
import com.borland.sanctuary.lm.util.ProxySettings;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The registration wizard over a SanctuaryState: the serial, the user's details, the way to
 * register (online, later by web page or e-mail, or by importing an activation file or text),
 * the proxy for online registration, the summary, and the result. The state's step is the way
 * chosen: STEP_4 online, STEP_7 later, STEP_8 import.
 */
public class SanctuaryWizard
{
   /**
    * Static, so a name given to uiSetup applies to every wizard whose title is built afterwards,
    * not to one instance.
    */
   static String customName;

   /**
    * Each constant indexes PAGES for its card name; back relies on SERIAL through SUMMARY being
    * consecutive numbers.
    */
   static final int SERIAL = 0, USER = 1, METHOD = 2, PROXY = 3, SUMMARY = 4, RESULT = 5, IMPORT = 6;
   static final String[] PAGES = {"serial", "user", "method", "proxy", "summary", "result", "import"};

   protected final SanctuaryState state;
   protected boolean completed;
   /**
    * Changed only through show, so this field and the card the layout displays stay in step.
    */
   int page = SERIAL;
   final JPanel pages = new JPanel(new CardLayout());

   final JTextField serial = new JTextField(24), key = new JTextField(10);
   final JTextArea serialInfo = area(), serialMessage = area();
   final JCheckBox member = new JCheckBox(Res.getString(ResIndex._buttonMember));
   final JTextField firstName = new JTextField(), lastName = new JTextField(), company = new JTextField(),
                    email = new JTextField(), userId = new JTextField();
   final JPasswordField password = new JPasswordField();
   final JRadioButton direct = new JRadioButton(Res.getString(ResIndex._labelDirect), true),
                      later = new JRadioButton(Res.getString(ResIndex._labelWeb)),
                      importing = new JRadioButton(Res.getString(ResIndex._labelHaveLicense));
   final JCheckBox useProxy = new JCheckBox(Res.getString(ResIndex._UseProxyCheckBox));
   final JTextField proxyHost = new JTextField(), proxyPort = new JTextField(), proxyUser = new JTextField();
   final JPasswordField proxyPassword = new JPasswordField();
   final JTextArea summary = area(), result = area(), activationText = area();
   final JTextField activationFile = new JTextField();
   final JLabel userMessage = new JLabel(" ");
   final JTextArea importMessage = area();

   /**
    * The product name the wizard shows instead of the licensed product's, or null.
    */
   public static void uiSetup(String name)
   {
      customName = name;
   }

   public SanctuaryWizard(SlipManager manager, int prodId, int skuId, int flags, boolean textMode)
   {
      state = new SanctuaryState(manager, prodId, skuId, flags);
      // Cards must be added under the names in PAGES because show looks them up by PAGES[page].
      pages.add(page(ResIndex._SerialPage, ResIndex._SerialPageInstruction, serialPanel()), PAGES[SERIAL]);
      pages.add(page(ResIndex._UserInfoPage, ResIndex._UserPageInstruction, userPanel()), PAGES[USER]);
      pages.add(page(ResIndex._SelectRegMethodTitle, ResIndex._PhonePageInstruction, methodPanel()), PAGES[METHOD]);
      pages.add(page(ResIndex._ProxySettingsTitle, ResIndex._ProxySettingsInstructions, proxyPanel()), PAGES[PROXY]);
      pages.add(page(ResIndex._SummaryPage, ResIndex._SummaryText, new JScrollPane(summary)), PAGES[SUMMARY]);
      // -1 tells page to leave out the instruction text for the result card.
      pages.add(page(ResIndex._ConnectingPageTitle, -1, new JScrollPane(result)), PAGES[RESULT]);
      pages.add(page(ResIndex._ImportPageTitle, ResIndex._ImportLicenseFile, importPanel()), PAGES[IMPORT]);
      // Fills the serial page with the products and serials the state already holds before the
      // user types anything.
      refreshSerials();
   }

   /**
    * Whether the wizard completed.
    */
   public boolean saveData()
   {
      return completed;
   }

   /** The pages, for the dialog. */
   public JComponent getPanel()
   {
      return pages;
   }

   public String getTitle()
   {
      // An empty product label leaves just the wizard title; a label "X" gives the title followed
      // by " - X".
      String product = customName != null ? customName : state.getProductLabel();
      return Res.getString(ResIndex._SanctuaryWizardTitle) + (product.length() > 0 ? " - " + product : "");
   }

   public boolean canGoBack()
   {
      return page != SERIAL;
   }

   public boolean canGoNext()
   {
      // From the summary, Next means register online, so it is offered only for STEP_4; for the
      // later way the summary ends with Finish instead.
      return page == SERIAL || page == USER || page == METHOD || page == PROXY || page == RESULT
          || (page == SUMMARY && state.getStep() == SanctuaryState.STEP_4);
   }

   public boolean canFinish()
   {
      return page == SUMMARY || page == RESULT || page == IMPORT;
   }

   public void back()
   {
      // Callers check canGoBack first, since from SERIAL page - 1 would be -1. The later-way
      // summary and the import page are both entered straight from METHOD, so Back returns there,
      // and RESULT returns to SUMMARY. Every other page steps one index down; for example PROXY
      // (3) goes to METHOD (2), and the online summary goes to PROXY.
      show(page == SUMMARY && state.getStep() == SanctuaryState.STEP_7 || page == IMPORT ? METHOD
           : page == RESULT ? SUMMARY : page - 1);
   }

   /**
    * Goes on when the page's entries are valid; otherwise its message says why.
    */
   public void next()
   {
      switch (page)
      {
         case SERIAL:
            // a serial typed but not added is added now; the page stays while it is refused
            int added = serial.getText().trim().length() + key.getText().trim().length() == 0
                ? SanctuaryState.RESULT_0 : addSerial();
            // The page is left when both fields were blank, or when addSerial returns RESULT_0 or
            // RESULT_7, the result it reports with the existing-serial message. Any other result,
            // such as RESULT_5 or RESULT_8, keeps the page showing the message addSerial set.
            if (added == SanctuaryState.RESULT_0 || added == SanctuaryState.RESULT_7)
               show(USER);
            break;
         case USER:
            // saveUser both stores and checks the entries; when it returns false, userMessage
            // already shows the reason.
            if (saveUser())
               show(METHOD);
            break;
         case METHOD:
            // The step must be set before show, because show(SUMMARY) builds the summary from the
            // step, and STEP_7 adds the instructions for registering later.
            state.setStep(direct.isSelected() ? SanctuaryState.STEP_4
                          : later.isSelected() ? SanctuaryState.STEP_7 : SanctuaryState.STEP_8);
            show(direct.isSelected() ? PROXY : later.isSelected() ? SUMMARY : IMPORT);
            break;
         case PROXY:
            // When the box is unchecked, a default-constructed ProxySettings is passed and the
            // typed proxy fields are ignored, though they stay in the form.
            ProxySettings proxy = new ProxySettings();
            if (useProxy.isSelected())
               proxy = new ProxySettings(proxyHost.getText(), proxyPort.getText(), proxyUser.getText(),
                             new String(proxyPassword.getPassword()));
            state.setProxy(proxy);
            show(SUMMARY);
            break;
         case SUMMARY:
            // Registration runs on the calling thread before the result card is shown, and its
            // outcome is already written into result.
            registerOnline();
            show(RESULT);
            break;
         case RESULT:
            // Next from the result returns to choosing a way, so the user can, for example, import
            // or try again.
            show(METHOD);
            break;
      }
   }

   public void finish()
   {
      completed = true;
   }

   void show(int newPage)
   {
      page = newPage;
      if (page == SUMMARY)
      {
         // Rebuilt on every visit because the step and entries can change after going back;
         // resetting the caret scrolls the text to its top.
         summary.setText(summaryText());
         summary.setCaretPosition(0);
      }
      ((CardLayout) pages.getLayout()).show(pages, PAGES[page]);
   }

   /**
    * The summary; registering later adds where to register and the registration key.
    */
   String summaryText()
   {
      String text = state.buildSummary(state.getStep(), true);
      // For the later way, the web address, the session id that serves as the registration key,
      // and the e-mail address are put ahead of the summary.
      if (state.getStep() == SanctuaryState.STEP_7)
         text = Res.getString(ResIndex._WebPageInstructions1) + state.getRegUrl()
             + Res.getString(ResIndex._WebPageInstructions2) + state.getSessionId() + "\n\n"
             + Res.getString(ResIndex._EmailInstr1) + state.getRegEmail() + "\n\n" + text;
      return text;
   }

   /**
    * Registers the unregistered serials online.
    */
   void registerOnline()
   {
      // On success, each name in state.productNames is listed one per line between the success and
      // completion messages.
      if (state.importSlips())
      {
         StringBuffer names = new StringBuffer();
         for (int i = 0; i < state.productNames.size(); i++)
            names.append(state.productNames.elementAt(i)).append('\n');
         result.setText(Res.getString(ResIndex._RegistrationSuccessfulMessage) + names
             + Res.getString(ResIndex._RegistrationCompleteMessage));
      }
      else
      {
         // The state's own error text is preferred, and the generic failure text is used only when
         // it is empty.
         String detail = state.errorMessage.length() > 0 ? state.errorMessage
             : Res.getString(ResIndex._FailedElectronicRegistrationMessage);
         // An errorIndex within serials adds the serial it points at; -1 or an index past the end
         // adds nothing.
         if (state.errorIndex >= 0 && state.errorIndex < state.serials.length)
            detail = detail + "\n" + Res.getString(ResIndex._SerialNumberField) + state.serials[state.errorIndex].getSerial();
         // The detail fills the {0} placeholder of the error notification pattern.
         result.setText(MessageFormat.format(Res.getString(ResIndex._ErrorNotification), detail));
      }
   }

   /**
    * Adds the serial and key typed, and says how that went; returns the state's result.
    */
   int addSerial()
   {
      int added = state.addSerial(serial.getText().trim(), key.getText().trim());
      // RESULT_8, RESULT_5 and RESULT_7 each get their own message; any other result shows the add
      // title with the trimmed serial.
      serialMessage.setText(added == SanctuaryState.RESULT_8 ? Res.getString(ResIndex._MissingSerial)
          : added == SanctuaryState.RESULT_5 ? Res.getString(ResIndex._InvalidSerial)
          : added == SanctuaryState.RESULT_7 ? Res.getString(ResIndex._ExistingSerial)
          : Res.getString(ResIndex._AddSerialTitle) + ": " + serial.getText().trim());
      // Runs after every attempt, accepted or not, so the list below matches the state.
      refreshSerials();
      return added;
   }

   void refreshSerials()
   {
      StringBuffer text = new StringBuffer();
      java.util.Vector pending = state.getPendingProductNames();
      if (pending.size() > 0)
         text.append(Res.getString(pending.size() == 1 ? ResIndex._ChoiceText2 : ResIndex._ChoiceText3)).append('\n');
      for (int i = 0; i < pending.size(); i++)
         text.append("  ").append(pending.elementAt(i)).append('\n');
      if (state.isProductLicensed())
         text.append(Res.getString(ResIndex._RegistrationSuccessful)).append('\n');
      SerialNumber[] unregistered = state.getUnregisteredSerials();
      // The unregistered heading appears only when at least one such serial exists.
      if (unregistered.length > 0)
         text.append(Res.getString(ResIndex._UnregisteredSN)).append(":\n");
      for (int i = 0; i < unregistered.length; i++)
         text.append("  ").append(unregistered[i].getSerial()).append('\n');
      serialInfo.setText(text.toString());
   }

   /**
    * Stores the user's details; false, with the reason shown, when they are not complete.
    */
   boolean saveUser()
   {
      com.borland.sanctuary.c5.Registrant user = state.getRegistrant();
      state.updateMember(member.isSelected());
      // Every field is written before validation, so rejected entries are still stored; only the
      // password is not trimmed.
      user.setValue(UserInfo.FNAME, firstName.getText().trim());
      user.setValue(UserInfo.LNAME, lastName.getText().trim());
      user.setValue(UserInfo.COMPANY, company.getText().trim());
      user.setValue(UserInfo.EMAIL, email.getText().trim());
      user.setValue(UserInfo.USERID, userId.getText().trim());
      user.setValue(UserInfo.PWD, new String(password.getPassword()));
      String problem = null;
      // Members need a user id or e-mail and others need a first name. The e-mail format is
      // checked only when one is typed, so a blank e-mail with a first name passes.
      if (member.isSelected() ? !state.hasUserIdOrEmail() : !state.hasFirstName())
         problem = Res.getString(member.isSelected() ? ResIndex._EnterLoginOrEmail : ResIndex._EnterNameMessage);
      else if (email.getText().trim().length() > 0 && !state.isValidEmail(email.getText().trim()))
         problem = Res.getString(ResIndex._ErrorInvalidEmail);
      // A single space rather than empty text keeps the label's height when there is no problem.
      userMessage.setText(problem == null ? " " : problem);
      return problem == null;
   }

   void importActivation()
   {
      try
      {
         // A non-blank path takes precedence; the pasted text is used only when the path field is
         // blank.
         if (activationFile.getText().trim().length() > 0)
            state.importSlipFile(new File(activationFile.getText().trim()));
         else
            state.importSlipName(activationText.getText().trim());
         importMessage.setText(Res.getString(ResIndex._RegistrationSuccessful));
      }
      catch (SanctException e)
      {
         // Only SanctException is caught here; its message follows the trimmed failure text.
         importMessage.setText(Res.getString(ResIndex._ImportFailed).trim() + " " + e.getMessage());
      }
   }

   /**
    * The Browse (...) button: the file chosen fills the path field.
    */
   void chooseActivationFile()
   {
      JFileChooser chooser = new JFileChooser();
      // Cancelling leaves the path field unchanged; the dialog is centred on the wizard's panel.
      if (chooser.showOpenDialog(pages) == JFileChooser.APPROVE_OPTION)
         activationFile.setText(chooser.getSelectedFile().getPath());
   }

   static JTextArea area()
   {
      // Gives read-only, word-wrapping, transparent text that looks like a label; importPanel
      // undoes this for the pasted activation text.
      JTextArea area = new JTextArea();
      area.setEditable(false);
      area.setLineWrap(true);
      area.setWrapStyleWord(true);
      area.setOpaque(false);
      return area;
   }

   JPanel page(int titleIndex, int instructionIndex, JComponent body)
   {
      // Puts a bold 14-point heading and an optional instruction at the top, with the body filling
      // the rest.
      JPanel panel = new JPanel(new BorderLayout(8, 8));
      panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      JPanel top = new JPanel(new BorderLayout());
      JLabel heading = new JLabel(Res.getString(titleIndex));
      heading.setFont(heading.getFont().deriveFont(java.awt.Font.BOLD, 14f));
      top.add(heading, BorderLayout.NORTH);
      if (instructionIndex >= 0)
      {
         JTextArea instruction = area();
         instruction.setText(Res.getString(instructionIndex).trim());
         top.add(instruction, BorderLayout.CENTER);
      }
      panel.add(top, BorderLayout.NORTH);
      panel.add(body, BorderLayout.CENTER);
      return panel;
   }

   static JPanel form(Object[] labelsAndFields)
   {
      // Zero rows with two columns takes the entries in label/component pairs. A String becomes a
      // JLabel, so "" leaves an empty cell beside a checkbox or button, and anything else must be
      // a JComponent or the cast fails.
      JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
      for (int i = 0; i < labelsAndFields.length; i++)
         form.add(labelsAndFields[i] instanceof String ? new JLabel((String) labelsAndFields[i])
                  : (JComponent) labelsAndFields[i]);
      return form;
   }

   JComponent serialPanel()
   {
      // The trailing "..." of the menu label is dropped. This button adds without leaving the page
      // so that several serials can be entered, and next adds a last one left typed.
      JButton add = new JButton(Res.getString(ResIndex._MenuAdd).replace("...", ""));
      add.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            addSerial();
         }
      });
      JPanel panel = new JPanel(new BorderLayout(4, 4));
      JPanel fields = form(new Object[] {Res.getString(ResIndex._SerialPrompt), serial,
                                         Res.getString(ResIndex._EnterKey), key, "", add});
      panel.add(fields, BorderLayout.NORTH);
      panel.add(serialMessage, BorderLayout.CENTER);
      panel.add(serialInfo, BorderLayout.SOUTH);
      return panel;
   }

   JComponent userPanel()
   {
      JPanel panel = new JPanel(new BorderLayout(4, 4));
      panel.add(form(new Object[] {Data.FirstName, firstName, Data.LastName, lastName, Data.Company, company,
                                   Data.Email, email, "", member, Data.UserId, userId,
                                   Res.getString(ResIndex._PasswordPrompt), password}),
                BorderLayout.NORTH);
      panel.add(userMessage, BorderLayout.CENTER);
      return panel;
   }

   JComponent methodPanel()
   {
      ButtonGroup group = new ButtonGroup();
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      JRadioButton[] ways = {direct, later, importing};
      for (int i = 0; i < ways.length; i++)
      {
         // Wrapping the label in HTML with a 260-pixel body lets long texts wrap. methodPanel runs
         // once from the constructor, so each label is wrapped once.
         ways[i].setText("<html><body style='width:260px'>" + ways[i].getText() + "</body></html>");
         // The group makes the three ways exclusive, with direct selected from its construction.
         group.add(ways[i]);
         panel.add(ways[i]);
      }
      return panel;
   }

   JComponent proxyPanel()
   {
      JPanel panel = new JPanel(new BorderLayout());
      // The user and password labels are trimmed, while the host and port labels come from Data as
      // they are.
      panel.add(form(new Object[] {"", useProxy, Data.ProxyHost, proxyHost, Data.ProxyPort, proxyPort,
                                   Res.getString(ResIndex._ProxyUserNameField).trim(), proxyUser,
                                   Res.getString(ResIndex._ProxyPasswordField).trim(), proxyPassword}),
                BorderLayout.NORTH);
      return panel;
   }

   JComponent importPanel()
   {
      // The import button and the browse button act at once, without navigation; the result of an
      // import appears in importMessage below.
      JButton importButton = new JButton(Res.getString(ResIndex._ImportActivationData));
      importButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            importActivation();
         }
      });
      JPanel panel = new JPanel(new BorderLayout(4, 4));
      JButton browse = new JButton("...");
      browse.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            chooseActivationFile();
         }
      });
      JPanel path = new JPanel(new BorderLayout(4, 4));
      path.add(activationFile, BorderLayout.CENTER);
      path.add(browse, BorderLayout.EAST);
      panel.add(form(new Object[] {Res.getString(ResIndex._labelPath), path}), BorderLayout.NORTH);
      // These two calls undo what area() set, so the user can paste activation text and see its
      // background.
      activationText.setEditable(true);
      activationText.setOpaque(true);
      panel.add(new JScrollPane(activationText), BorderLayout.CENTER);
      JPanel bottom = new JPanel(new BorderLayout());
      bottom.add(importButton, BorderLayout.NORTH);
      bottom.add(importMessage, BorderLayout.CENTER);
      panel.add(bottom, BorderLayout.SOUTH);
      return panel;
   }
}
