package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * SalesForce person account as read from and patched to the SalesForce REST API.
 */
public class SFAccount {

    /**
     * The id is read from SalesForce but never set here; only a parsed account carries one.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    /**
     * The __pc names are person account fields and must match the SalesForce field names exactly.
     */
    @SerializedName("Nickname__pc")
    private String nickname;
    @SerializedName("PersonBirthdate")
    private Date birthDate;
    @SerializedName("Gender__pc")
    private String gender;
    @SerializedName("PersonEmail")
    private String email;

    /**
     * @return a copy holding only the fields SalesForce lets a user change: no id and no email
     * (the email is changed with the connection identifiers).
     */
    public SFAccount cloneForUpdate() {
        // The id and email stay null in the copy, and Gson by default leaves null fields out, so
        // the patch body carries neither.
        SFAccount clone = new SFAccount();
        clone.firstName = firstName;
        clone.lastName = lastName;
        clone.nickname = nickname;
        // The Date is shared with the original, not copied, so changing it in place changes both
        // accounts.
        clone.birthDate = birthDate;
        clone.gender = gender;
        return clone;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
