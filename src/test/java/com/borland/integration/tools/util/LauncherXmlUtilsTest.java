/*
 * Checks the launcher's XML binding and lookup helpers. It unmarshals the sample configuration and
 * small inline documents, finds actions by id, picks per-sku text with a fallback to the generic
 * text, and tests the unicode escape handling of IniFileSection.
 */
package com.borland.integration.tools.util;

import static org.junit.Assert.*;

import com.borland.integration.tools.launcher.dtd.Action;
import com.borland.integration.tools.launcher.dtd.LauncherConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LauncherXmlUtilsTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    LauncherConfig read(String xml) throws Exception
    {
        // Goes through a temporary file because unmarshal takes a File.
        File f = tmp.newFile();
        Files.writeString(f.toPath(), xml);
        return LauncherConfig.unmarshal(f);
    }

    @Test
    public void readsTheSampleConfiguration() throws Exception
    {
        // The path is relative, so the test must run with the project folder as its working
        // directory.
        LauncherConfig c = LauncherConfig.unmarshal(new File("sample/cd/launcher/launcher.xml"));
        assertEquals("pro", c.getSku().getId());
        assertEquals(3, c.getButtonCount());
        assertEquals(2, c.getButton(1).getButtonAction().length);
        assertEquals("docs", c.getButton(1).getButtonAction()[1].getAction());
        assertEquals("green", c.getButton(1).getType());
        Action docs = LauncherXmlUtils.getActionByName("docs", c);
        assertEquals("sleep 1", docs.getCommand());
        // An unknown id gives null rather than an exception.
        assertNull(LauncherXmlUtils.getActionByName("nope", c));
    }

    @Test
    public void textsAreChosenBySkuThenGeneric() throws Exception
    {
        LauncherConfig c = read("<launcherconfig><action id='a'>"
            + "<text>generic</text><text sku='pro'>pro</text><text sku='std'>std</text>"
            + "<description sku='pro'>pro only</description>"
            + "<diskchangemessage></diskchangemessage></action></launcherconfig>");
        Action a = c.getAction(0);
        assertEquals("pro", LauncherXmlUtils.getActionText("pro", a));
        // ent has no text of its own, so the text without a sku is returned.
        assertEquals("generic", LauncherXmlUtils.getActionText("ent", a));
        // one description against three texts: the description count bounds the loop
        assertEquals("pro only", LauncherXmlUtils.getDescriptionText("pro", a));
        // std has a text but no description, and there is no generic description, so the result is
        // null.
        assertNull(LauncherXmlUtils.getDescriptionText("std", a));
        // empty messages are ignored
        assertNull(LauncherXmlUtils.getDiskChangeMessage("pro", a));
    }

    @Test
    public void unicodeEscapesDecodeAndOthersKeepTheBackslash()
    {
        IniFileSection s = new IniFileSection("s");
        assertEquals("aAb", s.processUnicode("a\\u0041b"));
        assertEquals("a\\uZZZZb", s.processUnicode("a\\uZZZZb"));
        assertEquals("a\\xb", s.processUnicode("a\\xb"));
    }
}
