/*
 * Tests the console wizard and SlipManager's text-mode helpers. Before each test a refusing
 * registration server starts on a free port, and RegistrationClient's URL property points at it.
 * console() swaps System.in for scripted lines and System.out for a buffer; After stops the
 * server, clears the property and puts the original streams back. The tests cover a refused
 * serial, word wrapping, yes/no questions, and local and remote registration, the remote one also
 * through a loopback proxy that records the Proxy-Authorization header.
 */
package com.borland.sanctuary.lm.sui;

import static org.junit.Assert.*;

import com.borland.sanctuary.lm.mgr.Licences;
import com.borland.sanctuary.lm.mgr.SlipManager;
import com.borland.sanctuary.srs.v6.client.RegistrationClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import registration.RefusingRegistrationServer;

public class TextWizardTest
{
    @Rule public Licences tmp = new Licences();
    HttpServer server;
    SlipManager manager;
    /**
     * Captured when the test instance is made, before console() replaces them, so that stop() can
     * restore them.
     */
    InputStream savedIn = System.in;
    PrintStream savedOut = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception
    {
        // Port 0 lets the system choose a free port, and the URL is built from the port actually
        // bound.
        server = RefusingRegistrationServer.start(0);
        System.setProperty(RegistrationClient.URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
        manager = tmp.manager(Licences.product("productid=3005", "productsku=2", "naggy=1", "serialno=N1", "key=K1"));
    }

    @After
    public void stop()
    {
        server.stop(0);
        System.clearProperty(RegistrationClient.URL_PROPERTY);
        System.setIn(savedIn);
        System.setOut(savedOut);
    }

    void console(String input)
    {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        // Autoflush makes each printed line reach the buffer before the buffer is read.
        System.setOut(new PrintStream(printed, true));
    }

    @Test
    public void theConsoleWizardReportsARefusedSerialAndPrintsTheInstructionsWithoutAskingTheServer()
    {
        // The lines are a serial, a key, two names, an email and an empty line, in the order the
        // wizard would ask for them.
        console("ABCD-EFGHIJ-KLMNOP-QRST\nABC-DEF\nAda\nLovelace\nada@example.org\n\n");
        manager.launchTextWizard(3005, 2);
        String out = printed.toString();
        assertTrue(out.contains("Type your serial number:"));
        assertTrue(out.contains(Res.getString(ResIndex._InvalidSerial)));
        assertFalse(out.contains(Res.getString(ResIndex._ConnectServer)));
        assertTrue(out.contains("Enter the key " + manager.getSessionId() + " in the Registration Key"));
        // The wizard stops after the refused serial, so the name lines are never read and the user
        // info keeps a null first name.
        assertNull("nothing more was asked", manager.getUserInfo().getFirstName());
    }

    @Test
    public void instructionsAreWrappedAtTheWidthGiven()
    {
        String text = manager.getTextWizardInstructions(30);
        assertTrue(text.contains(String.valueOf(manager.getSessionId())));
        // Every line of the instructions fits in the 30 columns asked for.
        for (String line : text.split("\n"))
            assertTrue(line, line.length() <= 30);
        // Words fill a line up to the width, so "aaa bbb", exactly 7 characters, stays together,
        // "ccc" wraps, and the blank line is kept; a word longer than the width is cut, here
        // "abcdefghij" into 7 and 3 characters.
        assertEquals("aaa bbb\nccc\n\nd", TextWizard.formatStringForConsole("aaa bbb ccc\n\nd", 7));
        assertEquals("abcdefg\nhij", TextWizard.formatStringForConsole("abcdefghij", 7));
    }

    @Test
    public void booleanQuestionsTakeTheDefaultOrTheTypedAnswer()
    {
        // The three answers are read in turn: an empty line takes the default y and gives true,
        // "no" gives false, and "Yes" against a default of n gives true, so case is ignored.
        console("\nno\nYes\n");
        assertTrue(manager.askTextWizardQuestion("Proxy?", "[y/n]", "y", Boolean.FALSE));
        assertFalse(manager.askTextWizardQuestion("Proxy?", "[y/n]", "y", Boolean.FALSE));
        assertTrue(manager.askTextWizardQuestion("Proxy?", "[y/n]", "n", Boolean.FALSE));
        // With the last argument TRUE no line is read, and the default n gives false.
        assertFalse("asynchronous: the default, nothing read", manager.askTextWizardQuestion("Proxy?", null, "n", Boolean.TRUE));
        // The prompt is printed as the question, a space, the options and a space.
        assertTrue(printed.toString().startsWith("Proxy? [y/n] "));
    }

    @Test
    public void registeringHereMeetsTheSerialCheckAndForAnotherMachineTheServersRefusal() throws Exception
    {
        // registerLocal checks the serial here and returns its refusal as text; registerRemote
        // asks the refusing server and returns that server's refusal.
        String local = manager.registerLocal("S-1", "K", "Ada", "Co", "Eng", null, null, null, null);
        assertEquals("The serial number and/or key specified are invalid.", local);
        String remote = manager.registerRemote("S-1", "K", "Ada", "Co", "Eng", null, null, null, null, 7);
        assertTrue(remote, remote.startsWith("The serial number is invalid (serial number S-1 is not registered here)"));

        String[] login = new String[1];
        // A loopback HTTP server on a free port plays the proxy: it records the
        // Proxy-Authorization header and answers with a code line and a message line, which the
        // client passes back in its result.
        HttpServer proxy = HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            login[0] = exchange.getRequestHeaders().getFirst("Proxy-Authorization");
            byte[] reply = "code=13\nmessage=refused by way of the proxy\n".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        proxy.start();
        // The finally block stops the proxy even when registration throws.
        try
        {
            remote = manager.registerRemote("S-1", "K", "Ada", "Co", "Eng", "localhost",
                String.valueOf(proxy.getAddress().getPort()), "ann", "pw", 7);
        }
        finally
        {
            proxy.stop(0);
        }
        assertTrue(remote, remote.contains("refused by way of the proxy"));
        // Basic proxy authentication sends the user and the password, joined by a colon and
        // Base64-encoded, after "Basic ".
        assertEquals("Basic " + Base64.getEncoder().encodeToString("ann:pw".getBytes()), login[0]);
    }
}
