/*
 * Supplies French message text for the license manager through a Res.Table subclass: the
 * constructor points the inherited strings field at one static array of messages, and two static
 * methods report an identifying string and a fixed numeric value for the table. The messages cover
 * activation files, serial numbers, node locks and license storage.
 */
package com.borland.sanctuary.lm.mgr;

/**
 * Has no state of its own beyond the static array, so instances differ only in the inherited field
 * the constructor sets.
 */
public class ResTable_fr extends Res.Table
{

  public ResTable_fr()
  {
    // Every instance gets a reference to the same static array rather than a copy, so all
    // instances of this table see identical entries.
    strings = theseStrings;
  }

  public static String getId()
  {
    // The returned text joins the package name with the locale tag fr.
    return "package com.borland.sanctuary.lm.mgr; fr res";
  }

  public static long getCRC32()
  {
    // The value is a literal constant and is not computed from the array at runtime.
    return 652189493L;
  }

  public static final String signature = "";

  /**
   * Entries carry no keys, so anything reading them through the inherited field can only go by
   * position. Inserting, removing or reordering an entry shifts which message every later position
   * yields, and two positions holding the same text still count as distinct entries. Entries with
   * a {0} placeholder write each apostrophe as two, as MessageFormat pattern syntax needs for a
   * literal quote. A \n splits a message into lines, and several entries end with a colon or a
   * space so that more text can follow them.
   */
  private static final String theseStrings[] =
  {
    "Les informations d'activation ne correspondent pas \u00e0 ce produit.",
    "La licence incr\u00e9mentale ({0}) n''a pas pu \u00eatre verrouill\u00e9e sur le fichier licence en cours.",
    "Le fichier d''activation {0} n''a pas pu \u00eatre charg\u00e9.\nVeuillez demander un fichier  d''activation correct.",
    "Les informations d'activation ne correspondent pas \u00e0 ce produit.",
    "Les informations d'activation ne s'appliquent pas \u00e0 l'installation de produit en cours ou ne sont plus valides pour ce produit.\nVeuillez enregistrer \u00e0 nouveau.",
    "Un verrou de noeud personnalis\u00e9 incorrect a \u00e9t\u00e9 fourni.\nUn verrou de noeud personnalis\u00e9 ne peut pas \u00eatre une cha\u00eene vide.",
    "Le r\u00e9pertoire de stockage de la licence {0} n''est pas inscriptible.",
    "Les donn\u00e9es de licence ne peuvent pas \u00eatre stock\u00e9es dans {0}.",
    "Les informations d'activation correspondent \u00e0 une plate-forme ou un syst\u00e8me d'exploitation diff\u00e9rent.\nVeuillez enregistrer \u00e0 nouveau avec un num\u00e9ro de s\u00e9rie appropri\u00e9.",
    "Les licences sur {0} ne sont pas appropri\u00e9es pour les produits fonctionnant sur cet h\u00f4te.",
    "Le fichier d''activation {0} est incorrect.\nVeuillez demander un fichier d''activation correct.",
    "Une licence incr\u00e9mentale avec un num\u00e9ro de s\u00e9rie identique a d\u00e9j\u00e0 \u00e9t\u00e9 charg\u00e9e.",
    "fichiers licence *",
    "Le stockage de licence {0} ne peut pas \u00eatre \u00e9crit.",
    "Le stockage de licence {0} ne s''applique pas \u00e0 l''utilisateur en cours.\nVeuillez enregistrer votre produit Borland.",
    "Les informations d'activation n'ont pas pu \u00eatre charg\u00e9es manuellement.\nVeuillez demander un fichier d''activation correct.",
    "Tentative d'utiliser : ",
    "Le num\u00e9ro de s\u00e9rie et/ou la cl\u00e9 sp\u00e9cifi\u00e9s sont incorrects.",
    "Fichier d'activation manquant. Veuillez vous enregistrer \u00e0 nouveau.",
    "Le fichier d''activation ne peut pas \u00eatre stock\u00e9 dans {0}.",
    "Enregistrement r\u00e9ussi : ",
    "Les informations d'activation sont incorrectes. \nVeuillez vous enregistrer \u00e0 nouveau.",
    "Le fichier d''activation {0} est incorrect ou endommag\u00e9.\nVeuillez demander un fichier d''activation correct.",
    "Le fichier d''activation {0} n''a pas pu \u00eatre charg\u00e9.\nVeuillez demander un fichier d''activation correct.",
    "La licence incr\u00e9mentale qui est import\u00e9e a expir\u00e9. L'importation a \u00e9chou\u00e9.",
    "Les informations d'activation sont soit endommag\u00e9es, soit ne correspondent pas \u00e0 ce produit.\nVeuillez vous enregistrer \u00e0 nouveau.",
    "Le stockage de licence {0} est endommag\u00e9, les donn\u00e9es de licence ne peuvent pas \u00eatre retrouv\u00e9es.\nVeuillez enregistrer \u00e0 nouveau votre produit Borland.",
    "Le stockage de licence {0} ne peut pas \u00eatre lu.",
    "Aucun r\u00f4le correspondant aux fichiers licence n'a \u00e9t\u00e9 trouv\u00e9 sur :",
    "Les informations d'activation ne correspondent pas \u00e0 ce produit et ont \u00e9t\u00e9 ignor\u00e9es.",
    "Le stockage de licence {0} est en lecture-seule. Les informations de licence ne peuvent pas \u00eatre sauvegard\u00e9es.\nVeuillez modifier les droits d''acc\u00e8s au fichier.",
    "Les informations d'activation n'ont pas pu \u00eatre charg\u00e9es.\nVeuillez demander un fichier d''activation correct.",
    "R\u00f4le correspondant",
    "Plusieurs fichiers licence correspondants ont \u00e9t\u00e9 trouv\u00e9s :",
    "Le stockage de licence {0} ne peut pas \u00eatre verrouill\u00e9.\nVeuillez essayer \u00e0 nouveau."
  };
}
