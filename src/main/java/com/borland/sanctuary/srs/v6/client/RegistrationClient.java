package com.borland.sanctuary.srs.v6.client;

import com.borland.sanctuary.lm.mgr.SignedSlip;
import com.borland.sanctuary.lm.util.ProxySettings;
import com.borland.sanctuary.srs.v6.common.ClientInfo;
import com.borland.sanctuary.srs.v6.common.SerialEntry;
import com.borland.sanctuary.srs.v6.common.UserRecord;
import com.borland.sanctuary.srs.v6.common.UserValues;
import com.borland.sanctuary.util.Numbers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Base64;
import java.util.Properties;

/**
 * The registration server's client. A request is an HTTP POST of form fields to the URL of the
 * system property sanctuary.srs.url: msg, session, member, the user's fields, the client's
 * os and locale, and serial.N/key.N for each serial. The reply is a properties text: code (the
 * index of this package's message, 17 for success), message (the server's own text), index (the
 * failing item, -1 for none) and slip.N (the text form of each slip issued).
 */
public class RegistrationClient
{
  public static final String URL_PROPERTY = "sanctuary.srs.url";
  static final int SUCCESS = 17, BAD_URL = 4, NO_NETWORK = 6, NO_SERVER = 8, LOST = 15, INTERNAL = 2;

  private final StringBuffer form = new StringBuffer();
  private Proxy proxy = Proxy.NO_PROXY;
  private String proxyLogin;
  private int member, session, code = NO_SERVER, index = -1;
  private String message = "";
  private SignedSlip[] slips;
  private String firstSlip;

  public RegistrationClient()
  {
  }

  /**
   * The proxy to go through; null goes direct. Its user and password, where a user is given, go
   * with each request as the proxy's Basic login.
   */
  public void setProxy(ProxySettings px)
  {
    proxy = px == null ? Proxy.NO_PROXY : new Proxy(Proxy.Type.HTTP,
        new InetSocketAddress(px.host, Numbers.toInt(px.port, 80)));
    proxyLogin = px == null || px.user == null || px.user.length() == 0 ? null : "Basic "
        + Base64.getEncoder().encodeToString((px.user + ":" + (px.password == null ? "" : px.password))
                                             .getBytes(StandardCharsets.UTF_8));
  }

  public void setMember(int member)
  {
    this.member = member;
  }

  public void setSession(int sessionId)
  {
    session = sessionId;
  }

  /**
   * A member's login (user id, e-mail, password) or a user's name, company and title.
   */
  public void setUserValues(UserValues v)
  {
    field("user.a", v.first).field("user.b", v.second).field("user.c", v.third);
  }

  public void setUser(UserRecord u)
  {
    field("userid", u.userId).field("email", u.email).field("pwd", u.pwd)
      .field("first", u.firstName).field("last", u.lastName).field("address", u.address)
      .field("city", u.city).field("company", u.company).field("country", u.country)
      .field("fax", u.fax).field("region", u.region).field("phone", u.phone)
      .field("postalcode", u.postalCode).field("state", u.state).field("jobtitle", u.jobTitle)
      .field("byemail", "" + u.byEmail).field("byfax", "" + u.byFax).field("byphone", "" + u.byPhone)
      .field("bypostal", "" + u.byPostal).field("news", "" + u.news);
  }

  public void setClientInfo(ClientInfo client)
  {
    field("os", client.os).field("locale", client.locale);
  }

  private RegistrationClient field(String name, String value)
  {
    if (value != null)
      form.append(form.length() == 0 ? "" : "&").append(name).append('=')
          .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    return this;
  }

  public String send(SerialEntry[] ids)
  {
    return send(ids, "I");
  }

  /**
   * Sends the request and returns the raw reply, or null when none came (getMessage() then says why).
   */
  public String send(SerialEntry[] ids, String msgCode)
  {
    StringBuffer body = new StringBuffer(form);
    form.setLength(0);
    field("msg", msgCode).field("session", "" + session).field("member", "" + member);
    for (int n = 0; n < ids.length; n++)
      field("serial." + n, ids[n].serial).field("key." + n, ids[n].key);
    body.append(body.length() == 0 ? "" : "&").append(form);
    form.setLength(0);
    message = "";
    index = -1;
    String url = System.getProperty(URL_PROPERTY);
    try
    {
      HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(proxy);
      c.setDoOutput(true);
      c.setConnectTimeout(10000);
      c.setReadTimeout(30000);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      if (proxyLogin != null)
        c.setRequestProperty("Proxy-Authorization", proxyLogin);
      OutputStream out = c.getOutputStream();
      try
      {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
      finally
      {
        out.close();
      }
      InputStream in = c.getInputStream();
      try
      {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      finally
      {
        in.close();
      }
    }
    catch (MalformedURLException e)
    {
      return fail(BAD_URL, url);
    }
    catch (UnknownHostException e)
    {
      return fail(NO_NETWORK, e.getMessage());
    }
    catch (ConnectException e)
    {
      return fail(NO_SERVER, url);
    }
    catch (IOException e)
    {
      return fail(LOST, e.getMessage());
    }
  }

  private String fail(int code, String message)
  {
    this.code = code;
    this.message = message == null ? "" : message;
    return null;
  }

  /**
   * Reads a reply: true when the server issued the slips, which getSlips then gives.
   */
  public boolean readReply(String response)
  {
    slips = null;
    firstSlip = null;
    Properties p = new Properties();
    try
    {
      p.load(new StringReader(response));
    }
    catch (IOException e)
    {
      fail(INTERNAL, e.getMessage());
      return false;
    }
    code = Numbers.toInt(p.getProperty("code"), INTERNAL);
    message = p.getProperty("message", "");
    index = Numbers.toInt(p.getProperty("index"), -1);
    if (code != SUCCESS)
      return false;
    int count = 0;
    while (p.getProperty("slip." + count) != null)
      count++;
    slips = new SignedSlip[count];
    try
    {
      for (int n = 0; n < count; n++)
        slips[n] = new SignedSlip(p.getProperty("slip." + n));
    }
    catch (Exception e)
    {
      slips = null;
      fail(INTERNAL, e.getMessage());
      return false;
    }
    firstSlip = p.getProperty("slip.0");
    return true;
  }

  public SignedSlip[] getSlips()
  {
    return slips == null || slips.length == 0 ? null : slips;
  }

  /**
   * The message of the last reply or failure.
   */
  public String getMessage()
  {
    return MessageFormat.format(Res.getString(code), message);
  }

  public int getCode()
  {
    return code;
  }

  public String getServerMessage()
  {
    return message;
  }

  public int getIndex()
  {
    return index;
  }

  /**
   * The text form of the first slip issued.
   */
  public String getFirstSlip()
  {
    return firstSlip;
  }
}
