/*
 * Loads a licence slip from a byte stream or from its text encoding, and re-serializes it. Input
 * starts with a checksum int and a body-length int; the body is decoded in place while its
 * checksum is computed, then parsed as ISO-8859-1 lines: a property envelope, a product count, and
 * two envelopes per product. Products are stored by product id and, when the e.sign2 test marks
 * the slip non-OEM, also by LicenseKey; otherwise both fields point at the same map. rawData keeps
 * the header and the still-encoded body for writeSlipToFile, while toStream and toLegacyStream
 * rebuild a length-prefixed plain body from the parsed maps.
 */
package com.borland.sanctuary.lm.mgr;

import com.borland.sanctuary.c5.LicensePackage;
import com.borland.sanctuary.c5.Product;
import com.borland.sanctuary.c5.SanctException;
import com.borland.sanctuary.lm.util.Data;
import com.borland.sanctuary.srs.v6.common.LicenseKey;
import com.borland.sanctuary.srs.v6.common.SlipText;
import com.borland.sanctuary.util.Numbers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

/** A license package read from a checksummed slip stream: an envelope of
 *  properties followed by the product licenses.
 */
public class SignedSlip extends Envelope
    implements LicensePackage, com.borland.sanctuary.srs.v6.common.a {

    /**
     * Keyed by Integer product id, so a later product with the same id replaces an earlier one.
     */
    protected TreeMap productsById = new TreeMap();
    /**
     * Keyed by LicenseKey for non-OEM slips; for OEM slips this is the very same map object as
     * productsById.
     */
    protected TreeMap productLicenses = new TreeMap();
    /**
     * Header plus encoded body exactly as read; set only after a read and parse succeed.
     */
    protected byte[] rawData = null;


    protected static final int SEED = -403099198;

    public SignedSlip() {
    }

    public SignedSlip(InputStream is)
        throws IOException {
        readSlip(is);
    }

    /**
     * Reads a slip from its encoded string form.
     *
     * @param etStream String
     * @throws IOException
     */
    public SignedSlip(String etStream) throws IOException, SlipException{
        ByteArrayInputStream bais = null;

        try {
            // After decoding, each char is cast to a byte, keeping only its low 8 bits.
            // IllegalArgumentException and StringIndexOutOfBoundsException become
            // CORRUPTED_LICENSE, while IOException from readSlip passes through unchanged.
            etStream = SlipText.decode(etStream);

            byte[] bytes = new byte[etStream.length()];
            for (int i = 0; i < etStream.length(); i++) {
                bytes[i] = (byte) etStream.charAt(i);
            }
            bais = new ByteArrayInputStream(bytes);

            rawData = null;
            readSlip(bais);
        } catch (IllegalArgumentException e) {
            throw new SlipException(SlipException.CORRUPTED_LICENSE);
        } catch (StringIndexOutOfBoundsException e) {
            throw new SlipException(SlipException.CORRUPTED_LICENSE);
        }
    }

    /**
     * Shares the other slip's maps and byte array rather than copying them, so later changes
     * through either object are visible in both.
     */
    public void setReferences(SignedSlip s)
    {
        productsById = s.productsById;
        productLicenses = s.productLicenses;
        rawData = s.rawData;
        super.values = s.values;
    }

    private void readSlip(InputStream is)
        throws IOException {
        DataInputStream dis = new DataInputStream(is);
        rawData = null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        int saved_sum = dis.readInt();
        int body_len = dis.readInt();
        dos.writeInt(saved_sum);
        dos.writeInt(body_len);
        // The length is bounded before the buffer is allocated; a negative length passes this test
        // and fails at the allocation with NegativeArraySizeException.
        if (body_len > 1000000) {
            throw new IOException(Data.CORRUPTED_FILE);
        }

        byte[] buf = new byte[body_len];
        dis.readFully(buf);
        dis.close();

        // The body is copied into baos before checksum() decodes buf in place, so rawData holds
        // the encoded bytes that writeSlipToFile writes back out.
        dos.write(buf);
        dos.close();

        // Besides comparing sums, this call leaves buf decoded, which is the form parseStream
        // reads.
        if (checksum(buf) != saved_sum) {
            throw new IOException(Data.CORRUPTED_FILE);
        }

        InputStream body = new ByteArrayInputStream(buf);

        parseStream(body);
        // rawData is assigned only after parsing succeeds, so a corrupt body leaves it null.
        rawData = baos.toByteArray();
    }

    private void parseStream(InputStream is)
        throws IOException {
        // ISO-8859-1 maps each byte to exactly one char, matching the encoding writeBody uses.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "ISO-8859-1"));
        try {
            TreeMap newProperties = new TreeMap(); // Properties
            TreeMap newProducts = new TreeMap();
            TreeMap newLicenses = new TreeMap();

            readEnvelope(reader, newProperties);

            String _isOEM = (String) newProperties.get("e.sign2");
            // isOEM is true when e.sign2 is missing, empty or "0"; any other value, such as "1",
            // makes it false and product licences are keyed by LicenseKey.
            boolean isOEM = (_isOEM != null && _isOEM.length() != 0 && !_isOEM.equals("0")) ? false : true;

            int n_products = Integer.parseInt(reader.readLine());
            for (int i = 0; i < n_products; i++) {
                OrderedProductInfo productInfo =
                    readProductInfo(reader);

                String _roleID = (String)newProperties.get("role.id");
                String _roleLabel = (String)newProperties.get("");
                String roleID = (_roleID != null) ? _roleID : "-1";
                String roleLabel = (_roleLabel != null) ? _roleLabel : "";

                // the role id is always reset; only the label comes from the envelope
                productInfo.setRoleId(-1);
                productInfo.setRoleLabel(roleLabel);

                newProducts.put(new Integer(productInfo.getProductId()), productInfo);
                // Non-OEM licences are keyed by (product id, sku id, -1), since the role id was
                // just forced to -1.
                if (!isOEM) {
                    newLicenses.put(new LicenseKey(
                        productInfo.getProductId(),
                        productInfo.getSkuId(),
                        productInfo.getRoleId()
                        ),
                        productInfo);
                }
            }

            // The object's maps are replaced only after every product has been read, so a failed
            // parse leaves the previous contents in place.
            super.values = newProperties;
            productsById = newProducts;
            productLicenses = isOEM ? productsById : newLicenses;
        } catch (Exception e) {
            throw new IOException(Data.CORRUPTED_FILE);
        }
    }

    /**
     * decodeValue - Decodes the owner name and company values of the
     * envelope.  If decoding yields nothing, the original value is kept.
     *
     * @param key String - key for envelope value lookup.
     * @param value String - value of provided envelope key for
     * decoding, if necessary
     * @return String - a decoded string value of the one passed in.
     */
    private String decodeValue(String key, String value) {
        String newValue = null;

        // Null or empty values, and values under any other key, come back unchanged.
        if (value != null && value.length() > 0) {
            if (key.equals("e.first")
                || key.equals("e.last")
                || key.equals("licensed.company")) {

                newValue = SlipText.decodeValue(value);

                if (newValue != null && newValue.length() > 0) {
                    value = newValue;
                }
            }

        }
        return value;
    }

    /**
     * An envelope is a count line followed by that many key and value line pairs; a repeated key
     * keeps its last value.
     */
    private void readEnvelope(BufferedReader rd, TreeMap e)
        throws IOException {
        int n = Integer.parseInt(rd.readLine());
        for (int i = 0; i < n; i++) {
            String key = rd.readLine();
            String value = decodeValue(key, rd.readLine());
            e.put(key, value);
        }
    }

    /**
     * Standard properties are read before custom features, the same order writeProductInfo writes
     * them.
     */
    private OrderedProductInfo readProductInfo(BufferedReader reader)
        throws IOException {
        TreeMap _properties = new TreeMap();
        TreeMap _features = new TreeMap();

        readEnvelope(reader, _properties);
        readEnvelope(reader, _features);

        return new OrderedProductInfo(_properties, _features);
    }

    public boolean verify() throws SanctException {
        try{
            // Only the e failure is mapped to WRONG_LICENSE; other SanctException types propagate
            // as thrown.
            return com.borland.sanctuary.srs.v6.common.c.if__2(this);

        }catch(com.borland.sanctuary.srs.v6.common.e e){
            throw new SlipException(SlipException.WRONG_LICENSE);
        }
    }

    // Decodes the buffer in place and returns the running checksum of the encoded bytes.
    private static int checksum(byte[] buffer) {
        // Each byte is decoded with the top byte of the sum as it stood before that byte. The sum
        // then absorbs the encoded byte b, which is sign-extended, so a byte of 0x80 or above is
        // mixed in as a negative int that flips all upper bits.
        int sum = SEED;
        for (int i = 0; i < buffer.length; i++) {
            int b = buffer[i];
            buffer[i] ^= ((sum >> 24) & 0xFF);
            sum ^= b;
            sum ^= sum << 8;
            sum ^= sum << 16;
            sum ^= sum << 24;
        }
        return sum;
    }

    //----------------------------------------------------------------------
    public Iterator getEnvelopeProperties() {
        // Keys come back in sorted order because the envelope is a TreeMap.
        return super.values.keySet().iterator();
    }

    public String getEnvelopeValue(String key) {
        return getValue(key);
    }

    private int getEnvelopeInt(String key) {
        return Numbers.toInt(getValue(key));
    }

    //----------------------------------------------------------------------
    public String getOwnerFirstName() {
         return getValue("e.first");
    }

    public String getOwnerLastName() {
         return getValue("e.last");
    }

    public String getLicensedCompany() {
         return getValue("licensed.company");
    }

    //----------------------------------------------------------------------
    public String getSerialNumber(){
        return getValue("licensed.serialno");
    }


    public long getSessionLock() {
        return (long) getEnvelopeInt("nodelock.session");
    }

    /**
     * Both 0 and -1 mean no session lock; getSessionLock widens the int envelope value to long.
     */
    public boolean isSessionLocked() {
        long lock = getSessionLock();
        return lock != 0L && lock != -1L;
    }

    public long getNodeLock() {
        return getEnvelopeInt("nodelock.node");
    }

    public boolean isNodeLocked() {
        long lock = getNodeLock();
        return lock != 0L && lock != -1L;
    }

    //----------------------------------------------------------------------
    public boolean isImportable() {
         return getEnvelopeInt("import.allowed") > 0;
    }

    public boolean isExportable() {
        // Exporting requires the envelope flag to be above zero and every product licence to
        // report itself exportable.
        boolean temp = getEnvelopeInt("export.allowed") > 0;
        if (temp){
            Product[] prods = getProductLicenses();
            if (prods != null){
                for (int p = 0; p < prods.length; p++){
                    temp &= prods[p].isExportable();
                }
            }
        }
        return temp;
    }

    public boolean isSilentImport() {
         return getEnvelopeInt("import.silent") > 0;
    }

    public String getPackageTitle() {
         return getValue("e.pkg");
    }
    //----------------------------------------------------------------------

    public Product[] getProductLicenses() {
        // Values come in key order: LicenseKey order for non-OEM slips, product-id order for OEM
        // slips.
        Collection coll = productLicenses.values();
        return (Product[]) coll
            .toArray(new OrderedProductInfo[coll.size()]);
    }

    public OrderedProductInfo[] getProductLicenseImpls() {
        Collection coll = productLicenses.values();
        return (OrderedProductInfo[]) coll
            .toArray(new OrderedProductInfo[coll.size()]);
    }

    private OrderedProductInfo[] productInfosById() {
        Collection coll = productsById.values();
        return (OrderedProductInfo[]) coll
            .toArray(new OrderedProductInfo[coll.size()]);
    }

    private InputStream streamOf(final OrderedProductInfo[] infos)
        throws IOException {
        // The whole slip is built in memory and returned as a fresh stream, so callers can read it
        // independently of this object.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        writeSlip(baos, infos);
        baos.close();
        return new ByteArrayInputStream(baos.toByteArray());
    }

    public String toString() {
        return null;
    }

    //----------------------------------------------------------------------
    public void writeSlipToFile(File file) throws SlipException {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            // With no rawData, for example after the no-arg constructor, write throws, and that is
            // reported as CANT_WRITE_SLIP with the file name.
            out.write(rawData);
            out.close();
        } catch (Exception e) {
            throw new SlipException(SlipException.CANT_WRITE_SLIP,
                                    file.getName());
        }
    }

    /**
     * Unlike readSlip's input, the output has only a body-length int before the body, with no
     * checksum word and no byte encoding.
     */
    private void writeSlip(OutputStream os, final OrderedProductInfo[] infos) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        writeBody(baos, infos);
        baos.close();

        DataOutputStream dos = new DataOutputStream(os);
        byte[] buf = baos.toByteArray();
        dos.writeInt(buf.length);
        dos.write(buf);
        dos.close();
    }

    private void writeBody(OutputStream os,
                                  final OrderedProductInfo[] infos) throws
        IOException {
        BufferedWriter w = new BufferedWriter(new OutputStreamWriter(os, "ISO-8859-1"));
        // Envelope keys are written in sorted order, which can differ from the order they were
        // read in, though parseStream reads either.
        writeMap(w, super.values);

        w.write(Integer.toString(infos.length));
        w.write('\n');

        for (int i = 0; i < infos.length; i++) {
            writeProductInfo(w, infos[i]);
        }

        w.close();
    }

    private void writeMap(BufferedWriter w, TreeMap map) throws IOException {
        w.write(Integer.toString(map.size()));
        w.write('\n');

        for (Iterator names = map.keySet().iterator(); names.hasNext(); ) {
            String name = (String) names.next();
            w.write(name);
            w.write('\n');

            // Every value is cast to String; a null value in the map makes the write throw.
            w.write((String) map.get(name));
            w.write('\n');
        }
    }

    private void writeProductInfo(BufferedWriter w,
                                  OrderedProductInfo productInfo) throws
        IOException {
        writeMap(w, productInfo.getStandardMap());
        writeMap(w, productInfo.getCustomMap());
    }

    /**
     * Returns the live envelope map, so changes made by the caller alter this slip.
     */
    public TreeMap getEnvelope() {
        return super.values;
    }

    /**
     * Streams the envelope and the product licenses.
     *
     * @return InputStream
     * @throws IOException
     */
    public InputStream toStream()
            throws IOException {
        // Uses the licence map, so for non-OEM slips products appear in LicenseKey order.
        return streamOf(this.getProductLicenseImpls());

    }

    /**
     * Streams the envelope and the products keyed by product id.
     *
     * @return InputStream
     * @throws IOException
     */
    public InputStream toLegacyStream() throws IOException {
        // Uses the product-id map, so products appear in id order, with one entry per id.
        return streamOf(this.productInfosById());

    }

}
