package com.borland.sanctuary.lm.sui;

import static org.junit.Assert.*;

import com.borland.sanctuary.c5.SerialNumber;
import com.borland.sanctuary.lm.mgr.Licences;
import com.borland.sanctuary.lm.mgr.SlipManager;
import com.borland.sanctuary.srs.v6.client.b;
import com.borland.sanctuary.srs.v6.common.k;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import registration.RefusingRegistrationServer;

public class TextWizardTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    HttpServer server;
    SlipManager manager;
    String savedHome;
    InputStream savedIn = System.in;
    PrintStream savedOut = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception
    {
        server = RefusingRegistrationServer.start(0);
        System.setProperty(b.URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/");
        savedHome = System.getProperty("user.home");
        System.setProperty("user.home", tmp.newFolder("home").getPath());
        File data = tmp.newFolder("data");
        Licences.licence(new File(data, "borland.lic"), null, null,
            Licences.product("productid=3005", "productsku=2", "naggy=1", "serialno=N1", "key=K1"));
        manager = new SlipManager(data, tmp.newFolder("root"), tmp.newFolder("default"));
        manager.load();
    }

    @After
    public void stop()
    {
        server.stop(0);
        System.clearProperty(b.URL_PROPERTY);
        System.setProperty("user.home", savedHome);
        System.setIn(savedIn);
        System.setOut(savedOut);
    }

    void console(String input)
    {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true));
    }

    @Test
    public void theConsoleWizardAsksRegistersAndPrintsTheRefusalAndTheInstructions()
    {
        console("ABCD-EFGHIJ-KLMNOP-QRST\nABC-DEF\nAda\nLovelace\nada@example.org\n\n");
        manager.launchTextWizard(3005, 2);
        String out = printed.toString();
        assertTrue(out.contains("Type your serial number:"));
        assertTrue(out.contains("serial number ABCD-EFGHIJ-KLMNOP-QRST is not registered here"));
        assertTrue(out.contains("Enter the key " + manager.getSessionId() + " in the Registration Key"));
        assertEquals("Ada", manager.getUserInfo().getFirstName());
        assertEquals(0, manager.getSerialSet().length);
    }

    @Test
    public void instructionsAreWrappedAtTheWidthGiven()
    {
        String text = manager.getTextWizardInstructions(30);
        assertTrue(text.contains(String.valueOf(manager.getSessionId())));
        for (String line : text.split("\n"))
            assertTrue(line, line.length() <= 30);
        assertEquals("aaa bbb\nccc\n\nd", TextWizard.formatStringForConsole("aaa bbb ccc\n\nd", 7));
        assertEquals("abcdefg\nhij", TextWizard.formatStringForConsole("abcdefghij", 7));
    }

    @Test
    public void booleanQuestionsTakeTheDefaultOrTheTypedAnswer()
    {
        console("\nno\nYes\n");
        assertTrue(manager.askTextWizardQuestion("Proxy?", "[y/n]", "y", Boolean.FALSE));
        assertFalse(manager.askTextWizardQuestion("Proxy?", "[y/n]", "y", Boolean.FALSE));
        assertTrue(manager.askTextWizardQuestion("Proxy?", "[y/n]", "n", Boolean.FALSE));
        assertFalse("asynchronous: the default, nothing read", manager.askTextWizardQuestion("Proxy?", null, "n", Boolean.TRUE));
        assertTrue(printed.toString().startsWith("Proxy? [y/n] "));
    }

    @Test
    public void remoteRegistrationReturnsTheRefusalAndLocalTheSerialCheck()
    {
        String remote = manager.registerRemote("S-1", "K", "Ada", "Co", "Eng", null, null, null, null, 7);
        assertTrue(remote, remote.startsWith("The serial number is invalid (serial number S-1 is not registered here)"));
        String local = manager.registerLocal("S-1", "K", "Ada", "Co", "Eng", null, null, null, null);
        assertEquals("The serial number and/or key specified are invalid.", local);
    }

    @Test
    public void onlineRegistrationOfTheSerialsReportsTheServersReason()
    {
        SanctuaryState state = new SanctuaryState(manager, 3005, 2, 0, new SerialNumber[] {
            (SerialNumber) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {SerialNumber.class}, (p, m, a) -> m.getName().equals("getSerial") ? "S-9" : "K")});
        assertFalse(state.importSlips());
        assertEquals(13, state.errorCode);
        assertEquals(0, state.errorIndex);
        assertTrue(state.errorMessage.contains("S-9 is not registered here"));
    }

    @Test
    public void theClientSaysWhyNoReplyCame() throws Exception
    {
        b client = new b();
        System.clearProperty(b.URL_PROPERTY);
        assertNull(client.a(new k[] {new k("S", "K")}));
        assertEquals("Invalid registration server URL.", client.a());
        int free = server.getAddress().getPort();
        server.stop(0);
        System.setProperty(b.URL_PROPERTY, "http://localhost:" + free + "/");
        assertNull(client.a(new k[0], "I"));
        assertEquals(8, client.char_());
        assertTrue(client.a().startsWith("Cannot connect to the registration server"));
        assertFalse(client.if__3("code=2\nmessage=x\n"));
        assertNull(client.if__4());
    }
}
