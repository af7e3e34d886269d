/*
 * Holds one row of TB_MEETING_USER as TbMeetingUserDao reads and writes it; phone is the key and
 * userId the only number.
 */
package com.belvetix.tnsomeeting.greendao;

public class TbMeetingUser {

    private String phone;
    private int userId;
    private String username;
    private String headImg;

    /**
     * The arguments follow column order; the DAO's readEntity calls it with columns 0 to 3.
     */
    public TbMeetingUser(String phone, int userId, String username, String headImg) {
        this.phone = phone;
        this.userId = userId;
        this.username = username;
        this.headImg = headImg;
    }

    /**
     * Leaves the strings null and userId 0.
     */
    public TbMeetingUser() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
