/*
 * Supplies the English help texts for the product tree: short command names and one-line
 * descriptions of what each right-click command does. Res.getString reads them by position.
 */
package com.borland.sanctuary.lm.sui.help;

/**
 * English (default) help texts of the info editor.
 */
public class ResTable
    extends Res.Table
{
    /**
     * Position is the only key, so entries must keep their order: inserting one shifts every later
     * index. Indices 22 and 24 hold the same text, so both give "Delete".
     */
    static private final String[] theseStrings = new String[] {
        "Disable",  // 0
        "Disables or enables temporary products.", // 1
        "Delete All",  // 2
        "Removes the selected suite or product.", // 3
        "Select a node in the product tree for more help.", // 4
        "Enables the selected suite or product.", // 5
        "Refreshes the time left shown for an offline license.", // 6
        "Check Out License",  // 7
        "Register All",  // 8
        "Checks the offline license in.", // 9
        "The following commands are on the right-click menu:", // 10
        "Disables the selected suite or product.",  //11
        "Enable/Disable", // 12
        "The following command is on the right-click menu of unlicensed products:", // 13
        "Enable", // 14
        "Register", // 15
        "A networked license is in use: the right-click menu has no commands.", // 16
        "Removes the selected serial number.", // 17
        "Registers the unregistered serial numbers.", // 18
        "Checks a concurrent license out for offline use.", // 19
        "Registers all unregistered serial numbers.", // 20
        "Check In License",  // 21
        "Delete",  // 22
        "Refresh Time Left",  // 23
        "Delete",  // 24
        "Removes all unregistered serial numbers.", // 25
    };

    /**
     * Hands the array to the inherited strings field, which Res.Table.getString indexes; without
     * it every lookup gives the id-plus-index fallback.
     */
    public ResTable() {
        strings = theseStrings;
    }
}
