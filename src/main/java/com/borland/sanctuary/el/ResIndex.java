/*
 * Numbers the entries of the resource tables' strings arrays. Each constant is the array position
 * of one message, and Res.getString and Res.Table.format use it directly as an index. The 22
 * values cover 0 through 21 with no gaps or repeats, so every table needs at least 22 entries in
 * this order.
 */
package com.borland.sanctuary.el;

/**<p>
 This class defines static integer constants which can be used
 to address the entries in the strings array of the resource tables.
 */
  public class ResIndex{
    public final static int _ELERROR_BadUser                   = 1 ;
    public final static int _ELERROR_NoLicense                 = 2 ;
    public final static int _ELERROR_BadReq                    = 3 ;
    public final static int _ELERROR_BadResp                   = 4 ;
    public final static int _ELERROR_NoFLEXlm                  = 5 ;
    public final static int _ELERROR_BadBorrowType             = 7 ;
    public final static int _ELERROR_Internal                  = 8 ;
    public final static int _ELERROR_MaxUsers                  = 9 ;
    public final static int _ELERROR_NoConnection              = 10 ;
    public final static int _ELERROR_BadIP                     = 11 ;
    public final static int _ELERROR_Unknown                   = 12 ;
    public final static int _ELERROR_UnsupportedProtcol        = 13 ;
    public final static int _ELERROR_NoBackupServer            = 14 ;
    public final static int _ELERROR_LicExpired                = 15 ;
    public final static int _ELERROR_NoError                   = 16 ;
    public final static int _ELERROR_BadImprint                =  17 ;
    public final static int _ELERROR_UnsupportedRequest        =  18 ;
    public final static int _ELERROR_InvalidLicFile            =  19 ;
    public final static int _ELERROR_NoBackupServerConnection  =  20 ;
    public final static int _ELERROR_NoServer                  =  21 ;
    /**
     * These come last in the source but fill positions 0 and 6. Only the value chooses the array
     * slot; the order of declaration does not matter.
     */
    public final static int _LERROR_BorrowFromBackup           = 0;
    public final static int _LERROR_ConnectionClosed           = 6 ;
}
