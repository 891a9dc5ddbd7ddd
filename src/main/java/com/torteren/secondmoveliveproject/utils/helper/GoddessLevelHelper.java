/*
 * Supplies fixed lookup tables and threshold mappings for relationship and user levels as static
 * methods; the only shared state is the global LevelUtils.friend_level. getLevelDetailIcon maps a
 * feature label to a drawable. getLevelList, getGoddessLevelList and getManLevelList each build a
 * fresh list of RelationLevelListData rows. getLevel turns a strength score into a level string.
 * setCurrentFriendLevel and getTipText turn a level into reward text, using the same strings as
 * getLevelList.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import com.torteren.secondmoveliveproject.R;
import com.galsabex.common.utils.LevelUtils;

import java.util.ArrayList;

public class GoddessLevelHelper {


    /**
     * Labels must match exactly, so any label not listed, or differing by a single character, gets
     * the default icon. A String switch calls key.hashCode(), so a null key throws
     * NullPointerException.
     */
    public static int getLevelDetailIcon(String key) {
        // unknown keys and "上线通知" keep the default icon
        int icon = R.drawable.ic_ld_sx;
        switch (key) {
            case "正常开放":
                icon = R.drawable.ic_ld_zckf;
                break;
            case "用户充值提醒":
                icon = R.drawable.ic_ld_cz;
                break;
            case "上线通知":
                break;
            case "打招呼无限次":
                icon = R.drawable.ic_ld_dzh;
                break;
            case "抢单功能":
                icon = R.drawable.ic_ld_qd;
                break;
            case "视频优先推送":
                icon = R.drawable.ic_ld_sp;
                break;
            case "谁看过你":
                icon = R.drawable.ic_ld_kgn;
                break;
            case "招呼优先推送":
                icon = R.drawable.ic_ld_zhts;
                break;
        }

        return icon;
    }

    /**
     * Sets the global LevelUtils.friend_level text. Level 0 clears it, and every nonzero value
     * below 5 gives the lv1 text of getLevelList, negatives included. Values of 5 and up give the
     * lv5 text. Example: 3 gives "成为密友" and 6 gives "成为故友".
     */
    public static void setCurrentFriendLevel(int friendLevel) {
        if (friendLevel == 0) {
            LevelUtils.friend_level = "";
        } else {
            if (friendLevel < 5) {
                LevelUtils.friend_level = "成为密友";
            } else {
                LevelUtils.friend_level = "成为故友";
            }
        }
    }

    /**
     * Returns a new list on every call, so changing it affects no other caller. Rows run from lv1
     * to lv24 in ascending order, and only some levels have a row. Rows built with the
     * two-argument constructor leave levelIcon at 0. getTipText returns the content of the row
     * whose level is the highest one not above its argument.
     */
    public static ArrayList<RelationLevelListData> getLevelList() {
        ArrayList<RelationLevelListData> datas = new ArrayList<>();
        datas.add(new RelationLevelListData("lv1", "成为密友"));
        datas.add(new RelationLevelListData("lv5", "成为故友"));

        datas.add(new RelationLevelListData("lv7", "获得【时刻想你】称谓", R.drawable.ic_glr_7));
        datas.add(new RelationLevelListData("lv9", "获得【两情相悦】称谓", R.drawable.ic_glr_9));

        datas.add(new RelationLevelListData("lv10", "双方每天可免费发10条消息"));
        datas.add(new RelationLevelListData("lv11", "双方每天可免费拨打1分钟视频通话"));

        datas.add(new RelationLevelListData("lv13", "交换联系方式", R.drawable.ic_glr_13));
        datas.add(new RelationLevelListData("lv14", "获得【携手前行】称谓", R.drawable.ic_glr_14));
        datas.add(new RelationLevelListData("lv16", "获得【比翼双飞】称谓", R.drawable.ic_glr_16));
        datas.add(new RelationLevelListData("lv19", "获得【往后余生】称谓", R.drawable.ic_glr_19));
        datas.add(new RelationLevelListData("lv21", "获得【海誓山盟】称谓", R.drawable.ic_glr_21));
        datas.add(new RelationLevelListData("lv22", "文字消息永久5折", R.drawable.ic_glr_22));
        datas.add(new RelationLevelListData("lv23", "语音通话永久5折", R.drawable.ic_glr_23));
        datas.add(new RelationLevelListData("lv24", "视频通话永久5折", R.drawable.ic_glr_24));

        return datas;
    }


    /**
     * Four rows built with the content-and-icon constructor, so level stays null. content holds
     * the service-score band, ascending from below 50 to above 85, and each band has its own icon.
     */
    public static ArrayList<RelationLevelListData> getGoddessLevelList() {
        ArrayList<RelationLevelListData> datas = new ArrayList<>();
        datas.add(new RelationLevelListData("<50服务分", R.drawable.ic_grl_level_2));
        datas.add(new RelationLevelListData("50-69服务分", R.drawable.ic_grl_level_3));
        datas.add(new RelationLevelListData("70-84服务分", R.drawable.ic_grl_level_4));
        datas.add(new RelationLevelListData(">85服务分", R.drawable.ic_grl_level_5));

        return datas;
    }

    /**
     * Sixty rows, from "Lv.1" to "Lv.60", each pairing the label with a number kept as text in
     * content. The numbers rise with the level: Lv.1 is 10, Lv.2 is 110 and Lv.60 is 2630010.
     * Callers that compare them as numbers must parse the text first.
     */
    public static ArrayList<RelationLevelListData> getManLevelList() {
        ArrayList<RelationLevelListData> datas = new ArrayList<>();
        datas.add(new RelationLevelListData("Lv.1", "10"));
        datas.add(new RelationLevelListData("Lv.2", "110"));
        datas.add(new RelationLevelListData("Lv.3", "260"));
        datas.add(new RelationLevelListData("Lv.4", "460"));
        datas.add(new RelationLevelListData("Lv.5", "710"));
        datas.add(new RelationLevelListData("Lv.6", "1010"));
        datas.add(new RelationLevelListData("Lv.7", "1410"));
        datas.add(new RelationLevelListData("Lv.8", "1910"));
        datas.add(new RelationLevelListData("Lv.9", "2510"));
        datas.add(new RelationLevelListData("Lv.10", "3310"));
        datas.add(new RelationLevelListData("Lv.11", "4310"));
        datas.add(new RelationLevelListData("Lv.12", "5510"));
        datas.add(new RelationLevelListData("Lv.13", "7010"));
        datas.add(new RelationLevelListData("Lv.14", "8810"));
        datas.add(new RelationLevelListData("Lv.15", "10910"));
        datas.add(new RelationLevelListData("Lv.16", "13310"));
        datas.add(new RelationLevelListData("Lv.17", "16010"));
        datas.add(new RelationLevelListData("Lv.18", "19010"));
        datas.add(new RelationLevelListData("Lv.19", "22510"));
        datas.add(new RelationLevelListData("Lv.20", "26510"));
        datas.add(new RelationLevelListData("Lv.21", "31010"));
        datas.add(new RelationLevelListData("Lv.22", "36010"));
        datas.add(new RelationLevelListData("Lv.23", "41810"));
        datas.add(new RelationLevelListData("Lv.24", "48410"));
        datas.add(new RelationLevelListData("Lv.25", "55810"));
        datas.add(new RelationLevelListData("Lv.26", "64010"));
        datas.add(new RelationLevelListData("Lv.27", "73010"));
        datas.add(new RelationLevelListData("Lv.28", "84010"));
        datas.add(new RelationLevelListData("Lv.29", "97010"));
        datas.add(new RelationLevelListData("Lv.30", "112010"));
        datas.add(new RelationLevelListData("Lv.31", "129010"));
        datas.add(new RelationLevelListData("Lv.32", "148010"));
        datas.add(new RelationLevelListData("Lv.33", "170010"));
        datas.add(new RelationLevelListData("Lv.34", "195010"));
        datas.add(new RelationLevelListData("Lv.35", "223010"));
        datas.add(new RelationLevelListData("Lv.36", "254010"));
        datas.add(new RelationLevelListData("Lv.37", "288010"));
        datas.add(new RelationLevelListData("Lv.38", "327010"));
        datas.add(new RelationLevelListData("Lv.39", "371010"));
        datas.add(new RelationLevelListData("Lv.40", "420010"));
        datas.add(new RelationLevelListData("Lv.41", "474010"));
        datas.add(new RelationLevelListData("Lv.42", "533010"));
        datas.add(new RelationLevelListData("Lv.43", "597010"));
        datas.add(new RelationLevelListData("Lv.44", "666010"));
        datas.add(new RelationLevelListData("Lv.45", "740010"));
        datas.add(new RelationLevelListData("Lv.46", "819010"));
        datas.add(new RelationLevelListData("Lv.47", "903010"));
        datas.add(new RelationLevelListData("Lv.48", "992010"));
        datas.add(new RelationLevelListData("Lv.49", "1086010"));
        datas.add(new RelationLevelListData("Lv.50", "1185010"));
        datas.add(new RelationLevelListData("Lv.51", "1289010"));
        datas.add(new RelationLevelListData("Lv.52", "1398010"));
        datas.add(new RelationLevelListData("Lv.53", "1517010"));
        datas.add(new RelationLevelListData("Lv.54", "1646010"));
        datas.add(new RelationLevelListData("Lv.55", "1785010"));
        datas.add(new RelationLevelListData("Lv.56", "1934010"));
        datas.add(new RelationLevelListData("Lv.57", "2093010"));
        datas.add(new RelationLevelListData("Lv.58", "2262010"));
        datas.add(new RelationLevelListData("Lv.59", "2441010"));
        datas.add(new RelationLevelListData("Lv.60", "2630010"));
        return datas;
    }


    /**
     * Row holder shared by the three list builders. Its fields are public and mutable, and any
     * field a constructor does not set keeps the Java default: null for the strings, 0 for
     * levelIcon.
     */
    public static class RelationLevelListData {
        public String content;
        public String level;
        /**
         * Drawable resource id for the row, or 0 when the row was built without an icon.
         */
        public int levelIcon;

        public RelationLevelListData(String level, String content, int levelIcon) {
            this.level = level;
            this.content = content;
            this.levelIcon = levelIcon;
        }

        /**
         * Used by getLevelList and getManLevelList; levelIcon stays 0.
         */
        public RelationLevelListData(String level, String content) {
            this.level = level;
            this.content = content;
        }

        /**
         * Used by getGoddessLevelList; level stays null.
         */
        public RelationLevelListData(String content, int levelIcon) {
            this.content = content;
            this.levelIcon = levelIcon;
        }

    }

    /**
     * Tests ascending exclusive upper bounds and returns the index of the first band that fits, as
     * a string from "0" to "24". Example: 9 gives "0", 10 gives "1", 149 gives "2" and 150 gives
     * "3". Every value of 78888 or more gives "24", and negative values give "0".
     */
    public static String getLevel(int strength) {
        if (strength < 10) {
            return "0";
        } else if (strength < 50) {
            return "1";
        } else if (strength < 150) {
            return "2";
        } else if (strength < 300) {
            return "3";
        } else if (strength < 500) {
            return "4";
        } else if (strength < 800) {
            return "5";
        } else if (strength < 1200) {
            return "6";
        } else if (strength < 2000) {
            return "7";
        } else if (strength < 3200) {
            return "8";
        } else if (strength < 5000) {
            return "9";
        } else if (strength < 8000) {
            return "10";
        } else if (strength < 13000) {
            return "11";
        } else if (strength < 18000) {
            return "12";
        } else if (strength < 22000) {
            return "13";
        } else if (strength < 25000) {
            return "14";
        } else if (strength < 32000) {
            return "15";
        } else if (strength < 38000) {
            return "16";
        } else if (strength < 42000) {
            return "17";
        } else if (strength < 48000) {
            return "18";
        } else if (strength < 52000) {
            return "19";
        } else if (strength < 58000) {
            return "20";
        } else if (strength < 62000) {
            return "21";
        } else if (strength < 70000) {
            return "22";
        } else if (strength < 78888) {
            return "23";
        } else {
            return "24";
        }
    }

    /**
     * Despite the parameter name, the argument is treated as a level on the lv scale of
     * getLevelList. The method returns the content of the row with the largest lv not above the
     * argument, and an empty string for 0. Example: 12 gives the lv11 text, 17 gives the lv16
     * text, and anything from 24 up gives the lv24 text. Negative values fall into the first
     * non-empty branch.
     */
    public static String getTipText(int strength) {
        if (strength == 0) {
            return "";
        } else if (strength < 5) {
            return "成为密友";
        } else if (strength < 7) {
            return "成为故友";
        } else if (strength < 9) {
            return  "获得【时刻想你】称谓";
        } else if (strength < 10) {
            return  "获得【两情相悦】称谓";
        } else if (strength < 11) {
            return  "双方每天可免费发10条消息";
        } else if (strength < 13) {
            return  "双方每天可免费拨打1分钟视频通话";
        } else if (strength < 14) {
            return  "交换联系方式";
        } else if (strength < 16) {
            return  "获得【携手前行】称谓";
        } else if (strength < 19) {
            return  "获得【比翼双飞】称谓";
        } else if (strength < 21) {
            return  "获得【往后余生】称谓";
        } else if (strength < 22) {
            return  "获得【海誓山盟】称谓";
        } else if (strength < 23) {
            return  "文字消息永久5折";
        } else if (strength < 24) {
            return  "语音通话永久5折";
        } else {
            return  "视频通话永久5折";
        }
    }
}
