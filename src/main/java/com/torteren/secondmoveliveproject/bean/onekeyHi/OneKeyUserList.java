/*
 * Wraps one read-only pic string for a user entry.
 */
package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class OneKeyUserList {
    private String pic;

    public String getPic() {
        return pic;
    }
}
