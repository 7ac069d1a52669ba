package com.garrolin.rb.server.entiity.sort;

import java.util.List;

/**
 * A rank tab (rank/config/list) and the periods it can be counted over.
 */
public class SortTab {
    private String rankCode;
    private String rankName;
    private String remark;
    private List<SortValue> countTypeList;

    public SortTab() {
    }

    /**
     * A tab that is not a rank, such as "分类".
     */
    public SortTab(String rankName) {
        this.rankName = rankName;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<SortValue> getCountTypeList() {
        return countTypeList;
    }

    public void setCountTypeList(List<SortValue> countTypeList) {
        this.countTypeList = countTypeList;
    }
}
