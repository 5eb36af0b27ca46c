/*
 * Carries the French messages returned by getBundle for a French default locale, one per ResIndex
 * position in the base table's order. The constructor stores the array in the inherited strings
 * field, and lookups then go through Res.Table. There, an index outside 0 to 21 makes getString
 * return the id followed by the number, such as com.borland.sanctuary.el.Res.Table22, while format
 * throws.
 */
package com.borland.sanctuary.el;

public class ResTable_fr extends Res.Table {

  /**
   * Being private and static, this array is shared by every ResTable_fr instance through the
   * strings reference; it is not copied.
   */
  private static final String[] theseStrings={
    /* _LERROR_BorrowFromBackup */
    "Le serveur de secours ne permet pas aux licences d'être utilisées en mode déconnecté",
    /* _ELERROR_BadUser */
    "Le nom d'utilisateur n'a pas la permission",
    /* _ELERROR_NoLicense */
    "Le serveur de licences n'a pas de licence pour ce produit",
    /* _ELERROR_BadReq */
    "Demande incorrecte au serveur de licences",
    /* _ELERROR_BadResp */
    "Réponse incorrecte du serveur de licences",
    /* _ELERROR_NoFLEXlm */
    "Impossible de charger la bibliothèque FLEXlm",
    /* _LERROR_ConnectionClosed */
    "Le serveur de licences a fermé la connexion",
    /* _ELERROR_BadBorrowType */
    "Demande incorrecte au serveur de licences",
    /* _ELERROR_Internal */
    "Erreur interne",
    /* _ELERROR_MaxUsers */
    "Le nombre maximum d'utilisateurs est déjà atteint",
    /* _ELERROR_NoConnection */
    "Impossible de se connecter au serveur de licences",
    /* _ELERROR_BadIP */
    "Le serveur de licences n'accepte pas les demandes de cette adresse IP",
    /* _ELERROR_Unknown */
    "Erreur inconnue",
    /* _ELERROR_UnsupportedProtcol */
    "Le serveur de licences ne prend pas en charge le protocole",
    /* _ELERROR_NoBackupServer */
    "Impossible de résoudre le nom d'hôte du serveur de licences de sauvegarde",
    /* _ELERROR_LicExpired */
    "La licence a expiré",
    /* _ELERROR_NoError */
    "Aucune erreur",
    /* _ELERROR_BadImprint */
    "Demande incorrecte au serveur de licences",
    /* _ELERROR_UnsupportedRequest */
    "Le serveur de licences ne prend pas en charge la demande",
    /* _ELERROR_InvalidLicFile */
    "Fichier licence incorrect",
    /* _ELERROR_NoBackupServerConnection */
    "Impossible de se connecter au serveur de licences principal, ni au serveur de sauvegarde",
    /* _ELERROR_NoServer */
    "Impossible de résoudre le nom d'hôte du serveur de licences"
  };



  /**
   * Without this assignment strings is null, so Table.getString catches the failure and returns
   * the id-plus-index text for every code.
   */
  public ResTable_fr(){
    this.strings = theseStrings;
  }

  public static String getId(){
    return "package com.borland.sanctuary.el; fr res";
  }

  /**
   * Returns the same literal as Res's reference value, but Res compares against the inherited
   * CRC32 field and never calls this method.
   */
  public static long getCRC32(){
    return 4195363082L;
  }

  public final static String signature="";
}
