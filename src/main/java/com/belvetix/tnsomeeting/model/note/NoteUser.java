/*
 * Holds the note service's profile of a user as twenty String fields with read-only getters.
 * Nothing in the class assigns them, so each stays null unless something writes the private fields
 * directly, and any key that a parsed answer lacks stays null.
 */
package com.belvetix.tnsomeeting.model.note;

/**
 * The note service's user, as its answers carry it; MeetingInterceptor copies it into TbNoteUser.
 */
public class NoteUser {

    /**
     * If a reader that matches keys to field names fills this class, a renamed field silently
     * stays null, so these names, with their lower case and passID as written, must follow the
     * answer's keys.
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
     * isonline, isswitch and logintimes are plain Strings; nothing here parses or checks them, so
     * callers compare or convert the text themselves.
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

    public String getUserphone() {
        return userphone;
    }

    public String getUsername() {
        return username;
    }

    public String getBigurl() {
        return bigurl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBlood() {
        return blood;
    }

    public String getGender() {
        return gender;
    }

    public String getHomecity() {
        return homecity;
    }

    public String getHomeprovince() {
        return homeprovince;
    }

    public String getInterest() {
        return interest;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsonline() {
        return isonline;
    }

    public String getIsswitch() {
        return isswitch;
    }

    public String getLivecity() {
        return livecity;
    }

    public String getLiveprovince() {
        return liveprovince;
    }

    public String getLogintimes() {
        return logintimes;
    }

    public String getMiddleurl() {
        return middleurl;
    }

    public String getPassID() {
        return passID;
    }

    public String getProfileurl() {
        return profileurl;
    }

    public String getStatus() {
        return status;
    }

    public String getTinyurl() {
        return tinyurl;
    }
}
