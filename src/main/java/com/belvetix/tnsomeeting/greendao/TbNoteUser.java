/*
 * Holds one row of the TB_NOTE_USER table as twenty String fields, filled through the all-argument
 * constructor or the setters. TbNoteUserDao builds new objects with the constructor, refills
 * existing ones through the setters, and writes them back by reading each getter. userphone serves
 * as the key. Every value stays text, with no parsing, validation or defaults other than null.
 */
package com.belvetix.tnsomeeting.greendao;

public class TbNoteUser {

    /**
     * Primary key: TbNoteUserDao returns it from getKey and binds it to the USERPHONE column. The
     * table declares that column NOT NULL, so it must be set before the object is inserted.
     */
    private String userphone;
    private String username;
    private String bigurl;
    private String birthday;
    private String blood;
    private String gender;
    private String homecity;
    private String homeprovince;
    private String interest;
    private String introduction;
    /**
     * Like every other field, these are stored and returned as plain strings. No conversion to
     * numbers or booleans happens in this class.
     */
    private String isonline;
    private String isswitch;
    private String livecity;
    private String liveprovince;
    private String logintimes;
    private String middleurl;
    private String passID;
    private String profileurl;
    private String status;
    private String tinyurl;

    /**
     * Parameter order is the column order 0 to 19 in which TbNoteUserDao.readEntity passes cursor
     * values. All twenty parameters are String, so swapping two of them still compiles but fills
     * the wrong fields.
     */
    public TbNoteUser(String userphone, String username, String bigurl, String birthday, String blood, String gender, String homecity, String homeprovince, String interest, String introduction, String isonline, String isswitch, String livecity, String liveprovince, String logintimes, String middleurl, String passID, String profileurl, String status, String tinyurl) {
        this.userphone = userphone;
        this.username = username;
        this.bigurl = bigurl;
        this.birthday = birthday;
        this.blood = blood;
        this.gender = gender;
        this.homecity = homecity;
        this.homeprovince = homeprovince;
        this.interest = interest;
        this.introduction = introduction;
        this.isonline = isonline;
        this.isswitch = isswitch;
        this.livecity = livecity;
        this.liveprovince = liveprovince;
        this.logintimes = logintimes;
        this.middleurl = middleurl;
        this.passID = passID;
        this.profileurl = profileurl;
        this.status = status;
        this.tinyurl = tinyurl;
    }

    /**
     * Leaves every field null, so TbNoteUserDao.hasKey reports false until setUserphone is called.
     */
    public TbNoteUser() {
    }

    public String getUserphone() {
        return userphone;
    }

    /**
     * Changing the phone changes the key that getKey returns, so later DAO calls on this object
     * address the row with the new value.
     */
    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBigurl() {
        return bigurl;
    }

    public void setBigurl(String bigurl) {
        this.bigurl = bigurl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBlood() {
        return blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHomecity() {
        return homecity;
    }

    public void setHomecity(String homecity) {
        this.homecity = homecity;
    }

    public String getHomeprovince() {
        return homeprovince;
    }

    public void setHomeprovince(String homeprovince) {
        this.homeprovince = homeprovince;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getIsswitch() {
        return isswitch;
    }

    public void setIsswitch(String isswitch) {
        this.isswitch = isswitch;
    }

    public String getLivecity() {
        return livecity;
    }

    public void setLivecity(String livecity) {
        this.livecity = livecity;
    }

    public String getLiveprovince() {
        return liveprovince;
    }

    public void setLiveprovince(String liveprovince) {
        this.liveprovince = liveprovince;
    }

    public String getLogintimes() {
        return logintimes;
    }

    public void setLogintimes(String logintimes) {
        this.logintimes = logintimes;
    }

    public String getMiddleurl() {
        return middleurl;
    }

    public void setMiddleurl(String middleurl) {
        this.middleurl = middleurl;
    }

    public String getPassID() {
        return passID;
    }

    /**
     * passID is the only field whose column name in TbNoteUserDao is not just its upper-cased
     * name: the column is PASS_ID.
     */
    public void setPassID(String passID) {
        this.passID = passID;
    }

    public String getProfileurl() {
        return profileurl;
    }

    public void setProfileurl(String profileurl) {
        this.profileurl = profileurl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTinyurl() {
        return tinyurl;
    }

    /**
     * tinyurl is the last of the twenty fields: cursor offset 19 in readEntity and bind index 20
     * in bindValues.
     */
    public void setTinyurl(String tinyurl) {
        this.tinyurl = tinyurl;
    }
}
