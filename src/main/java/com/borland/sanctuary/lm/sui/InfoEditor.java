/*
 * Builds a dialog with a menu bar, a split pane holding the product table over the serial list,
 * help text on the right and a status line at the bottom. Each menu item's action command is the
 * decimal string index of its label. actionPerformed parses that index back and calls one method
 * per command. Most commands go through SlipManager, report the outcome on the status line through
 * say, then call refresh to rebuild both lists from the manager. The table's row i is shown[i],
 * which selected relies on. The static customName, set by uiSetup, replaces the default title of
 * dialogs built after it is set.
 */
package com.borland.sanctuary.lm.sui;

import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.c5.SerialNumber;
import com.borland.sanctuary.lm.mgr.Borrower;
import com.borland.sanctuary.lm.mgr.OrderedProductInfo;
import com.borland.sanctuary.lm.mgr.SlipManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The modal window where a user edits the manager's products and serials: it lists the products
 * (label, sku, serial, days left, state) and the serials, and offers the commands its strings
 * name, over SlipManager's own calls.
 */
public class InfoEditor extends JDialog implements ActionListener
{
   /**
    * Static, so one name is shared by every InfoEditor; only the constructor reads it.
    */
   static String customName;
   protected final SlipManager manager;
   final int prodId, skuId, displayFlags;
   /**
    * The column headers come from the string table; the read-only override stops cell editing.
    */
   final DefaultTableModel products = new DefaultTableModel(new Object[] {
         Res.getString(ResIndex._ProductTitle), Res.getString(ResIndex._ProductSKU).trim(),
         Res.getString(ResIndex._SerialNumber).trim(), Res.getString(ResIndex._ProductDaysLeft).trim(),
         Res.getString(ResIndex._LicenseTerm).trim()}, 0)
   {
      public boolean isCellEditable(int row, int column)
      {
         return false;
      }
   };
   final JTable table = new JTable(products);
   final JList serials = new JList();
   final JLabel status = new JLabel(" ");
   /**
    * Filled by refresh, row for row with the table model.
    */
   Product[] shown = new Product[0];

   /**
    * Affects only dialogs constructed after the call.
    */
   public static void uiSetup(String name)
   {
      customName = name;
   }

   public InfoEditor(Frame owner, SlipManager manager, int prodId, int skuId, int roleId, boolean modal,
                     Image icon, int displayFlags)
   {
      super(owner, customName != null ? customName : Res.getString(ResIndex._LicenseDialogTitle), modal);
      this.manager = manager;
      this.prodId = prodId;
      this.skuId = skuId;
      this.displayFlags = displayFlags;
      if (icon != null)
         setIconImage(icon);
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      setJMenuBar(menus());
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      serials.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      JTextArea help = SanctuaryWizard.area();
      help.setText(helpText());
      JScrollPane serialPane = new JScrollPane(serials);
      serialPane.setBorder(javax.swing.BorderFactory.createTitledBorder(Res.getString(ResIndex._SerialPage)));
      JSplitPane lists = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table), serialPane);
      // 70% of any extra height goes to the product table.
      lists.setResizeWeight(0.7);
      getContentPane().add(lists, BorderLayout.CENTER);
      JScrollPane helpPane = new JScrollPane(help);
      helpPane.setPreferredSize(new Dimension(260, 100));
      getContentPane().add(helpPane, BorderLayout.EAST);
      getContentPane().add(status, BorderLayout.SOUTH);
      // The lists are filled before the dialog is sized and placed.
      refresh();
      setSize(new Dimension(820, 420));
      setLocationRelativeTo(owner);
   }

   static String helpText()
   {
      // Starts with the help intro and heading strings, then adds one line per command as "label:
      // text"; for example the pair {14, 5} appends help string 14, ": " and help string 5.
      StringBuffer text = new StringBuffer(com.borland.sanctuary.lm.sui.help.Res.getString(4)).append("\n\n")
          .append(com.borland.sanctuary.lm.sui.help.Res.getString(10)).append('\n');
      // each command's label and text in the help table; the table has no label for Remove
      int[][] entries = {{0, 1}, {14, 5}, {2, 25}, {8, 20}, {15, 18}, {7, 19}, {21, 9}, {23, 6}, {22, 3}};
      for (int i = 0; i < entries.length; i++)
         text.append("\n").append(com.borland.sanctuary.lm.sui.help.Res.getString(entries[i][0])).append(": ")
             .append(com.borland.sanctuary.lm.sui.help.Res.getString(entries[i][1]));
      // The Remove line takes its label from the menu string with any "..." dropped.
      text.append("\n").append(Res.getString(ResIndex._MenuRemove).replace("...", "")).append(": ")
          .append(com.borland.sanctuary.lm.sui.help.Res.getString(17));
      return text.toString();
   }

   JMenuBar menus()
   {
      JMenuBar bar = new JMenuBar();
      // Commands are listed in menu order; each index also serves as its item's action command.
      bar.add(menu(ResIndex._MenuFile, ResIndex._MenuFileMnemonic, new int[] {ResIndex._MenuImport,
          ResIndex._MenuSave, ResIndex._MenuSaveAs, ResIndex._MenuExit}));
      bar.add(menu(ResIndex._MenuSerial, ResIndex._MenuSerialMnemonic, new int[] {ResIndex._MenuAdd,
          ResIndex._MenuRemove, ResIndex._MenuDeleteAll, ResIndex._MenuRegister}));
      bar.add(menu(ResIndex._MenuSuite, ResIndex._MenuSuiteMnemonic, new int[] {ResIndex._MenuLicEnable,
          ResIndex._DisableLabel, ResIndex._MenuCheckOutLicense, ResIndex._MenuCheckInLicense,
          ResIndex._MenuRefreshTimeLimit, ResIndex._MenuDelete}));
      bar.add(menu(ResIndex._MenuHelp, ResIndex._MenuHelpMnemonic, new int[] {ResIndex._MenuAbout}));
      return bar;
   }

   /**
    * A menu of the commands; a command's string index is its action command.
    */
   JMenu menu(int text, int mnemonic, int[] commands)
   {
      JMenu menu = new JMenu(Res.getString(text));
      String m = Res.getString(mnemonic);
      // An empty mnemonic string leaves the menu without a mnemonic; otherwise its first character
      // is used.
      if (m.length() > 0)
         menu.setMnemonic(m.charAt(0));
      for (int i = 0; i < commands.length; i++)
      {
         JMenuItem item = new JMenuItem(Res.getString(commands[i]));
         // Stored as decimal text so actionPerformed can parse it back into the index.
         item.setActionCommand(String.valueOf(commands[i]));
         item.addActionListener(this);
         menu.add(item);
      }
      return menu;
   }

   public void actionPerformed(ActionEvent e)
   {
      // Case labels must be compile-time constants, so the ResIndex fields used here are
      // constants; an index with no case does nothing.
      switch (Integer.parseInt(e.getActionCommand()))
      {
         case ResIndex._MenuImport:
            chooseAndImport();
            break;
         case ResIndex._MenuSave:
            save();
            break;
         case ResIndex._MenuSaveAs:
            chooseAndSaveAs();
            break;
         case ResIndex._MenuExit:
            dispose();
            break;
         case ResIndex._MenuAdd:
            askAndAddSerial();
            break;
         case ResIndex._MenuRemove:
            removeSerial((String) serials.getSelectedValue());
            break;
         case ResIndex._MenuDeleteAll:
            // Delete all, check in and delete each ask first; answering No leaves everything as it
            // was.
            if (confirm(ResIndex._ContinueDeletionAllQuestion))
               deleteAll();
            break;
         case ResIndex._MenuRegister:
            register();
            break;
         case ResIndex._MenuLicEnable:
            // selected() may be null, and setEnabled, checkOut, checkIn and delete each cope with
            // a null product.
            setEnabled(selected(), true);
            break;
         case ResIndex._DisableLabel:
            setEnabled(selected(), false);
            break;
         case ResIndex._MenuCheckOutLicense:
            checkOut(selected());
            break;
         case ResIndex._MenuCheckInLicense:
            if (confirm(ResIndex._ContinueCheckInQuestion))
               checkIn(selected());
            break;
         case ResIndex._MenuRefreshTimeLimit:
            // Refresh also recomputes the days left shown for each product.
            refresh();
            break;
         case ResIndex._MenuDelete:
            if (confirm(ResIndex._ConfirmDeletionTitle))
               delete(selected());
            break;
         case ResIndex._MenuAbout:
            JOptionPane.showMessageDialog(this, Res.getString(ResIndex._LicensingTitle), Res.getString(ResIndex._MenuAbout),
                                          JOptionPane.INFORMATION_MESSAGE);
            break;
      }
   }

   boolean confirm(int question)
   {
      // Only Yes counts; No or closing the box gives false.
      return JOptionPane.showConfirmDialog(this, Res.getString(question), getTitle(),
          JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
   }

   Product selected()
   {
      int row = table.getSelectedRow();
      // The table has no row sorter, so the view row equals the model row and indexes shown
      // directly.
      return row < 0 ? null : shown[row];
   }

   /**
    * Lists the products and serials again, with the time left as of now.
    */
   void refresh()
   {
      shown = manager.getProductInfoSet();
      // Clears the old rows before the new ones are added.
      products.setRowCount(0);
      for (int i = 0; i < shown.length; i++)
      {
         Product p = shown[i];
         // The base label is trial for temporary products, else unlicensed for naggy ones, else
         // licensed; disabled and expired markers are appended. For example, an enabled, licensed
         // product with 0 days left reads licensed plus expired.
         String state = (p.isTemporary() ? Res.getString(ResIndex._Trial).trim() : p.isNaggy()
             ? Res.getString(ResIndex._UnlicensedProducts) : Res.getString(ResIndex._LicenseLabel).trim())
             + (p.isEnabled() ? "" : Res.getString(ResIndex._disabledLicense))
             + (p.getDaysLeft() <= 0 ? Res.getString(ResIndex._expiredLicense) : "");
         // Integer.MAX_VALUE days left shows as an empty cell.
         products.addRow(new Object[] {p.getProductIdLabel(), p.getSkuLabel(), p.getSerialNo(),
             p.getDaysLeft() == Integer.MAX_VALUE ? "" : String.valueOf(p.getDaysLeft()), state});
      }
      java.util.Vector names = new java.util.Vector();
      SerialNumber[] set = manager.getSerialSet();
      for (int i = 0; i < set.length; i++)
         names.add(set[i].getSerial());
      serials.setListData(names);
   }

   void say(String message)
   {
      // The one-line status keeps a message's line breaks as spaces.
      status.setText(message == null ? null : message.replace('\n', ' '));
   }

   void askAndAddSerial()
   {
      String serial = JOptionPane.showInputDialog(this, Res.getString(ResIndex._EnterSerialNumber));
      // The key is asked only after a serial is entered; cancelling either box gives null and adds
      // nothing.
      String key = serial == null ? null : JOptionPane.showInputDialog(this, Res.getString(ResIndex._EnterKey));
      if (key != null)
         addSerial(serial, key);
   }

   void addSerial(String serial, String key)
   {
      // A null from putSerial means the serial was rejected.
      say(manager.putSerial(serial, key) == null ? Res.getString(ResIndex._InvalidSerialNumber)
          : Res.getString(ResIndex._AddSerialTitle) + ": " + serial);
      refresh();
   }

   void removeSerial(String serial)
   {
      // Nothing is reported when no serial is selected or the manager does not remove it, but the
      // lists are still reread.
      if (serial != null && manager.removeSerial(serial))
         say(Res.getString(ResIndex._RemoveSerialTitle) + ": " + serial);
      refresh();
   }

   void deleteAll()
   {
      // Each product in a fresh set from the manager is removed one by one.
      Product[] all = manager.getProductInfoSet();
      for (int i = 0; i < all.length; i++)
         manager.removeProductInfo(all[i]);
      refresh();
   }

   void delete(Product p)
   {
      if (p != null)
         manager.removeProductInfo(p);
      refresh();
   }

   /**
    * A two-argument overload, separate from the component's setEnabled(boolean); it changes the
    * Product directly.
    */
   void setEnabled(Product p, boolean enabled)
   {
      if (p != null)
         p.setEnabled(enabled);
      refresh();
   }

   void chooseAndImport()
   {
      JFileChooser chooser = new JFileChooser();
      // A cancelled chooser does nothing.
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
         importFile(chooser.getSelectedFile());
   }

   void importFile(File file)
   {
      try
      {
         manager.importSlip(file, false);
         say(Res.getString(ResIndex._RegistrationSuccessful));
      }
      catch (SanctException e)
      {
         // SanctException.getMessage gives the code's message with its parameters filled in, or
         // the code itself as text.
         say(Res.getString(ResIndex._ImportFailed).trim() + " " + e.getMessage());
      }
      refresh();
   }

   void register()
   {
      // The lists are reread once launchWizard returns.
      manager.launchWizard(prodId, skuId, (Frame) getOwner(), (Class) null, null);
      refresh();
   }

   void checkOut(Product p)
   {
      if (p == null)
         return;
      // A code of 0 means success; any other code is turned into text by getNetworkedErrorMsg.
      int code = manager.updateDeployment(p, 1, null, null);
      say(code == 0 ? Res.getString(ResIndex._CheckoutSuccessMessage)
          : Res.getString(ResIndex._CheckoutFailedMessage) + " " + manager.getNetworkedErrorMsg(code));
      refresh();
   }

   /**
    * Checks in the licence that Check out borrowed for the product, and drops the borrow.
    */
   void checkIn(Product p)
   {
      // Only an OrderedProductInfo carries a borrower; a null or other product ends with the
      // check-in error.
      Borrower borrower = p instanceof OrderedProductInfo ? ((OrderedProductInfo) p).getBorrower() : null;
      // getPath is null until the borrower has been read or written, and the stored file must
      // still exist.
      if (borrower == null || borrower.getPath() == null || !new File(borrower.getPath()).isFile())
      {
         say(Res.getString(ResIndex._CheckinError));
         return;
      }
      NetworkedLicense license = manager.createManualLicense(p);
      // With no licence to check in, code 10 is used, which takes the failure branch.
      int code = license == null ? 10 : license.checkin();
      if (code == 0)
         borrower.setLimit(0L);
      say(code == 0 ? Res.getString(ResIndex._PopupCheckinLicense)
          : Res.getString(ResIndex._CheckinError) + " " + manager.getNetworkedErrorMsg(code));
      refresh();
   }

   void save()
   {
      try
      {
         // Failures are only reported; the lists are not reread after a save.
         manager.synch();
         say(Res.getString(ResIndex._MenuSave));
      }
      catch (SanctException e)
      {
         say(e.getMessage());
      }
   }

   void chooseAndSaveAs()
   {
      JFileChooser chooser = new JFileChooser();
      if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
         saveAs(chooser.getSelectedFile());
   }

   void saveAs(File file)
   {
      OutputStream out = null;
      try
      {
         // Creates or truncates the chosen file; the manager writes into it, and the stream is
         // closed in finally, with any close error ignored.
         out = new FileOutputStream(file);
         manager.write(out);
         say(Res.getString(ResIndex._MenuSaveAs).replace("...", "") + " " + file);
      }
      catch (Exception e)
      {
         // Any exception ends up on the status line; when its message is null, the status text
         // becomes null.
         say(e.getMessage());
      }
      finally
      {
         if (out != null)
         {
            try { out.close(); }
            catch (IOException e) { }
         }
      }
   }
}
