/*
 * Command-line driver for the licence manager API. It builds a manager over three directories and
 * loads it, then runs one job chosen by the fourth argument, or list when there is none. A failed
 * load is only printed, so the job still runs against whatever state the manager holds. A
 * SanctException from any job is caught once and printed with the job's name.
 */
import com.borland.sanctuary.c5.NetworkedLicense;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.c5.SerialNumber;
import com.borland.sanctuary.lm.mgr.SlipManager;

import java.io.File;

/**
 * A product's part with the licence manager: set up a manager on the data, root and default dirs,
 * load, then do the job named.
 * java -cp target/classes examples/LicenceManagerExample.java DATA ROOT DEFAULT JOB [ARGS]
 * JOB: list | product PRODID SKUID | import FILE | serial SERIAL KEY | network PRODID SKUID
 *      | console [WIDTH] | register SERIAL KEY | wizard | editor
 * The registration jobs talk to the server named by -Dsanctuary.srs.url.
 */
public class LicenceManagerExample
{
    public static void main(String[] args) throws Exception
    {
        SlipManager manager = new SlipManager(new File(args[0]), new File(args[1]), new File(args[2]));
        try
        {
            // A load failure is not fatal, so jobs that add data, such as import or serial, can
            // still run afterwards.
            manager.load();
        }
        catch (SanctException e)
        {
            System.out.println("load: " + e.getMessage());
        }
        String job = args.length > 3 ? args[3] : "list";
        try
        {
            switch (job)
            {
            case "list":
                // Each product line shows its ids, labels, serial and days left; the temporary and
                // naggy flags are added only when set.
                for (Product p : manager.getProductInfoSet())
                    System.out.println("product " + p.getProductId() + "/" + p.getSkuId() + " " + p.getProductIdLabel()
                        + " " + p.getSkuLabel() + ": serial " + p.getSerialNo() + ", " + p.getDaysLeft() + " days left"
                        + (p.isTemporary() ? ", temporary" : "") + (p.isNaggy() ? ", naggy" : ""));
                // Serials are listed apart from products, and each is marked when the manager
                // reports it registered.
                for (SerialNumber s : manager.getSerialSet())
                    System.out.println("serial " + s.getSerial() + (manager.isRegistered(s) ? " registered" : ""));
                break;
            case "product":
                // getProductInfo gives null for an unknown product and sku pair, which is reported
                // rather than dereferenced.
                Product p = manager.getProductInfo(Integer.parseInt(args[4]), Integer.parseInt(args[5]));
                System.out.println(p == null ? "no such product" : "licensed: " + p.getProductIdLabel() + " "
                    + p.getSkuLabel() + ", " + p.getDaysLeft() + " days left, active " + manager.isActive(p));
                break;
            case "import":
                manager.importSlip(new File(args[4]), false);
                System.out.println("imported " + args[4]);
                break;
            case "serial":
                // putSerial returns null when it refuses the serial and key. synch is called
                // either way after the attempt.
                SerialNumber s = manager.putSerial(args[4], args[5]);
                System.out.println(s == null ? "serial " + args[4] + " refused" : "serial " + s.getSerial() + " added");
                manager.synch();
                break;
            case "network":
                for (Product info : manager.getProductInfoSet())
                {
                    // Only products matching both the product id and the sku id are handled; both
                    // ids are parsed again on every pass.
                    if (info.getProductId() != Integer.parseInt(args[4]) || info.getSkuId() != Integer.parseInt(args[5]))
                        continue;
                    // The listener prints each event and hands back the result it was given,
                    // unchanged.
                    NetworkedLicense license = manager.createLicense(info, (event, nl, heartbeat, result) -> {
                        System.out.println("event " + event);
                        return result;
                    }, false);
                    // When createLicense gives null, the message for the fixed code 10 is printed
                    // and break leaves the product loop.
                    if (license == null)
                    {
                        System.out.println("not a networked licence: " + manager.getNetworkedErrorMsg(10));
                        break;
                    }
                    // The checkout status is printed raw and also as getNetworkedErrorMsg's text.
                    // checkin comes before updateDeployment, so each checkout is paired with a
                    // checkin.
                    int status = license.checkout();
                    System.out.println("checkout status " + status + ": " + manager.getNetworkedErrorMsg(status));
                    System.out.println("server said: " + license.getErrorMessage());
                    license.checkin();
                    System.out.println("deployment status " + manager.updateDeployment(info, 1, null, null));
                }
                break;
            case "console":
                // The console wizard gets the fixed pair 3005 and 2, the same pair the wizard and
                // editor jobs pass.
                manager.launchTextWizard(3005, 2);
                if (args.length > 4)
                    System.out.println(manager.getTextWizardInstructions(Integer.parseInt(args[4])));
                break;
            case "register":
                // The same serial and key are registered twice: once for this machine, and once
                // for another machine, with the manager's session id passed in.
                System.out.println("here: " + manager.registerLocal(args[4], args[5], "Ada Lovelace", "Analytical",
                    "Engineer", null, null, null, null));
                System.out.println("for another machine: " + manager.registerRemote(args[4], args[5], "Ada Lovelace",
                    "Analytical", "Engineer", null, null, null, null, manager.getSessionId()));
                break;
            case "wizard":
                // A frame made only to own the wizard is disposed once launchWizard returns.
                java.awt.Frame frame = new java.awt.Frame("Sample Tool");
                System.out.println("wizard completed: " + manager.launchWizard(3005, 2, frame, (Class) null, null));
                frame.dispose();
                break;
            case "editor":
                java.awt.Frame owner = new java.awt.Frame("Sample Tool");
                manager.launchInfoEditor(3005, 2, owner, (Class) null, null);
                owner.dispose();
                break;
            default:
                // An unknown job name only prints a message, and the run still ends normally.
                System.out.println("unknown job " + job);
            }
        }
        catch (SanctException e)
        {
            // A failure ends just the current job and is printed as its message, without a stack
            // trace.
            System.out.println(job + ": " + e.getMessage());
        }
    }
}
