/*
 * Holds a list of service rules and one extra string directly at the top level, without a data
 * wrapper.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class GoddessServiceRuleBean {
    private ArrayList<RulesDTO> serviceNumRules;
    private String otherStr;

    public ArrayList<RulesDTO> getServiceNumRules() {
        return serviceNumRules;
    }

    public String getOtherStr() {
        return otherStr;
    }

    public static class RulesDTO {
        private int type;
        private String category;
        /**
         * index and serviceNum are Strings while type is an int, so only type compares numerically
         * without a parse.
         */
        private String index;
        private String serviceNum;

        public int getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getIndex() {
            return index;
        }

        public String getServiceNum() {
            return serviceNum;
        }
    }
}
