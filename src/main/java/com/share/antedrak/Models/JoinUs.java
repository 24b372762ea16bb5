/*
 * Holds the data of a join-us form as plain String fields, each with a getter and a setter that
 * read and write it with no checks. Nothing here validates, converts or links the values, so
 * whatever is set, including null or an empty string, is returned unchanged. The field names use
 * snake_case, and every accessor pair mirrors its field name, for example getMerchant_type_id for
 * merchant_type_id.
 */
package com.share.antedrak.Models;

public class JoinUs {

    /**
     * All fields are Strings and start as null until a setter is called.
     */
    private String name;
    private String merchant_name;
    private String merchant_type_id;
    private String email;
    private String mobile;
    private String gender;
    /**
     * The coordinates are kept as text, so any parsing to a number has to happen where they are
     * produced or used.
     */
    private String lat;
    private String lng;
    private String city_id;
    private String id_no;
    /**
     * id_file and comm_registration_file hold only a String value, not file contents.
     */
    private String id_file;
    private String comm_registration_no;
    private String comm_registration_file;
    private String bank_id;
    private String i_ban;
    /**
     * swift_code, like bank_id and i_ban, is stored as given, with no format check.
     */
    private String swift_code;

    public String getSwift_code() {
        return swift_code;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getComm_registration_no() {
        return comm_registration_no;
    }

    public void setComm_registration_no(String comm_registration_no) {
        this.comm_registration_no = comm_registration_no;
    }

    public String getComm_registration_file() {
        return comm_registration_file;
    }

    public void setComm_registration_file(String comm_registration_file) {
        this.comm_registration_file = comm_registration_file;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getI_ban() {
        return i_ban;
    }

    public void setI_ban(String i_ban) {
        this.i_ban = i_ban;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getMerchant_type_id() {
        return merchant_type_id;
    }

    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }
}
