/*
 * Holds a user's name, id and a nested picture map. The reply counts as a success when name and id
 * are both non-empty.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import java.util.Map;

public class QueryFbUserInfoResponse {
    private String name;
    private Map<String, Map> picture;
    private String id;

    public String getName() {
        return name;
    }

    public Map<String, Map> getPicture() {
        return picture;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // getPicture() is not null-checked, so toString throws NullPointerException when no
        // picture map was set.
        return  "name : " + getName() + "\n" +
                "id: " + getId() + "\n" +
                "verification_uri: " + getPicture().toString();
    }

    public boolean isSuccess(){
        return (name != null && id != null && name.length() > 0 && id.length() > 0);
    }
}
