package com.borland.sanctuary.el.flexlm;

/**
 * The check-out session: who checks the licence out, and from which host.
 */
class b
{
  final String user, host;

  b(String user, String host)
  {
    this.user = user;
    this.host = host;
  }

  /**
   * The session's state: 0 while it is usable.
   */
  int a()
  {
    return user == null ? 1 : 0;
  }
}
