/*
 * Keeps the details of one order draft in a single shared object: a pickup and drops 1 to 4, each
 * with an address, W3W string, contact name, mobile and landmark. It also holds custom pickup and
 * drop-off points, a parallel set of ShapHub stop fields with ids, and errand recipient details.
 * getInstance lazily creates the shared object and setInstance swaps it. Coordinates live in
 * transient LatLng fields that default serialization skips, so writeObject and readObject carry
 * them by hand after the default fields. Getters and setters are plain field access with no
 * checks, so unset values read as null.
 */
package com.jalledex.customer.map.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and streams written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class LocationDao implements Serializable {

    /**
     * Transient, so these are carried only by writeObject and readObject, in the order PickLatLng,
     * DropLatLng, PickupCustomLatLng, DropOffCustomLatLng, DropLatLng2, DropLatLng3, DropLatLng4.
     * A new point needs the same position in both methods, or each later point is read into the
     * wrong field.
     */
    public transient LatLng PickLatLng,DropLatLng,PickupCustomLatLng,DropOffCustomLatLng;
    /**
     * Numbered 2 to 4 with no DropLatLng1; the un-numbered DropLatLng comes before them in the
     * stream.
     */
    public transient LatLng DropLatLng2,DropLatLng3,DropLatLng4;
    /**
     * These strings and every other non-transient instance field, including package-private userId
     * and private mobileNumber, go through defaultWriteObject; null values round-trip as null.
     */
    public String pickupAddress,dropAddress1,dropAddress2,dropAddress3,dropAddress4;
    /**
     * dropOffName1 starts lower-case while DropOffName2 to DropOffName4 start upper-case, so code
     * using the public fields directly must match each spelling; the getters and setters hide the
     * difference.
     */
    public String pickupName,dropOffName1,DropOffName2,DropOffName3,DropOffName4;
    public String pickupMobile,dropMobile1,dropMobile2,dropMobile3,dropMobile4;
    /**
     * Each stop's W3W string sits next to its plain address, and nothing here keeps the two, or
     * the coordinates, in agreement.
     */
    public String pickupAddressW3W,dropAddress1W3W,dropAddress2W3W,dropAddress3W3W,dropAddress4W3W;
    /**
     * Landmarks are numbered dropOff1Landmark to dropOff4Landmark, with the number before Landmark
     * rather than at the end as in dropAddress1.
     */
    public String pickupLandmark,dropOff1Landmark,dropOff2Landmark,dropOff3Landmark,dropOff4Landmark;
    /**
     * Pickup and drop-off each get one position string and one position-data string, not one per
     * numbered drop.
     */
    public String pickupPosition,dropOffPosition;
    public String pickupPositionData,dropOffPositionData;

    //JalleDex hub variables
    public String ShapHubPickupName,ShapHubDropOffName1,ShapHubDropOffName2,ShapHubDropOffName3,ShapHubDropOffName4;
    /**
     * ShapHub fields mirror the pickup and drops 1 to 4 layout but are separate storage. Setting
     * one never changes the matching regular field, and the regular stops have nothing like the Id
     * fields below.
     */
    public String ShapHubPickupMobile,ShapHubDropMobile1,ShapHubDropMobile2,ShapHubDropMobile3,ShapHubDropMobile4;
    public String ShapHubPickupAddress,ShapHubDropAddress1,ShapHubDropAddress2,ShapHubDropAddress3,ShapHubDropAddress4;
    public String ShapHubPickupAddressW3W,ShapHubDropAddress1W3W,ShapHubDropAddress2W3W,ShapHubDropAddress3W3W,ShapHubDropAddress4W3W;
    public String ShapHubPickupAddressId,ShapHubDropAddress1Id,ShapHubDropAddress2Id,ShapHubDropAddress3Id,ShapHubDropAddress4Id;



    /**
     * Package-private, so classes in this package can read or write it without the accessors; it
     * is still serialized.
     */
    String  userId;
    /**
     * Private, reachable only through getMobileNumber and setMobileNumber, yet still written by
     * defaultWriteObject.
     */
    private String mobileNumber;

    /**
     * Static, so it belongs to the class rather than to any object. Serializing a LocationDao
     * never saves it, and reading one back does not install it unless the caller passes it to
     * setInstance.
     */
    public static LocationDao instance;

    /**
     * Returns the same object on every call until setInstance replaces it; the first call, or the
     * first after setInstance(null), creates an empty one.
     */
    public static LocationDao getInstance(){
        if (instance==null){
            instance=new LocationDao();
        }
        return instance;
    }
    /**
     * Stores the reference as given, with no copy, so later changes through either reference are
     * seen by every caller of getInstance.
     */
    public static void setInstance(LocationDao instances){
        instance=instances;
    }

    /**
     * Default fields go first, then one writeLatLng per point. The stream holds no names for the
     * points, only their order, which is why readObject must repeat this exact sequence.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        writeLatLng(out, PickLatLng);
        writeLatLng(out, DropLatLng);
        writeLatLng(out, PickupCustomLatLng);
        writeLatLng(out, DropOffCustomLatLng);
        writeLatLng(out, DropLatLng2);
        writeLatLng(out, DropLatLng3);
        writeLatLng(out, DropLatLng4);
    }

    /**
     * defaultReadObject must run first because the default fields sit ahead of the points in the
     * stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        PickLatLng = readLatLng(in);
        DropLatLng = readLatLng(in);
        PickupCustomLatLng = readLatLng(in);
        DropOffCustomLatLng = readLatLng(in);
        DropLatLng2 = readLatLng(in);
        DropLatLng3 = readLatLng(in);
        DropLatLng4 = readLatLng(in);
    }

    /**
     * Writes a presence flag, then latitude and longitude only if present. A point at (6.5, 3.4)
     * writes true, 6.5, 3.4, which is 17 bytes of data, while null writes a single false byte.
     */
    private static void writeLatLng(ObjectOutputStream out, LatLng point) throws IOException {
        out.writeBoolean(point != null);
        if (point != null) {
            out.writeDouble(point.latitude);
            out.writeDouble(point.longitude);
        }
    }

    /**
     * Java evaluates constructor arguments left to right, so the first readDouble becomes latitude
     * and the second longitude, matching writeLatLng; a false flag reads no doubles and yields
     * null.
     */
    private static LatLng readLatLng(ObjectInputStream in) throws IOException {
        return in.readBoolean() ? new LatLng(in.readDouble(), in.readDouble()) : null;
    }

    /**
     * PickLatLng and PickupCustomLatLng are kept side by side, and nothing here makes one take the
     * place of the other.
     */
    public LatLng getPickLatLng() {
        return PickLatLng;
    }

    /**
     * Stores the reference as given; because the field is transient, it survives serialization
     * only through writeObject.
     */
    public void setPickLatLng(LatLng pickLatLng) {
        PickLatLng = pickLatLng;
    }

    public LatLng getDropLatLng() {
        return DropLatLng;
    }

    public void setDropLatLng(LatLng dropLatLng) {
        DropLatLng = dropLatLng;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Accepts any value, null included, with no format check.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }



    /**
     * The DropLatLng2 to DropLatLng4 accessors work like getDropLatLng. A drop with no point set
     * returns null, and writeLatLng then stores only a false flag for it.
     */
    public LatLng getDropLatLng2() {
        return DropLatLng2;
    }

    public void setDropLatLng2(LatLng dropLatLng2) {
        DropLatLng2 = dropLatLng2;
    }

    public LatLng getDropLatLng3() {
        return DropLatLng3;
    }

    public void setDropLatLng3(LatLng dropLatLng3) {
        DropLatLng3 = dropLatLng3;
    }

    public LatLng getDropLatLng4() {
        return DropLatLng4;
    }

    public void setDropLatLng4(LatLng dropLatLng4) {
        DropLatLng4 = dropLatLng4;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getDropAddress1() {
        return dropAddress1;
    }

    public void setDropAddress1(String dropAddress1) {
        this.dropAddress1 = dropAddress1;
    }

    public String getDropAddress2() {
        return dropAddress2;
    }

    public void setDropAddress2(String dropAddress2) {
        this.dropAddress2 = dropAddress2;
    }

    public String getDropAddress3() {
        return dropAddress3;
    }

    public void setDropAddress3(String dropAddress3) {
        this.dropAddress3 = dropAddress3;
    }

    public String getDropAddress4() {
        return dropAddress4;
    }

    public void setDropAddress4(String dropAddress4) {
        this.dropAddress4 = dropAddress4;
    }

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public String getDropOffName1() {
        return dropOffName1;
    }

    public void setDropOffName1(String dropOffName1) {
        this.dropOffName1 = dropOffName1;
    }

    /**
     * Reads the capital-D field DropOffName2, while getDropOffName1 reads dropOffName1.
     */
    public String getDropOffName2() {
        return DropOffName2;
    }

    public void setDropOffName2(String dropOffName2) {
        DropOffName2 = dropOffName2;
    }

    public String getDropOffName3() {
        return DropOffName3;
    }

    public void setDropOffName3(String dropOffName3) {
        DropOffName3 = dropOffName3;
    }

    public String getDropOffName4() {
        return DropOffName4;
    }

    public void setDropOffName4(String dropOffName4) {
        DropOffName4 = dropOffName4;
    }

    public String getPickupMobile() {
        return pickupMobile;
    }

    public void setPickupMobile(String pickupMobile) {
        this.pickupMobile = pickupMobile;
    }

    /**
     * Drop mobiles are kept as strings, so leading zeros or a plus sign survive unchanged.
     */
    public String getDropMobile1() {
        return dropMobile1;
    }

    public void setDropMobile1(String dropMobile1) {
        this.dropMobile1 = dropMobile1;
    }

    public String getDropMobile2() {
        return dropMobile2;
    }

    public void setDropMobile2(String dropMobile2) {
        this.dropMobile2 = dropMobile2;
    }

    public String getDropMobile3() {
        return dropMobile3;
    }

    public void setDropMobile3(String dropMobile3) {
        this.dropMobile3 = dropMobile3;
    }

    public String getDropMobile4() {
        return dropMobile4;
    }

    public void setDropMobile4(String dropMobile4) {
        this.dropMobile4 = dropMobile4;
    }

    public String getPickupAddressW3W() {
        return pickupAddressW3W;
    }

    public void setPickupAddressW3W(String pickupAddressW3W) {
        this.pickupAddressW3W = pickupAddressW3W;
    }

    public String getDropAddress1W3W() {
        return dropAddress1W3W;
    }

    public void setDropAddress1W3W(String dropAddress1W3W) {
        this.dropAddress1W3W = dropAddress1W3W;
    }

    public String getDropAddress2W3W() {
        return dropAddress2W3W;
    }

    public void setDropAddress2W3W(String dropAddress2W3W) {
        this.dropAddress2W3W = dropAddress2W3W;
    }

    public String getDropAddress3W3W() {
        return dropAddress3W3W;
    }

    public void setDropAddress3W3W(String dropAddress3W3W) {
        this.dropAddress3W3W = dropAddress3W3W;
    }

    public String getDropAddress4W3W() {
        return dropAddress4W3W;
    }

    public void setDropAddress4W3W(String dropAddress4W3W) {
        this.dropAddress4W3W = dropAddress4W3W;
    }

    /**
     * There is one custom drop-off point, with no numbered versions for drops 2 to 4.
     */
    public LatLng getPickupCustomLatLng() {
        return PickupCustomLatLng;
    }

    public void setPickupCustomLatLng(LatLng pickupCustomLatLng) {
        PickupCustomLatLng = pickupCustomLatLng;
    }

    public LatLng getDropOffCustomLatLng() {
        return DropOffCustomLatLng;
    }

    public void setDropOffCustomLatLng(LatLng dropOffCustomLatLng) {
        DropOffCustomLatLng = dropOffCustomLatLng;
    }

    public String getPickupLandmark() {
        return pickupLandmark;
    }

    public void setPickupLandmark(String pickupLandmark) {
        this.pickupLandmark = pickupLandmark;
    }

    public String getDropOff1Landmark() {
        return dropOff1Landmark;
    }

    public void setDropOff1Landmark(String dropOff1Landmark) {
        this.dropOff1Landmark = dropOff1Landmark;
    }

    public String getDropOff2Landmark() {
        return dropOff2Landmark;
    }

    public void setDropOff2Landmark(String dropOff2Landmark) {
        this.dropOff2Landmark = dropOff2Landmark;
    }

    public String getDropOff3Landmark() {
        return dropOff3Landmark;
    }

    public void setDropOff3Landmark(String dropOff3Landmark) {
        this.dropOff3Landmark = dropOff3Landmark;
    }

    public String getDropOff4Landmark() {
        return dropOff4Landmark;
    }

    public void setDropOff4Landmark(String dropOff4Landmark) {
        this.dropOff4Landmark = dropOff4Landmark;
    }

    /**
     * Position strings are returned exactly as stored; nothing here parses or checks them.
     */
    public String getPickupPosition() {
        return pickupPosition;
    }

    public void setPickupPosition(String pickupPosition) {
        this.pickupPosition = pickupPosition;
    }

    public String getDropOffPosition() {
        return dropOffPosition;
    }

    public void setDropOffPosition(String dropOffPosition) {
        this.dropOffPosition = dropOffPosition;
    }

    public String getPickupPositionData() {
        return pickupPositionData;
    }

    public void setPickupPositionData(String pickupPositionData) {
        this.pickupPositionData = pickupPositionData;
    }

    public String getDropOffPositionData() {
        return dropOffPositionData;
    }

    public void setDropOffPositionData(String dropOffPositionData) {
        this.dropOffPositionData = dropOffPositionData;
    }

    //JalleDex Hub
    public String getShapHubPickupName() {
        return ShapHubPickupName;
    }

    /**
     * Writes only ShapHubPickupName; the regular pickupName keeps its value.
     */
    public void setShapHubPickupName(String shapHubPickupName) {
        ShapHubPickupName = shapHubPickupName;
    }

    public String getShapHubDropOffName1() {
        return ShapHubDropOffName1;
    }

    public void setShapHubDropOffName1(String shapHubDropOffName1) {
        ShapHubDropOffName1 = shapHubDropOffName1;
    }

    public String getShapHubDropOffName2() {
        return ShapHubDropOffName2;
    }

    public void setShapHubDropOffName2(String shapHubDropOffName2) {
        ShapHubDropOffName2 = shapHubDropOffName2;
    }

    public String getShapHubDropOffName3() {
        return ShapHubDropOffName3;
    }

    public void setShapHubDropOffName3(String shapHubDropOffName3) {
        ShapHubDropOffName3 = shapHubDropOffName3;
    }

    public String getShapHubDropOffName4() {
        return ShapHubDropOffName4;
    }

    public void setShapHubDropOffName4(String shapHubDropOffName4) {
        ShapHubDropOffName4 = shapHubDropOffName4;
    }

    public String getShapHubPickupMobile() {
        return ShapHubPickupMobile;
    }

    public void setShapHubPickupMobile(String shapHubPickupMobile) {
        ShapHubPickupMobile = shapHubPickupMobile;
    }

    public String getShapHubDropMobile1() {
        return ShapHubDropMobile1;
    }

    public void setShapHubDropMobile1(String shapHubDropMobile1) {
        ShapHubDropMobile1 = shapHubDropMobile1;
    }

    public String getShapHubDropMobile2() {
        return ShapHubDropMobile2;
    }

    public void setShapHubDropMobile2(String shapHubDropMobile2) {
        ShapHubDropMobile2 = shapHubDropMobile2;
    }

    public String getShapHubDropMobile3() {
        return ShapHubDropMobile3;
    }

    public void setShapHubDropMobile3(String shapHubDropMobile3) {
        ShapHubDropMobile3 = shapHubDropMobile3;
    }

    public String getShapHubDropMobile4() {
        return ShapHubDropMobile4;
    }

    public void setShapHubDropMobile4(String shapHubDropMobile4) {
        ShapHubDropMobile4 = shapHubDropMobile4;
    }

    public String getShapHubPickupAddress() {
        return ShapHubPickupAddress;
    }

    public void setShapHubPickupAddress(String shapHubPickupAddress) {
        ShapHubPickupAddress = shapHubPickupAddress;
    }

    public String getShapHubDropAddress1() {
        return ShapHubDropAddress1;
    }

    public void setShapHubDropAddress1(String shapHubDropAddress1) {
        ShapHubDropAddress1 = shapHubDropAddress1;
    }

    public String getShapHubDropAddress2() {
        return ShapHubDropAddress2;
    }

    public void setShapHubDropAddress2(String shapHubDropAddress2) {
        ShapHubDropAddress2 = shapHubDropAddress2;
    }

    public String getShapHubDropAddress3() {
        return ShapHubDropAddress3;
    }

    public void setShapHubDropAddress3(String shapHubDropAddress3) {
        ShapHubDropAddress3 = shapHubDropAddress3;
    }

    public String getShapHubDropAddress4() {
        return ShapHubDropAddress4;
    }

    public void setShapHubDropAddress4(String shapHubDropAddress4) {
        ShapHubDropAddress4 = shapHubDropAddress4;
    }

    /**
     * ShapHub W3W strings are independent of the regular W3W fields set through
     * setPickupAddressW3W and its siblings.
     */
    public String getShapHubPickupAddressW3W() {
        return ShapHubPickupAddressW3W;
    }

    public void setShapHubPickupAddressW3W(String shapHubPickupAddressW3W) {
        ShapHubPickupAddressW3W = shapHubPickupAddressW3W;
    }

    public String getShapHubDropAddress1W3W() {
        return ShapHubDropAddress1W3W;
    }

    public void setShapHubDropAddress1W3W(String shapHubDropAddress1W3W) {
        ShapHubDropAddress1W3W = shapHubDropAddress1W3W;
    }

    public String getShapHubDropAddress2W3W() {
        return ShapHubDropAddress2W3W;
    }

    public void setShapHubDropAddress2W3W(String shapHubDropAddress2W3W) {
        ShapHubDropAddress2W3W = shapHubDropAddress2W3W;
    }

    public String getShapHubDropAddress3W3W() {
        return ShapHubDropAddress3W3W;
    }

    public void setShapHubDropAddress3W3W(String shapHubDropAddress3W3W) {
        ShapHubDropAddress3W3W = shapHubDropAddress3W3W;
    }

    public String getShapHubDropAddress4W3W() {
        return ShapHubDropAddress4W3W;
    }

    public void setShapHubDropAddress4W3W(String shapHubDropAddress4W3W) {
        ShapHubDropAddress4W3W = shapHubDropAddress4W3W;
    }

    /**
     * Only ShapHub stops have address ids; they are plain strings with no format check.
     */
    public String getShapHubPickupAddressId() {
        return ShapHubPickupAddressId;
    }

    public void setShapHubPickupAddressId(String shapHubPickupAddressId) {
        ShapHubPickupAddressId = shapHubPickupAddressId;
    }

    public String getShapHubDropAddress1Id() {
        return ShapHubDropAddress1Id;
    }

    public void setShapHubDropAddress1Id(String shapHubDropAddress1Id) {
        ShapHubDropAddress1Id = shapHubDropAddress1Id;
    }

    public String getShapHubDropAddress2Id() {
        return ShapHubDropAddress2Id;
    }

    public void setShapHubDropAddress2Id(String shapHubDropAddress2Id) {
        ShapHubDropAddress2Id = shapHubDropAddress2Id;
    }

    public String getShapHubDropAddress3Id() {
        return ShapHubDropAddress3Id;
    }

    public void setShapHubDropAddress3Id(String shapHubDropAddress3Id) {
        ShapHubDropAddress3Id = shapHubDropAddress3Id;
    }

    public String getShapHubDropAddress4Id() {
        return ShapHubDropAddress4Id;
    }

    public void setShapHubDropAddress4Id(String shapHubDropAddress4Id) {
        ShapHubDropAddress4Id = shapHubDropAddress4Id;
    }



    //Errand recipient details
    public String ErrandRecipientName,ErrandRecipientContact,ErrandDescription;

    /**
     * One recipient name, contact and description are held, not one per drop; like the other
     * strings, they are public and serialized by default.
     */
    public String getErrandRecipientName() {
        return ErrandRecipientName;
    }

    public void setErrandRecipientName(String errandRecipientName) {
        ErrandRecipientName = errandRecipientName;
    }

    public String getErrandRecipientContact() {
        return ErrandRecipientContact;
    }

    public void setErrandRecipientContact(String errandRecipientContact) {
        ErrandRecipientContact = errandRecipientContact;
    }

    public String getErrandDescription() {
        return ErrandDescription;
    }

    public void setErrandDescription(String errandDescription) {
        ErrandDescription = errandDescription;
    }
}
