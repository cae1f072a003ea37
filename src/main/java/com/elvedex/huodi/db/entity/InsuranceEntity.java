/*
 * Holds one insurance option with name, price, coverage, terms, compensation amount and insured
 * details, plus a flag marking whether it is selected. It keeps two ids side by side, each with
 * its own accessors, and the name can be read through both getName and getInsuranceName.
 */
package com.elvedex.huodi.db.entity;

/**
 * 保险
 */
public class InsuranceEntity {
    /**
     * id and insuranceId are independent: setting one does not change the other, so callers must
     * read the one that was actually filled.
     */
    private String id;
    private String insuranceId;
    private String insuranceName;
    /**
     * price and compensateAmount are strings and must be parsed before arithmetic or numeric
     * comparison.
     */
    private String price;
    private String coverage;
    private String terms;
    private String compensateAmount;
    private String insuredType;
    private String insuredAmount;
    private String insuredIntroduce;
    private String insuredDetails;
    /**
     * Defaults to false, so a newly built option starts unselected.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    /**
     * A second reader of insuranceName that returns exactly what getInsuranceName returns.
     */
    public String getName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getCompensateAmount() {
        return compensateAmount;
    }

    public void setCompensateAmount(String compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public void setInsuredType(String insuredType) {
        this.insuredType = insuredType;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public void setInsuredIntroduce(String insuredIntroduce) {
        this.insuredIntroduce = insuredIntroduce;
    }

    public void setInsuredDetails(String insuredDetails) {
        this.insuredDetails = insuredDetails;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
