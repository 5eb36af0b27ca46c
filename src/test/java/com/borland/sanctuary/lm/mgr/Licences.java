package com.borland.sanctuary.lm.mgr;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import org.junit.rules.TemporaryFolder;

/**
 * A rule: temporary home, data, root and default dirs, with user.home pointed at the home while a
 * test runs. Builds licence files and slips in the manager's formats: text scrambled under a
 * running checksum, behind the checksum and the length.
 */
public class Licences extends TemporaryFolder
{
    public File home, data, root, def;
    private String savedHome;

    protected void before() throws Throwable
    {
        super.before();
        home = newFolder("home");
        data = newFolder("data");
        root = newFolder("root");
        def = newFolder("default");
        savedHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
    }

    protected void after()
    {
        System.setProperty("user.home", savedHome);
        super.after();
    }

    /**
     * The key that locks a licence file to this user.
     */
    public String userKey()
    {
        return (home.getPath() + System.getProperty("user.name")).toLowerCase();
    }

    /**
     * A manager on this user's licence file of the products, loaded.
     */
    public SlipManager manager(String... products) throws Exception
    {
        licence(new File(data, "borland.lic"), userKey(), null, products);
        SlipManager m = new SlipManager(data, root, def);
        m.load();
        return m;
    }

    static final int SEED = -403099198;

    static byte[] scrambled(String text)
    {
        byte[] buf = text.getBytes(StandardCharsets.ISO_8859_1);
        int key = SEED;
        for (int i = 0; i < buf.length; ++i)
        {
            buf[i] = (byte) (buf[i] ^ (byte) ((key >> 24) & 0xFF));
            key ^= buf[i];
            key ^= key << 8;
            key ^= key << 16;
            key ^= key << 24;
        }
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(out);
            dos.writeInt(key);
            dos.writeInt(buf.length);
            dos.write(buf);
            return out.toByteArray();
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    static String map(Map<String, String> m)
    {
        StringBuilder sb = new StringBuilder().append(m.size()).append('\n');
        m.forEach((k, v) -> sb.append(k).append('\n').append(v).append('\n'));
        return sb.toString();
    }

    /**
     * A product from "key=value" pairs; those starting with "+" are custom.
     */
    public static String product(String... pairs)
    {
        Map<String, String> std = new TreeMap<>(), custom = new TreeMap<>();
        for (String p : pairs)
        {
            String[] kv = p.split("=", 2);
            (kv[0].startsWith("+") ? custom : std).put(kv[0].replace("+", ""), kv[1]);
        }
        return map(std) + map(custom);
    }

    /**
     * A licence file with the user key (null: none) and products, no serials.
     */
    public static void licence(File file, String userKey, String hostKey, String... products) throws IOException
    {
        StringBuilder sb = new StringBuilder("0\n").append(products.length);
        if (userKey != null) sb.append('$').append(userKey);
        if (hostKey != null) sb.append('^').append(hostKey);
        sb.append('\n');
        for (String p : products) sb.append(p);
        sb.append("0$4242\n");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), scrambled(sb.toString()));
    }

    /**
     * A slip's bytes: its envelope "key=value" pairs and its products.
     */
    public static byte[] slip(String[] envelope, String... products)
    {
        Map<String, String> env = new TreeMap<>();
        for (String p : envelope)
        {
            String[] kv = p.split("=", 2);
            env.put(kv[0], kv[1]);
        }
        StringBuilder sb = new StringBuilder(map(env)).append(products.length).append('\n');
        for (String p : products) sb.append(p);
        return scrambled(sb.toString());
    }

    /**
     * The text form of a slip, as registration e-mails carry it.
     */
    public static String slipText(byte[] slip)
    {
        return Base64.getEncoder().encodeToString(slip);
    }
}
