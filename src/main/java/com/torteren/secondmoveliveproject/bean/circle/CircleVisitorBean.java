/*
 * Describes one circle visitor by gustid, gustname and gustpic, together with a group's groupId,
 * minGroupName and groupHeads. All six fields are read-only through their getters.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleVisitorBean {
    private int gustid;
    private String gustname;
    private String gustpic;
    private int groupId;
    private String minGroupName;
    private String groupHeads;

    public int getGustid() {
        return gustid;
    }

    public String getGustname() {
        return gustname;
    }

    public String getGustpic() {
        return gustpic;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getMinGroupName() {
        return minGroupName;
    }

    public String getGroupHeads() {
        return groupHeads;
    }
}
