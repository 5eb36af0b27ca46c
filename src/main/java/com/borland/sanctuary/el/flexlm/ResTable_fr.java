/*
 * Supplies French-language messages for license checks, feature checkout and license-server
 * communication as a resource table. The class extends Res.Table, and its constructor fills the
 * inherited strings field with a fixed static array. Static getId and getCRC32 return constant
 * values that identify this table, and signature is a constant string field.
 */
package com.borland.sanctuary.el.flexlm;

public class ResTable_fr extends Res.Table
{
   /**
    * Each new instance points the inherited field at the one shared static array, so no
    * per-instance copy of the messages is made.
    */
   public ResTable_fr()
   {
      // Assigning the array itself means a change to an element through strings would be seen by
      // every instance, since all of them hold the same reference.
      strings = theseStrings;
   }

   /**
    * The messages are not sorted alphabetically, and "Aucune erreur" sits at zero-based position
    * 14 rather than 0. Positions 44 and 53 hold empty strings. Deleting either one, or reordering
    * entries, would shift every later message to a different position.
    */
   private static final String[] theseStrings =
   {
      "Impossible de lire le fichier licence",
      "La date de démarrage de la fonctionnalité est située dans le futur",
      "Cryptage incorrect du dialogue d'établissement de liaison avec le démon",
      "Décalage horaire trop important entre le client et le serveur",
      "Dans la file d'attente pour cette fonctionnalité",
      "Impossible de retirer une licence subsistante",
      "Base de données de fonctionnalité endommagée dans le démon",
      "Toutes les licences sont réservées pour d'autres",
      "Correspondance incorrecte de sélection dupliquée pour cette fonctionnalité",
      "L'utilisateur/hôte est sur la liste EXCLUDE pour la fonctionnalité",
      "Variable d'environnement TZ incorrecte",
      "Le serveur de licences a dépassé les connexions réseau",
      "Numéro de version incorrect - doit être un nombre en virgule flottante, sans lettre",
      "L'utilisateur/hôte n'est pas sur la liste INCLUDE pour la fonctionnalité",
      "Aucune erreur",
      "La fonctionnalité n'a jamais été extraite",
      "Impossible de trouver le fichier licence",
      "Paramètre incorrect",
      "Syntaxe du fichier licence incorrect",
      "Aucun serveur pour cette fonctionnalité",
      "Le nombre d'utilisateurs sous licence est déjà atteint",
      "La donnée clé FLEXlm fournie est incorrecte",
      "Une telle fonctionnalité n'existe pas",
      "Il n'y a pas de connexion socket au serveur du gestionnaire de licences",
      "La vérification du paramètre horloge n'est pas disponible dans le démon",
      "Clé de licence incorrecte (clé de licence incohérente)",
      "Plate-forme FLEXlm non activée",
      "SIGN= attribut nécessaire, mais manquant dans la licence",
      "Ligne PACKAGE incorrecte dans le fichier licence",
      "Erreur dans le paquet de Clé Publique",
      "Version FLEXlm du client plus récente que celle du serveur",
      "CRO non supporté pour cette plate-forme",
      "Licence USER_BASED ou HOST_BASED, mais aucun utilisateur, ni hôte n'a été inclus dans le fichier des options",
      "L'objet licence est déjà utilisé",
      "L'extraction dépasse le nombre MAX spécifié dans le fichier des options",
      "L'horloge système a été réinitialisée",
      "Hôte incorrect",
      "La fonctionnalité a expiré",
      "Format de date incorrect dans le fichier licence",
      "Données incorrectes renvoyées par le serveur de licences",
      "Aucune ligne SERVER dans le fichier licence",
      "Impossible de trouver le nom d'hôte SERVER dans la base de données du serveur",
      "Impossible de se connecter au serveur de licences",
      "Impossible de lire les données sur le serveur de licences",
      "",
      "Impossible d'écrire les données sur le serveur de licences",
      "Le serveur de licences ne supporte pas cette fonctionnalité",
      "Le démon fournisseur FLEXlm n'a pas répondu dans l'intervalle de temps accordé",
      "La demande d'extraction a été rejetée par le filtre d'extraction défini par le fournisseur",
      "Cette plate-forme n'est pas autorisée par la licence",
      "Echec de l'appel de socket()",
      "Fonctionnalité retirée pendant le lmreread ou identificateur d'hôte SERVER incorrect.",
      "Echec de la connexion réseau à cet hôte",
      "",
      "Le démon du fournisseur souhaité est arrêté",
      "Serveur de licences occupé",
      "Le fichier licence ne supporte pas cette version",
      "Echec d'archivage de fonctionnalité détectée sur le serveur de licences",
      "Serveur de licences occupé de façon temporaire (connexion à un nouveau serveur)",
      "Les utilisateurs font la queue pour cette fonctionnalité",
      "Le serveur de licences ne supporte pas cette version de cette fonctionnalité",
      "Echec de la somme de contrôle du message",
      "Demande d'un nombre de licences supérieur à celui autorisé par cette fonctionnalité",
      "Echec de la somme de contrôle du message serveur",
      "Impossible de lire les données du fichier licence depuis le serveur",
   };

   /**
    * Returns a fixed literal built from the package name followed by the language tag "fr res".
    * The value does not depend on the array contents.
    */
   public static String getId()
   {
      return "package com.borland.sanctuary.el.flexlm; fr res";
   }

   /**
    * Returns a hard-coded long constant. Nothing here computes it from theseStrings, so editing
    * the messages leaves this value unchanged.
    */
   public static long getCRC32()
   {
      return 2069698991L;
   }

   /**
    * A public static final string constant. Since it is a compile-time constant, other classes
    * that read it may have its value copied into their own compiled code.
    */
   public static final String signature = "";
}
