/*
 * Supplies the Japanese messages that getBundle picks for a Japanese default locale, indexed by
 * ResIndex exactly like the base table. The constructor sets the inherited strings field, and
 * Res.Table.getString and format read from it by position.
 */
package com.borland.sanctuary.el;

public class ResTable_ja extends Res.Table {

  /**
   * These are non-ASCII literals, so the source must be compiled with an encoding that preserves
   * them. The order must follow ResIndex from 0 to 21.
   */
  private static final String[] theseStrings={
    /* _LERROR_BorrowFromBackup */
    "バックアップサーバーはライセンスのオフライン使用を許可しません。",
    /* _ELERROR_BadUser */
    "ユーザー名は許可されません",
    /* _ELERROR_NoLicense */
    "ライセンスサーバーにはこの製品に対するライセンスがありません",
    /* _ELERROR_BadReq */
    "ライセンスサーバーへの無効なリクエスト",
    /* _ELERROR_BadResp */
    "ライセンスサーバーからの無効な応答",
    /* _ELERROR_NoFLEXlm */
    "",
    /* _LERROR_ConnectionClosed */
    "ライセンスサーバーは接続を閉じました",
    /* _ELERROR_BadBorrowType */
    "ライセンスサーバーへの無効なリクエスト",
    /* _ELERROR_Internal */
    "",
    /* _ELERROR_MaxUsers */
    "すでに最大ユーザー数に達しました",
    /* _ELERROR_NoConnection */
    "ライセンスサーバーに接続できません",
    /* _ELERROR_BadIP */
    "ライセンスサーバーはこの IP アドレスからのリクエストを受け付けません",
    /* _ELERROR_Unknown */
    "原因不明のエラー",
    /* _ELERROR_UnsupportedProtcol */
    "ライセンスサーバーはこのプロトコルをサポートしていません",
    /* _ELERROR_NoBackupServer */
    "バックアップライセンスサーバーホスト名が解決できません",
    /* _ELERROR_LicExpired */
    "ライセンス期限が切れました",
    /* _ELERROR_NoError */
    "エラーがありません",
    /* _ELERROR_BadImprint */
    "ライセンスサーバーへの無効なリクエスト",
    /* _ELERROR_UnsupportedRequest */
    "ライセンスサーバーはこのリクエストをサポートしていません",
    /* _ELERROR_InvalidLicFile */
    "無効なライセンスファイル",
    /* _ELERROR_NoBackupServerConnection */
    "メインライセンスサーバーにもバックアップライセンスサーバーにも接続できません",
    /* _ELERROR_NoServer */
    "ライセンスサーバーホスト名が解決できません"
  };



  /**
   * getBundle needs this public no-argument constructor to create the bundle.
   */
  public ResTable_ja(){
    this.strings = theseStrings;
  }

  public static String getId(){
    return "package com.borland.sanctuary.el; ja res";
  }

  public static long getCRC32(){
    return 4195363082L;
  }

  public final static String signature="";
}
