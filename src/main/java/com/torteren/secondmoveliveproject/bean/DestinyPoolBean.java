/*
 * Read-only record of userid, tengxuncode, nick, pic, image and message. Being Serializable lets
 * it travel in Intent extras or Bundles, as long as every field stays serializable.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class DestinyPoolBean implements Serializable {
    private int userid;
    private String tengxuncode;
    private String nick;
    private String pic;
    private String image;
    private String message;

    public int getUserid() {
        return userid;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }
}
