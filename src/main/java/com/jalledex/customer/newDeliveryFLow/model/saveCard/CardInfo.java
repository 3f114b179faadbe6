/*
 * Holds one transaction record that Gson decodes from a JSON object, binding each private field to
 * the key named in its @SerializedName and exposing it through a plain getter and setter. No
 * method validates, converts or links one field to another, so callers get back exactly what Gson
 * stored. Two nested parts flow into other types: the card object becomes a Card and the meta
 * array becomes a list of Metum. Every field uses a wrapper or reference type, so an absent or
 * null key leaves it null instead of zero or false, and callers must null-check before unboxing.
 */
package com.jalledex.customer.newDeliveryFLow.model.saveCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardInfo {
    @SerializedName("txid")
    @Expose
    private Integer txid;

    /**
     * A String field, so a numeric JSON value here is kept as its text, for example 1024 becoming
     * "1024", rather than parsed into a number.
     */
    @SerializedName("txref")
    @Expose
    private String txref;

    @SerializedName("flwref")
    @Expose
    private String flwref;

    @SerializedName("devicefingerprint")
    @Expose
    private String devicefingerprint;

    @SerializedName("cycle")
    @Expose
    private String cycle;

    /**
     * Integer like txid, so fractional amounts fail to bind, and a value outside the int range
     * such as 3000000000 also makes Gson throw rather than wrap around.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Double, unlike amount, so a fractional value such as 150.75 survives; nothing here keeps
     * amount and chargedamount in step.
     */
    @SerializedName("chargedamount")
    @Expose
    private Double chargedamount;

    /**
     * Float holds about seven significant digits, so a JSON value of 12345678.9 comes back as
     * 12345679.
     */
    @SerializedName("appfee")
    @Expose
    private Float appfee;

    @SerializedName("merchantfee")
    @Expose
    private Integer merchantfee;

    /**
     * An Integer, not a Boolean, so callers test the number; a JSON true or false here makes Gson
     * throw instead of binding.
     */
    @SerializedName("merchantbearsfee")
    @Expose
    private Integer merchantbearsfee;

    @SerializedName("chargecode")
    @Expose
    private String chargecode;

    @SerializedName("chargemessage")
    @Expose
    private String chargemessage;

    @SerializedName("authmodel")
    @Expose
    private String authmodel;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("narration")
    @Expose
    private String narration;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("vbvcode")
    @Expose
    private String vbvcode;

    @SerializedName("vbvmessage")
    @Expose
    private String vbvmessage;

    @SerializedName("authurl")
    @Expose
    private String authurl;

    /**
     * Typed Object, so with default settings Gson stores whatever shape the JSON holds: a String,
     * a Double for any number, a Boolean, a List for an array, a LinkedTreeMap for an object, or
     * null; callers must check the runtime type before casting.
     */
    @SerializedName("acctcode")
    @Expose
    private Object acctcode;

    /**
     * Object-typed like acctcode, with the same range of runtime shapes.
     */
    @SerializedName("acctmessage")
    @Expose
    private Object acctmessage;

    @SerializedName("paymenttype")
    @Expose
    private String paymenttype;

    /**
     * Also a String, so compare it as text, not as a number the way txid is.
     */
    @SerializedName("paymentid")
    @Expose
    private String paymentid;

    @SerializedName("fraudstatus")
    @Expose
    private String fraudstatus;

    @SerializedName("chargetype")
    @Expose
    private String chargetype;

    /**
     * This field and the other created* fields down to createdpmam are independent values from the
     * JSON; none is derived from the created string and nothing checks that they agree with it.
     */
    @SerializedName("createdday")
    @Expose
    private Integer createdday;

    @SerializedName("createddayname")
    @Expose
    private String createddayname;

    @SerializedName("createdweek")
    @Expose
    private Integer createdweek;

    @SerializedName("createdmonth")
    @Expose
    private Integer createdmonth;

    @SerializedName("createdmonthname")
    @Expose
    private String createdmonthname;

    @SerializedName("createdquarter")
    @Expose
    private Integer createdquarter;

    @SerializedName("createdyear")
    @Expose
    private Integer createdyear;

    /**
     * Boolean, unlike the Integer flag below, so a JSON number here makes Gson throw, while a JSON
     * string binds through Boolean.parseBoolean and any text other than true becomes false.
     */
    @SerializedName("createdyearisleap")
    @Expose
    private Boolean createdyearisleap;

    /**
     * An Integer flag, so callers compare the number rather than treating it as a Boolean, and a
     * JSON true or false fails to bind.
     */
    @SerializedName("createddayispublicholiday")
    @Expose
    private Integer createddayispublicholiday;

    @SerializedName("createdhour")
    @Expose
    private Integer createdhour;

    @SerializedName("createdminute")
    @Expose
    private Integer createdminute;

    @SerializedName("createdpmam")
    @Expose
    private String createdpmam;

    /**
     * Kept as the raw String; no date parsing happens here, so any format checks are left to the
     * caller.
     */
    @SerializedName("created")
    @Expose
    private String created;

    /**
     * Integer like txid: a value above 2147483647 makes Gson throw rather than overflow.
     */
    @SerializedName("customerid")
    @Expose
    private Integer customerid;

    /**
     * Object-typed like acctcode, so a value sent as a JSON number arrives as a Double, for
     * example 12345 as 12345.0, while one sent as a JSON string stays a String.
     */
    @SerializedName("custphone")
    @Expose
    private Object custphone;

    @SerializedName("custnetworkprovider")
    @Expose
    private String custnetworkprovider;

    @SerializedName("custname")
    @Expose
    private String custname;

    @SerializedName("custemail")
    @Expose
    private String custemail;

    @SerializedName("custemailprovider")
    @Expose
    private String custemailprovider;

    @SerializedName("custcreated")
    @Expose
    private String custcreated;

    @SerializedName("accountid")
    @Expose
    private Integer accountid;

    @SerializedName("acctbusinessname")
    @Expose
    private String acctbusinessname;

    @SerializedName("acctcontactperson")
    @Expose
    private String acctcontactperson;

    @SerializedName("acctcountry")
    @Expose
    private String acctcountry;

    /**
     * Same Integer-as-flag pattern as merchantbearsfee; a JSON Boolean here fails to bind.
     */
    @SerializedName("acctbearsfeeattransactiontime")
    @Expose
    private Integer acctbearsfeeattransactiontime;

    @SerializedName("acctparent")
    @Expose
    private Integer acctparent;

    @SerializedName("acctvpcmerchant")
    @Expose
    private String acctvpcmerchant;

    /**
     * Object-typed like acctcode; check its runtime type before casting.
     */
    @SerializedName("acctalias")
    @Expose
    private Object acctalias;

    @SerializedName("acctisliveapproved")
    @Expose
    private Integer acctisliveapproved;

    @SerializedName("orderref")
    @Expose
    private String orderref;

    /**
     * Object-typed, so any nested JSON object here arrives as a LinkedTreeMap rather than a typed
     * class.
     */
    @SerializedName("paymentplan")
    @Expose
    private Object paymentplan;

    /**
     * Object-typed as well; same handling as paymentplan.
     */
    @SerializedName("paymentpage")
    @Expose
    private Object paymentpage;

    @SerializedName("raveref")
    @Expose
    private String raveref;

    /**
     * Float again, so a settled value of 1234567.89 reads back as about 1234567.9; compare it with
     * chargedamount's Double only after allowing for that rounding.
     */
    @SerializedName("amountsettledforthistransaction")
    @Expose
    private Float amountsettledforthistransaction;

    /**
     * Gson builds a Card from the nested JSON object; when the key is absent or null this stays
     * null, so getCard can return null.
     */
    @SerializedName("card")
    @Expose
    private Card card;

    /**
     * The explicit null matches the default: a missing key leaves null, while an empty JSON array
     * gives an empty list, so callers must handle both.
     */
    @SerializedName("meta")
    @Expose
    private List<Metum> meta = null;

    /**
     * Accessors below are plain field reads and writes with no checks or copying, and setters
     * accept null and overwrite whatever Gson stored.
     */
    public Integer getTxid() {
        return txid;
    }

    public void setTxid(Integer txid) {
        this.txid = txid;
    }

    public String getTxref() {
        return txref;
    }

    public void setTxref(String txref) {
        this.txref = txref;
    }

    public String getFlwref() {
        return flwref;
    }

    public void setFlwref(String flwref) {
        this.flwref = flwref;
    }

    public String getDevicefingerprint() {
        return devicefingerprint;
    }

    public void setDevicefingerprint(String devicefingerprint) {
        this.devicefingerprint = devicefingerprint;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Returns the boxed value; unboxing it into an int after the key was absent throws
     * NullPointerException.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getChargedamount() {
        return chargedamount;
    }

    public void setChargedamount(Double chargedamount) {
        this.chargedamount = chargedamount;
    }

    /**
     * Returns the Float as read, already rounded to float precision.
     */
    public Float getAppfee() {
        return appfee;
    }

    public void setAppfee(Float appfee) {
        this.appfee = appfee;
    }

    public Integer getMerchantfee() {
        return merchantfee;
    }

    public void setMerchantfee(Integer merchantfee) {
        this.merchantfee = merchantfee;
    }

    public Integer getMerchantbearsfee() {
        return merchantbearsfee;
    }

    public void setMerchantbearsfee(Integer merchantbearsfee) {
        this.merchantbearsfee = merchantbearsfee;
    }

    public String getChargecode() {
        return chargecode;
    }

    public void setChargecode(String chargecode) {
        this.chargecode = chargecode;
    }

    public String getChargemessage() {
        return chargemessage;
    }

    public void setChargemessage(String chargemessage) {
        this.chargemessage = chargemessage;
    }

    public String getAuthmodel() {
        return authmodel;
    }

    public void setAuthmodel(String authmodel) {
        this.authmodel = authmodel;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVbvcode() {
        return vbvcode;
    }

    public void setVbvcode(String vbvcode) {
        this.vbvcode = vbvcode;
    }

    public String getVbvmessage() {
        return vbvmessage;
    }

    public void setVbvmessage(String vbvmessage) {
        this.vbvmessage = vbvmessage;
    }

    public String getAuthurl() {
        return authurl;
    }

    public void setAuthurl(String authurl) {
        this.authurl = authurl;
    }

    /**
     * Returns the raw Gson value; with default settings a JSON 5 comes back as the Double 5.0, so
     * a cast to Integer fails with ClassCastException.
     */
    public Object getAcctcode() {
        return acctcode;
    }

    public void setAcctcode(Object acctcode) {
        this.acctcode = acctcode;
    }

    public Object getAcctmessage() {
        return acctmessage;
    }

    public void setAcctmessage(Object acctmessage) {
        this.acctmessage = acctmessage;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public String getFraudstatus() {
        return fraudstatus;
    }

    public void setFraudstatus(String fraudstatus) {
        this.fraudstatus = fraudstatus;
    }

    public String getChargetype() {
        return chargetype;
    }

    public void setChargetype(String chargetype) {
        this.chargetype = chargetype;
    }

    public Integer getCreatedday() {
        return createdday;
    }

    public void setCreatedday(Integer createdday) {
        this.createdday = createdday;
    }

    public String getCreateddayname() {
        return createddayname;
    }

    public void setCreateddayname(String createddayname) {
        this.createddayname = createddayname;
    }

    public Integer getCreatedweek() {
        return createdweek;
    }

    public void setCreatedweek(Integer createdweek) {
        this.createdweek = createdweek;
    }

    public Integer getCreatedmonth() {
        return createdmonth;
    }

    public void setCreatedmonth(Integer createdmonth) {
        this.createdmonth = createdmonth;
    }

    public String getCreatedmonthname() {
        return createdmonthname;
    }

    public void setCreatedmonthname(String createdmonthname) {
        this.createdmonthname = createdmonthname;
    }

    public Integer getCreatedquarter() {
        return createdquarter;
    }

    public void setCreatedquarter(Integer createdquarter) {
        this.createdquarter = createdquarter;
    }

    public Integer getCreatedyear() {
        return createdyear;
    }

    public void setCreatedyear(Integer createdyear) {
        this.createdyear = createdyear;
    }

    /**
     * May return null when the key was absent, so using it directly in an if condition throws
     * NullPointerException.
     */
    public Boolean getCreatedyearisleap() {
        return createdyearisleap;
    }

    public void setCreatedyearisleap(Boolean createdyearisleap) {
        this.createdyearisleap = createdyearisleap;
    }

    public Integer getCreateddayispublicholiday() {
        return createddayispublicholiday;
    }

    public void setCreateddayispublicholiday(Integer createddayispublicholiday) {
        this.createddayispublicholiday = createddayispublicholiday;
    }

    public Integer getCreatedhour() {
        return createdhour;
    }

    public void setCreatedhour(Integer createdhour) {
        this.createdhour = createdhour;
    }

    public Integer getCreatedminute() {
        return createdminute;
    }

    public void setCreatedminute(Integer createdminute) {
        this.createdminute = createdminute;
    }

    public String getCreatedpmam() {
        return createdpmam;
    }

    public void setCreatedpmam(String createdpmam) {
        this.createdpmam = createdpmam;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Integer getCustomerid() {
        return customerid;
    }

    public void setCustomerid(Integer customerid) {
        this.customerid = customerid;
    }

    public Object getCustphone() {
        return custphone;
    }

    public void setCustphone(Object custphone) {
        this.custphone = custphone;
    }

    public String getCustnetworkprovider() {
        return custnetworkprovider;
    }

    public void setCustnetworkprovider(String custnetworkprovider) {
        this.custnetworkprovider = custnetworkprovider;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public String getCustemail() {
        return custemail;
    }

    public void setCustemail(String custemail) {
        this.custemail = custemail;
    }

    public String getCustemailprovider() {
        return custemailprovider;
    }

    public void setCustemailprovider(String custemailprovider) {
        this.custemailprovider = custemailprovider;
    }

    public String getCustcreated() {
        return custcreated;
    }

    public void setCustcreated(String custcreated) {
        this.custcreated = custcreated;
    }

    public Integer getAccountid() {
        return accountid;
    }

    public void setAccountid(Integer accountid) {
        this.accountid = accountid;
    }

    public String getAcctbusinessname() {
        return acctbusinessname;
    }

    public void setAcctbusinessname(String acctbusinessname) {
        this.acctbusinessname = acctbusinessname;
    }

    public String getAcctcontactperson() {
        return acctcontactperson;
    }

    public void setAcctcontactperson(String acctcontactperson) {
        this.acctcontactperson = acctcontactperson;
    }

    public String getAcctcountry() {
        return acctcountry;
    }

    public void setAcctcountry(String acctcountry) {
        this.acctcountry = acctcountry;
    }

    public Integer getAcctbearsfeeattransactiontime() {
        return acctbearsfeeattransactiontime;
    }

    public void setAcctbearsfeeattransactiontime(Integer acctbearsfeeattransactiontime) {
        this.acctbearsfeeattransactiontime = acctbearsfeeattransactiontime;
    }

    public Integer getAcctparent() {
        return acctparent;
    }

    public void setAcctparent(Integer acctparent) {
        this.acctparent = acctparent;
    }

    public String getAcctvpcmerchant() {
        return acctvpcmerchant;
    }

    public void setAcctvpcmerchant(String acctvpcmerchant) {
        this.acctvpcmerchant = acctvpcmerchant;
    }

    public Object getAcctalias() {
        return acctalias;
    }

    public void setAcctalias(Object acctalias) {
        this.acctalias = acctalias;
    }

    public Integer getAcctisliveapproved() {
        return acctisliveapproved;
    }

    public void setAcctisliveapproved(Integer acctisliveapproved) {
        this.acctisliveapproved = acctisliveapproved;
    }

    public String getOrderref() {
        return orderref;
    }

    public void setOrderref(String orderref) {
        this.orderref = orderref;
    }

    public Object getPaymentplan() {
        return paymentplan;
    }

    public void setPaymentplan(Object paymentplan) {
        this.paymentplan = paymentplan;
    }

    public Object getPaymentpage() {
        return paymentpage;
    }

    public void setPaymentpage(Object paymentpage) {
        this.paymentpage = paymentpage;
    }

    public String getRaveref() {
        return raveref;
    }

    public void setRaveref(String raveref) {
        this.raveref = raveref;
    }

    public Float getAmountsettledforthistransaction() {
        return amountsettledforthistransaction;
    }

    public void setAmountsettledforthistransaction(Float amountsettledforthistransaction) {
        this.amountsettledforthistransaction = amountsettledforthistransaction;
    }

    /**
     * Returns the stored Card reference itself, so changes made through it alter this record.
     */
    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing items changes
     * this object's meta.
     */
    public List<Metum> getMeta() {
        return meta;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getMeta.
     */
    public void setMeta(List<Metum> meta) {
        this.meta = meta;
    }

}
