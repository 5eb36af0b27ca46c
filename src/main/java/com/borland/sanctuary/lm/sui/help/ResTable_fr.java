/*
 * Supplies French text for the help and context-menu strings, each reached by its position in one
 * static array. The constructor installs that array as the strings field inherited from Res.Table,
 * while the static getId and getCRC32 report table metadata without an instance.
 */
package com.borland.sanctuary.lm.sui.help;

public class ResTable_fr
    extends Res.Table
{
    /**
     * The trailing comments give each index, and changing the order or count here breaks any
     * lookup that expects the shared positions, including the separate slots 22 and 24 that repeat
     * one word.
     */
    static private final String[] theseStrings = new String[] {
        "Désactiver",  // 0
        "Fournit la possibilité de désactiver/activer les produits temporaires.", // 1
        "Tout supprimer",  // 2
        "Fournit la possibilité de retirer la suite ou le produit sélectionné.", // 3
        "Sélectionnez un noeud dans l'arborescence de produit pour plus d'aide.", // 4
        "Fournit la possibilité d'activer la suite ou le produit sélectionné.", // 5
        "Fournit la possibilité d'actualiser l'affichage du temps restant pour une licence hors ligne.", // 6
        "Extraire la licence",  // 7
        "Tout enregistrer",  // 8
        "Fournit la possibilité de vérifier la licence hors ligne.", // 9
        "Les commandes de menu suivantes sont disponibles dans le menu clic-droit :", // 10
        "Fournit la possibilité de désactiver la suite ou le produit sélectionné.",  //11
        "Activer/Désactiver", // 12
        "La commande de menu suivante est disponible dans le menu clic-droit pour les produits non licenciés :", // 13
        "Activer", // 14
         "Enregistrer", // 15
        "FLEXlm est actuellement en cours d'utilisation : aucune commande de menu n'est disponible sur le menu clic-droit.", // 16
        "Fournit la possibilité de retirer le numéro de série sélectionné.", // 17
        "Fournit la possibilité d'enregistrer les numéros de série non enregistrés.", // 18
        "Fournit la possibilité d'extraire une licence simultanée de Belise pour une utilisation hors ligne.", // 19
        "Fournit la possibilité d'enregistrer tous les numéros de série non enregistrés.", // 20
        "Archiver la licence",  // 21
        "Supprimer",  // 22
        "Actualiser le temps restant",  // 23
        "Supprimer",  // 24
        "Fournit la possibilité de retirer tous les numéros de série non enregistrés.", // 25
    };
    
    public ResTable_fr() {
        // Shares the static array by reference rather than copying it.
        strings = theseStrings;
    }
    
    public static String getId() {
        // Same format as the other tables, ending in the locale code fr.
        return "package com.borland.sanctuary.lm.sui.help; fr res";
    }
    
    public static long getCRC32() {
        // Identical constant to the de, es and ja tables.
        return 1171477788;
    }
    
    public final static String signature= "";
}
