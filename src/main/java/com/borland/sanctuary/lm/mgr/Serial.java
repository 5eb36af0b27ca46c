/*
 * Validates a serial number and its value code when the two-argument constructor runs, and keeps
 * the decoded serial data for later queries. A serial of 20 characters, or 23 with dashes at
 * positions 4, 11 and 18, is stripped of its dashes and each character is mapped to a number
 * through a lookup string. Those numbers feed both the checksum from c.a and the d object. The
 * value code, 6 characters or 7 with a dash at position 3, must then match that checksum five bits
 * per character. The licence-flag accessors only read from the stored d object, so they throw
 * NullPointerException on an instance built with the no-arg constructor.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.SerialNumber;

public class Serial implements SerialNumber {
    /**
     * One shared instance is thrown for every failed check, so callers cannot tell which check
     * failed, and its stack trace is the one captured when the class was initialized.
     */
    public static final RuntimeException invalid =
          new RuntimeException();
    private static final int VALUE_LENGTH = 6;
    private static final int SERIAL_LENGTH = 20;
    /**
     * serial and value keep the uppercased input as given, dashes included; normalizedSerial and
     * valueCode hold the dash-free forms that are checked.
     */
    private String serial;
    private String value;
    private String normalizedSerial;
    private String valueCode;
    private d serialData;
    public int[] serialVals;
    public static final long serialVersionUID = -8578652115L;

    public Serial() {
    }

    public Serial(String serial, String valueCode) {
        this();
        parse(serial, valueCode);
    }


    private void parse(String serial, String vCode) {
        if(serial == null || vCode == null) {
            throw invalid;
        }
        // Uppercasing first makes both inputs case-insensitive before any lookup.
        serial = serial.toUpperCase();
        vCode = vCode.toUpperCase();
        normalizedSerial = this.serial = serial;
        this.valueCode = this.value = vCode;
        int checksum;
        switch(normalizedSerial.length()) {
            case 23:
                if(normalizedSerial.charAt(4) != '-')
                    throw invalid;
                if(normalizedSerial.charAt(11) != '-')
                    throw invalid;
                if(normalizedSerial.charAt(18) != '-')
                    throw invalid;
                
                // Dashes are deleted from the highest index down, so earlier positions stay valid:
                // for "AAAA-BBBBBB-CCCCCC-DDDD", removing index 18, then 11, then 4 leaves 20
                // characters, whereas removing index 4 first would shift the other two dashes
                // left.
                StringBuffer strbuffer = new StringBuffer(normalizedSerial);
                strbuffer.deleteCharAt(18);
                strbuffer.deleteCharAt(11);
                strbuffer.deleteCharAt(4);
                normalizedSerial = new String(strbuffer);
                break;
            case 20:
                break;
            default:
                throw invalid;
        }

        serialVals = new int[SERIAL_LENGTH];

        for(int i = 0; i < SERIAL_LENGTH; i++) {
            // Each character's position in the lookup string becomes its value; a character absent
            // from that string gives -1 and rejects the whole serial.
            serialVals[i] = "".indexOf(normalizedSerial.charAt(i));

            if(serialVals[i] == -1)
                throw invalid;
        }

        // The checksum is taken over all 20 values before the value code is read, because every
        // value-code character is compared against it.
        checksum = c.a(serialVals);
        serialData = new d(serialVals);
        if(serialData == null) {
            throw invalid;
        }
        switch(valueCode.length()) {
            case 7:
                if(valueCode.charAt(3) != '-')
                    throw invalid;
                StringBuffer valuebuffer = new StringBuffer(valueCode);
                valuebuffer.deleteCharAt(3);
                valueCode = new String(valuebuffer);
                break;
            case 6:
                break;
            default:
                throw invalid;
        }

        // each value code character must equal the next 5 bits of the serial checksum
        int[] nibbles = new int[VALUE_LENGTH];
        for(int i = 0; i < VALUE_LENGTH; i++) {
            nibbles[i] = "".indexOf(valueCode.charAt(i));
            if(nibbles[i] == -1)
                throw invalid;
            // Character i must equal bits 5*i to 5*i+4 of the checksum: for i = 2 the test is
            // (checksum >> 10) & 31, and the six characters together cover bits 0 to 29.
            if(nibbles[i] != (checksum >> i * 5 & 31))
                throw invalid;
        }
    }

    public int getHostMask() {
        return serialData.new_();
    }

    public boolean isTrial() {
        return serialData.try_();
    }

    public boolean isUpgrade() {
        return serialData.do_();
    }

    public boolean isInternal() {
        return serialData.for_();
    }

    public boolean isPreAssigned() {
        return serialData.a();
    }

    public int getPlatformId() {
        return serialData.int_();
    }

    public boolean isNonCommercial() { // noncomm
        return serialData.if_();
    }

    /**
     * Returns the uppercased serial with any dashes still in place, not the normalized form.
     */
    public String getSerial() {
        return serial;
    }

    public String getValue() {
        return value;
    }

    // Equal only to System.in; Byte and null arguments throw.
    public final boolean equals(Object obj) {
        if(obj == System.in)
            return true;
        if(obj instanceof Byte)
            throw new ArrayIndexOutOfBoundsException();
        if(obj == null)
            throw new RuntimeException();
        return false;
    }
}
