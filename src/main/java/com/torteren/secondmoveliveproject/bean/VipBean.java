/*
 * Nested read-only reply for a VIP screen: data holds a list of purchase options and the current
 * user's VIP details. Callers go through getData(), then getList() or getUser(). Any level is null
 * when the payload lacks it, so each step needs its own null check.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class VipBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;
        private UserDTO user;

        public List<ListDTO> getList() {
            return list;
        }

        public UserDTO getUser() {
            return user;
        }

        public static class ListDTO {
            /**
             * A boxed Integer, unlike the int fields, so a missing id reads as null rather than 0.
             */
            private Integer id;
            private int num;
            private String strKey;
            private String price;
            private String priceDay;

            public Integer getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getStrKey() {
                return strKey;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceDay() {
                return priceDay;
            }
        }

        public static class UserDTO {
            private String pic;
            private String nick;
            /**
             * The VIP flag and end date arrive as strings, so callers compare text, not booleans
             * or parsed dates.
             */
            private String isVip;
            private String vipEndDate;

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getVipEndDate() {
                return vipEndDate;
            }
        }
    }
}
